/*
 * Runtime permission flow built around an untyped host. hasPermissions checks, requestPermissions
 * may put a rationale dialog before the system request, and the system's answer is passed to
 * onRequestPermissionsResult, which splits it into granted and denied lists. getActivity turns an
 * Activity, either Fragment kind, a PopupWindow or a wrapped Context into the Activity used for
 * dialogs and requests. checkDeniedPermissionsNeverAskAgain takes a denied list and can send the
 * user to the app's settings page.
 */
package ezcx.seldenor.thirdlibrary.permissionlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission helper of the "thirdlibrary" module: checks and requests permissions through
 * ContextCompat / ActivityCompat and sorts the result into granted and denied lists for a
 * {@link PermissionCallbacks} receiver.
 */
public class EasyPermissions {

    /**
     * Extending OnRequestPermissionsResultCallback means an implementer must also provide the raw
     * onRequestPermissionsResult.
     */
    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {

        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    /** True when every permission is granted (always true below Android 6.0). */
    public static boolean hasPermissions(Context context, String... perms) {
        // Below Android 6.0 permissions are granted at install, so this returns true even for a
        // null context or array.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (context == null || perms == null) {
            return false;
        }
        // An empty perms array passes the loop and yields true.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions. When the system says a rationale should be shown and one is given,
     * it is shown first and the request follows on OK. The answer comes back to the host's
     * onRequestPermissionsResult with requestCode. host is an Activity, a Fragment, or a
     * PopupWindow shown on an Activity.
     */
    public static void requestPermissions(final Object host, String rationale, final int requestCode,
                                          final String... perms) {
        // With no Activity behind host the call returns quietly and no callback is made.
        final Activity activity = getActivity(host);
        if (activity == null) {
            return;
        }
        boolean showRationale = false;
        for (String perm : perms) {
            // The || short-circuits, so after the first permission needing a rationale the rest
            // are not queried; for [A, B] with A flagged, B is never checked.
            showRationale = showRationale || shouldShowRequestPermissionRationale(host, perm);
        }
        // With an empty rationale the request goes straight to the system even when a rationale is
        // suggested.
        if (showRationale && !TextUtils.isEmpty(rationale)) {
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            executePermissionsRequest(host, perms, requestCode);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel reports every requested permission as denied without asking
                            // the system, and only hosts implementing PermissionCallbacks hear of
                            // it.
                            if (host instanceof PermissionCallbacks) {
                                List<String> denied = new ArrayList<>();
                                for (String perm : perms) {
                                    denied.add(perm);
                                }
                                ((PermissionCallbacks) host).onPermissionsDenied(requestCode, denied);
                            }
                        }
                    })
                    .create()
                    .show();
        } else {
            executePermissionsRequest(host, perms, requestCode);
        }
    }

    /**
     * Sorts a permission result into granted and denied lists and tells every receiver that
     * implements {@link PermissionCallbacks}: granted first (when any), then denied (when any).
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A missing grant result counts as denied: permissions [CAMERA, RECORD_AUDIO] with
            // grantResults [GRANTED] gives granted [CAMERA] and denied [RECORD_AUDIO]. Empty
            // arrays give no callbacks at all.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // Receivers that do not implement PermissionCallbacks are skipped; all others get the same
        // two list objects, in the order passed.
        for (Object receiver : receivers) {
            if (!(receiver instanceof PermissionCallbacks)) {
                continue;
            }
            if (!granted.isEmpty()) {
                ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
            }
        }
    }

    /**
     * For permissions the user refused with "don't ask again": shows rationale with a button that
     * opens the app's system settings page, and a negative button with the given listener.
     * Returns true when the dialog was shown (or no Activity could be found for host).
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(final Object host, String rationale,
                                                              int positiveButton, int negativeButton,
                                                              DialogInterface.OnClickListener negativeListener,
                                                              List<String> deniedPerms) {
        // Returns at the first denied permission whose rationale flag is false, so at most one
        // dialog is shown; a false flag after a denial is read as "don't ask again".
        for (String perm : deniedPerms) {
            if (!shouldShowRequestPermissionRationale(host, perm)) {
                final Activity activity = getActivity(host);
                if (activity == null) {
                    return true;
                }
                new AlertDialog.Builder(activity)
                        .setMessage(rationale)
                        .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The package URI points the settings screen at this app; whatever
                                // the user changes there is not reported back here.
                                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                activity.startActivity(intent);
                            }
                        })
                        .setNegativeButton(negativeButton, negativeListener)
                        .create()
                        .show();
                return true;
            }
        }
        // Reached when every denied permission still allows a rationale, or the list is empty.
        return false;
    }

    private static boolean shouldShowRequestPermissionRationale(Object host, String perm) {
        // A support Fragment is asked through itself; any other host goes through its resolved
        // Activity, and with none the answer is false.
        if (host instanceof Fragment) {
            return ((Fragment) host).shouldShowRequestPermissionRationale(perm);
        }
        Activity activity = getActivity(host);
        return activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
    }

    private static void executePermissionsRequest(Object host, String[] perms, int requestCode) {
        // A support Fragment requests through itself so the answer reaches its own
        // onRequestPermissionsResult; platform Fragments, PopupWindows and Contexts request via
        // the Activity, which then receives the answer.
        if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(perms, requestCode);
            return;
        }
        Activity activity = getActivity(host);
        // Without an Activity nothing is requested and no result ever arrives.
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, perms, requestCode);
        }
    }

    private static Activity getActivity(Object host) {
        // Activity is tested before Context because an Activity is also a Context.
        if (host instanceof Activity) {
            return (Activity) host;
        }
        if (host instanceof Fragment) {
            return ((Fragment) host).getActivity();
        }
        if (host instanceof android.app.Fragment) {
            return ((android.app.Fragment) host).getActivity();
        }
        if (host instanceof PopupWindow) {
            // A PopupWindow has no Activity of its own, so its content view's context is
            // unwrapped; with no content view there is none.
            View content = ((PopupWindow) host).getContentView();
            return content == null ? null : unwrap(content.getContext());
        }
        if (host instanceof Context) {
            return unwrap((Context) host);
        }
        return null;
    }

    private static Activity unwrap(Context context) {
        // Walks down the base-context chain until it meets an Activity; a chain ending in a
        // non-wrapper, as behind an Application, gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
