/*
 * Lets the user photograph both sides of an ID card, read the front with OCR, check it against an
 * already-authenticated name and number passed in the intent, and upload. openCamera stores the
 * side in captureSide and starts CameraActivity with request code 130. onActivityResult scales the
 * photo and saves it as identityFront.jpg, which goes to recognizeIdCard, or as identityBack.jpg.
 * Recognition stores the name, number and a gender code and sets a flag for each. The upload click
 * checks those flags, both files and the match against the authenticated values before calling the
 * presenter. Bitmaps are collected for recycling in onDestroy, which also clears the cache
 * directory.
 */
package cn.seldenor.lianyouclient.ridesharing.driverauth;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.utils.RecognizeService;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.FileUtil;

/**
* 该类描述：身份信息上传
*/

public class IdentityAuthActivity extends OldBaseActivity<IdentityAuthActivity,IdentityAuthPresenter> implements View.OnClickListener {

    private ImageView backImage;
    private ImageView frontIdCardImage;
    private ImageView backIdCardImage;
    private TextView uploadButton;
    private TextView authNameText;
    private TextView authNumText;

    /**
     * 0 for the front, 1 for the back; openCamera sets it and onActivityResult reads it. It starts
     * at 0, so an early result is treated as the front.
     */
    private int captureSide = 0;
    /** 已认证信息 */
    private String authName;
    /**已认证身份证号*/
    private String authNum;
    /**
     * Values read by OCR from the front side and sent unchanged in the upload.
     */
    private String recognizedName;
    private String idNumber;
    /**
     * "1" when OCR reads 男, "0" for any other non-empty gender text.
     */
    private String gender;
    /**
     * Each matched flag means only that its field was read at least once since setFirstLoadDone
     * cleared it, and a later failed read does not reset it. infoSubmittable turns true once all
     * three flags are set.
     */
    private boolean infoSubmittable;
    private boolean nameMatched;
    private boolean idNumberMatched;
    private boolean genderMatched;

    private File frontFile;
    private File backFile;
    private List<Bitmap> bitmaps = new ArrayList<>();

