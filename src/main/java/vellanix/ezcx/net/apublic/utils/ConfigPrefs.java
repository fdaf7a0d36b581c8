/*
 * Reads and writes string settings in the private preferences file named by configFileName,
 * opening it on first use and keeping one shared handle for all later calls.
 */
package vellanix.ezcx.net.apublic.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @Description 管理整个APP的配置信息
 */

public class ConfigPrefs {

	/**
	 * Cached by whichever method runs first; changing configFileName afterwards does not switch to
	 * another file.
	 */
	private static SharedPreferences sharedPrefs;
	public static String configFileName = "config_base";
	/**
	 * 获取写入的信息
	 * 
	 * @param context
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	public static String getString(Context context, String key, String defaultValue) {
		if (sharedPrefs == null)
			sharedPrefs = context.getSharedPreferences(configFileName, Context.MODE_PRIVATE);
		return sharedPrefs.getString(key, defaultValue);
	}
	
	public static boolean putString3(Context context, String key,
									  String value) {
		if (null == sharedPrefs) {
			sharedPrefs = context.getSharedPreferences(configFileName,
					Context.MODE_PRIVATE);
		}
		// commit writes synchronously and returns whether the write succeeded.
		return sharedPrefs.edit().putString(key, value).commit();
	}

}
