/*
 * Keeps one static Context for the whole process. setContext must run before getAppPackageName,
 * which otherwise dereferences null.
 */
package vellanix.ezcx.net.apublic.ui;

import android.content.Context;

public class AppContextHolder {
	private static Context context;

	public static Context getContext() {
		return context;
	}

	public static String getAppPackageName() {
		return getContext().getPackageName();
	}

	public static void setContext(Context context){
		AppContextHolder.context = context;
	}

}
