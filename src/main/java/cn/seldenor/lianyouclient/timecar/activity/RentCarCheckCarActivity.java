/*
 * Vehicle inspection screen where the user attaches a photo to each of four car sides. A side tap
 * records the side in sidePosition, checks camera and storage permission, creates a dated folder
 * and offers a popup to pick from the gallery or take a photo. onActivityResult gets the image
 * back under request code 0 (camera) or 1 (gallery). It decodes it downsampled to fit 480x800,
 * saves a small copy in the same folder and sets it as that side's background. sidePosition,
 * imageDir and cameraFile are shared by these steps and kept in the instance state.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.ui.BitmapSaver;
import vellanix.ezcx.net.apublic.utils.DateUtils;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

/**
 * Description:
 * 验车：对车辆四个方位拍照或从相册选择照片。
 */
public class RentCarCheckCarActivity extends OldBaseActivity {
    private final String TAG = "RentCarCheckCarActivity";

    @Bind(R.id.ll_rentcar_check_left)
    RelativeLayout ll_rentcar_check_left;


    @Bind(R.id.ll_rentcar_check_top)
    RelativeLayout ll_rentcar_check_top;


    @Bind(R.id.ll_rentcar_check_right)
    RelativeLayout ll_rentcar_check_right;


    @Bind(R.id.ll_rentcar_check_bottom)
    RelativeLayout ll_rentcar_check_bottom;
    /**
     * Side the next photo belongs to: 0 left, 1 top, 2 right, 3 bottom; set on tap, read when the
     * result arrives.
     */
    private int sidePosition = 0;

    @OnClick({R.id.iv_back, R.id.ll_rentcar_check_left, R.id.ll_rentcar_check_right, R.id.ll_rentcar_check_top, R.id.ll_rentcar_check_bottom})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_rentcar_check_left:
                //选择图片或拍摄照片
                showPhotoPopup(0, v);
                break;

            case R.id.ll_rentcar_check_top:
                //选择图片或拍摄照片
                showPhotoPopup(1, v);
                break;

            case R.id.ll_rentcar_check_right:

                //选择图片或拍摄照片
                showPhotoPopup(2, v);
                break;