    /**
     * Taken from the APPLY_ID extra, 0 when absent, and sent to the presenter as text.
     */
    int applyId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_auth;
    }

    @Override
    protected void initView() {
        super.initView();
        initAccessToken();
        bindViews();
        bindClickListeners();
    }

    private void bindViews(){
        backImage = (ImageView) findViewById(R.id.iv_back);
        frontIdCardImage = (ImageView) findViewById(R.id.iv_frontIdCard);
        backIdCardImage = (ImageView) findViewById(R.id.iv_backIdCard);
        authNameText = (TextView) findViewById(R.id.tv_authMsgName);
        authNumText = (TextView) findViewById(R.id.tv_authMsgNum);
        uploadButton = (TextView) findViewById(R.id.tv_uploadAuthMsg);

    }

    private void bindClickListeners(){
        backImage.setOnClickListener(this);
        frontIdCardImage.setOnClickListener(this);
        backIdCardImage.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
    }

    /**
     * 请求摄像头权限
     */
    private void requestCameraPermissions(){
        ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE},101);
    }

    /**
     * 初始化百度ocr
     */
    private void initAccessToken(){
        OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
            }
        },getApplicationContext());
    }

    public boolean hasPermissions(){

        // Both permissions must be granted; openCamera checks this only on Android M and later.
        boolean camera = ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA)==PackageManager.PERMISSION_GRANTED;
        boolean storage = ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        return camera&&storage;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera launch from openCamera (request code 130) with result code 1000 is
        // handled; other results are ignored.
        if (requestCode == 130 && resultCode == 1000) {
            // Reads the photo from FileUtil.getPicFile, the same call that named the camera's
            // output path; this local hides the frontFile field.
            File frontFile = FileUtil.getPicFile(getApplicationContext());
            try {
                // Keeps a raw copy in the cache directory under a millisecond-time name, which
                // onDestroy deletes. If the file cannot be opened, the catch skips all later
                // steps.
                FileUtil.saveStream(FileUtil.getDefaultCacheDir(), Long.toString(System.currentTimeMillis()).concat(".jpg"), new FileInputStream(frontFile));
                if (frontFile != null) {
                    Bitmap bitmap = BitmapFactory.decodeFile(frontFile.toString());

                    // The scaled 480 by 800 copy is the one shown, recognised and uploaded.
                    Bitmap newBitmap = FileUtil.scaleBitmap(getApplicationContext(), bitmap, 480, 800);
                    bitmaps.add(bitmap);
                    bitmaps.add(newBitmap);
                    // Only the front image goes to recognition; the back image is saved and shown.
                    if (captureSide == 0){
                        File bitmapfile = FileUtil.saveBitmap(newBitmap,getApplicationContext(),"identityFront.jpg");
                        recognizeIdCard(bitmapfile);
                        this.frontFile = bitmapfile;
                        frontIdCardImage.setImageBitmap(newBitmap);
                    }else {
                        this.backFile = FileUtil.saveBitmap(newBitmap,getApplicationContext(),"identityBack.jpg");
                        backIdCardImage.setImageBitmap(newBitmap);
                    }
                } else {
                    showToast("获取图片失败");
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_frontIdCard:
                openCamera(0,"IDCardFront");
                break;
            case R.id.iv_backIdCard:
                openCamera(1,"IDCardBack");
                break;
            case R.id.tv_uploadAuthMsg:
                // Blocks the upload until name, number and gender have each been read and both
                // images are saved.
                if (!infoSubmittable||frontFile == null||backFile == null){
                    showToast("未拍摄身份证或身份证拍摄识别未成功，请重新上传");
                }else {
                    // Compares the number without regard to case and the name exactly. If the
                    // intent carried no authenticated values, authNum and authName stay null, both
                    // comparisons fail and the mismatch toast appears.
                    if ( !idNumber.equalsIgnoreCase(authNum)|| !recognizedName.equals(authName)){
                        showToast("上传身份证照片与已认证信息不符，请重新上传");
                    }else {
                        // Argument order: gender code, applyId as text, back file, front file,
                        // number, name, then two fixed "0" values.
                        presenter.uploadIdentity(gender,""+applyId,backFile,frontFile,idNumber,recognizedName,"0","0");
                    }

                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the cached raw photos, then recycles each non-null bitmap before the base
        // teardown.
        FileUtil.deleteDir(FileUtil.getDefaultCacheDir());
        for (int i = 0, len = bitmaps.size(); i < len; i++) {

            if (bitmaps.get(i) != null){
                bitmaps.get(i).recycle();
            }
        }

        super.onDestroy();
    }

    @Override
    protected void setFirstLoadDone() {

        super.setFirstLoadDone();
        // Clears the recognition state, so submission waits for a new front-side read.
        infoSubmittable = false;
        nameMatched = false;
        genderMatched = false;
        idNumberMatched = false;

        Intent intent = getIntent();
        String name = intent.getStringExtra("AUTH_IDCARD_NAME");
        String num = intent.getStringExtra("AUTH_IDCARD_NUM");
        // Only non-null extras replace the stored values, while the two labels show whatever was
        // passed, null included.
        if (name !=null) authName = name;
        if (num !=null) authNum = num;
        authNameText.setText(name);
        authNumText.setText(num);

        applyId = intent.getIntExtra("APPLY_ID",0);

        int status = intent.getIntExtra("IDENTITY_STATUS",0);
    }

    @Override
    protected IdentityAuthPresenter createPresenter() {
        return new IdentityAuthPresenter();
    }

    private void recognizeIdCard(File image){
        // Both callbacks dismiss this indicator. onResult parses the JSON with Gson into
        // IDCardResult and stores each non-empty field. It then warns at once if the name or
        // number differs from the authenticated values. If the number or name has never been read,
        // that comparison throws, and the catch shows the retry toast instead.
        showLoading("正在识别");
        RecognizeService.recIDCardResult(image, new RecognizeService.ServiceIdCardListener() {
            @Override
            public void onResult(String result) {
                dismissLoading();
                try {
                    IDCardResult idCardResult = new Gson().fromJson(result, IDCardResult.class);
                    if (idCardResult != null) {
                        if (idCardResult.getName() != null && !TextUtils.isEmpty(idCardResult.getName().toString())) {
                            recognizedName = idCardResult.getName().toString();
                            nameMatched = true;
                        }
                        if (idCardResult.getIdNumber() != null && !TextUtils.isEmpty(idCardResult.getIdNumber().toString())) {
                            idNumber = idCardResult.getIdNumber().toString();
                            idNumberMatched = true;
                        }
                        if (idCardResult.getGender() != null && !TextUtils.isEmpty(idCardResult.getGender().toString())) {
                            gender = idCardResult.getGender().toString().equals("男")?"1":"0";
                            genderMatched = true;
                        }
                        if (idCardResult.getBirthday() != null && !TextUtils.isEmpty(idCardResult.getBirthday().toString())) {
                            String birthday = idCardResult.getBirthday().toString();
                        }

                        // Because the flags are never cleared here, the three fields may come from
                        // different captures, for example name and gender from one photo and the
                        // number from a later one.
                        if (nameMatched&&idNumberMatched&&genderMatched){
                            infoSubmittable = true;
                        }

                        if (!idNumber.equalsIgnoreCase(authNum) || !recognizedName.equals(authName)) {
                            showToast("上传身份证照片与已认证信息不符，请重新上传");
                        }

                    }else {
                        showToast("识别失败，请重新尝试");
                    }
                } catch (Exception e) {
                    showToast("识别失败，请重新尝试");
                }
            }

            @Override
            public void onError(String message) {
                dismissLoading();
                showToast(message);
            }
        });
    }

    /**
     * 打开相机
     */
    public void openCamera(int idCardSide,String content) {
        // The side is recorded before the permission check, so an attempt that stops to ask for
        // permission still decides which slot the next result fills.
        captureSide = idCardSide;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasPermissions()){
                requestCameraPermissions();
                return;
            }
        }
        Intent intent = new Intent(this, CameraActivity.class);
        File file = FileUtil.getPicFile(getApplicationContext());
        // The camera saves its picture at this path, and onActivityResult reads it back from
        // there.
        intent.putExtra("outputFilePath", file.getAbsolutePath());
        intent.putExtra("contentType",content);
        startActivityForResult(intent, 130);
    }
}
