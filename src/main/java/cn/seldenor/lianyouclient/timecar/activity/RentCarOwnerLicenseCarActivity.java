/*
 * Collects a car owner's license and vehicle details plus photos of the front and back of the
 * license, and submits them through the presenter, or shows an earlier submission read-only.
 * initView reads the user's vehicle status, sets edit mode and the status images, and asks the
 * presenter for stored data when a submission exists; bindOwnerInfo fills the screen from that
 * data. Tapping a photo frame records mSide and opens the camera, and onActivityResult scales the
 * shot and keeps it as the front or back upload file. submit checks every field in order, turns
 * the use-nature label and the date back into codes, and passes everything to the presenter;
 * handleSubmitResult shows the reply and closes the screen.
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
import cn.seldenor.lianyouclient.timecar.view.OptionPicker;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.umeng.pro.RentCarOwnerLicenseCarPresenter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOwnerInfoBean;
import vellanix.ezcx.net.apublic.utils.FileUtil;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;
import vellanix.ezcx.net.apublic.utils.GlideImageLoader;

public class RentCarOwnerLicenseCarActivity extends OldBaseActivity<RentCarOwnerLicenseCarActivity, RentCarOwnerLicenseCarPresenter> {
    private final String TAG = RentCarOwnerLicenseCarActivity.class.getSimpleName();


    @Bind(R.id.iv_rentcar_idcar_positive)
    ImageView iv_rentcar_idcar_positive;  //正面

    @Bind(R.id.iv_rentcar_idcar_negative)
    ImageView iv_rentcar_idcar_negative;  //反面

    @Bind(R.id.et_name)
    EditText et_name;       //真实姓名

    @Bind(R.id.et_code)
    EditText et_code;       //驾驶证档案编号

    @Bind(R.id.tv_titip)
    TextView tv_titip;

    @Bind(R.id.bt_submit)
    Button bt_submit;
    /**
     * Overall status image: made visible only for the in-review, approved and rejected states,
     * with a matching image for each.
     */
    @Bind(R.id.img_device_state)
    ImageView img_device_state;
    /**
     * This image and iv_device_state1 always receive the same in-review or approved image, one for
     * each photo frame.
     */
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

    @Bind(R.id.et_licensePlate)
    EditText et_licensePlate;               //车牌号

    @Bind(R.id.et_frameNumber)
    EditText et_frameNumber;                //车架号后6位

    @Bind(R.id.et_engineNum)
    EditText et_engineNum;                  // 发动机号后6位

    @Bind(R.id.tv_useNature)
    TextView tv_useNature;                  //车辆使用性质

    @Bind(R.id.tv_registrationData)
    TextView tv_registrationData;           //车辆注册日期

    /**
     * These two images are visible only while the screen is editable; setEditMode hides them in
     * read-only states.
     */
    @Bind(R.id.iv_iconImage1)
    ImageView iv_iconImage1;

    @Bind(R.id.iv_iconImage2)
    ImageView iv_iconImage2;


    /**
     * A new pickerView is built on each use-nature tap, while datePickerView is built once and
     * reused.
     */
    private OptionPicker pickerView;
    private DateTimePicker datePickerView;


    /**
     * Set by openCamera before the camera starts and read in onActivityResult to decide which side
     * the returned photo fills.
     */
    private int mSide = 0;  // 0为正面，1为反面
    /**
     * Used both to show the server's registration date and to parse the chosen date at submit, so
     * the two ends agree on yyyy-MM-dd. It works in the device's default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Each stays null until a photo for its side has been processed, and submit refuses to send
     * while either one is null.
     */
    private File frontPhotoFile;              //正面上传照片地址
    private File backPhotoFile;               //反面上传照片地址
    /**
     * Each photo adds its scaled copy. Retaking a photo adds one more, and none are removed before
     * onDestroy.
     */
    private List<Bitmap> photoBitmaps = new ArrayList<>();  //拍照得到的图片，页面销毁时需要回收


    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcarownerlicense;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    @Override
    protected void onDestroy() {
        // Deletes the cache directory holding the timestamped copies made in onActivityResult,
        // then recycles every kept bitmap, skipping null entries. All of this happens before
        // super.onDestroy.
        FileUtil.deleteDir(FileUtil.getDefaultCacheDir());
        for (int i = 0, size = photoBitmaps.size(); i < size; i++) {        // 回收内存
            if (photoBitmaps.get(i) != null) {
                photoBitmaps.get(i).recycle();
            }

        }

        super.onDestroy();
    }

    /**
     * The request code for asking for the camera and storage permissions together.
     */
    private final int REQUEST_CAMERA_PERMISSIONS = 101; // 车辆认证完善资料时候的请求权限

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestCameraPermissions() {
        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMERA_PERMISSIONS);
    }

    /**
     * Returns true only when both the camera and the storage-write permission are granted; if
     * either is missing, openCamera asks for both.
     */
    public boolean checkCameraPermissions() {
        boolean camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean write = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        return camera && write;
    }

    @OnClick({R.id.iv_back, R.id.rl_rentcar_idcar_positive, R.id.rl_rentcar_idcar_negative,
            R.id.bt_submit, R.id.tv_useNature, R.id.tv_registrationData})
    public void onClick(View view) {
        // All six bound ids arrive here; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.rl_rentcar_idcar_positive:
                // 0 means the front of the license and 1 the back, the same values mSide uses.
                openCamera(0);
                break;
            case R.id.rl_rentcar_idcar_negative:
                openCamera(1);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_submit:
                submit();
                break;
            case R.id.tv_useNature:
                showUseNaturePicker(tv_useNature, "请选择车辆使用性质");
                break;
            case R.id.tv_registrationData:
                showDatePicker(tv_registrationData, "请选择车辆注册日期");
                break;
        }
    }


    @Override
    protected void initView() {
        super.initView();
        // Status "1" is in review, "2" approved and "3" rejected; any other value, null included,
        // is treated as having no submission.
        String status = App.getUserCdzInfo().getCustomerVehicleStatus();
        if ("1".equals(status)) {//审核中
            tv_titip.setVisibility(View.INVISIBLE);
            bt_submit.setVisibility(View.GONE);
            setEditMode(false);
            img_device_state.setVisibility(View.VISIBLE);
            rl_rentcar_idcar_positive.setClickable(false);
            rl_rentcar_idcar_negative.setClickable(false);
            iv_device_state.setImageResource(R.mipmap.iv_rentcar_license_certification_ing);
            iv_device_state1.setImageResource(R.mipmap.iv_rentcar_license_certification_ing);
            img_device_state.setImageResource(R.mipmap.ic_auth_ing);
            // Argument 0 makes bindOwnerInfo show the stored license photos.
            presenter.loadVehicleInfo(0);
        } else if ("2".equals(status)) {//审核通过
            tv_titip.setVisibility(View.INVISIBLE);
            bt_submit.setVisibility(View.GONE);
            setEditMode(false);
            img_device_state.setVisibility(View.VISIBLE);
            rl_rentcar_idcar_positive.setClickable(false);
            rl_rentcar_idcar_negative.setClickable(false);
            iv_device_state.setImageResource(R.mipmap.iv_rentcar_license_certification_ok);
            iv_device_state1.setImageResource(R.mipmap.iv_rentcar_license_certification_ok);
            img_device_state.setImageResource(R.mipmap.ic_auth_ok);
            presenter.loadVehicleInfo(0);
        } else if ("3".equals(status)) {//审核未通过
            setEditMode(true);
            img_device_state.setVisibility(View.VISIBLE);
            img_device_state.setImageResource(R.mipmap.ic_auth_back);
            // Argument 1 makes bindOwnerInfo show the reject cause; the screen stays editable so
            // the owner can resubmit.
            presenter.loadVehicleInfo(1);
        } else {
            // With no earlier submission the form starts empty and editable, and nothing is
            // loaded.
            setEditMode(true);
        }
    }

    @Override
    protected RentCarOwnerLicenseCarPresenter createPresenter() {
        return new RentCarOwnerLicenseCarPresenter();
    }

    //展示车主身份信息页面
    public void bindOwnerInfo(RentCarOwnerInfoBean.DataBean data, int type) {
        // Null data is ignored. An audit code other than "1", "2" or "3" leaves ownerStatusL at
        // -1, so no status case runs, but the fields below are still filled.
        if (data != null) {
            int ownerStatusL = -1;
            String auditAStatus = data.getAudit();
            switch (auditAStatus) {
                case "1"://审核中
                    ownerStatusL = 0;
                    break;
                case "2"://审核通过
                    ownerStatusL = 1;
                    break;
                case "3"://拒绝
                    ownerStatusL = 2;
                    break;
            }
            switch (ownerStatusL) {
                case 0:
                    tv_titip.setVisibility(View.INVISIBLE);
                    bt_submit.setVisibility(View.GONE);
                    setEditMode(false);
                    img_device_state.setVisibility(View.VISIBLE);
                    rl_rentcar_idcar_positive.setClickable(false);
                    rl_rentcar_idcar_negative.setClickable(false);
                    iv_device_state.setImageResource(R.mipmap.iv_rentcar_license_certification_ing);
                    iv_device_state1.setImageResource(R.mipmap.iv_rentcar_license_certification_ing);
                    img_device_state.setImageResource(R.mipmap.ic_auth_ing);
                    break;

                case 1:
                    tv_titip.setVisibility(View.INVISIBLE);
                    bt_submit.setVisibility(View.GONE);
                    setEditMode(false);
                    img_device_state.setVisibility(View.VISIBLE);
                    rl_rentcar_idcar_positive.setClickable(false);
                    rl_rentcar_idcar_negative.setClickable(false);
                    iv_device_state.setImageResource(R.mipmap.iv_rentcar_license_certification_ok);
                    iv_device_state1.setImageResource(R.mipmap.iv_rentcar_license_certification_ok);
                    img_device_state.setImageResource(R.mipmap.ic_auth_ok);

                    break;
                case 2:
                    setEditMode(true);
                    img_device_state.setVisibility(View.VISIBLE);
                    img_device_state.setImageResource(R.mipmap.ic_auth_back);

                    break;
            }
            // The text fields are filled in every status, not only the read-only ones.
            et_name.setText(data.getRealName());
            et_code.setText(data.getDrivingLicenseNumber());
            //赋值车辆的属性  车牌  车架号 车辆使用性质 车辆注册日期
            et_licensePlate.setText(data.getLicencePlate());
            et_frameNumber.setText(data.getVehicleIdentificationNumber());
            et_engineNum.setText(data.getEngineNumber());

            // Maps the server code to a label: "1" becomes 运营, "2" 非运营, "3" 营转非 and "4" 租赁. Any
            // other code is shown as 非运营. submit reverses this mapping.
            int useType = -1;
            switch (data.getUseType()) {
                case "1":
                    useType = 0;
                    break;
                case "2":
                    useType = 1;
                    break;
                case "3":
                    useType = 2;
                    break;
                case "4":
                    useType = 3;
                    break;
            }
            final String[] title = new String[1];
            switch (useType) {
                case 0:
                    title[0] = "运营";
                    break;
                case 1:
                    title[0] = "非运营";
                    break;
                case 2:
                    title[0] = "营转非";
                    break;
                case 3:
                    title[0] = "租赁";
                    break;
                default:
                    title[0] = "非运营";
                    break;
            }
            tv_useNature.setText(title[0]);

            // The date arrives as epoch milliseconds in a string; for example, "0" shows as
            // 1970-01-01 in a UTC time zone. A value that does not parse leaves the field empty
            // rather than failing.
            String timeStr = "";
            try {
                Date date = new Date(Long.valueOf(data.getVehicleRegistrationDate()));
                timeStr = dateFormat.format(date);

            } catch (Exception e) {

            }

            tv_registrationData.setText(timeStr);

            // Type 0 loads the stored front and back photos into the frames. Any other type shows
            // only the reject cause and leaves the frames as they are.
            if (type == 0) {
                GlideImageLoader.getInstance().displayRoundedDrivingLicensePositive(this, data.getDrivingPermitPhoto(), iv_rentcar_idcar_positive);
                GlideImageLoader.getInstance().displayRoundedDrivingLicenseNegative(this, data.getDrivingPermitDeputyPage(), iv_rentcar_idcar_negative);

            } else {
                tv_rejectCause.setText(data.getRejectCause());
            }
        }
    }

    //打开拍照
    private void openCamera(int side) {
        // mSide is recorded before the permission check, so it is already set even when this call
        // only asks for permission and returns without opening the camera.
        mSide = side;
        // Before Android M, permissions are granted at install time, so there is no runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkCameraPermissions()) {
                requestCameraPermissions();
                return;
            }
        }
        Intent intent = new Intent(this, CameraActivity.class);
        // The camera writes to the FileUtil.getPicFile path, and onActivityResult reads the same
        // path back. The request code is 130.
        intent.putExtra("outputFilePath", FileUtil.getPicFile(getApplicationContext()).getAbsolutePath());
        intent.putExtra("contentType", "general");
        startActivityForResult(intent, 130);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 130 with result code 1000 is handled. Any other result leaves the current
        // photo and upload file unchanged.
        if (requestCode == 130 && resultCode == 1000) {
            File photoFile = FileUtil.getPicFile(getApplicationContext());
            try {
                // Copies the shot into the cache directory under the current time in milliseconds,
                // for example 1526745600000.jpg; onDestroy deletes that directory. If the picture
                // file is missing, the FileInputStream throws, the catch below runs, and no photo
                // is applied.
                FileUtil.saveStream(FileUtil.getDefaultCacheDir(), Long.toString(System.currentTimeMillis()).concat(".jpg"), new FileInputStream(photoFile));

                if (photoFile != null) {
                    Bitmap bitmap2 = BitmapFactory.decodeFile(photoFile.toString());
                    // The scaled copy is the one previewed and saved for upload. The full decode
                    // is recycled at once.
                    Bitmap bitmap3 = FileUtil.scaleBitmap(getApplicationContext(), bitmap2, 480, 800);
                    // Comparing against bitmap3 keeps the kept bitmap from being recycled in the
                    // case where scaleBitmap returns its input unchanged.
                    if (bitmap2 != null && bitmap2 != bitmap3) {
                        bitmap2.recycle();
                    }
                    // Kept so onDestroy can recycle it. It is not recycled earlier because the
                    // image view is still showing it.
                    photoBitmaps.add(bitmap3);
                    if (mSide == 0) {
                        // The front photo is always saved as pic1.jpg and the back as pic2.jpg,
                        // and the returned file is what submit uploads.
                        frontPhotoFile = FileUtil.saveBitmap(bitmap3, getApplicationContext(), "pic1.jpg");
                        iv_rentcar_idcar_positive.setImageBitmap(bitmap3);
                    } else {
                        backPhotoFile = FileUtil.saveBitmap(bitmap3, getApplicationContext(), "pic2.jpg");
                        iv_rentcar_idcar_negative.setImageBitmap(bitmap3);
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
     * true makes the fields editable and shows the icons; false clears the hints, hides the icons
     * and locks the fields. Hints cleared by false are not put back by true.
     */
    private void setEditMode(boolean mode) {
        if (mode) {
            iv_iconImage1.setVisibility(View.VISIBLE);
            iv_iconImage2.setVisibility(View.VISIBLE);
        } else {
            et_name.setHint("");
            et_code.setHint("");
            et_licensePlate.setHint("");
            et_frameNumber.setHint("");
            et_engineNum.setHint("");
            tv_useNature.setHint("");
            tv_registrationData.setHint("");
            iv_iconImage1.setVisibility(View.GONE);
            iv_iconImage2.setVisibility(View.GONE);
        }
        setViewEnabled(et_name, mode);
        setViewEnabled(et_code, mode);
        setViewEnabled(et_licensePlate, mode);
        setViewEnabled(et_frameNumber, mode);
        setViewEnabled(et_engineNum, mode);
        setViewEnabled(tv_useNature, mode);
        setViewEnabled(tv_registrationData, mode);


    }


    private void setViewEnabled(android.view.View view, boolean enable) {
        // With focus turned off, the EditTexts cannot take keyboard input.
        view.setFocusable(enable);
        view.setFocusableInTouchMode(enable);
        view.setClickable(enable);
    }

    //提交
    private void submit() {
        // Fields are checked in screen order, and the first empty one stops submit with a toast.
        // Trimming makes input of only spaces count as empty.
        String name = et_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToastRes(R.string.enter_your_real_name);
            return;
        }
        String code = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToastRes(R.string.enter_your_id_number);
            return;
        }
        //车辆相关性质
        String licensePlate = et_licensePlate.getText().toString().trim();
        if (TextUtils.isEmpty(licensePlate)) {
            showToast("请输入您的车牌号");
            return;
        }
        String frameNumber = et_frameNumber.getText().toString().trim();
        if (TextUtils.isEmpty(frameNumber)) {
            showToast("请输入车架号后6位");
            return;
        }
        String engineNumber = et_engineNum.getText().toString().trim();
        if (TextUtils.isEmpty(engineNumber)) {
            showToast("请输入发动机号后6位");
            return;
        }
        String useType = tv_useNature.getText().toString().trim();
        if (TextUtils.isEmpty(useType)) {
            showToast("请输入车辆使用性质");
            return;
        }
        String registrationDate = tv_registrationData.getText().toString().trim();
        if (TextUtils.isEmpty(registrationDate)) {
            showToast("请选择车辆注册日期");
            return;
        }
        // A date that fails to parse leaves mils at 0, which is sent as "0". For example,
        // "2018-05-20" becomes midnight of that day in the default time zone.
        long mils = 0;
        try {
            Date date = dateFormat.parse(registrationDate);
            mils = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Turns the label back into a code, for example 营转非 becomes 2 and then "3". Any label not
        // in the list becomes "2".
        int typeType = -1;
        switch (useType) {
            case "运营":
                typeType = 0;
                break;
            case "非运营":
                typeType = 1;
                break;
            case "营转非":
                typeType = 2;
                break;
            case "租赁":
                typeType = 3;
                break;
        }
        switch (typeType) {
            case 0:
                useType = "1";
                break;
            case 1:
                useType = "2";
                break;
            case 2:
                useType = "3";
                break;
            case 3:
                useType = "4";
                break;
            default:
                useType = "2";
                break;
        }

        // The photos are checked only after every text field has passed.
        if (frontPhotoFile == null) {
            showToast("请先拍照驾驶证的正面!");
            return;
        }
        if (backPhotoFile == null) {
            showToast("请先拍照驾驶证的反面!");
            return;
        }

        // The registration date is sent as a milliseconds string; the photos go as the scaled
        // files saved in onActivityResult.
        presenter.submitOwnerLicense(name, code, licensePlate, frameNumber, engineNumber, useType, String.valueOf(mils), frontPhotoFile, backPhotoFile);
    }

    //提交成功
    public void handleSubmitResult(BaseRentCarBean data) {
        // Shows the message carried by the reply and closes the screen.
        showToast(data.getMessage());
        finish();
    }


    private void showUseNaturePicker(final TextView textView, String title) {
        // The option order matches the codes 1 to 4 used by bindOwnerInfo and submit.
        ArrayList<String> options = new ArrayList<>();
        options.add("运营");
        options.add("非运营");
        options.add("营转非");
        options.add("租赁");
        // The listener writes the chosen label straight into the TextView, and submit later reads
        // it back from there.
        pickerView = new OptionPicker(this, new OptionPicker.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(String option) {
                textView.setText(option);
            }
        }, options);
        pickerView.setTitle(title);
        pickerView.show();
    }


    private void showDatePicker(final TextView textView, String title) {
        // Only the first call builds the picker, so its listener, target TextView and title come
        // from that call. Later calls only show it again.
        if (datePickerView == null) {
            datePickerView = new DateTimePicker(context, new DateTimePicker.OnDateSelectedListener() {
                @Override
                public void onDateSelected(String timestamp) {
                    // Keeps the text before the first space, for example "2018-05-20 00:00:00"
                    // becomes "2018-05-20", which matches dateFormat at submit.
                    String date = timestamp.split(" ")[0];
                    textView.setText(date);
                }
            }, "2010-01-01 00:00:00");
            datePickerView.setTitle(title);
            datePickerView.setDateType(1);
            datePickerView.setCyclic(false);
        }
        datePickerView.show();
    }

}
