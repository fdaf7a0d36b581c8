/*
 * Identity verification for car rental: the user photographs both sides of an ID card, OCR on the
 * front photo prefills name and ID number, and submitting leads to face verification. A capture
 * goes camera, then onActivityResult with request 130, then a scaled bitmap saved to a fixed file
 * stored in frontImageFile or backImageFile according to captureSide. Submission is a round trip
 * under request 110: goToStatusPage validates and opens the status screen, and only a returned
 * verify_result of true makes submitAuthentication hand fields and files to the presenter. Users
 * under review or approved get a locked form filled from the presenter.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import vellanix.ezcx.net.apublic.utils.IdCardUtil;

import com.alibaba.idst.nls.internal.utils.L;
import com.baidu.aip.fp.Config;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.utils.RecognizeService;
import com.google.gson.Gson;
import com.umeng.pro.RentCarAuthPresenter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIdentityInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.utils.FileUtil;
import vellanix.ezcx.net.apublic.utils.GlideImageLoader;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

/**
 * 身份认证
 */
public class RentCarAuthenticationCarActivity extends OldBaseActivity<RentCarAuthenticationCarActivity, RentCarAuthPresenter> {
    /**
     * Tag passed to every log call in this activity.
     */
    private final String TAG = "RentCarAuthenticationCarActivity";
    @Bind(R.id.iv_rentcar_idcar_positive)
    ImageView iv_rentcar_idcar_positive;
    @Bind(R.id.iv_rentcar_idcar_negative)
    ImageView iv_rentcar_idcar_negative;
    @Bind(R.id.iv_device_state)
    ImageView iv_device_state;
    @Bind(R.id.iv_device_state1)
    ImageView iv_device_state1;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.rl_rentcar_idcar_positive)
    RelativeLayout rl_rentcar_idcar_positive;
    @Bind(R.id.rl_rentcar_idcar_negative)
    RelativeLayout rl_rentcar_idcar_negative;
    @Bind(R.id.tv_titip)
    TextView tv_titip;
    @Bind(R.id.bt_submit)
    Button bt_submit;

    /**
     * Holds the scaled copy from every capture so onDestroy can recycle them all. The list grows
     * by one per photo and is never trimmed.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Set only by a side-0 capture result; goToStatusPage and submitAuthentication both stop while
     * it is null.
     */
    private File frontImageFile;
    /**
     * Set by any capture whose captureSide is not 0; both submit paths refuse to continue while it
     * is null.
     */
    private File backImageFile;
    /**
     * 0 means front (portrait side) and any other value means back. openCamera sets it before
     * launching the camera and onActivityResult reads it when the photo returns, so the frame
     * tapped last decides where the photo goes.
     */
    private int captureSide = 0;//身份证的那一面

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcarauthenticationcar;
    }

    @Override
    protected RentCarAuthPresenter createPresenter() {
        return new RentCarAuthPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    @Override
    protected void onDestroy() {
        // Deletes the default cache dir that onActivityResult copies each raw photo into, then
        // recycles the scaled bitmaps, all before the superclass tears down.
        FileUtil.deleteDir(FileUtil.getDefaultCacheDir());
        for (int i = 0, size = bitmaps.size(); i < size; i++) {
            // Entries are added without a null check, so each one is tested before recycle.
            if (bitmaps.get(i) != null)
                bitmaps.get(i).recycle();
        }
        super.onDestroy();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The OCR access-token request starts during data initialisation, ahead of any capture.
        initAccessToken();
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        String identityStatus = App.getUserInfo().getIdentityStatus();
        // identityStatus is matched as a string: "1" is under review, "2" is approved, and any
        // other value leaves the form editable.
        switch (identityStatus) {
            // Under review: submit is hidden, both text fields become non-focusable and
            // non-clickable, both photo frames stop taking clicks, and the presenter is asked for
            // the stored identity to fill the form.
            case "1"://审批中
                bt_submit.setVisibility(View.GONE);
                et_name.setFocusable(false);
                et_name.setFocusableInTouchMode(false);
                et_name.setClickable(false);
                et_code.setFocusable(false);
                et_code.setFocusableInTouchMode(false);
                et_code.setClickable(false);
                rl_rentcar_idcar_positive.setClickable(false);
                rl_rentcar_idcar_negative.setClickable(false);
                iv_device_state.setImageResource(R.mipmap.iv_rentcar_license_certification_ing);
                iv_device_state1.setImageResource(R.mipmap.iv_rentcar_license_certification_ing);
                tv_titip.setText("如需变更实名信息，请联系客服");
                presenter.loadIdentityInfo();
                break;
            // Same lock-down as the review case; only the badge image on the two photos differs.
            case "2"://审批通过
                bt_submit.setVisibility(View.GONE);
                et_name.setFocusable(false);
                et_name.setFocusableInTouchMode(false);
                et_name.setClickable(false);
                et_code.setFocusable(false);
                et_code.setFocusableInTouchMode(false);
                et_code.setClickable(false);
                rl_rentcar_idcar_positive.setClickable(false);
                rl_rentcar_idcar_negative.setClickable(false);
                iv_device_state.setImageResource(R.mipmap.iv_rentcar_license_certification_ok);
                iv_device_state1.setImageResource(R.mipmap.iv_rentcar_license_certification_ok);
                tv_titip.setText("如需变更实名信息，请联系客服");
                presenter.loadIdentityInfo();
                break;
            // Editable state. The photo frames' clickability is not set here, so they keep
            // whatever the layout gave them.
            default:
                et_name.setFocusable(true);
                et_name.setFocusableInTouchMode(true);
                et_name.setClickable(true);
                et_code.setFocusable(true);
                et_code.setFocusableInTouchMode(true);
                et_code.setClickable(true);
                bt_submit.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The listeners that actually reach this method are installed by the generated binder for
     * these same five ids.
     */
    @OnClick({R.id.iv_back, R.id.tv_title, R.id.rl_rentcar_idcar_positive, R.id.rl_rentcar_idcar_negative, R.id.bt_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title:
                // Tapping the title opens the driving-licence screen.
                openActivity(RentCarDrivingLicenseCarActivity.class);
                break;
            case R.id.rl_rentcar_idcar_positive:
                // Side 0 goes with the IDCardFront content type, which is passed to CameraActivity
                // as its contentType extra; side 1 goes with IDCardBack.
                openCamera(0, "IDCardFront");
                break;
            case R.id.rl_rentcar_idcar_negative:
                openCamera(1, "IDCardBack");
                break;
            case R.id.bt_submit:
                goToStatusPage();
                break;
        }
    }

    /**
     * Checks run in order: name present, ID number present, ID number accepted by
     * IdCardUtil.isIdCardNo, front photo, back photo. The first failure shows a toast and stops.
     * Only when all pass is the status page opened under request 110, and onActivityResult turns
     * its result into the upload.
     */
    private void goToStatusPage() {
        String name = et_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToastRes(R.string.enter_your_real_name);
            return;
        }
        String idNumber = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(idNumber)) {
            showToastRes(R.string.enter_your_id_number);
            return;
        }
        if (!IdCardUtil.isIdCardNo(idNumber)) {
            showToastRes(R.string.idcard_no_error);
            return;
        }
        if (frontImageFile == null) {
            showToast("请选择身份证的人像面");
            return;
        }
        if (backImageFile == null) {
            showToast("请选择身份证的国徽面");
            return;
        }
        //跳转到状态
        Intent intent = new Intent(this, RentCarAuthenticationStatusActivity.class);
        intent.putExtra("username", name);
        intent.putExtra("idnumber", idNumber);
        // The hold-user flag is added only when user info exists; otherwise the extra is absent.
        RentCarUserInfo.DataBean.UserInfoBean entity = App.getUserInfo();
        if (entity != null) {
            intent.putExtra("Param_UserisNissanHoldUser", entity.isNissanHoldUser());
        }
        startActivityForResult(intent, 110);
    }

    /**
     * 上传身份认证
     */
    private void submitAuthentication() {
        // Reached only from onActivityResult after a successful face check. It re-reads both
        // fields, repeats the presence checks, then shows the default loader and passes name, ID
        // number and both photo files to the presenter.
        String name = et_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToastRes(R.string.enter_your_real_name);
            return;
        }
        String idNumber = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(idNumber)) {
            showToastRes(R.string.enter_your_id_number);
            return;
        }
        if (frontImageFile == null) {
            showToast("请选择身份证的人像面");
            return;
        }
        if (backImageFile == null) {
            showToast("请选择身份证的国徽面");
            return;
        }
        showDefaultLoading();
        presenter.uploadAuthentication(name, idNumber, frontImageFile, backImageFile);
    }

    /**
     * 解析身份证
     */
    private void recognizeIdCard(File frontFile) {
        // The loader is dismissed on every path: the result callback, the error callback, or an
        // exception thrown while starting recognition.
        showLoading("正在识别");
        try {
            RecognizeService.recIDCardResult(frontFile, new RecognizeService.ServiceIdCardListener() {
                @Override
                public void onResult(String s) {
                    dismissLoading();
                    try {
                        // The returned string is parsed as JSON into IDCardResult. A parse failure
                        // is swallowed by the catch below and leaves the fields as typed.
                        IDCardResult idCardResult = new Gson().fromJson(s, IDCardResult.class);
                        if (idCardResult != null) {
                            WordSimple name = idCardResult.getName();
                            // Each field is overwritten only when OCR returned a non-empty word,
                            // so a partial read keeps what the user already entered in the other
                            // field.
                            if (name == null || TextUtils.isEmpty(name.toString())) {
                            } else {
                                et_name.setText(name.toString());
                            }
                            WordSimple code = idCardResult.getIdNumber();
                            if (code == null || TextUtils.isEmpty(code.toString())) {
                            } else {
                                et_code.setText(code.toString());
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onError(String s) {
                    dismissLoading();
                }
            });
        } catch (Exception E) {
            dismissLoading();
        }
    }

    private void initAccessToken() {
        // The token result is only logged; nothing in this class waits for it.
        OCR.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                // the token itself is not written to the log
                L.i(TAG, "onResult::::token obtained");
            }

            @Override
            public void onError(OCRError error) {
                L.i(TAG, "onError:::error:" + error.getMessage());
                error.printStackTrace();
            }
        }, getApplicationContext(), Config.apiKey, Config.secretKey);

        // Long-pressing submit only runs the two presence checks and shows a toast. It returns
        // true in every case, which consumes the long press so no click follows it.
        findViewById(R.id.bt_submit).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                String name = et_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToastRes(R.string.enter_your_real_name);
                    return true;
                }
                String idNumber = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(idNumber)) {
                    showToastRes(R.string.enter_your_id_number);
                }
                return true;
            }
        });
    }

    /**
     * Request code for the permission dialog, distinct from 110 and 130, which this activity uses
     * for activity results.
     */
    private final static int REQUEST_CAPTURE = 101;

    /**
     * 检查是否有相机权限
     */
    public boolean hasCapturePermissions() {
        // Camera and external-storage write must both be granted; either one missing counts as no
        // permission.
        int rc = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int rc2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return rc == PackageManager.PERMISSION_GRANTED && rc2 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 申请相机权限
     */
    private void requestCapturePermissions() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAPTURE);
    }

    /**
     * 拍照 & 识别证件正反面
     */
    public void openCamera(int side, String type) {
        captureSide = side;
        // Before Android 6.0 permissions are granted at install, so the check is skipped. When a
        // permission is missing, the dialog is shown and the method returns without launching;
        // captureSide is already updated, and the next tap sets it again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasCapturePermissions()) {
            // 没有相机权限
            requestCapturePermissions();
            return;
        }
        Intent intent = new Intent(this, CameraActivity.class);
        // The camera writes to the getPicFile path, and onActivityResult reads the photo back from
        // that same path.
        intent.putExtra("outputFilePath", FileUtil.getPicFile(getApplicationContext()).getAbsolutePath());
        intent.putExtra("contentType", type);
        startActivityForResult(intent, 130);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from the status page. resultCode is not checked, only whether data came back; a
        // false or absent verify_result shows the face-check failure toast.
        if (requestCode == 110 && data != null) {
            boolean isShow = data.getBooleanExtra("verify_result", false);
            L.i(TAG, "onActivityResult: ==========本地扫脸是否成功： " + isShow);
            if (isShow) {
                submitAuthentication();
            } else {
                Toast.makeText(RentCarAuthenticationCarActivity.this, "人脸识别失败,请重新核对信息", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 130 && resultCode == 1000) {
            File file = FileUtil.getPicFile(getApplicationContext());
            try {
                //复制图片到指定目录
                FileUtil.saveStream(FileUtil.getDefaultCacheDir(), Long.toString(System.currentTimeMillis()).concat(".jpg"),
                        new FileInputStream(file));
                if (file != null) {
                    Bitmap bitmap;
                    bitmap = BitmapFactory.decodeFile(file.toString());
                    // Scales to a 480 by 800 target. If scaling returned a different object, the
                    // full-size decode is recycled at once to free its memory, and only the scaled
                    // copy is kept and shown.
                    Bitmap bitmap1 = FileUtil.scaleBitmap(getApplicationContext(), bitmap, 480, 800);
                    if (bitmap != null && bitmap != bitmap1) {
                        bitmap.recycle();
                    }
                    bitmaps.add(bitmap1);
                    // The front photo is saved as pic0.jpg and sent to OCR; the back photo is
                    // saved as pic00.jpg with no OCR. Fixed names mean a retake overwrites the
                    // earlier file for that side.
                    if (captureSide == 0) {
                        File frontFile = FileUtil.saveBitmap(bitmap1, getApplicationContext(), "pic0.jpg");
                        recognizeIdCard(frontFile);
                        frontImageFile = frontFile;
                        iv_rentcar_idcar_positive.setImageBitmap(bitmap1);
                    } else {
                        File backFile = FileUtil.saveBitmap(bitmap1, getApplicationContext(), "pic00.jpg");
                        backImageFile = backFile;
                        iv_rentcar_idcar_negative.setImageBitmap(bitmap1);
                    }

                } else {
                    showToast("获取图片失败");
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 加载身份证信息数据
     */
    public void showIdentityInfo(RentCarIdentityInfoBean entity) {
        // Fills the locked form from server data. Name and ID number go into the text fields, and
        // both card images are loaded by URL through Glide into the capture frames.
        RentCarIdentityInfoBean.DataBean.IdentityInfoBean data = entity.getData().getIdentityInfo();
        String frontUrl = data.getIdentityUrl();//正面
        String backUrl = data.getIdentityBackUrl();//反面
        et_name.setText(data.getRealName());
        et_code.setText(data.getIdentityNo());
        GlideImageLoader.getInstance().displayRoundedIdCardPositive(this, frontUrl, iv_rentcar_idcar_positive);
        GlideImageLoader.getInstance().displayRoundedIdCardNegative(this, backUrl, iv_rentcar_idcar_negative);
    }
}
