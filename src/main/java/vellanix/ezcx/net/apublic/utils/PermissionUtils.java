package vellanix.ezcx.net.apublic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ezcx.seldenor.thirdlibrary.permissionlib.EasyPermissions;

/**
 * The app's base permissions (location and storage, the ones the splash screen asks for) and the
 * soft keyboard of the login screens. Callers use several names for the same checks.
 */
public class PermissionUtils {

    /** Request code of {@link #requestPermission(Activity)}. */
    public static final int REQUEST_CODE = 0x7f02;

    private static final String[] BASE_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static boolean hasPermission(Activity activity) {
        return EasyPermissions.hasPermissions(activity, BASE_PERMISSIONS);
    }

    /** True while a base permission is still missing. */
    public static boolean needCheck(Activity activity) {
        return !hasPermission(activity);
    }

    public static boolean isRequired(Activity activity) {
        return needCheck(activity);
    }

    /** Asks for the base permissions that are missing. */
    public static void requestPermission(Activity activity) {
        if (needCheck(activity)) {
            ActivityCompat.requestPermissions(activity, BASE_PERMISSIONS, REQUEST_CODE);
        }
    }

    public static void check(Activity activity) {
        requestPermission(activity);
    }

    public static void request(Activity activity) {
        requestPermission(activity);
    }

    /** True when the keyboard covers part of the window (the visible frame is much lower). */
    public static boolean isSoftInputShowing(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int height = decor.getRootView().getHeight();
        return height > 0 && height - visible.bottom > height / 4;
    }

    public static boolean isSoftInputShown(Activity activity) {
        return isSoftInputShowing(activity);
    }

    /** Opens the keyboard for the focused view (or the window). */
    public static void showSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Activity activity) {
        ActivityUtils2.hideSoftKeyboard(activity);
    }

    /** After a failed code / login step: the keyboard comes back so the user can type again. */
    public static void handleFailure(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            showSoftInput(activity);
        }
    }
}
