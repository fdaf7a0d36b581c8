package vellanix.ezcx.net.apublic.utils;

import android.content.Context;

import vellanix.ezcx.net.apublic.base.AppContext;

/**
 * Readies the shared layer for code reached from outside a screen (a push receiver): the
 * application context that AppContext hands out is set from the given context if it is not set
 * yet.
 */
public class SdkInitializer {

    public static void init(Context context) {
        if (AppContext.context == null && context != null) {
            AppContext.setContext(context);
        }
    }
}
