/*
 * Drives the car-authentication form. The user photographs a vehicle licence and the car's
 * front-left and back-right sides; the Baidu OCR SDK reads the licence photo to fill engine
 * number, VIN, plate, owner and issue date. The typed brand, model and colour are then combined,
 * and the presenter uploads everything. A tap on a photo view records the slot being shot in
 * photoType and opens the SDK's CameraActivity; onActivityResult scales the picture, saves it to
 * that slot's file and, for the licence, starts recognition. Submission is refused until every
 * recognised field is filled and all three files exist, and onDestroy releases the bitmaps and the
 * default cache directory.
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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import com.baidu.entity.VehicleLicenseEntity;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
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

public class CarAuthActivity extends OldBaseActivity<CarAuthActivity, CarAuthPresenter>
        implements View.OnClickListener
{
    private ImageView backButton;
    private ImageView licenseImage;
    private ImageView carFrontImage;
    private ImageView carBackImage;
    private ImageView carTypeImage;
    private EditText plateEdit;
    private EditText brandEdit;
    private EditText modelEdit;
    private EditText colorEdit;
    private EditText vinEdit;
    private TextView carTypeView;
    private TextView regDateView;
    private TextView uploadAuthMsgView;
    /**
     * Application id read from the APPLY_ID extra in setFirstLoadDone and sent with the upload; it
     * is 0 when the extra is absent.
     */
    private int applyId;
    /**
     * issueDate, engineNo, vin, plateNumber and owner stay null until recognizeLicense fills them
     * from OCR. Each keeps its last recognised value if a later recognition leaves that field out.
     */
    private String issueDate;
    private String engineNo;
    private String vin;
    private String plateNumber;
    private String owner;
    /**
     * Built on submit as brand, model and colour joined with single spaces; for example "A", "B"
     * and "C" give "A B C".
     */
    private String carInfo;
    /**
     * Photo slot for the next camera result: 0 is the licence, 1 the car front, and any other
     * value the car back. openCamera sets it before the permission check, so it is kept even when
     * the camera is not launched.
     */
    private int photoType = 0;
    /**
     * Each handled capture appends two bitmaps, the decoded original and its scaled copy, so three
     * photos add six entries. Nothing is removed until onDestroy recycles them all.
     */
    private List<Bitmap> bitmapList = new ArrayList<>();
    private File licenseFile;
    private File carFrontFile;
    private File carBackFile;

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        licenseImage = (ImageView) findViewById(R.id.iv_licence);
        carFrontImage = (ImageView) findViewById(R.id.iv_carFrontLeft);
        carBackImage = (ImageView) findViewById(R.id.iv_carBackRight);
        regDateView = (TextView) findViewById(R.id.tv_regDate);
        plateEdit = (EditText) findViewById(R.id.et_plate);
        brandEdit = (EditText) findViewById(R.id.et_brand);
        modelEdit = (EditText) findViewById(R.id.et_mode);
        colorEdit = (EditText) findViewById(R.id.et_carColor);
        carTypeView = (TextView) findViewById(R.id.tv_carType);
        carTypeImage = (ImageView) findViewById(R.id.iv_carType);
        uploadAuthMsgView = (TextView) findViewById(R.id.tv_uploadAuthMsg);
        vinEdit = findViewById(R.id.et_vin);
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        licenseImage.setOnClickListener(this);
        carFrontImage.setOnClickListener(this);
        carBackImage.setOnClickListener(this);
        carTypeImage.setOnClickListener(this);
        carTypeView.setOnClickListener(this);
        uploadAuthMsgView.setOnClickListener(this);
    }

    /**
     * Request code 101 asks for camera and external-storage write together, the same two
     * permissions hasCameraPermission checks.
     */
    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
    }

    private void initAccessToken() {
        OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
            }

            @Override
            public void onError(OCRError ocrError) {
                ocrError.printStackTrace();
            }
        }, getApplicationContext());
    }

    /**
     * True only when both permissions are granted; either one alone is not enough to open the
     * camera.
     */
    public boolean hasCameraPermission() {
        int cameraGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int photoGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return cameraGranted == PackageManager.PERMISSION_GRANTED && photoGranted == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 130 is the request code openCamera uses. Results with any other request code, or with a
        // result code other than 1000, are ignored.
        if (requestCode == 130 && resultCode == 1000) {
            File file = FileUtil.getPicFile(getApplicationContext());
            try {
                // Copies the captured picture into the default cache directory under a
                // millisecond-timestamp name; onDestroy deletes that whole directory.
                FileUtil.saveStream(FileUtil.getDefaultCacheDir(),System.currentTimeMillis()+".jpg", new FileInputStream(file));
                if (file != null) {
                    // 压缩图片
                    Bitmap bitmap = BitmapFactory.decodeFile(file.toString());
                    // Scales to a 480 by 800 target through FileUtil; only the scaled version is
                    // written to the slot file and shown.
                    Bitmap scaleBitmap = FileUtil.scaleBitmap(getApplicationContext(), bitmap, 480, 800);
                    bitmapList.add(bitmap);
                    bitmapList.add(scaleBitmap);

                    // photoType was stored by openCamera when the user tapped a photo view, which
                    // ties this result to the right slot.
                    if (photoType == 0) {
                        File scaleLicenseFile = FileUtil.saveBitmap(scaleBitmap, getApplicationContext(), "license.jpg");
                        // Recognition runs on the scaled file. licenseFile is set right after
                        // recognition starts, whether or not OCR later succeeds.
                        recognizeLicense(scaleLicenseFile);
                        licenseFile = scaleLicenseFile;
                        licenseImage.setImageBitmap(scaleBitmap);
                    } else if (photoType == 1) {
                        carFrontFile = FileUtil.saveBitmap(scaleBitmap, getApplicationContext(), "carFront.jpg");
                        carFrontImage.setImageBitmap(scaleBitmap);
                    } else {
                        carBackFile = FileUtil.saveBitmap(scaleBitmap, getApplicationContext(), "carBack.jpg");
                        carBackImage.setImageBitmap(scaleBitmap);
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_licence:
                openCamera(0,"general");
                break;
            case R.id.iv_carFrontLeft:
                openCamera(1,"general");
                break;
            case R.id.iv_carBackRight:
                openCamera(2,"general");
                break;
            case R.id.iv_carType:
            case R.id.tv_carType:
                // The car type is a toggle: each tap on the icon or its label flips the selected
                // state. It is sent as "1" when selected and "0" otherwise.
                carTypeImage.setSelected(!carTypeImage.isSelected());
                break;
            case R.id.tv_uploadAuthMsg:
                String brand = brandEdit.getText().toString();
                String model = modelEdit.getText().toString();
                String color = colorEdit.getText().toString();
                // Typed fields are checked in the order brand, model, colour, and the first empty
                // one stops the submit with its own toast.
                if (brand.isEmpty()) {
                    showToast("请输入您的车辆品牌");
                    return;
                }
                if (model.isEmpty()) {
                    showToast("请输入您的车辆型号");
                    return;
                }
                if (color.isEmpty()) {
                    showToast("请输入您的车辆颜色");
                    return;
                }
                carInfo = brand + " " + model + " " + color;
                //对获取到的识别信息做信息完整性判断，满足则进行图片审核，不满足则提示重新上传
                if (engineNo == null || engineNo.isEmpty()
                        || plateNumber == null || plateNumber.isEmpty()
                        || owner == null || owner.isEmpty()
                        || carInfo == null || carInfo.isEmpty()
                        || vin == null || vin.isEmpty()
                        || issueDate == null || issueDate.isEmpty()
                        || licenseFile == null
                        || carFrontFile == null
                        || carBackFile == null)
                {
                    showToast("未上传图片或者识别失败，请重新上传");
                    return;
                }
                String carOwnerName = "";
                String driverIdNumber = "";
                String driverLicenceNumber = "";
                // The licence file is passed for both of the last two file arguments. The owner
                // name, ID number and licence number arguments are sent as empty strings.
                presenter.uploadCarAuth(String.valueOf(applyId),carOwnerName,driverIdNumber,driverLicenceNumber,
                        engineNo,carTypeImage.isSelected() ? "1" : "0",
                        plateNumber,owner,"0",carInfo,vin,issueDate,carFrontFile,carBackFile,licenseFile,licenseFile);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Deletes the cache directory written in onActivityResult, then recycles every stored
        // bitmap, skipping null entries.
        FileUtil.deleteDir(FileUtil.getDefaultCacheDir());
        for (int i = 0, count = bitmapList.size(); i < count; i++) {
            if (bitmapList.get(i) != null) bitmapList.get(i).recycle();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_auth;
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        Intent intent = getIntent();
        applyId = intent.getIntExtra("APPLY_ID",0);
        // The TRAVEL_STATUS extra is read, but its value is not kept.
        intent.getIntExtra("TRAVEL_STATUS", 0);
        carTypeImage.setSelected(false);
    }

    @Override
    protected void initView() {
        super.initView();
        // The OCR access token is initialised before the views are set up; the token returned to
        // the listener is not stored.
        initAccessToken();
        initViews();
        bindListeners();
    }

    @Override
    protected CarAuthPresenter createPresenter() {
        return new CarAuthPresenter();
    }

    /**
     * Shows a loading indicator until the OCR callback. A null entity, a missing words_result or
     * any exception during parsing ends in the failure toast. A parsed words_result returns early
     * even if none of its fields were present.
     */
    private void recognizeLicense(File file) {
        showLoading("正在识别");
        RecognizeService.recVehicleLicense(file.getPath(), new RecognizeService.ServiceListener() {
            @Override
            public void onResult(String result) {
                dismissLoading();
                try {
                    VehicleLicenseEntity entity = new Gson().fromJson(result, VehicleLicenseEntity.class);
                    if (entity != null) {
                        VehicleLicenseEntity.WordsResultBean wordsResult = entity.words_result;
                        if (wordsResult != null) {
                            // Each field is copied only when present and non-empty. VIN, plate and
                            // issue date are also written to their views, while engine number and
                            // owner are kept only in fields.
                            if (wordsResult.发动机号码 != null && !wordsResult.发动机号码.words.isEmpty())
                            engineNo = wordsResult.发动机号码.words;
                            if (wordsResult.车辆识别代号 != null && !wordsResult.车辆识别代号.words.isEmpty()) {
                                vin = wordsResult.车辆识别代号.words;
                                vinEdit.setText(vin);
                            }
                            if (wordsResult.号牌号码 != null && !wordsResult.号牌号码.words.isEmpty()) {
                                plateNumber = wordsResult.号牌号码.words;
                                plateEdit.setText(wordsResult.号牌号码.words);
                            }
                            if (wordsResult.所有人 != null && !wordsResult.所有人.words.isEmpty())
                            owner = wordsResult.所有人.words;
                            if (wordsResult.发证日期 != null && !wordsResult.发证日期.words.isEmpty()) {
                                issueDate = wordsResult.发证日期.words;
                                regDateView.setText(wordsResult.发证日期.words);
                            }
                            return;
                        }
                    }
                }catch (Exception e){
                }
                showToast("识别失败，请重新尝试");
            }
        });
    }

    public void openCamera(int type, String contentType) {
        photoType = type;
        // On Android 6.0 and later without both permissions, this only requests them and returns,
        // so this tap does not open the camera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasCameraPermission()) {
            requestCameraPermission();
            return;
        }
        Intent intent = new Intent(this, CameraActivity.class);
        // The camera writes to FileUtil's picture file, the same path onActivityResult reads back.
        intent.putExtra("outputFilePath",
                FileUtil.getPicFile(getApplicationContext()).getAbsolutePath());
        intent.putExtra("contentType", contentType);
        startActivityForResult(intent, 130);
    }
}
