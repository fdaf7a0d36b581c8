/*
 * Keeps a static list of live activities, which callers register with addActivity and drop with
 * removeActivity, plus a separately set weak reference to the current one. The finish methods walk
 * that list and call finish() on entries that are not already finishing. They pick entries by
 * exact class object or by fully qualified class name, then either close the matches or keep them
 * and close the rest. Many public methods are aliases that forward to one of these. The list
 * changes only through add and remove, so an activity counts as open until removeActivity is
 * called for it.
 */
package vellanix.ezcx.net.apublic.utils;

import android.app.Activity;
import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity相关的辅助类。
 */
public class ActivityUtils {
    /**
     * Holds strong references: an activity stays here, and stays reachable, until removeActivity
     * takes it out. Duplicates are allowed, since add does not check for an existing entry.
     */
    private static List<Activity> activityList = new ArrayList<>();
    private static WeakReference<Activity> currentActivity = null;

   /**
    * 添加Activity
    *
    * @param act 当前增加Activity
    */
    public static void addActivity(Activity act) {
        activityList.add(act);
    }

    /**
     * 移除Activity
     *
     * @param act 当前将要销毁的Activity
     */
    public static void removeActivity(Activity act) {
        // List.remove(Object) drops only the first equal entry, so an activity that was added
        // twice needs two removals.
        activityList.remove(act);
    }

    /**
     * 获取目前存活的Activity数量。
     *
     * @return 当前存活的Activity数量
     */
    public static int getActivityCount() {
        // Finishing activities are counted too, since entries leave only through removeActivity.
        return activityList.size();
    }

    /**
     * 关闭某个Activity
     *
     * @param cls 要关闭的Activity的Class对象
     */
    public static void finishActivity(@NonNull Class<?> cls) {
        for (Activity a: activityList) {
            Class<?> ac = a.getClass();
            // The class must match exactly, so an instance of a subclass of cls is not closed.
            if (ac.equals(cls)) {
                if (!a.isFinishing()) {
                    a.finish();
                    // Stops after the first instance that is not already finishing. With two open
                    // instances of cls, only the earlier-added one is closed;
                    // finishActivity(String) closes every match instead.
                    return;
                }
            }
        }
    }

    /**
     * 关闭Activity，关闭前提是该Activity类的名字在列表也。
     *
     * @param names 要关闭的Activity对应的类名称。
     */
    public static void finishActivitiesNamed(String... names) {
        for (Activity a: activityList) {
            if (! a.isFinishing()) {
                for (String name : names) {
                    // Compares getName(), the fully qualified name, so a simple name such as
                    // "MainActivity" matches nothing.
                    if (a.getClass().getName().equals(name)) {
                        a.finish();
                    }
                }
            }
        }
    }

    /**
     * 关闭所有的Activity。
     */
    public static void finishAllActivities() {
        for(Activity a: activityList) {
            if (! a.isFinishing()) {
                a.finish();
            }
        }
    }


    /**
    * 关闭所有Activity，除开某个Activity
    *
    * @param cls 不关闭的Activity的Class对象
    */
    public static void finishOtherActivities(@NonNull Class<?> cls) {
        for (Activity a : activityList) {
            Class<?> ac = a.getClass();
            // Uses the same exact-class rule as finishActivity: every instance of cls is kept,
            // even when there are several, and instances of its subclasses are closed.
            if (! ac.equals(cls)) {
                if (! a.isFinishing()) {
                    a.finish();
                }
            }
        }
    }

    /**
     * 关闭除开名字在参数中的所有的Activity。
     *
     * @param names 保留的Activity的类名
     */
    public static void finishActivitiesExcept(String... names) {
        for (Activity a: activityList) {
            if (! a.isFinishing()){
                boolean shouldFinish = true;
                for (String name:names) {
                    if(a.getClass().getName().equals(name)) {
                        // One matching name is enough to keep the activity. An empty names array
                        // closes every activity that is not already finishing.
                        shouldFinish = false;
                    }
                }
                if (shouldFinish){
                    a.finish();
                }
            }
        }
    }

    public static Activity getCurrentActivity() {
        // Returns null both before setCurrentActivity is first called and after the referenced
        // activity has been garbage-collected.
        return currentActivity == null ? null : currentActivity.get();
    }

    public static boolean containsActivity(String name) {
        for (Activity a : activityList) {
            // Finishing activities still count until removeActivity takes them out of the list.
            if (a.getClass().getName().equals(name)) {
                return true;
            }
        }

        return false;
    }

    public static void setCurrentActivity(WeakReference<Activity> currentActivity) {
        ActivityUtils.currentActivity = currentActivity;
    }

    /** Same as getCurrentActivity; the names some callers use. */
    public static Activity getTopActivity() {
        return getCurrentActivity();
    }

    public static Activity currentActivity() {
        return getCurrentActivity();
    }

    /** Same as finishOtherActivities; the name some callers use. */
    public static void finishAllExcept(@NonNull Class<?> cls) {
        finishOtherActivities(cls);
    }

    /** Same as containsActivity; names some callers use. */
    public static boolean isActivityOpen(String name) {
        return containsActivity(name);
    }

    public static boolean isActivityInStack(String name) {
        return containsActivity(name);
    }

    /** Same as finishActivitiesExcept; names some callers use. */
    public static void finishAllActivitiesExcept(String... names) {
        finishActivitiesExcept(names);
    }

    public static void returnToActivities(String... names) {
        finishActivitiesExcept(names);
    }

    /** Same as finishActivitiesNamed; names some callers use. */
    public static void finishActivities(String... names) {
        finishActivitiesNamed(names);
    }

    public static void finishActivityByName(String name) {
        finishActivitiesNamed(name);
    }

    /** Same as finishOtherActivities: back to cls, closing every other screen. */
    public static void finishToActivity(@NonNull Class<?> cls) {
        finishOtherActivities(cls);
    }

    public static void backToActivity(@NonNull Class<?> cls) {
        finishOtherActivities(cls);
    }

    /** Same as finishAllActivities. */
    public static void exitApp() {
        finishAllActivities();
    }

    /** The application context. */
    public static android.content.Context getAppContext() {
        // Reads AppContext.context on every call, so the result is whatever that field holds at
        // that moment.
        return vellanix.ezcx.net.apublic.base.AppContext.context;
    }

    public static android.content.Context getContext() {
        return getAppContext();
    }

    /** Same as finishActivitiesNamed, for one class name. */
    public static void finishActivity(String name) {
        // Unlike finishActivity(Class), which stops at the first match, this closes every activity
        // that is not already finishing and whose class name equals name.
        finishActivitiesNamed(name);
    }
}
