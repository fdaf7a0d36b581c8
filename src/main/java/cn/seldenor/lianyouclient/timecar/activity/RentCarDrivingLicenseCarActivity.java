/*
 * A rental-car screen for entering and reviewing a driving licence. The user photographs the front
 * and back pages, the front photo is sent to OCR to fill the form, and the fields plus both files
 * go to the presenter. onClick dispatches the bound views: the photo areas go through openCamera,
 * and the captured image comes back in onActivityResult, where the shared side field chooses which
 * page it fills. initView reads the user's driver status to choose between an editable form and a
 * read-only one, and in some states it asks the presenter to load saved data, which fillDriverInfo
 * writes into the views. Every scaled bitmap is collected so onDestroy can recycle it, and the
 * cache directory holding raw captures is deleted there too.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.timecar.view.DateTimePicker;

import com.alibaba.idst.nls.internal.utils.L;
import com.baidu.aip.fp.Config;
import com.baidu.entity.DrivingLicenseEntity;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.utils.RecognizeService;
import com.umeng.pro.RentDateUtil;
import com.umeng.pro.DrivingLicensePresenter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarDriverInfoBean;
import vellanix.ezcx.net.apublic.utils.FileUtil;
import vellanix.ezcx.net.apublic.utils.GlideImageLoader;
import vellanix.ezcx.net.apublic.utils.JsonUtil;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

/**
 * The presenter comes from createPresenter and is used through the inherited presenter field, both
 * for submitting and for loading saved licence data.
 */
