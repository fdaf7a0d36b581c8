/*
 * Collects a driver's certification details (name, licence number, gender, age, city,
 * first-licence date, and photos of the licence and ID card) in one of two form layouts, chosen by
 * AppConstants.useAltDriverAuthForm. onCreate requests the OCR token, and the face-service token
 * when AppGlobals.faceLivenessRequired is set, and for the "update" source pre-fills both layouts
 * from a saved certification bean. Clicks go through onClick to pickers, city selection, the photo
 * dialog or the camera, and their results return through onActivityResult; a captured licence
 * front is also sent for OCR, which fills the alternate layout. Pressing next validates the
 * visible layout and receiveTime, then either starts the liveness activity, whose image goes to
 * policeVerify, or calls submitAuth directly. Values chosen in pickers are written to the matching
 * views of both layouts.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.CertificationstatusBean;

import com.baidu.aip.fp.APIService;
import com.baidu.aip.fp.Config;
import com.baidu.aip.fp.OfflineFaceLivenessActivity;
import com.baidu.aip.fp.OnResultListener;
import com.baidu.aip.fp.exception.FaceException;
import com.baidu.aip.fp.model.AccessToken;
import com.baidu.aip.fp.model.LivenessVsIdcardResult;
import com.baidu.entity.DrivingLicenseEntity;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.utils.RecognizeService;
import com.bumptech.glide.Glide;
import com.google.gson.JsonSyntaxException;
import com.umeng.pro.AppConstants;
import com.umeng.pro.AppGlobals;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.umeng.umzid.pro.DriverAuthAtyPresenter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.jalrenix.cityselectlibrary.activity.SelectCityActivity;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.UserEntry;
import vellanix.ezcx.net.apublic.utils.DateUtils;
import vellanix.ezcx.net.apublic.utils.JsonUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.ActivityUtils2;
import vellanix.ezcx.net.apublic.utils.BitmapUtil;
import vellanix.ezcx.net.apublic.utils.DateParseUtil;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.FileUtil;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;
import vellanix.ezcx.net.apublic.widget.PhotoPickerDialog;

/**
 * 描述：认证个人信息
 */
public class DriverAuthAty extends OldBaseActivity<DriverAuthAty, DriverAuthAtyPresenter> implements View.OnClickListener {

    /**
     * Its label depends on the "from" extra: "下一步" for driverfragment, "修改提交" for update; other
     * sources keep the layout's text.
     */
    TextView nextView;
    /**
     * Built once in onCreate; a fresh select listener is attached each time a date view is
     * clicked.
     */
    private TimePickerView timePicker;
    TextView dateView;
    TextView cityView;
    EditText nameEdit;
    EditText licenseNumberEdit;
    ImageView licensePhotoView;

    TextView genderView;
    TextView ageView;

    private ImageView drivingLicenceHomeView;
    private ImageView drivingLicenceBackView;

    private TextView genderAltView;
    private EditText nameAltEdit;
    private TextView ageAltView;
    private EditText licenseNumberAltEdit;
    /**
     * Copy of AppConstants.useAltDriverAuthForm; selects which set of views the next-button
     * validation and policeVerify read from.
     */
    private boolean useAltLayout;

    private TextView cityAltView;
    private TextView dateAltView;
    private ImageView idCardHomeView;
    private ImageView idCardBackView;

    /**
     * 图片路径（驾驶证明、身份证明）
     */
    private String licenseFrontPath;
    /**
     * Set only by saveLicensePhoto, for photoType 2, 3 and 4 respectively; while null or empty,
     * the alternate-layout validation stops at the photo checks.
     */
    private String licenseBackPath;
    private String idCardHomePath;
    private String idCardBackPath;

