// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves.
// No share / sign-in client apps exist on this machine: shares answer onCancel and sign-in
// (getPlatformInfo) answers onCancel, unless a test sets another outcome with setShareOutcome /
// setAuthOutcome. Every share done is recorded (getShared) so a test can look at it.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;

    public enum Outcome {
        DONE, CANCEL, ERROR
    }

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Outcome shareOutcome = Outcome.CANCEL;
    private static Outcome authOutcome = Outcome.CANCEL;
    private static Map<String, String> authProfile = new HashMap<>();
    private static final List<ShareAction> shared = new ArrayList<>();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Test hook: what the next shares answer (default CANCEL). */
    public static synchronized void setShareOutcome(Outcome outcome) {
        shareOutcome = outcome;
    }

    /** Test hook: what sign-in answers (default CANCEL); profile is the data given with DONE. */
    public static synchronized void setAuthOutcome(Outcome outcome, Map<String, String> profile) {
        authOutcome = outcome;
        authProfile = profile == null ? new HashMap<String, String>() : new HashMap<>(profile);
    }

    /** The shares done so far, oldest first. */
    public static synchronized List<ShareAction> getShared() {
        return new ArrayList<>(shared);
    }

    public static synchronized void reset() {
        shareOutcome = Outcome.CANCEL;
        authOutcome = Outcome.CANCEL;
        authProfile = new HashMap<>();
        shared.clear();
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Outcome outcome;
        final Map<String, String> profile;
        synchronized (UMShareAPI.class) {
            outcome = authOutcome;
            profile = new HashMap<>(authProfile);
        }
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            switch (outcome) {
                case DONE:
                    listener.onComplete(platform, ACTION_GET_PROFILE, profile);
                    break;
                case ERROR:
                    listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException(platform + " sign-in not available"));
                    break;
                default:
                    listener.onCancel(platform, ACTION_GET_PROFILE);
            }
        });
    }

    /** Results of the platform client screens; none is ever started here, so there is nothing to finish. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    static void share(final ShareAction action, final SHARE_MEDIA platform) {
        final Outcome outcome;
        synchronized (UMShareAPI.class) {
            outcome = shareOutcome;
            if (outcome == Outcome.DONE) {
                shared.add(action);
            }
        }
        final UMShareListener listener = action.getCallback();
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            switch (outcome) {
                case DONE:
                    listener.onResult(platform);
                    break;
                case ERROR:
                    listener.onError(platform, new IllegalStateException(platform + " share not available"));
                    break;
                default:
                    listener.onCancel(platform);
            }
        });
    }
}
