package com.umeng.pro;

/**
 * Driver-authentication form switch and the sign-in request/result codes.
 */
public class AppConstants {

    /** Driver authentication shows the alternative form (front/back photo pair) instead of the default one. */
    public static boolean useAltDriverAuthForm = false;

    /** Request code of a screen opened to sign in; distinct from the other codes its callers check. */
    public static final int REQUEST_CODE_LOGIN = 1100;

    /** Result code a sign-in screen sets once the user is signed in. */
    public static final int RESULT_CODE_LOGGED_IN = 1101;
}