    /**
     * 1 means 男 and 0 means 女; recomputed from the gender text when next is pressed and from the
     * OCR result in fillLicenseFields.
     */
    int gender;
    /**
     * Filled when the matching picker is first built; the select listeners index these lists by
     * the chosen position.
     */
    ArrayList<String> genderOptions = null;
    ArrayList<String> ageOptions = null;
    /**
     * Holds each bitmap decoded by saveLicensePhoto so onDestroy can recycle them; bitmaps shown
     * from the photo-dialog or gallery results are not added.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();

    /**
     * First-licence date in seconds since the epoch, from the date picker, the saved bean or OCR;
     * 0 means not set and blocks submission.
     */
    long receiveTime;
    /**
     * Which slot the pending camera capture fills: 1 licence front, 2 licence back, 3 ID card
     * front, 4 ID card back; set by openCamera and read when the camera returns.
     */
    int photoType;

    /**
     * Loaded from the "beanOne" preference only when the source is "update".
     */
    CertificationstatusBean.DataBean.CertifyOneBean certifyBean;
    /**
     * Read from the "user" preference in onCreate.
     */
    UserEntry.DataBean.UserBean userBean;

    /**
     * 人脸识别的Token是否尚未获取，默认true
     */
    boolean faceTokenMissing=true;
    /**
     * Anchor view for the licence photo popup.
     */
    LinearLayout authLayout;
    TextView remarkView;

    /**
     * Turns a picked Date into text such as 2015-06-01 for both date views.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA);
    /**
     * Path of the latest licence photo from the photo dialog, the gallery, or a licence-front
     * capture; stays "" until one arrives.
     */
    String photoPath = "";

    /**
     * The "from" intent extra; "driverfragment" shows the remark, "update" pre-fills the form, and
     * any other value or null changes neither.
     */
    String sourceFromText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views used below are assigned in initView, so they must already be bound by the time
        // this call returns.
        super.onCreate(savedInstanceState);
        setTitleBarRes(R.string.ride_owner_auth, "", false, 0, null);

        // Requested asynchronously; the outcome is only logged, and OCR results later depend on it
        // having succeeded.
        initAccessToken();
        // Without this call faceTokenMissing stays true, which makes policeVerify return at once.
        if (AppGlobals.faceLivenessRequired) {
            initFaceSdk();
        }
        useAltLayout = AppConstants.useAltDriverAuthForm;

        Intent intent = getIntent();
        sourceFromText = intent.getStringExtra("from");
        userBean = (UserEntry.DataBean.UserBean) PreferenceUtil.getObject(this, "user");

        if ("driverfragment".equals(sourceFromText)) {
            remarkView.setVisibility(View.VISIBLE);
            nextView.setText("下一步");
        } else if ("update".equals(sourceFromText)) {
            remarkView.setVisibility(View.GONE);
            nextView.setText("修改提交");
            // If nothing was saved under "beanOne" the bean is null and every field stays empty.
            certifyBean = (CertificationstatusBean.DataBean.CertifyOneBean) PreferenceUtil.getObject(DriverAuthAty.this, "beanOne");
            if (certifyBean != null) {
                nameEdit.setText(certifyBean.getReal_name());
                nameAltEdit.setText(certifyBean.getReal_name());

                licenseNumberEdit.setText(certifyBean.getDriving_license_number());
                licenseNumberAltEdit.setText(certifyBean.getDriving_license_number());
                licensePhotoView.setBackground(null);//已上传，去掉上传占位图
                // The stored receive date is already in seconds, the same unit the date picker
                // writes.
                receiveTime=certifyBean.getReceive_date();
                dateView.setText(DateUtils.formatChineseDateTime(receiveTime));
                dateAltView.setText(DateUtils.formatChineseDateTime(receiveTime));

                Glide.with(this)
                        .load(certifyBean.getDriving_license_photo())
                        .into(licensePhotoView);
                cityView.setText(certifyBean.getCity_name());
                cityAltView.setText(certifyBean.getCity_name());
                // A gender other than 0 or 1 leaves both gender views blank, so pressing next asks
                // the user to choose one.
                gender = certifyBean.getGender();
                if (gender == 0) {
                    genderView.setText("女");
                    genderAltView.setText("女");
                } else if (gender == 1) {
                    genderView.setText("男");
                    genderAltView.setText("男");
                }
                ageView.setText(certifyBean.getAge());
                ageAltView.setText(certifyBean.getAge());
            }
        }

