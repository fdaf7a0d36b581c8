package vellanix.ezcx.net.apublic.base;

import android.content.Context;

import vellanix.ezcx.net.apublic.ui.AppContextHolder;

/**
 * Holds the application context for code that has none at hand. Callers read it under several
 * names (context, app, appContext, application, instance, INSTANCE, subscriptionHelper,
 * getInstance(), instance()); every name holds the same context, set by {@link #setContext}.
 * Until the application sets it, it is taken from the running process's Application.
 */
public class AppContext {

    public static Context context;
    public static Context app;
    public static Context appContext;
    public static Context application;
    public static Context instance;
    public static Context INSTANCE;
    public static Context subscriptionHelper;

    static {
        Context current = currentApplication();
        if (current != null) {
            setContext(current);
        }
    }

    /** Stores the application context under every name, and in AppContextHolder. */
    public static void setContext(Context c) {
        Context appCtx = c == null ? null : (c.getApplicationContext() != null ? c.getApplicationContext() : c);
        context = appCtx;
        app = appCtx;
        appContext = appCtx;
        application = appCtx;
        instance = appCtx;
        INSTANCE = appCtx;
        subscriptionHelper = appCtx;
        AppContextHolder.setContext(appCtx);
    }

    public static Context getInstance() {
        return context;
    }

    public static Context instance() {
        return context;
    }

    /** The Application of this process, found through the framework's ActivityThread. */
    private static Context currentApplication() {
        try {
            Object application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return application instanceof Context ? (Context) application : null;
        } catch (Exception e) {
            return null;
        }
    }
}
