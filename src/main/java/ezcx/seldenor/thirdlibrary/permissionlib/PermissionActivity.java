package ezcx.seldenor.thirdlibrary.permissionlib;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.util.List;

/**
 * Base activity of the "thirdlibrary" module that runs a permission request and calls back once
 * every requested permission is granted. Results for other request codes are passed on to
 * {@link #onPermissionsGranted} / {@link #onPermissionsDenied} for subclasses.
 */
public abstract class PermissionActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /** Called when all requested permissions are granted. */
    public interface OnPermissionGrantedListener {
        void onGranted();
    }

    /** Same callback under the name some screens use. */
    public interface PermissionGrantedListener extends OnPermissionGrantedListener {
    }

    /** Same callback for screens that override either onPermissionGranted() or onGranted(). */
    public abstract static class PermissionCallback implements OnPermissionGrantedListener {
        public void onPermissionGranted() {
        }

        @Override
        public void onGranted() {
            onPermissionGranted();
        }
    }

    /** Request code of the requests made through requestPermission / requestCodePermissionsSuccess. */
    private static final int REQUEST_CODE_PERMISSION = 0x7f01;

    private OnPermissionGrantedListener pendingListener;
    private String[] pendingPermissions;
    private String pendingRationale;

    /**
     * Runs listener at once when all perms are granted; otherwise asks for them (showing the
     * rationale string first when the system asks for one) and runs it after the user grants all.
     */
    public void requestPermission(OnPermissionGrantedListener listener, int rationaleRes, String[] perms) {
        request(listener, rationaleRes == 0 ? "" : getString(rationaleRes), perms);
    }

    public void requestPermission(OnPermissionGrantedListener listener, String[] perms) {
        request(listener, "", perms);
    }

    /** Runs listener only once every permission in perms is granted. */
    public void requestCodePermissionsSuccess(OnPermissionGrantedListener listener, String[] perms) {
        request(listener, "", perms);
    }

    private void request(OnPermissionGrantedListener listener, String rationale, String[] perms) {
        if (EasyPermissions.hasPermissions(this, perms)) {
            pendingListener = null;
            if (listener != null) {
                listener.onGranted();
            }
            return;
        }
        pendingListener = listener;
        pendingPermissions = perms;
        pendingRationale = rationale;
        EasyPermissions.requestPermissions(this, rationale, REQUEST_CODE_PERMISSION, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode != REQUEST_CODE_PERMISSION || pendingListener == null) {
            return;
        }
        // Only when every permission of the request is granted (a result may grant some of them).
        if (pendingPermissions == null || EasyPermissions.hasPermissions(this, pendingPermissions)) {
            OnPermissionGrantedListener listener = pendingListener;
            pendingListener = null;
            pendingPermissions = null;
            listener.onGranted();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode != REQUEST_CODE_PERMISSION) {
            return;
        }
        pendingListener = null;
        pendingPermissions = null;
        if (pendingRationale != null && pendingRationale.length() > 0) {
            Toast.makeText(this, pendingRationale, Toast.LENGTH_SHORT).show();
        }
    }
}
