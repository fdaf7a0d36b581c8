// Stand-in for SoulPermission (com.qw:soulpermission): checks runtime permissions and asks the user for
// the missing ones from the activity in front, through a headless fragment, then reports the outcome.
package com.qw.soul.permission;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SoulPermission {
    private static SoulPermission instance;
    private final Application application;
    private WeakReference<Activity> topActivity = new WeakReference<>(null);

    private SoulPermission(Application application) {
        this.application = application;
        if (application != null) {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityCreated(Activity a, Bundle b) { topActivity = new WeakReference<>(a); }
                public void onActivityStarted(Activity a) { }
                public void onActivityResumed(Activity a) { topActivity = new WeakReference<>(a); }
                public void onActivityPaused(Activity a) { }
                public void onActivityStopped(Activity a) { }
                public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                public void onActivityDestroyed(Activity a) { }
            });
        }
    }

    /** The library initialises itself from its manifest provider; here the running Application is looked up. */
    public static synchronized SoulPermission getInstance() {
        if (instance == null) {
            Application app = null;
            try {
                app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
                // no running application: every permission reads as not granted
            }
            instance = new SoulPermission(app);
        }
        return instance;
    }

    public void checkAndRequestPermissions(Permissions permissions, final CheckRequestPermissionsListener listener) {
        final String[] names = permissions.getPermissionsString();
        List<Permission> all = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String name : names) {
            int result = check(application, name);
            all.add(new Permission(name, result, false));
            if (result != PackageManager.PERMISSION_GRANTED) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            listener.onAllPermissionOk(all.toArray(new Permission[0]));
            return;
        }
        Activity activity = currentActivity();
        if (activity == null || activity.isFinishing() || Build.VERSION.SDK_INT < 23) {
            List<Permission> refused = new ArrayList<>();
            for (String name : missing) {
                refused.add(new Permission(name, PackageManager.PERMISSION_DENIED, false));
            }
            listener.onPermissionDenied(refused.toArray(new Permission[0]));
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.listener = listener;
        fragment.all = names;
        activity.getFragmentManager().beginTransaction().add(fragment, "soul_permission_request").commitAllowingStateLoss();
    }

    private static int check(Context context, String name) {
        if (context == null) {
            return PackageManager.PERMISSION_DENIED;
        }
        return context.checkPermission(name, Process.myPid(), Process.myUid());
    }

    private Activity currentActivity() {
        Activity activity = topActivity.get();
        if (activity != null) {
            return activity;
        }
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            java.lang.reflect.Field field = threadClass.getDeclaredField("mActivities");
            field.setAccessible(true);
            for (Object record : ((Map<?, ?>) field.get(thread)).values()) {
                java.lang.reflect.Field paused = record.getClass().getDeclaredField("paused");
                paused.setAccessible(true);
                if (!paused.getBoolean(record)) {
                    java.lang.reflect.Field act = record.getClass().getDeclaredField("activity");
                    act.setAccessible(true);
                    return (Activity) act.get(record);
                }
            }
        } catch (Exception ignored) {
            // not available: the caller reports the permissions as refused
        }
        return null;
    }

    /** Asks for the permissions once it is attached and removes itself after the answer. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        String[] all;
        CheckRequestPermissionsListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
            List<Permission> refused = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                if (grantResults.length <= i || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    refused.add(new Permission(names[i], PackageManager.PERMISSION_DENIED,
                            shouldShowRequestPermissionRationale(names[i])));
                }
            }
            if (refused.isEmpty()) {
                Permission[] granted = new Permission[all.length];
                for (int i = 0; i < all.length; i++) {
                    granted[i] = new Permission(all[i], PackageManager.PERMISSION_GRANTED, false);
                }
                listener.onAllPermissionOk(granted);
            } else {
                listener.onPermissionDenied(refused.toArray(new Permission[0]));
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
