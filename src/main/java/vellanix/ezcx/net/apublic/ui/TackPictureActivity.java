/*
 * A full-screen camera screen that previews through android.hardware.Camera, saves one JPEG to the
 * dir/fileName path given to start, then opens PrePictureActivity to review it. onCreate asks for
 * the camera permission, and only once it is granted does addPreviewSurface add a SurfaceView.
 * That view's surfaceCreated opens and configures the camera, and surfaceDestroyed releases it.
 * The camera and parameters fields are shared by every handler and stay null until the surface
 * exists, which is why most handlers check for null first. When the review screen answers request
 * 1 with result 100, this screen returns filePath to its own caller with the same code.
 */
package vellanix.ezcx.net.apublic.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import ezcx.seldenor.thirdlibrary.permissionlib.EasyPermissions;
import ezcx.seldenor.thirdlibrary.permissionlib.PermissionActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import vellanix.ezcx.net.apublic.R;
import vellanix.ezcx.net.apublic.utils.LogHelper;

public class TackPictureActivity extends PermissionActivity implements SurfaceHolder.Callback,
        View.OnClickListener,
        EasyPermissions.PermissionCallbacks {

    private ImageView backButton;
    private ImageView focusButton;
    private ImageView flashButton;
    private ImageView exampleImage;
    private ImageView takeButton;

    private FrameLayout container;

    private Camera camera;
    /**
     * This is a scratch copy rather than a cache: every method reads it fresh from the camera
     * before changing it and writing it back.
     */
    private Camera.Parameters parameters = null;

    /**
     * This is true from a takePicture call until its callback finishes, so a second shutter press
     * or camera key cannot start another capture meanwhile. onRestart also clears it.
     */
    private boolean capturing;

    private String fileName;
    /**
     * This is set in onCreate from the dir and fileName extras. It is both where the photo is
     * written and what is handed back to the caller.
     */
    private String filePath;

    /**
     * The camera stops its preview after a capture, so the preview is restarted on both the
     * success and failure paths. capturing is cleared on both paths so the shutter works again.
     */
    private final class PhotoTakenCallback implements Camera.PictureCallback {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            try {
                saveImage(data);
                Toast.makeText(getApplicationContext(), "拍照成功", Toast.LENGTH_SHORT).show();
                camera.startPreview();
                launchPrePicture();
                capturing = false;
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "拍照失败", Toast.LENGTH_SHORT).show();
                capturing = false;
                // startPreview can throw RuntimeException. It is caught here so a failed restart
                // ends in the failure toast rather than escaping the callback.
                try {
                    camera.startPreview();
                } catch (RuntimeException re) {
                    re.printStackTrace();
                }
            }
        }

    }

    /**
     * The preview surface, and therefore the camera, is created only after CAMERA is granted. A
     * denial closes the screen through onPermissionsDenied.
     */
    private void requestCameraPermission() {
        requestPermission(new PermissionActivity.PermissionGrantedListener() {

            @Override
            public void onGranted() {
                addPreviewSurface();
            }
        }, R.string.permission_camera, new String[]{Manifest.permission.CAMERA});
    }

    /**
     * Runs one autofocus pass in auto mode. When the pass succeeds, it cancels the pass and
     * switches to continuous-picture mode so focus keeps tracking. When the pass fails, the camera
     * is left in auto mode.
     */
    private void focusCamera() {
        if (camera != null) {
            parameters = camera.getParameters();
            parameters.setFocusMode("auto");
            camera.setParameters(parameters);
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera cameras) {
                    if (success) {
                        cameras.cancelAutoFocus();
                        // This device model stays in auto focus mode
                        if (!Build.MODEL.equals("KORIDY H30")) {
                            parameters = cameras.getParameters();
                            parameters.setFocusMode("continuous-picture");
                            cameras.setParameters(parameters);
                        } else {
                            parameters = cameras.getParameters();
                            parameters.setFocusMode("auto");
                            cameras.setParameters(parameters);
                        }
                    }
                }
            });
        }
    }

    /**
     * Reuses an already open camera if there is one; otherwise Camera.open() takes the first
     * back-facing camera. All sizes and the format are put on parameters first and then written in
     * one setParameters call, before the orientation is set and the preview starts.
     */
    private void openCamera() {
        if (camera == null) {
            camera = Camera.open();
        }
        parameters = camera.getParameters();
        setPreviewSize();
        setPictureSize();
        parameters.setPictureFormat(ImageFormat.JPEG);
        parameters.setJpegQuality(100);
        camera.setParameters(parameters);
        int mDisplayOrientation = getDisplayOrientation(this);
        camera.setDisplayOrientation(mDisplayOrientation);
        camera.startPreview();
        camera.cancelAutoFocus();
    }

    /**
     * The SurfaceView fills container. The callback is registered last, and the camera opens only
     * when the surface is created. SURFACE_TYPE_PUSH_BUFFERS is needed for camera preview on
     * pre-3.0 devices and is ignored on later ones.
     */
    private void addPreviewSurface() {
        SurfaceView surfaceView = new SurfaceView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        surfaceView.setLayoutParams(layoutParams);
        container.addView(surfaceView);
        SurfaceHolder holder = surfaceView.getHolder();
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        holder.setKeepScreenOn(true);
        holder.addCallback(this);
    }

    /**
     * Picks the largest size by starting from the first entry and keeping any size at least as
     * wide and as tall as the current pick. For example, 640x480, 1920x1080, 1600x1200 gives
     * 1920x1080: 1920x1080 beats 640x480 on both sides, and 1600x1200 is narrower. A one-entry
     * list is taken as it is.
     */
    private void setPictureSize() {
        int pictureW;
        int pictureH;

        List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
        if (pictureSizes.size() > 1) {
            pictureW = pictureSizes.get(0).width;
            pictureH = pictureSizes.get(0).height;
            for (Camera.Size size : pictureSizes) {
                if (size.width >= pictureW && size.height >= pictureH) {
                    pictureW = size.width;
                    pictureH = size.height;
                }
            }
        } else {
            pictureW = pictureSizes.get(0).width;
            pictureH = pictureSizes.get(0).height;
        }

        LogHelper.log("PictureW = " + pictureW + ",PictureH = " + pictureH);

        parameters.setPictureSize(pictureW, pictureH);

    }

    /**
     * Uses the same selection rule as setPictureSize, applied to the supported preview sizes.
     */
    private void setPreviewSize() {
        int previewW;
        int previewH;
        List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
        if (previewSizes.size() > 1) {
            previewW = previewSizes.get(0).width;
            previewH = previewSizes.get(0).height;
            for (Camera.Size size : previewSizes) {
                if (size.width >= previewW && size.height >= previewH) {
                    previewW = size.width;
                    previewH = size.height;
                }
            }
        } else {
            previewW = previewSizes.get(0).width;
            previewH = previewSizes.get(0).height;
        }
        LogHelper.log("PreviewW = " + previewW + ",PreviewH = " + previewH);
        parameters.setPreviewSize(previewW, previewH);
    }

    /**
     * Request code 1 is what onActivityResult matches on. The review screen receives the path of
     * the file that was just written.
     */
    private void launchPrePicture() {
        String selectPath = filePath;

        PrePictureActivity.start(this, selectPath, 1);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 100) {
            Intent i = new Intent();
            i.putExtra("filePath", filePath);
            setResult(100, i);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_take_picture_back) {
            finish();
        } else if (v.getId() == R.id.iv_take_picture_flash) {
            if (v.isSelected()) {
                v.setSelected(false);
                turnOffFlash();
            } else {
                v.setSelected(true);
                turnOnFlash();
            }
        } else if (v.getId() == R.id.iv_take_picture_focus) {
            if (camera != null) {
                focusCamera();
            }
        } else if (v.getId() == R.id.iv_take_picture_take) {
            if (camera != null) {
                if (!capturing) {
                    capturing = true;
                    // The callback is passed as the JPEG callback, so its data argument is the
                    // compressed image that saveImage writes unchanged.
                    camera.takePicture(null, null, new PhotoTakenCallback());
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tack_picture);

        container = (FrameLayout) findViewById(R.id.fl_container);
        backButton = (ImageView) findViewById(R.id.iv_take_picture_back);
        focusButton = (ImageView) findViewById(R.id.iv_take_picture_focus);
        flashButton = (ImageView) findViewById(R.id.iv_take_picture_flash);
        exampleImage = (ImageView) findViewById(R.id.iv_take_picture_example);
        takeButton = (ImageView) findViewById(R.id.iv_take_picture_take);

        backButton.setOnClickListener(this);
        focusButton.setOnClickListener(this);
        flashButton.setOnClickListener(this);
        takeButton.setOnClickListener(this);

        requestCameraPermission();

        fileName = getIntent().getStringExtra("fileName");
        // A missing dir extra makes Java string concatenation produce "null/" followed by the file
        // name.
        filePath = getIntent().getStringExtra("dir") + File.separator + fileName;

        // 0 means no example image, and that is what the four-argument start passes.
        int exampleResId = getIntent().getIntExtra("exampleResId", 0);
        if (exampleResId != 0) {
            exampleImage.setImageResource(exampleResId);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware camera key acts as the shutter. A repeat count of 0 ignores the auto-repeat
        // events sent while the key is held. The event still reaches super either way.
        if (keyCode == KeyEvent.KEYCODE_CAMERA && camera != null) {
            if (event.getRepeatCount() == 0) {
                if (!capturing) {
                    capturing = true;
                    camera.takePicture(null, null, new PhotoTakenCallback());
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Clears the flag whenever the screen comes back from being stopped, so the shutter
        // responds again even if a capture was left pending.
        capturing = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            focusCamera();
        }
        return true;
    }

    public void turnOffFlash() {
        if (camera != null) {
            parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }

    public void turnOnFlash() {
        if (camera != null) {
            parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera != null) {
            focusCamera();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera();
        try {
            camera.setPreviewDisplay(holder);
            int mDisplayOrientation = getDisplayOrientation(this);
            camera.setDisplayOrientation(mDisplayOrientation);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public static void start(Context context, String dir, String fileName, int req) {
        start(context, dir, fileName, 0, req);
    }

    /**
     * context must be an Activity, because the cast is needed to start for a result. req is the
     * request code the caller gets back, together with result 100 and the filePath extra.
     */
    public static void start(Context context, String dir, String fileName, int exampleResId, int req) {
        Intent i = new Intent(context, TackPictureActivity.class);
        i.putExtra("dir", dir);
        i.putExtra("fileName", fileName);
        i.putExtra("exampleResId", exampleResId);
        ((Activity) context).startActivityForResult(i, req);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        finish();
    }

    /**
     * Writes the JPEG bytes as received and overwrites any file already at filePath. The directory
     * must already exist, or FileOutputStream throws and PhotoTakenCallback reports a failed
     * capture.
     */
    public void saveImage(byte[] data) throws IOException {
        File imageFile = new File(filePath);
        FileOutputStream outputStream = new FileOutputStream(imageFile);
        outputStream.write(data);
        outputStream.close();
    }

    // Camera display orientation for the current screen rotation
    public static int getDisplayOrientation(Activity activity) {
        // Each quarter turn of the screen subtracts 90 degrees, wrapping around 360. ROTATION_0
        // gives 90, ROTATION_90 gives 0, ROTATION_180 gives -90, which is 270, and ROTATION_270
        // gives 180.
        int display = activity.getWindowManager().getDefaultDisplay().getRotation();
        int result = 0;
        switch (display) {
            case Surface.ROTATION_0:
                result = 90;
                break;
            case Surface.ROTATION_90:
                result = 0;
                break;
            case Surface.ROTATION_180:
                result = 270;
                break;
            case Surface.ROTATION_270:
                result = 180;
        }
        return result;
    }
}
