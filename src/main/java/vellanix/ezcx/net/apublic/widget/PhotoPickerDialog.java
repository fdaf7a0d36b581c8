/*
 * Bottom popup offering take photo, pick from gallery and cancel, for host activities that can
 * request runtime permissions. show() inflates through the base class and routes all three buttons
 * to this dialog's onClick. The camera choice requests the permission and, once it is granted,
 * starts the capture screen with request code 1 and the stored file name. The gallery choice
 * starts a pick intent with request code 2, so the host receives both results in onActivityResult.
 */
package vellanix.ezcx.net.apublic.widget;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import ezcx.seldenor.thirdlibrary.permissionlib.PermissionActivity;

import vellanix.ezcx.net.apublic.R;
import vellanix.ezcx.net.apublic.ui.TackPictureActivity;
import vellanix.ezcx.net.apublic.utils.FileUtil;

public class PhotoPickerDialog<T extends PermissionActivity> extends BuilderPopupWindow implements View.OnClickListener {

    private T hostActivity;
    /**
     * Defaults to "temp.jpg" and is read when the permission is granted, so a setFileName call
     * made before that moment still applies.
     */
    private String fileName;

    public PhotoPickerDialog(T activity) {
        this(activity, "temp.jpg");
    }
    public PhotoPickerDialog(T activity, String fileName) {
        super(activity);
        this.hostActivity = activity;
        this.fileName = fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Opens the system picker for external images; the result arrives in the host with request
     * code 2.
     */
    private void computeContentHeight() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // request code 2: gallery
        hostActivity.startActivityForResult(intent, 2);

    }

    private void bindClickListeners() {
        View view = getContentView();
        view.findViewById(R.id.tv_take_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_select_from_gallery).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);

    }

    /**
     * The capture screen starts only if the callback reports a grant; the file goes to the default
     * cache directory under fileName.
     */
    private void takePhotoWithPermission() {
        hostActivity.requestPermission(new PermissionActivity.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // request code 1: camera
                TackPictureActivity.start(hostActivity, FileUtil.getDefaultCacheDir(), fileName, 1);
            }
        }, R.string.permission_camera, new String[]{"android.permission.CAMERA"});
    }

    /**
     * Binds after super.show() because inflation happens there on the first call. On that call the
     * base show() recurses through this override, so the listeners are set twice;
     * setOnClickListener replaces the earlier ones, leaving one per button.
     */
    @Override
    public void show(){
        super.show();
        bindClickListeners();
    }

    @Override
    public void onClick(View v) {

        // Every branch dismisses through the base class, which restores the window alpha. The
        // camera branch dismisses right after the request, without waiting for the grant.
        if (v.getId() == R.id.tv_take_photo) {
            takePhotoWithPermission();
            super.dismiss();
        } else if (v.getId() == R.id.tv_select_from_gallery) {
            computeContentHeight();
            super.dismiss();
        } else if (v.getId() == R.id.tv_cancel){
            super.dismiss();
        }

    }
}
