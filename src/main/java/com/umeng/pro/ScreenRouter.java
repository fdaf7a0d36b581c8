package com.umeng.pro;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen router: turns a route "activity://app.<SimpleName>" into an Intent for that screen.
 * The caller adds its extras and starts it.
 */
public class ScreenRouter {

    private static final String PREFIX = "activity://app.";

    /** Routes the app uses, by simple name, to the activity class of that name. */
    private static final Map<String, String> ROUTES = new HashMap<>();

    static {
        ROUTES.put("AboutAty", "cn.seldenor.lianyouclient.ui.activity.AboutAty");
        ROUTES.put("CustomerServiceAty", "cn.seldenor.lianyouclient.ui.activity.CustomerServiceAty");
        // The in-trip chat: no screen of that name exists; the app's chat screen is ConversationActivity.
        ROUTES.put("ChatActivity", "cn.seldenor.lianyouclient.widget.conversation.ConversationActivity");
        // The old login screen: it is the one that reads the "logintype" extra the callers put.
        ROUTES.put("LoginActivity", "cn.seldenor.lianyouclient.ui.activity.LoginActivity");
        ROUTES.put("VailableCouponActivity", "cn.seldenor.lianyouclient.ui.activity.VailableCouponActivity");
    }

    /**
     * Returns an explicit Intent for a known route. A route with no screen in the table gives a
     * VIEW Intent on the route itself, which nothing handles, so starting it fails with
     * ActivityNotFoundException like any other missing screen.
     */
    public static Object buildIntent(Context context, String route) {
        String className = null;
        if (route != null && route.startsWith(PREFIX)) {
            className = ROUTES.get(route.substring(PREFIX.length()));
        }
        if (className == null) {
            return new Intent(Intent.ACTION_VIEW, route == null ? null : Uri.parse(route));
        }
        return new Intent().setClassName(context, className);
    }
}
