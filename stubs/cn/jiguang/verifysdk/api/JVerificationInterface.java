// Stand-in for the JVerification one-click login SDK (cn.jiguang.verifysdk), which no registry serves.
// There is no carrier network on this machine: checkVerifyEnable answers false and loginAuth answers
// 6001 "not available", unless a test sets otherwise with setTestOutcome.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    public static final int CODE_LOGIN_SUCCESS = 6000;
    public static final int CODE_LOGIN_FAILED = 6001;
    public static final int CODE_LOGIN_CANCELLED = 6002;

    private static boolean verifyEnable = false;
    private static int outcomeCode = CODE_LOGIN_FAILED;
    private static String outcomeContent = "one-click login not available";
    private static String outcomeOperator = "";

    private static JVerifyUIConfig portraitConfig;
    private static JVerifyUIConfig landscapeConfig;
    private static boolean preLoginCached = false;
    private static boolean authPageShown = false;

    /** Test hook: whether the network allows one-click login, and what loginAuth answers. */
    public static synchronized void setTestOutcome(boolean enable, int code, String content, String operator) {
        verifyEnable = enable;
        outcomeCode = code;
        outcomeContent = content;
        outcomeOperator = operator;
    }

    public static synchronized boolean checkVerifyEnable(Context context) {
        return verifyEnable;
    }

    public static synchronized void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
    }

    public static synchronized JVerifyUIConfig getCustomUIConfig() {
        return portraitConfig;
    }

    /**
     * Unlike the SDK, which opens the carrier's auth page and reports that page's events through
     * pageListener, this stub shows no page and never calls pageListener. context is ignored here,
     * and autoFinish only decides the flag that isAuthPageShown returns.
     */
    public static void loginAuth(Context context, boolean autoFinish, final VerifyListener listener,
                                 final AuthPageEventListener pageListener) {
        final int code;
        final String content;
        final String operator;
        synchronized (JVerificationInterface.class) {
            if (verifyEnable) {
                code = outcomeCode;
                content = outcomeContent;
                operator = outcomeOperator;
                authPageShown = !autoFinish && code != CODE_LOGIN_SUCCESS;
            } else {
                code = CODE_LOGIN_FAILED;
                content = "one-click login not available";
                operator = "";
            }
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onResult(code, content, operator));
        }
    }

    public static synchronized void clearPreLoginCache() {
        preLoginCached = false;
    }

    public static synchronized void dismissLoginAuthActivity() {
        authPageShown = false;
    }

    public static synchronized boolean isAuthPageShown() {
        return authPageShown;
    }
}