public class RentCarDrivingLicenseCarActivity extends
        OldBaseActivity<RentCarDrivingLicenseCarActivity, DrivingLicensePresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcardrivinglicense;
    }

    private final String tag = "RentCarDrivingLicenseCarActivity";
    @Bind(R.id.iv_rentcar_idcar_positive)
    ImageView iv_rentcar_idcar_positive;
    @Bind(R.id.iv_rentcar_idcar_negative)
    ImageView iv_rentcar_idcar_negative;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.tv_titip)
    TextView tv_titip;
    @Bind(R.id.bt_submit)
    Button bt_submit;
    @Bind(R.id.img_device_state)
    ImageView img_device_state;
    @Bind(R.id.iv_device_state)
    ImageView iv_device_state;
    @Bind(R.id.iv_device_state1)
    ImageView iv_device_state1;

    @Bind(R.id.rl_rentcar_idcar_positive)
    RelativeLayout rl_rentcar_idcar_positive;
    @Bind(R.id.rl_rentcar_idcar_negative)
    RelativeLayout rl_rentcar_idcar_negative;
    @Bind(R.id.tv_rejectCause)
    TextView tv_rejectCause;

    @Bind(R.id.et_carType)
    EditText et_carType;
    @Bind(R.id.tv_firstGetCard)
    TextView tv_firstGetCard;
    @Bind(R.id.tv_termOfValidity)
    TextView tv_termOfValidity;
    @Bind(R.id.et_fileNumber)
    EditText et_fileNumber;
    @Bind(R.id.iv_iconImage1)
    ImageView iv_iconImage1;
    @Bind(R.id.iv_iconImage2)
    ImageView iv_iconImage2;

    /**
     * A new picker is built on each showDatePicker call, so this holds only the most recent one.
     */
    private DateTimePicker datePicker;
    /**
     * Set only after a front-page capture, and submit refuses to continue while it is null.
     */
    private File frontFile;
    /**
     * Set after a back-page capture, and not checked by submit, so it may be passed to the
     * presenter as null.
     */
    private File backFile;
    // 0 = 正页, 1 = 副页
    private int side = 0;
    /**
     * Holds the scaled bitmap of every capture so onDestroy can recycle them all. It grows by one
     * entry per photo.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();

    /**
     * Runtime permission requests exist only on API 23 and up. The request code 101 isn't checked
     * anywhere in this class, so after granting, the user has to tap the photo area again.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestCameraPermissions() {
        String strings[] = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        requestPermissions(strings, 101);
    }

    /**
     * The checks run in form order and the first failure shows a toast and returns. Name, number,
     * front photo, vehicle class, first-issue date and validity are required, while the file
     * number and back photo are not.
     */
    private void submit() {
        String name = et_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToastRes(R.string.enter_your_real_name);
            return;
        }

        String code = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入驾驶证号码");
            return;
        }

        if (frontFile == null) {
            showToast("请先拍照驾驶证的正面!");
            return;
        }

        String carType = et_carType.getText().toString().trim();
        if (TextUtils.isEmpty(carType)) {
            showToast("请输入准驾车型");
            return;
        }

        String firstGetCard = tv_firstGetCard.getText().toString().trim();
        if (TextUtils.isEmpty(firstGetCard)) {
            showToast("请选择初次领证日期");
            return;
        }

        String termOfValidity = tv_termOfValidity.getText().toString().trim();
        if (TextUtils.isEmpty(termOfValidity)) {
            showToast("请选择有效期限");
            return;
        } else {
            // The long-term label set by the date picker is replaced with a fixed far-future
            // timestamp, so the presenter always gets a date string. Any other value is passed
            // through unchanged.
            if ("长期有效".equals(termOfValidity)) {
                termOfValidity = "2099-01-01 00:00:00";
            }
        }

        String fileNumber = et_fileNumber.getText().toString().trim();
        presenter.submitLicense(name, code, carType, firstGetCard, termOfValidity, fileNumber, frontFile, backFile);
    }

    /**
     * This changes focus and click state without calling setEnabled, so the fields keep their
     * normal look while refusing input.
     */
    private void setViewEnabled(View v, boolean enabled) {
        v.setFocusable(enabled);
        v.setFocusableInTouchMode(enabled);
        v.setClickable(enabled);
    }

    /**
     * In read-only mode the hints are cleared, so empty fields show nothing instead of a prompt.
     * Passing true shows the two icons but does not restore cleared hints.
     */
    private void setEditable(boolean enabled) {
        if (enabled) {
            iv_iconImage1.setVisibility(View.VISIBLE);
            iv_iconImage2.setVisibility(View.VISIBLE);
        } else {
            et_name.setHint("");
            et_code.setHint("");
            et_carType.setHint("");
            tv_firstGetCard.setHint("");
            tv_termOfValidity.setHint("");
            et_fileNumber.setHint("");

            iv_iconImage1.setVisibility(View.GONE);
            iv_iconImage2.setVisibility(View.GONE);
        }

        setViewEnabled(et_name, enabled);
        setViewEnabled(et_code, enabled);
        setViewEnabled(et_carType, enabled);
        setViewEnabled(tv_firstGetCard, enabled);
        setViewEnabled(tv_termOfValidity, enabled);
        setViewEnabled(et_fileNumber, enabled);
    }

    /**
     * 用明文ak，sk初始化
     */
    private void initAccessToken() {
        // Token setup is asynchronous. Success and failure are only logged, so the screen still
        // works without OCR if this fails.
        OCR.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                L.i(tag, "onResult::::token obtained");
            }

            @Override
            public void onError(OCRError error) {
                L.i(tag, "onError:::error:" + error.getMessage());
                error.printStackTrace();
            }
        }, getApplicationContext(), Config.apiKey, Config.secretKey);
    }

    /**
     * The camera is launched only when both camera and storage write permission are granted.
     */
    public boolean checkPermissions() {
        boolean cameraIsForced = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED;
        boolean storageIsForced = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
        return cameraIsForced && storageIsForced;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 130 is the request code used by openCamera, and 1000 is the result code this screen
        // accepts from CameraActivity. Any other result, such as a cancel, is ignored.
        if (requestCode == 130 && resultCode == 1000) {
            Bitmap bitmap;
            // This is the same path openCamera passed to CameraActivity as outputFilePath, so it
            // points at the fresh capture.
            File file = FileUtil.getPicFile(getApplicationContext());
            try {
                // A copy of the raw capture is saved to the cache directory under a
                // millisecond-timestamp name, and onDestroy deletes that directory. If the camera
                // wrote no file, opening the stream throws, and the catch below only prints it.
                FileUtil.saveStream(FileUtil.getDefaultCacheDir(), Long.toString(System.currentTimeMillis())
                        .concat(".jpg"), new FileInputStream(file));
                if (file != null) {
                    bitmap = BitmapFactory.decodeFile(file.toString());
                    // Recognition, upload and display all use the scaled copy made here, not the
                    // full-size capture.
                    Bitmap finalBmp = FileUtil.scaleBitmap(getApplicationContext(), bitmap, 480, 800);

                    // The original is recycled only when scaleBitmap returned a different object.
                    // Recycling the same object would destroy the bitmap about to be shown.
                    if (bitmap != null && bitmap != finalBmp) {
                        bitmap.recycle();
                    }
                    bitmaps.add(finalBmp);

                    // side was stored by openCamera before the camera started. Each page is saved
                    // under a fixed name, so a retake overwrites that page's previous file.
                    if (side == 0) {
                        file = FileUtil.saveBitmap(finalBmp, getApplicationContext(), "pic1.jpg");
                        // Only the front page is sent to OCR, and the result fills the text fields
                        // asynchronously.
                        recognizeDrivingLicense(file);
                        frontFile = file;
                        iv_rentcar_idcar_positive.setImageBitmap(finalBmp);
                    } else {
                        file = FileUtil.saveBitmap(finalBmp, getApplicationContext(), "pic2.jpg");
                        backFile = file;
                        iv_rentcar_idcar_negative.setImageBitmap(finalBmp);
                    }
                } else {
                    showToast("获取图片失败");
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({
            R.id.iv_back, R.id.rl_rentcar_idcar_positive, R.id.rl_rentcar_idcar_negative,
            R.id.bt_submit, R.id.tv_firstGetCard, R.id.tv_termOfValidity
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_rentcar_idcar_positive:
                openCamera(0);
                break;
            case R.id.rl_rentcar_idcar_negative:
                openCamera(1);
                break;
            case R.id.bt_submit:
                submit();
                break;

            case R.id.tv_firstGetCard:
                // The first-issue date offers no long-term option, while the validity picker below
                // does.
                this.showDatePicker(tv_firstGetCard, "请选择初次领证日期", false);
                break;
            case R.id.tv_termOfValidity:
                this.showDatePicker(tv_termOfValidity, "请选择证件到期日期", true);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    @Override
    protected void onDestroy() {
        // Raw captures copied in onActivityResult are removed here. The scaled page files saved
        // under fixed names are not in this directory.
        FileUtil.deleteDir(FileUtil.getDefaultCacheDir());
        // The list size is read once before the loop, and null entries are skipped.
        for (int i = 0, size = bitmaps.size(); i < size; i++) {
            if (bitmaps.get(i) != null)
                bitmaps.get(i).recycle();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();

        // The token is requested on every initView, before the user can start any capture.
        initAccessToken();

        // Status "1" and "2" both make the form read-only and call presenter.loadDriverInfo(0);
        // they differ only in the badge images. Status "3" stays editable, shows a third badge and calls
        // presenter.loadDriverInfo(1). Any other value, including null, gives a blank editable form.
        String driverStatus = App.getUserCdzInfo().getDriverStatus();
        if ("1".equals(driverStatus)) {
            tv_titip.setVisibility(View.INVISIBLE);
            bt_submit.setVisibility(View.GONE);
            setEditable(false);
            img_device_state.setVisibility(View.VISIBLE);
            // Clicks on both photo containers are turned off, so a read-only form cannot open the
            // camera.
            rl_rentcar_idcar_positive.setClickable(false);
            rl_rentcar_idcar_negative.setClickable(false);
            iv_device_state.setImageResource(R.mipmap.iv_rentcar_license_certification_ing);
            iv_device_state1.setImageResource(R.mipmap.iv_rentcar_license_certification_ing);
            img_device_state.setImageResource(R.mipmap.ic_auth_ing);
            presenter.loadDriverInfo(0);
        }else if ("2".equals(driverStatus)){
            tv_titip.setVisibility(View.INVISIBLE);
            bt_submit.setVisibility(View.GONE);
            setEditable(false);
            img_device_state.setVisibility(View.VISIBLE);
            rl_rentcar_idcar_positive.setClickable(false);
            rl_rentcar_idcar_negative.setClickable(false);
            iv_device_state.setImageResource(R.mipmap.iv_rentcar_license_certification_ok);
            iv_device_state1.setImageResource(R.mipmap.iv_rentcar_license_certification_ok);
            img_device_state.setImageResource(R.mipmap.ic_auth_ok);
            presenter.loadDriverInfo(0);
        } else if ("3".equals(driverStatus)) {
            setEditable(true);
            img_device_state.setVisibility(View.VISIBLE);
            img_device_state.setImageResource(R.mipmap.ic_auth_back);
            // The argument matches the type switch in fillDriverInfo, where 0 loads the saved
            // photos and any other value shows the reject cause.
            presenter.loadDriverInfo(1);
        }else {
            setEditable(true);
        }
    }

    @Override
    protected DrivingLicensePresenter createPresenter() {
        return new DrivingLicensePresenter();
    }

    /* 展示日期控件 */
    private void showDatePicker(final TextView dateView, String title, boolean showLongTerm) {
        datePicker = new DateTimePicker(context, new DateTimePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {//日期选择监听
                // The picker returns a date and time separated by a space, and only the part
                // before the space is kept, so "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd".
                date = date.split(" ")[0];
                dateView.setText(date);
            }
        }, "1980-01-01 00:00:00", "2041-01-01 00:00:00");
        datePicker.setLongTermEnabled(showLongTerm);
        datePicker.setOnLongTermSelectedListener(new DateTimePicker.OnLongTermSelectedListener() {
            @Override
            public void onLongTermSelected() {
                dateView.setText("长期有效");
            }
        });
        datePicker.setTitle(title);
        datePicker.setPickerMode(1);
        datePicker.setScrollLoop(false);
        datePicker.show();
    }

    /**
     * Shows a loading indicator and sends the file to driving-licence OCR. Both callbacks dismiss
     * the indicator, and an OCR error is dropped without a message to the user.
     */
    private void recognizeDrivingLicense(File file) {
        showLoading("正在识别");
        try {
            L.i(tag, "recDrivingLicense::::::::::::::::::" + "正在识别" + ":::::");
            RecognizeService.recDrivingLicense(file, new RecognizeService.ServiceIdCardListener() {
                @Override
                public void onError(String error) {
                    dismissLoading();
                }

                @Override
                public void onResult(String result) {
                    dismissLoading();
                    try {
                        Log.e("---", result);
                        // Only parts present in the result overwrite their field; missing parts
                        // leave the current text. Dates go through RentDateUtil.formatOcrDate before
                        // display. Any parse exception is only printed.
                        DrivingLicenseEntity drivingLicenseEntity = JsonUtil.fromJson(result, DrivingLicenseEntity.class);
                        if (drivingLicenseEntity != null) {
                            DrivingLicenseEntity.WordsResultBean words_result = drivingLicenseEntity.getWords_result();
                            if (words_result != null) {
                                DrivingLicenseEntity.WordsResultBean.LicenseBean licenseBean = words_result.getLicenseBean();
                                if (licenseBean != null) {
                                    et_code.setText(licenseBean.getWords());
                                }
                                DrivingLicenseEntity.WordsResultBean.NameBean nameBean = words_result.getNameBean();
                                if (nameBean != null) {
                                    et_name.setText(nameBean.getWords());
                                }
                                DrivingLicenseEntity.WordsResultBean.CanDriveTypeBean canDriveTypeBean = words_result.getCanDriveTypeBean();
                                if (canDriveTypeBean != null) {
                                    et_carType.setText(canDriveTypeBean.getWords());
                                }
                                DrivingLicenseEntity.WordsResultBean.FirstGetLicenseBean firstGetLicenseBean = words_result.getFirstGetLicenseBean();
                                if (firstGetLicenseBean != null) {
                                    tv_firstGetCard.setText(RentDateUtil.formatOcrDate(firstGetLicenseBean.getWords()));
                                }
                                DrivingLicenseEntity.WordsResultBean.EndDateBean endDateBean = words_result.getEndDateBean();
                                if (endDateBean != null) {
                                    tv_termOfValidity.setText(RentDateUtil.formatOcrDate(endDateBean.getWords()));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // This catch covers only exceptions thrown while starting the request. Failures after
            // that arrive through onError.
            L.i(tag, "recDrivingLicense::::::::::::::::::" + "Exception" + ":::::" + e.toString());
            dismissLoading();
        }
    }

    /**
     * Assumes bean.getData() and its driver info are non-null. Every text field is overwritten
     * with the stored value, even when that value is null. Type 0 loads both page images from
     * their URLs, and any other type shows the reject cause and leaves the photo views as they
     * are.
     */
    public void fillDriverInfo(RentCarDriverInfoBean bean, int type) {
        RentCarDriverInfoBean.DataBean.DriverInfoBean driverInfo = bean.getData().getDriverInfo();

        String driverPageUrl = driverInfo.getDriverPageUrl();//正页
        String driverSubPageUrl = driverInfo.getDriverSubPageUrl();//副页

        et_name.setText(driverInfo.getRealName());

        et_code.setText(driverInfo.getDriverNo());

        et_carType.setText(driverInfo.getDrivingModel());

        tv_firstGetCard.setText(driverInfo.getReceiveDate());

        String termOfValidity = driverInfo.getTermOfValidity();
        tv_termOfValidity.setText(termOfValidity);

        String fileNumber = driverInfo.getFileNumber();
        et_fileNumber.setText(fileNumber);

        if (type == 0) {
            GlideImageLoader.getInstance().displayRoundedDrivingLicensePositive(this, driverPageUrl, iv_rentcar_idcar_positive);
            GlideImageLoader.getInstance().displayRoundedDrivingLicenseNegative(this, driverSubPageUrl, iv_rentcar_idcar_negative);
        } else {
            tv_rejectCause.setText(driverInfo.getRejectCause());
        }
    }

    /**
     * side is stored before the permission check, so it already points at the requested page when
     * a later capture returns. Without permissions on API 23 and up, the method requests them and
     * returns without opening the camera.
     */
    private void openCamera(int side) {
        this.side = side;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkPermissions()) {
            requestCameraPermissions();
            return;
        }
        Intent intent = new Intent(this, CameraActivity.class);
        // CameraActivity writes to this path, which onActivityResult reads back through the same
        // getPicFile call.
        intent.putExtra("outputFilePath", FileUtil.getPicFile(getApplicationContext()).getAbsolutePath());
        intent.putExtra("contentType", "general");
        startActivityForResult(intent, 130);
    }
}