            case R.id.ll_rentcar_check_bottom:
                //选择图片或拍摄照片
                showPhotoPopup(3, v);
                break;

        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; permission, camera and file work all happen in this activity.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
        // Restores what onSaveInstanceState stored, so a result arriving after the activity was
        // recreated while the camera app was in front still finds the photo file, folder and side.
        if (savedInstanceState != null) {
            String cameraPath = savedInstanceState.getString("cameraFile");
            if (cameraPath != null) {
                cameraFile = new File(cameraPath);
            }
            imageDir = savedInstanceState.getString("imageDir", "");
            sidePosition = savedInstanceState.getInt("sidePosition", 0);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getAbsolutePath());
        }
        outState.putString("imageDir", imageDir);
        outState.putInt("sidePosition", sidePosition);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcarcheckcar;
    }

    //获取用户的拍照权限
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestCameraPermissions() {
        // Asks for camera and write-storage together under request code 101, the same pair
        // hasCameraPermissions checks.
        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);     //自定义的code
    }

    /**
     * 选择图片和拍摄照片的相关事宜
     *
     * @param v
     */
    private void showPhotoPopup(int position, View v) {

        sidePosition = position;


        //android 6.0 之后，开始检查手机相机和读取内存权限。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without both permissions the request is shown and the tap ends here; the popup does
            // not open, so the user taps the side again.
            if (!hasCameraPermissions()) {
                requestCameraPermissions();
                return;
            }
        }

        // One folder per DateUtils.getDateString value under the app storage path; mkdirs creates
        // missing parents, and the exists check skips it on later taps with the same date string.
        imageDir = BitmapSaver.getAppStoragePath() + "file" + File.separator + "rentcar" + File.separator + DateUtils.getDateString(System.currentTimeMillis());
        File file = new File(imageDir);
        if (!file.exists()) {
            file.mkdirs();
        }

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.popup_layout_useguide, null);
        final PopupWindow popup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focusable so the back key and outside taps can dismiss it; the background drawable is
        // needed for outside dismissal on older platform versions.
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.blue_eef2)));
        popup.setAnimationStyle(R.style.mypopwindow_anim_style);
        popup.showAtLocation(v, Gravity.BOTTOM, 0, 0);

        // The layout's buttons are relabelled here: bt_look_guide picks from the gallery and
        // bt_telephone takes a photo.
        final Button bt_look_guide = (Button) layout.findViewById(R.id.bt_look_guide);
        bt_look_guide.setText("从相册里面选择照片");
        bt_look_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                pickFromGallery();
            }
        });
        final Button bt_telephone = (Button) layout.findViewById(R.id.bt_telephone);
        bt_telephone.setText("拍照");
        bt_telephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                takePhoto();
            }
        });
        final Button bt_cancel = (Button) layout.findViewById(R.id.bt_cancel);
        bt_cancel.setText("取消");
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
    }


    /**
     * True only when camera and write-storage are both granted; one missing permission is enough
     * to ask again.
     */
    public boolean hasCameraPermissions() {
        //是否有相机权限
        int permissionCheck_Camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        //是否有写存储权限
        int permissionCheck_WriteExternalStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissionCheck_Camera == PackageManager.PERMISSION_GRANTED && permissionCheck_WriteExternalStorage == PackageManager.PERMISSION_GRANTED;
    }

    //选择从相册上传拍照的图片
    public void pickFromGallery() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }


    /**
     * Full-size file the camera writes into; restored across recreation so the result can still be
     * decoded.
     */
    private File cameraFile;    // 相机拍照file
    private String imageDir = "";
    private Uri cameraUri;

    //跳转到相机进行照片拍摄。
    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Named Max plus the current milliseconds, so each shot gets a new file inside imageDir.
        cameraFile = new File(imageDir + File.separator + "Max" + System.currentTimeMillis() + ".jpg");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            cameraUri = Uri.fromFile(cameraFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri); // 将拍照结果保存至outputUri 的文件中
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, cameraFile.toString());
            cameraUri = getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        }
        startActivityForResult(intent, 0);
    }

    // 处理相机以及从相册选择图片返回结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results match neither branch and leave the sides unchanged.
        if (requestCode == 0 && resultCode == RESULT_OK) {     //拍照返回

            BitmapFactory.Options newOpts = new BitmapFactory.Options();
            //开始读入图片，此时把options.inJustDecodeBounds 设回true了
            newOpts.inJustDecodeBounds = true;
            // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
            BitmapFactory.decodeFile(cameraFile.getAbsolutePath(), newOpts);

            WindowManager wm = getWindowManager();
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);

            int w = newOpts.outWidth;
            int h = newOpts.outHeight;

            // Doubles the sample size until both sides fit 480x800; for 4000x3000, 4000/8 = 500 is
            // still over 480, while 4000/16 = 250 and 3000/16 = 187 fit, so be = 16.
            int be = 1;
            while (w / be > 480 || h / be > 800) {
                be *= 2;
            }
            newOpts.inSampleSize = be;
            newOpts.inJustDecodeBounds = false;
            // RGB_565 uses two bytes per pixel instead of four, halving the decoded bitmap's
            // memory.
            newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
            newOpts.inDither = true;
            Bitmap bm = BitmapFactory.decodeFile(cameraFile.getAbsolutePath(), newOpts);


            // The reduced copy is saved beside the full-size shot with a Small prefix, then shown
            // on the tapped side.
            BitmapSaver.saveBitmap(bm, imageDir + File.separator + "Small" + System.currentTimeMillis() + ".jpg");
            setSideBackground(bm);


        } else if (requestCode == 1 && resultCode == RESULT_OK) {    //读取相册返回

            // Any failure here, such as a null intent or cursor, is caught and printed, and the
            // side keeps its previous background.
            try {
                //获得图片的uri
                Uri originalUri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                ContentResolver cr = RentCarCheckCarActivity.this.getContentResolver();
                Cursor cursor = cr.query(originalUri, proj, null, null, null);
                cursor.moveToFirst();

                //获得图片的绝对路径（path）
                int column_index = cursor.getColumnIndex(proj[0]);
                // When the provider has no DATA column the path stays null and decodeImage reads
                // through the content Uri.
                String path = column_index >= 0 ? cursor.getString(column_index) : null;
                cursor.close();


                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // With inJustDecodeBounds set this pass returns no bitmap and only fills options
                // with the size.
                decodeImage(path, originalUri, options);
                int widthTmp = options.outWidth;
                int heightTmp = options.outHeight;

                //按2的倍数缩小到不超过480x800
                int scale = 1;
                // Same power-of-two reduction as the camera branch: 1080x1920 gives 540x960 at
                // scale 2, still too wide, and stops at 270x480 with scale 4.
                while (true) {
                    if (widthTmp / scale > 480 || heightTmp / scale > 800) {
                        scale *= 2;
                    } else {
                        break;
                    }
                }

                // A fresh Options object for the real decode, since options still carries the
                // bounds-only flag.
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                options2.inSampleSize = scale;
                options2.inJustDecodeBounds = false;
                options2.inPreferredConfig = Bitmap.Config.RGB_565;
                options2.inDither = true;
                final Bitmap bitmap = decodeImage(path, originalUri, options2);
                BitmapSaver.saveBitmap(bitmap, imageDir + File.separator + "Small" + System.currentTimeMillis() + ".jpg");
                setSideBackground(bitmap);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decodes by path when one is known, otherwise opens a new stream from the Uri on each call;
     * the bounds pass and the real decode each call this because a consumed stream cannot be read
     * again. The stream is closed in finally even when decoding throws.
     */
    private Bitmap decodeImage(String path, Uri uri, BitmapFactory.Options options) throws IOException {
        if (path != null) {
            return BitmapFactory.decodeFile(path, options);
        }
        InputStream in = getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    private void setSideBackground(Bitmap bitmap) {
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        // Values outside 0 to 3 match no branch and change no panel.
        if (sidePosition == 0) {
            ll_rentcar_check_left.setBackground(bitmapDrawable);
        } else if (sidePosition == 1) {
            ll_rentcar_check_top.setBackground(bitmapDrawable);
        } else if (sidePosition == 2) {
            ll_rentcar_check_right.setBackground(bitmapDrawable);
        } else if (sidePosition == 3) {
            ll_rentcar_check_bottom.setBackground(bitmapDrawable);
        }
    }
}
