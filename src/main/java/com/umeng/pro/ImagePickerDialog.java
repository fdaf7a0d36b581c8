/*
 * Popup menu that lets the user take a photo, pick one from the gallery, or cancel. show binds the
 * three menu items to onClick. The camera path asks the hosting PermissionActivity for the camera
 * permission before starting TackPictureActivity, and the gallery path starts an image pick
 * intent. Only cancel answers the stored android.webkit ValueCallbacks, and it answers them with
 * null.
 */
package com.umeng.pro;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.ValueCallback;

import cn.seldenor.lianyouclient.R;

import ezcx.seldenor.thirdlibrary.permissionlib.PermissionActivity;

import vellanix.ezcx.net.apublic.ui.TackPictureActivity;
import vellanix.ezcx.net.apublic.utils.FileUtil;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

public class ImagePickerDialog<T extends PermissionActivity> extends BuilderPopupWindow implements View.OnClickListener {

    private T activity2;
    private String photoPath;
    private ValueCallback<Uri> photoCallback;
    private ValueCallback<Uri[]> multiCallback;

    public ImagePickerDialog(T activity) {
        // Without an explicit path, temp.jpg is used as the photo name.
        this(activity, "temp.jpg");
    }

    public ImagePickerDialog(T activity, String photoPath) {
        super(activity);
        this.activity2 = activity;
        this.photoPath = photoPath;
    }

    /**
     * Replaces both callbacks and the photo path; a later cancel reports to whichever callbacks
     * were set here.
     */
    public void setCallbacks(String photoPath, ValueCallback<Uri> photoCallback, ValueCallback<Uri[]> multiCallback) {
        this.photoCallback = photoCallback;
        this.multiCallback = multiCallback;
        this.photoPath = photoPath;
    }

    private void computeContentHeight() {
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");//相片类型
        activity2.startActivityForResult(i, 2);
    }

    private void bindClickListeners() {
        View menuView = getContentView();
        menuView.findViewById(R.id.tv_take_photo).setOnClickListener(this);
        menuView.findViewById(R.id.tv_select_from_gallery).setOnClickListener(this);
        menuView.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    private void openCamera() {
        activity2.requestPermission(new PermissionActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                // Runs only after the permission is granted, passing the default cache directory
                // and photoPath to TackPictureActivity.
                TackPictureActivity.start(activity2, FileUtil.getDefaultCacheDir(), photoPath, 1);
            }
        }, R.string.permission_camera, new String[]{Manifest.permission.CAMERA});
    }

    @Override
    public void show() {
        // Listeners are bound after super.show, on the content view the base window supplies; each
        // show binds them again.
        super.show();
        bindClickListeners();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_take_photo) {
            openCamera();
            super.dismiss();
        } else if (v.getId() == R.id.tv_select_from_gallery) {
            computeContentHeight();
            super.dismiss();
        } else if (v.getId() == R.id.tv_cancel) {
            // Passing null tells each pending callback that nothing was chosen. Clearing the field
            // keeps the callback from being answered twice.
            if (photoCallback != null) {
                photoCallback.onReceiveValue(null);
                photoCallback = null;
            }
            if (multiCallback != null) {
                multiCallback.onReceiveValue(null);
                multiCallback = null;
            }
            super.dismiss();
        }
    }
}