        // Year-month-day picker opening on today, non-cyclic and dismissible.
        timePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        timePicker.setTime(new Date());
        timePicker.setCyclic(false);
        timePicker.setCancelable(true);
    }

    @Override
    protected void onDestroy() {
        // The cache directory holds the gallery copy and the timestamped camera copies, so they
        // are removed when the screen closes.
        FileUtil.deleteDir(FileUtil.getDefaultCacheDir());
        // Recycles the bitmaps kept for the photo slots; null entries are skipped.
        for (int i = 0, size = bitmaps.size(); i < size; i++) {
            if (bitmaps.get(i) != null)
                bitmaps.get(i).recycle();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ride_driver_authentication;
    }

    @Override
    protected void initView() {
        super.initView();
        authLayout = (LinearLayout) findViewById(R.id.ll_authentication);
        remarkView = (TextView) findViewById(R.id.driver_auth_remark);
        cityView = (TextView) findViewById(R.id.nitial_accreditation_city);
        cityAltView = (TextView) findViewById(R.id.nitial_accreditation_city_1);
        genderView = (TextView) findViewById(R.id.nitial_accreditation_gender);
        genderAltView = (TextView) findViewById(R.id.nitial_accreditation_gender_1);
        ageView = (TextView) findViewById(R.id.nitial_accreditation_age);
        ageAltView = (TextView) findViewById(R.id.nitial_accreditation_age_1);

        remarkView.setText(SpannableUtil.highlight(this, 3, R.color.gray_999, 13,
                "第一步 填写本人驾驶证\n" + "平台将保障你的个人隐私，信息公用于平台审核，不会泄露给任何组织或个人",
                new String[]{"平台将保障你的个人隐私，信息公用于平台审核，不会泄露给任何组织或个人"}));

        nameEdit=(EditText) findViewById(R.id.driver_auth_relaname);
        nameAltEdit = (EditText) findViewById(R.id.driver_auth_relaname_1);
        licenseNumberEdit=(EditText) findViewById(R.id.driver_auth_driving_licence);
        licenseNumberAltEdit = (EditText) findViewById(R.id.driver_auth_driving_licence_1);

        dateView = (TextView) findViewById(R.id.nitial_accreditation_date);
        dateAltView = (TextView) findViewById(R.id.nitial_accreditation_date_1);
        licensePhotoView = (ImageView) findViewById(R.id.driver_auth_licence);
        nextView = (TextView) findViewById(R.id.driver_auth_next);

        drivingLicenceHomeView = (ImageView) findViewById(R.id.driving_licence_home);
        drivingLicenceBackView = (ImageView) findViewById(R.id.driving_licence_back);

        // Views from both layouts share this listener, so onClick matches either layout's id for
        // the same action.
        dateView.setOnClickListener(this);
        dateAltView.setOnClickListener(this);
        licensePhotoView.setOnClickListener(this);
        nextView.setOnClickListener(this);

        cityView.setOnClickListener(this);
        cityAltView.setOnClickListener(this);

        genderView.setOnClickListener(this);
        genderAltView.setOnClickListener(this);
        ageView.setOnClickListener(this);
        ageAltView.setOnClickListener(this);
        drivingLicenceHomeView.setOnClickListener(this);
        drivingLicenceBackView.setOnClickListener(this);

        // The alternate form and the default card are toggled as a pair, so only one of them is
        // visible.
        View altLayout = findViewById(R.id.driver_authentication_1);
        View defaultLayout = findViewById(R.id.card_driver);
        // AppConstants.useAltDriverAuthForm decides which of the two form layouts is visible, and
        // onCreate copies the same flag into useAltLayout. They must agree, or validation will
        // check the hidden fields.
        altLayout.setVisibility(AppConstants.useAltDriverAuthForm ? View.VISIBLE : View.GONE);
        defaultLayout.setVisibility(AppConstants.useAltDriverAuthForm ? View.GONE : View.VISIBLE);

        // These two slots feed photoType 3 and 4 and are required only when the alternate layout
        // is in use.
        idCardHomeView = (ImageView) findViewById(R.id.img_driver_authentication_id_card_home_update);
        idCardBackView = (ImageView) findViewById(R.id.img_driver_authentication_id_card_back_update);
        idCardHomeView.setOnClickListener(this);
        idCardBackView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener is replaced on every click; it writes the formatted date to both layouts
        // and stores seconds, e.g. a picked 2015-06-01 is saved as its millisecond time divided by
        // 1000.
        if (v.getId()==R.id.nitial_accreditation_date||v.getId() == R.id.nitial_accreditation_date_1) {
            timePicker.show();
            timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date) {
                    dateView.setText(dateFormat.format(date));
                    dateAltView.setText(dateFormat.format(date));
                    //毫秒单位的日期值转成秒单位保存
                    receiveTime=date.getTime()/1000;
                }
            });
        }
        else if (v.getId()== R.id.driver_auth_licence){
            showLicensePhotoPicker();
        }
        else if (v.getId() == R.id.driver_auth_next) {
            // Either layout's gender text decides the value; if neither reads 男 or 女, gender keeps
            // its previous value and the checks below reject the form.
            if ("男".equals(genderView.getText().toString())|| "男".equals(genderAltView.getText().toString())) {
                gender = 1;
            } else if ("女".equals(genderView.getText().toString()) || "女".equals(genderAltView.getText().toString())) {
                gender = 0;
            }
            // The alternate layout needs both ID card photos and both licence photos before any
            // text checks; the default layout needs only the licence front path.
            if (useAltLayout) {
                if (TextUtils.isEmpty(idCardHomePath) || TextUtils.isEmpty(idCardBackPath)) {
                    ToastUtil.showShort(this, "请上传身份证图片");
                    return;
                }
                if (TextUtils.isEmpty(licenseFrontPath) || TextUtils.isEmpty(licenseBackPath)) {
                    ToastUtil.showShort(this, "请上传驾驶证图片");
                    return;
                }
                if (TextUtils.isEmpty(nameAltEdit.getText().toString())) {
                    ToastUtil.showShort(this, "姓名不能为空");
                    return;
                }
                if (!genderAltView.getText().toString().equals("男") && !genderAltView.getText().toString().equals("女")) {
                    ToastUtil.showShort(this, "请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(ageAltView.getText().toString())) {
                    ToastUtil.showShort(this, "请选择年龄");
                    return;
                }
                if (TextUtils.isEmpty(licenseNumberAltEdit.getText().toString())) {
                    ToastUtil.showShort(this, "驾驶证号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(cityAltView.getText().toString())) {
                    ToastUtil.showShort(this, "请选择城市");
                    return;
                }
            } else {
                if (TextUtils.isEmpty(licenseFrontPath)) {
                    ToastUtil.showShort(this, "请上传驾驶证图片");
                    return;
                }
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    ToastUtil.showShort(this, "姓名不能为空");
                    return;
                }
                if (!("男".equals(genderView.getText().toString()) || "女".equals(genderView.getText().toString()))) {
                    ToastUtil.showShort(this, "请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(ageView.getText().toString())) {
                    ToastUtil.showShort(this, "请选择年龄");
                    return;
                }
                if (TextUtils.isEmpty(licenseNumberEdit.getText().toString())) {
                    ToastUtil.showShort(this, "驾驶证号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(cityView.getText().toString())) {
                    ToastUtil.showShort(this, "请选择城市");
                    return;
                }
            }
            // Checked after the layout-specific fields, so the date message appears only once
            // everything else is filled.
            if (receiveTime==0){
                ToastUtil.showShortRes(this, R.string.selsect_no_time);
                return;
            }
            // When AppGlobals.faceLivenessRequired is set, the liveness check must pass before
            // submitAuth runs. onCreate uses the same flag to decide whether to request the face
            // token.
            if (AppGlobals.faceLivenessRequired) {
                Intent intent = new Intent(this, OfflineFaceLivenessActivity.class);
                startActivityForResult(intent, REQUEST_CODE_FACE_LIVENESS);
            } else {
                submitAuth();
            }
        }
        else if (v.getId()==R.id.nitial_accreditation_city||v.getId()==R.id.nitial_accreditation_city_1) {//城市列表
            // The saved city, defaulting to 深圳市, seeds the selector; request code 3 is the value
            // onActivityResult handles as REQUEST_CODE_CITY.
            SelectCityActivity.startForResult(this, (String) PreferenceUtil.getObjectWithDefault(this, "city", "深圳市"), 3);
        }
        else if (v.getId() == R.id.nitial_accreditation_gender||v.getId() ==R.id.nitial_accreditation_gender_1){
            showGenderPicker();
        }
        else if (v.getId() == R.id.nitial_accreditation_age||v.getId() ==R.id.nitial_accreditation_age_1) {
            showAgePicker();
        }
        else if (v.getId() == R.id.driving_licence_home) {
            // Slots 1–4 pass through photoType to decide which view and path field the capture
            // lands in.
            openCamera(1);
        }
        else if (v.getId() == R.id.driving_licence_back) {
            openCamera(2);
        }
        else if (v.getId()==R.id.img_driver_authentication_id_card_home_update) {
            openCamera(3);
        }
        else if (v.getId()==R.id.img_driver_authentication_id_card_back_update) {
            openCamera(4);
        }
    }

    private PhotoPickerDialog photoPopup;

    /**
     * The keyboard is hidden first so the popup is not covered; the dialog is built once and
     * reused, and the file name is set again on every show.
     */
    private void showLicensePhotoPicker() {
        ActivityUtils2.hideKeyboard(this);
        if (photoPopup == null) {
            photoPopup = new PhotoPickerDialog(this);
            photoPopup.anchorView(authLayout);
            photoPopup.layoutResource(vellanix.ezcx.net.apublic.R.layout.popup_personal_avatar);
            photoPopup.inflateFixedHeight();
        }
        //驾驶证照片的文件名
        photoPopup.setFileName("driving_license_photo.jpg");
        photoPopup.show();
    }

    /**
     * 选择性别
     */
    private OptionsPickerView genderPicker;

    /**
     * Built on first use with 男 at index 0 preselected; a selection is written to both gender
     * views.
     */
    private void showGenderPicker() {
        if(genderPicker == null){
            genderPicker = new OptionsPickerView<>(this);
            genderOptions = buildGenderList();
            genderPicker.setPicker(genderOptions);
            genderPicker.setCyclic(false);
            genderPicker.setTitle("请选择性别");
            genderPicker.setSelectOptions(0);
            genderPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int option3) {
                    genderView.setText(genderOptions.get(options1));
                    genderAltView.setText(genderOptions.get(options1));
                }
            });
        }
        genderPicker.show();
    }

    /**
     * 选择年龄
     */
    private OptionsPickerView agePicker;

    /**
     * Built on first use with the first age preselected; a selection is written to both age views.
     */
    private void showAgePicker() {
        if(agePicker == null){
            agePicker = new OptionsPickerView<>(this);
            ageOptions = buildAgeList();
            agePicker.setPicker(ageOptions);
            agePicker.setCyclic(false);
            agePicker.setTitle("请选择年龄");
            agePicker.setSelectOptions(0);
            agePicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int option3) {
                    ageView.setText(ageOptions.get(options1));
                    ageAltView.setText(ageOptions.get(options1));
                }
            });
        }
        agePicker.show();
    }

    /**
     * Ages 15 to 80 inclusive, 66 entries, so index 0 is "15" and index 65 is "80".
     */
    public ArrayList<String> buildAgeList(){
        ArrayList<String> list = new ArrayList<>();
        for (int i = 15; i < 81; i++) {
            list.add(""+i);
        }
        return list;
    }

    /**
     * Order matters: index 0 is 男 and index 1 is 女, matching the picker's default selection.
     */
    public ArrayList<String> buildGenderList(){
        ArrayList<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        return list;
    }

    /**
     * REQUEST_CODE_CITY must stay equal to the literal 3 passed to SelectCityActivity in onClick.
     */
    private static final int REQUEST_CODE_PHOTO = 1;
    private static final int REQUEST_CODE_GALLERY = 2;
    private static final int REQUEST_CODE_CITY = 3;
    private static final int REQUEST_CODE_CAMERA = 121;
    private static final int REQUEST_CODE_FACE_LIVENESS = 100;

    /**
     * 打开相机，进行拍照
     */
    private void openCamera(int photoType) {
        // Every capture targets the same file from FileUtil.getPicFile, so the result handler
        // copies it before the next capture can overwrite it.
        this.photoType = photoType;
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileUtil.getPicFile(getApplicationContext()).getAbsolutePath());
        intent.putExtra("contentType", "general");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * 初始化文字识别的AccessToken
     */
    private void initAccessToken() {
        // The token callback only logs; a failure is printed and logged, with no retry.
        OCR.getInstance().initAccessToken(new com.baidu.ocr.sdk.OnResultListener<com.baidu.ocr.sdk.model.AccessToken>() {
            @Override
            public void onResult(com.baidu.ocr.sdk.model.AccessToken accessToken) {
                Log.e("AccessToken", "access token received");
            }

            @Override
            public void onError(OCRError ocrError) {
                ocrError.printStackTrace();
                Log.e("AccessToken", ocrError.getMessage());
            }
        }, getApplicationContext());
    }

    /**
     * 初始化人脸识别，凭借 apiKey secretKey获取token值
     */
    private void initFaceSdk() {
        // The service is initialised before requesting a token; faceTokenMissing turns false only
        // when a non-empty token arrives, and on error it stays true.
        APIService.getInstance().init(getApplicationContext());
        APIService.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                if (result != null && !TextUtils.isEmpty(result.getAccessToken())) {
                    faceTokenMissing = false;
                    Log.e("getAccessToken", "access token received");
                }
            }

            @Override
            public void onError(FaceException error) {
                Log.e("getAccessToken", error.getErrorMessage());
            }
        }, Config.apiKey, Config.secretKey);
    }

    @Override
    protected DriverAuthAtyPresenter createPresenter() {
        return new DriverAuthAtyPresenter();
    }

    //活体图片与姓名、驾驶证号进行公安身份核实
    private void policeVerify(String filePath) {
        // Returns without any message when the image path is empty, the face token is missing, or
        // the file does not exist.
        if (TextUtils.isEmpty(filePath)||faceTokenMissing) {
            return;
        }
        if (!new File(filePath).exists()) {
            return;
        }

        // Name and licence number come from whichever layout is visible; a score of 80 or more
        // counts as a match and leads to submitAuth, so 79.9 fails.
        APIService.getInstance().policeVerify(useAltLayout ? nameAltEdit.getText().toString() : nameEdit.getText().toString(), useAltLayout ? licenseNumberAltEdit.getText().toString() : licenseNumberEdit.getText().toString(), filePath, new OnResultListener<LivenessVsIdcardResult>() {
            @Override
            public void onResult(LivenessVsIdcardResult result) {
                if (result != null && result.getScore() >= 80) {
                    ToastUtil.showShort(DriverAuthAty.this, "校验身份成功");
                    submitAuth();
                } else ToastUtil.showShort(DriverAuthAty.this, "校验身份失败");
            }

            @Override
            public void onError(FaceException error) {
                ToastUtil.showShort(DriverAuthAty.this, "校验身份失败");
                Log.e("公安身份", "公安身份核实失败:" + error.getMessage());
            }
        });
    }

    private void submitAuth() {
         if (useAltLayout) {
            if (!"driverfragment".equals(sourceFromText)) {
                if ("update".equals(sourceFromText)) {
                }
            }
        } else {
            if (!"driverfragment".equals(sourceFromText)) {
                if ("update".equals(sourceFromText)) {
                }
            }
        }
    }

    /**
     * 处理拍照、相册、城市选择、证件拍摄和活体检测的返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // REQUEST_CODE_PHOTO expects result code 100; the photo is decoded within about 1200x1200,
        // re-saved over the same file as JPEG at quality 90, and shown in the licence view.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_PHOTO:
                if (resultCode == 100) {
                    String filePath = data.getStringExtra("filePath");
                    LogHelper.log(filePath);
                    Bitmap bitmap = BitmapUtil.loadBitmap(filePath, 1200, 1200);
                    BitmapUtil.compressBitmap(bitmap, 90, filePath, Bitmap.CompressFormat.JPEG);
                    photoPath = filePath;
                    licensePhotoView.setBackground(null);//已上传，去掉上传占位图
                    licensePhotoView.setImageBitmap(bitmap);
                }
                break;
            case REQUEST_CODE_GALLERY:
                // The picked content is copied into the cache under a fixed name, so each new pick
                // overwrites the previous copy before being decoded and recompressed the same way.
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    try {
                        String photoPath2 = FileUtil.saveStream(FileUtil.getDefaultCacheDir(), "driving_license_photo.jpg", getContentResolver().openInputStream(uri));
                        Bitmap bitmap = BitmapUtil.loadBitmap(photoPath2, 1200, 1200);
                        BitmapUtil.compressBitmap(bitmap, 90, photoPath2, Bitmap.CompressFormat.JPEG);
                        photoPath = photoPath2;
                        licensePhotoView.setBackground(null);//已上传，去掉上传占位图
                        licensePhotoView.setImageBitmap(bitmap);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case REQUEST_CODE_CITY:
                // The chosen city is stored in preferences and read back, so both city views show
                // exactly what was saved, or 深圳市 if nothing was.
                if (resultCode == 1001) {
                    PreferenceUtil.putObject(getApplicationContext(), "city", data.getStringExtra("selected_city"));
                    cityView.setText((String) PreferenceUtil.getObjectWithDefault(this, "city", "深圳市"));
                    cityAltView.setText((String) PreferenceUtil.getObjectWithDefault(this, "city", "深圳市"));
                }
                break;

            case REQUEST_CODE_CAMERA:
                // Camera result code 1000; only a licence front capture is sent for OCR, which
                // reads the shared picture file directly and asynchronously.
                if (resultCode == 1000) {
                    File picFile = FileUtil.getPicFile(getApplicationContext());
                    if (photoType == 1) {
                        recognizeDrivingLicense();
                    }
                    try {
                        // The shared capture is copied to a file named after the current
                        // milliseconds plus ".jpg", so each slot keeps its own path even after
                        // later captures overwrite the shared file.
                        String newPath = FileUtil.saveStream(FileUtil.getDefaultCacheDir(), Long.toString(System.currentTimeMillis()).concat(".jpg"), new FileInputStream(picFile));
                        saveLicensePhoto(newPath);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case REQUEST_CODE_FACE_LIVENESS:
                // The liveness screen reports success with 1001 and the best frame's path; an
                // empty path stops here with a toast, otherwise the frame is sent to policeVerify.
                if (resultCode == 1001) {
                    String imgPath = data.getStringExtra("bestimage_path");
                    if (TextUtils.isEmpty(imgPath)) {
                        Toast.makeText(this, "离线活体图片没找到", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Log.e("bestimage_path", imgPath);
                    policeVerify(imgPath);

                    return;
                }
                break;
        }
    }

    /**
     * 识别驾驶证正面并填充内容
     */
    private void recognizeDrivingLicense() {
        // The result JSON is parsed into the licence entity, and every nested words bean is read;
        // a JsonSyntaxException is printed and leaves the form unchanged.
        RecognizeService.recDrivingLicense(FileUtil.getPicFile(getApplicationContext()).getAbsolutePath(),
                new RecognizeService.ServiceListener() {
                    @Override
                    public void onResult(String result) {
                        try {
                            Log.e("---", result);
                            DrivingLicenseEntity bean=null;
                            bean = JsonUtil.fromJson(result, DrivingLicenseEntity.class);
                            if (bean!=null){
                                fillLicenseFields(bean.getWords_result().getLicenseBean().getWords(),
                                        bean.getWords_result().getNameBean().getWords(),
                                        bean.getWords_result().getFirstGetLicenseBean().getWords(),
                                        bean.getWords_result().getSexBean().getWords(),
                                        bean.getWords_result().getBirthDayBean().getWords());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fills only the alternate layout's views; default-layout fields are left as they were.
     */
    private void fillLicenseFields(String licenseNumber, String licenseName, String getDate, String gender, String birthday) {
        nameAltEdit.setText(licenseName);
        genderAltView.setText(gender);
        licenseNumberAltEdit.setText(licenseNumber);

        // A compact date such as 20100315 becomes 2010-03-15 and is then parsed at 00:00 into
        // seconds for receiveTime; the substring calls need at least six characters.
        if (!TextUtils.isEmpty(getDate)) {
            //获取并保存初始领取日期
            String getDateFormat = getDate.substring(0, 4) + "-" + getDate.substring(4, 6) + "-"
                    + getDate.substring(6, getDate.length());
            dateAltView.setText(getDateFormat);

            //保存转成秒单位的时间戳
            receiveTime = DateParseUtil.parseToSeconds(getDateFormat + " 00:00", "yyyy-MM-dd HH:mm");
        }

        // The birthday is reformatted the same way, e.g. 19900101 becomes 1990-01-01, and the age
        // computed from it fills the alternate age view.
        if (!TextUtils.isEmpty(birthday)) {
            String birthdayFormat = birthday.substring(0, 4) + "-" + birthday.substring(4, 6) + "-"
                    + birthday.substring(6, birthday.length());
            int age = DateParseUtil.getAgeFromBirthday(birthdayFormat);
            ageAltView.setText(""+age);
        }

        // The literal is the receiver, so an empty gender also yields 1 because "男" ends with the
        // empty string; any other text yields 0.
        if ("男".endsWith(gender)) {
            this.gender = 1;
        } else {
            this.gender = 0;
        }
    }

    /**
     * 显示拍摄的证件图片并保存其路径
     */
    private void saveLicensePhoto(String filePath) {
        // Decodes within 720x1280 for display and logs the file size in KB; only slot 1 also
        // updates photoPath, and every decoded bitmap is kept for recycling in onDestroy.
        Bitmap bitmap = BitmapUtil.loadBitmap(filePath, 720, 1280);
        File compBitmap = new File(filePath);
        LogHelper.log(compBitmap.getName() + ", path = " + compBitmap.getAbsolutePath() + ", size = " + compBitmap.length() / 1024);
        if (photoType == 1) {
            drivingLicenceHomeView.setImageBitmap(bitmap);
            licenseFrontPath = filePath;
            photoPath = filePath;
        } else if (photoType == 2) {
            drivingLicenceBackView.setImageBitmap(bitmap);
            licenseBackPath = filePath;
        } else if (photoType == 3) {
            idCardHomeView.setImageBitmap(bitmap);
            idCardHomePath = filePath;
        } else if (photoType == 4) {
            idCardBackView.setImageBitmap(bitmap);
            idCardBackPath = filePath;
        }
        bitmaps.add(bitmap);
    }
}
