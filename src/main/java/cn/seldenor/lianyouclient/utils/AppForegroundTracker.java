/*
 * Watches every activity's lifecycle to keep a foreground/background flag, a list of live
 * activities, the current activity and the saved app locale. Call register() once with the
 * Application; after that the single shared instance receives all activity callbacks. Resume sets
 * the flag at once. Pause schedules a 500 ms check that only clears the flag if no resume came in
 * between. Destroying the last tracked activity also stops the location service.
 */
package cn.seldenor.lianyouclient.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import cn.seldenor.lianyouclient.service.GDLocationService;

import java.lang.ref.WeakReference;
import java.util.Locale;

import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.LocaleUtil;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/**
 * Tracks when the application goes to background and to foreground.
 */
public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Created when the class loads, so register() and getInstance() always hand out this same
     * object and every activity updates the same flags.
     */
    private static AppForegroundTracker instance = new AppForegroundTracker();
    private static String tag = AppForegroundTracker.class.getSimpleName();

    /**
     * Becomes true on any resume and becomes false only inside the delayed check, so it lags a
     * real move to the background by about 500 ms.
     */
    private boolean isForeground = false;
    /**
     * Records whether the latest event was a pause (true) or a resume (false); the delayed check
     * reads it to see whether a resume came in between.
     */
    private boolean paused = true;

    /**
     * Built during class loading, so it posts to the looper of the thread that first touches this
     * class.
     */
    private Handler handler = new Handler();
    /**
     * Keeps only the most recent delayed check, so that a later pause or any resume can cancel it.
     */
    private Runnable pendingBackgroundCheck;

    private AppForegroundTracker() {
    }

    public static AppForegroundTracker getInstance() {
        return instance;
    }

    /**
     * Registers the tracker with the Application.
     *
     * @param application
     */
    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(instance);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedBundle) {
        // Logs whether a non-empty "token" preference exists; the result is only logged and
        // changes nothing else.
        LogHelper.log("logged in = " + !TextUtils.isEmpty((String) PreferenceUtil.getObjectWithDefault(activity.getApplicationContext(), "token", "")));

        ActivityUtils.addActivity(activity);


        String language = (String) PreferenceUtil.getObjectWithDefault(activity, "SP_LANGUAGE", "");
        String country = (String) PreferenceUtil.getObjectWithDefault(activity, "SP_COUNTRY", "");
        LogHelper.log(language);
        // The locale is applied only when both a language and a country were saved and the
        // activity does not already use that locale.
        if (!TextUtils.isEmpty(language) && !TextUtils.isEmpty(country)) {
            if (!LocaleUtil.isLocaleApplied(activity)) {
                Locale locale = new Locale(language, country);
                LocaleUtil.setLocale(activity, locale, false);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        // Checked before the removal below, so a count of 1 means the activity being destroyed is
        // the last tracked one; only then is the location service stopped.
        if(ActivityUtils.getActivityCount()==1){
            activity.stopService(new Intent(activity, GDLocationService.class));
        }
        ActivityUtils.removeActivity(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        isForeground = true;
        // Cancelling here hides a switch between activities. If A pauses and B resumes 100 ms
        // later, the check never runs and isForeground stays true.
        if (pendingBackgroundCheck != null) {
            handler.removeCallbacks(pendingBackgroundCheck);
        }

        ActivityUtils.setCurrentActivity(new WeakReference<>(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        if (pendingBackgroundCheck != null) {
            handler.removeCallbacks(pendingBackgroundCheck);
        }
        // The check runs 500 ms after the pause and clears isForeground only if the flag is still
        // set and no resume has reset paused in the meantime.
        handler.postDelayed(pendingBackgroundCheck = new Runnable() {
            @Override
            public void run() {
                if (isForeground && paused) {
                    isForeground = false;
                    LogHelper.log(tag, "went background");
                } else {
                    LogHelper.log(tag, "still foreground");
                }
            }
        }, 500);
    }

    /**
     * Checks if the application is in foreground (at least one activity is visible)
     *
     * @return foreground state
     */
    public boolean isForeground() {
        return isForeground;
    }
}
