/*
 * Collects the vehicle licence details for the second step of driver certification: plate, owner
 * name, vehicle model, registration date, engine number and licence photos. Each field can be
 * filled by hand, through a plate keyboard popup, a model-picker screen and a date picker.
 * Photographing the licence front instead sends the picture to the OCR SDK, and the recognised
 * fields are written into the form. When started with "from" set to "update", onCreate prefills
 * the form from the cached "beanTwo" object. photoType is set before the camera launches, and
 * onActivityResult reads it to decide which image view gets the photo and whether OCR runs.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.adapter.LicenceChooseAdapter;
import cn.seldenor.yueyun.ridesharing.bean.CertificationstatusBean;

import com.baidu.entity.VehicleLicenseEntity;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.utils.RecognizeService;
import com.bumptech.glide.Glide;
import com.umeng.pro.ScreenRouter;
import com.umeng.pro.AppConstants;
import com.bigkoo.pickerview.TimePickerView;
import com.umeng.pro.DriverAuthNextPresenter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.ClassifyBean;
import vellanix.ezcx.net.apublic.model.entity.UserEntry;
import vellanix.ezcx.net.apublic.utils.DateUtils;
import vellanix.ezcx.net.apublic.utils.JsonUtil;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.ActivityUtils2;
import vellanix.ezcx.net.apublic.utils.BitmapUtil;
import vellanix.ezcx.net.apublic.utils.DateParseUtil;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.FileUtil;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;
import vellanix.ezcx.net.apublic.widget.NoScrollGridView;
import vellanix.ezcx.net.apublic.widget.PhotoPickerDialog;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

/**
 * 司机认证第二步（填写行驶证信息）
 */

public class DriverAuthNextAty extends OldBaseActivity<DriverAuthNextAty, DriverAuthNextPresenter> implements View.OnClickListener {

    LinearLayout ll_ll_driver_auth;
    TextView driver_auth_next_ramark;
    TextView driver_auth_next_updatequ;
    EditText owner_auth_name;
    TextView nitial_car_brand;
    TextView nitial_accreditation_date;
    EditText owner_auth_engine;
    ImageView driver_auth_license;
    TextView driver_auth_commit;
    TextView hecheng;
    ClassifyBean selectedCar;
    /**
     * Formats dates chosen in the picker as yyyy-MM-dd for the registration date field.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA);

    private PhotoPickerDialog avatarPopup = null;
    /**
     * Labels currently shown in the plate keyboard grid; swapped between the encoding_type and
     * letter_type arrays as the plate grows.
     */
    private List<String> plateCharList = null;
    private StringBuilder plateBuilder = null;

    private TimePickerView mTimepicker;

    UserEntry.DataBean.UserBean user;
    int certify_id;
    /**
     * Registration date chosen in the picker, in seconds since the epoch (milliseconds divided by
     * 1000).
     */
    long updateTime;
    private BuilderPopupWindow platePopup;
    private EditText license;
    private ImageView mycars_licence_cancel;
    private ImageView mycars_licence_confirm;
    private NoScrollGridView mycars_licence_grid;
    private TextView mycars_licence_commit;
    /**
     * After the first grid tap this refers to the same object as plateBuilder, because
     * StringBuilder.append returns the builder itself.
     */
    StringBuilder licenceBuilder = new StringBuilder();
    String photoPath = "";
    String from;

    CertificationstatusBean.DataBean.CertifyTwoBean certifyBean;

    /**
     * Every bitmap shown by displayPhoto is kept here so that onDestroy can recycle it.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ride_driver_authentition_next;
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
    }

    private ImageView driving_xxz_home, driving_xxz_back;

    @Override
    protected void initView() {
        super.initView();
        initAccessToken();
        // Picks one of two layouts: the single licence image, or the two-sided front/back photo
        // section; exactly one of them is made visible below.
        boolean showXxz = AppConstants.useAltDriverAuthForm;
        ll_ll_driver_auth = (LinearLayout) findViewById(R.id.ll_driver_auth);
        driver_auth_next_ramark = (TextView) findViewById(R.id.driver_auth_next_ramark);
        driver_auth_next_updatequ = (TextView) findViewById(R.id.driver_auth_next_updatequ);
        View ll_xxz = findViewById(R.id.ll_xxz);
        owner_auth_name = (EditText) findViewById(R.id.owner_auth_name);
        nitial_car_brand = (TextView) findViewById(R.id.nitial_car_brand);
        nitial_accreditation_date = (TextView) findViewById(R.id.nitial_accreditation_date);
        owner_auth_engine = (EditText) findViewById(R.id.owner_auth_engine);
        driver_auth_license = (ImageView) findViewById(R.id.driver_auth_license);
        driver_auth_commit = (TextView) findViewById(R.id.driver_auth_commit);
        driving_xxz_home = (ImageView) findViewById(R.id.driving_xxz_home);
        driving_xxz_back = (ImageView) findViewById(R.id.driving_xxz_back);
        hecheng = (TextView) findViewById(R.id.hecheng);


        driver_auth_license.setVisibility(showXxz ? View.GONE : View.VISIBLE);
        ll_xxz.setVisibility(showXxz ? View.VISIBLE : View.GONE);

        // Cursors stay hidden until a step moves focus on: the owner name cursor appears after a
        // plate key tap, the engine cursor after a date is picked.
        owner_auth_name.setCursorVisible(false);
        owner_auth_engine.setCursorVisible(false);

        hecheng.setText(SpannableUtil.highlight(this, 1, R.color.gray_999, "提交资料代表同意《合乘协议》", new String[]{"《合乘协议》"}));

        driver_auth_next_updatequ.setOnClickListener(this);
        nitial_car_brand.setOnClickListener(this);
        nitial_accreditation_date.setOnClickListener(this);
        driver_auth_license.setOnClickListener(this);
        driver_auth_commit.setOnClickListener(this);
        hecheng.setOnClickListener(this);
        driving_xxz_home.setOnClickListener(this);
        driving_xxz_back.setOnClickListener(this);
        driver_auth_next_ramark.setText(SpannableUtil.applySpans(this, 3, R.color.btn_blue_pressed, 13, "第二步 填写行驶证信息\n本人或他人行驶证均可", new String[]{"本人或他人行驶证均可"}));

    }


    /**
     * Returns true only when str holds one or more characters, all A–Z; an empty string does not
     * match. Used to reject a non-letter in the second plate position.
     */
    public boolean isUpperLetters(String str) {
        String regex = "^[A-Z]+$";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(str).matches();
    }


    @Override
    protected DriverAuthNextPresenter createPresenter() {
        return new DriverAuthNextPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarRes(R.string.ride_owner_auth, "", false, 0, null);
        // "driverfragment" shows the step remark and a submit label; "update" hides the remark and
        // prefills the form from the cache; any other value leaves the form empty.
        from = getIntent().getStringExtra("from");
        user = (UserEntry.DataBean.UserBean) PreferenceUtil.getObject(this, "user");
        // Requires the cached "user" object, since its certify id is read directly.
        certify_id = user.getCertify_id();

        Log.i("DriverFragment", "========certify_id:2 ==" + certify_id);

        //第二次认证提交
        if ("driverfragment".equals(from)) {
            driver_auth_next_ramark.setVisibility(View.VISIBLE);
            driver_auth_commit.setText("提交审核");
        } else if ("update".equals(from)) {
            driver_auth_next_ramark.setVisibility(View.GONE);
            driver_auth_commit.setText("修改提交");

            //修改
            certifyBean = (CertificationstatusBean.DataBean.CertifyTwoBean)
                    PreferenceUtil.getObject(DriverAuthNextAty.this, "beanTwo");

            if (certifyBean != null) {
                driver_auth_next_updatequ.setText(certifyBean.getLicence_plate());
                owner_auth_name.setText(certifyBean.getOwner_name());
                nitial_car_brand.setText(certifyBean.getVehicle_brand());

                nitial_accreditation_date.setText(DateUtils.formatDate(certifyBean.getVehicle_registration_date()));
                owner_auth_engine.setText(certifyBean.getEngine_number());
                certifyBean.getVehicle_registration_date();
                // Clears the placeholder background so the photo loaded by Glide is not drawn over
                // it.
                driver_auth_license.setBackground(null);
                Glide.with(this).load(certifyBean.getDriving_permit_photo()).into(driver_auth_license);
            }
        }

        // Date picker for the registration date: year, month and day only, opening on today, not
        // wrapping around, closable by tapping outside.
        mTimepicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        // 当前时间
        mTimepicker.setTime(new Date());
        mTimepicker.setCyclic(false);
        mTimepicker.setCancelable(true);

    }

    @Override
    protected void onDestroy() {
        //清除缓存文件
        FileUtil.deleteDir(FileUtil.getDefaultCacheDir());
        for (int i = 0, size = bitmaps.size(); i < size; i++) {
            if (bitmaps.get(i) != null) {
                bitmaps.get(i).recycle();
            }
        }
        super.onDestroy();
    }

    /**
     * Reads the camera output file, the same path startPhotoCapture hands to CameraActivity, so it
     * must run after the camera returns and before that file is overwritten.
     */
    private void recognizeVehicleLicense() {

        RecognizeService.recVehicleLicense(FileUtil.getPicFile(getApplicationContext())
                .getAbsolutePath(), new RecognizeService.ServiceListener() {

            @Override
            public void onResult(String result) {
                Log.e("---", result);
                // If parsing yields null the form is left untouched; otherwise each field is read
                // only when words_result and that entry exist.
                VehicleLicenseEntity entity = JsonUtil.fromJson(result, VehicleLicenseEntity.class);
                if (entity != null) {
                    // Every field falls back to an empty string. fillLicenseInfo therefore blanks
                    // the plate, owner and engine fields when recognition misses them; only an
                    // empty date or one shorter than six characters leaves its field as it was.
                    String licensePlate = "";
                    if (entity.words_result != null && entity.words_result.号牌号码 != null) {
                        licensePlate = entity.words_result.号牌号码.words;
                    }

                    String userNale = "";
                    if (entity.words_result != null && entity.words_result.所有人 != null) {
                        userNale = entity.words_result.所有人.words;
                    }

                    String brand = "";
                    if (entity.words_result != null && entity.words_result.品牌型号 != null) {
                        brand = entity.words_result.品牌型号.words;
                    }
                    String registeredDate = "";
                    if (entity.words_result != null && entity.words_result.注册日期 != null) {
                        registeredDate = entity.words_result.注册日期.words;
                    }

                    String engineNumber = "";
                    if (entity.words_result != null) {
                        if (entity.words_result.发动机号码 != null) {
                            engineNumber = entity.words_result.发动机号码.words;
                        }
                    }

                    // Writes the recognised values into the form, overwriting anything typed
                    // before.
                    fillLicenseInfo(licensePlate, userNale, brand, registeredDate, engineNumber);
                }
            }
        });
    }

    /**
     * Hides the keyboard, then shows the photo picker dialog, built once and reused, saving to
     * "license.jpg".
     */
    private void showAvatarPopup() {
        ActivityUtils2.hideSoftInput(this);
        if (avatarPopup == null) {
            avatarPopup = new PhotoPickerDialog<>(this);
            avatarPopup.parent(ll_ll_driver_auth);
            avatarPopup.height(ViewGroup.LayoutParams.MATCH_PARENT);
            avatarPopup.layoutResource(vellanix.ezcx.net.apublic.R.layout.popup_personal_avatar);
            avatarPopup.inflateFixedHeight();
        }
        String dataFileName = "license.jpg";
        avatarPopup.setFileName(dataFileName);
        avatarPopup.show();
    }

    /**
     * The popup is built lazily, and each dismiss path sets platePopup to null. The next open
     * therefore rebuilds it with an empty plate and the first-character grid.
     */
    private void showPlatePopup() {
        if (platePopup == null) {
            platePopup = new BuilderPopupWindow(DriverAuthNextAty.this);
            platePopup.layoutResource(R.layout.pop_ride_mycar_licence);
            platePopup.height(ViewGroup.LayoutParams.MATCH_PARENT);
            platePopup.inflateFixedHeight();
            View view = platePopup.getContentView();

            license = (EditText) view.findViewById(R.id.license);
            mycars_licence_cancel = (ImageView) view.findViewById(R.id.gv_mycars_licence_cancel);
            mycars_licence_confirm = (ImageView) view.findViewById(R.id.gv_mycars_licence_confirm);
            mycars_licence_grid = (NoScrollGridView) view.findViewById(R.id.gv_mycars_licence_grid);
            mycars_licence_commit = (TextView) view.findViewById(R.id.gv_mycars_licence_commit);
            plateCharList = new ArrayList<>();
            license.setText("");
            if (licenceBuilder.length() > 0) {
                licenceBuilder.delete(0, licenceBuilder.length());
            }
            plateBuilder = new StringBuilder();
            plateCharList = Arrays.asList(getResources().getStringArray(R.array.encoding_type));
            LicenceChooseAdapter adapter = new LicenceChooseAdapter();
            adapter.setData(DriverAuthNextAty.this, plateCharList);
            mycars_licence_grid.setAdapter(adapter);
            mycars_licence_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Appends the tapped label. The grid changes after the first character, the
                    // second must be a letter, and an eighth character finishes input
                    // automatically.
                    licenceBuilder = plateBuilder.append(plateCharList.get(position));
                    // After the first character, the grid switches to letter_type for the
                    // following positions.
                    if (licenceBuilder.length() == 1) {
                        plateCharList = Arrays.asList(getResources().getStringArray(R.array.letter_type));
                        adapter.setData(getBaseContext(), plateCharList);
                    } else if (licenceBuilder.length() == 2) {
                        String s = plateCharList.get(position);
                        // A non-letter tapped as the second character is removed at once, so the
                        // plate stays one character long.
                        if (!isUpperLetters(s)) {//非字母
                            licenceBuilder.deleteCharAt(1);
                        }
                    } else if (licenceBuilder.length() == 8) {
                        platePopup.dismiss();
                        platePopup = null;
                        driver_auth_next_updatequ.setText(licenceBuilder);
                        Log.i("DriverAuthNextAty", "========license===: " + licenceBuilder);
                    }
                    license.setText(licenceBuilder);
                    owner_auth_name.setCursorVisible(true);
                }
            });
            // The confirm icon acts as backspace. From two or more characters it drops the last
            // one and keeps the letter grid, so "AB" becomes "A". From one character it empties
            // the plate and restores the encoding_type grid.
            mycars_licence_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (licenceBuilder.length() > 1) {
                        plateCharList = Arrays.asList(getResources().getStringArray(R.array.letter_type));
                        adapter.setData(getBaseContext(), plateCharList);
                        licenceBuilder.delete(licenceBuilder.length() - 1, licenceBuilder.length());
                        license.setText(licenceBuilder);
                    } else if (licenceBuilder.length() == 1) {
                        plateCharList = Arrays.asList(getResources().getStringArray(R.array.encoding_type));
                        adapter.setData(getBaseContext(), plateCharList);
                        licenceBuilder.delete(licenceBuilder.length() - 1, licenceBuilder.length());
                        license.setText(licenceBuilder);
                    }
                }
            });
            // Cancelling discards the partial plate and also clears the plate already shown in the
            // form.
            mycars_licence_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    platePopup.dismiss();
                    platePopup = null;
                    if (licenceBuilder.length() > 0) {
                        licenceBuilder.delete(0, licenceBuilder.length());
                    }
                    license.setText("");
                    driver_auth_next_updatequ.setText("");
                }
            });
            // Commit accepts the plate at whatever length it has reached.
            mycars_licence_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    license.setText(licenceBuilder);
                    driver_auth_next_updatequ.setText(licenceBuilder);
                    platePopup.dismiss();
                    platePopup = null;
                }
            });
        }
        platePopup.show();
    }

    /**
     * Decodes the file scaled to fit 720x1280. photoType 1 (front) sets the home view,
     * homePhotoPath and photoPath; photoType 2 (back) sets the back view and backPhotoPath.
     */
    private void displayPhoto(String file) {
        Bitmap bitmap = BitmapUtil.decodeScaled(file, 720, 1280);
        File f = new File(file);
        // File size is logged in whole kilobytes, because the integer division drops any
        // remainder.
        LogHelper.debug(f.getName() + ", path = " + f.getAbsolutePath() + ", size = " + f.length() / 1024);
        if (photoType == 1) {
            driving_xxz_home.setImageBitmap(bitmap);
            homePhotoPath = file;
            photoPath = file;
        } else if (photoType == 2) {
            driving_xxz_back.setImageBitmap(bitmap);
            backPhotoPath = file;
        }
        bitmaps.add(bitmap);
    }

    /**
     * Requests the OCR access token when the view is set up; a failure is only printed.
     */
    private void initAccessToken() {
        OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                // 调用成功，返回AccessToken对象
            }
            @Override
            public void onError(OCRError error) {
                // 调用失败
                error.printStackTrace();
            }
        }, getApplicationContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Camera result from startPhotoCapture; only resultCode 1000 is handled.
            case 130:
                if (resultCode == 1000) {

                    File outFileDir = FileUtil.getPicFile(getApplicationContext());
                    // Only the front photo (photoType 1) is sent for recognition.
                    if (photoType == 1) {
                        recognizeVehicleLicense();
                    }

                    String cacheDirPath = FileUtil.getDefaultCacheDir();
                    try {
                        // Copies the camera output into the cache dir under a millisecond
                        // timestamp name, so the front and back photos get separate files even
                        // though the camera reuses one output path. If the source file is missing,
                        // the error is printed and nothing is shown.
                        String s = FileUtil.saveStream(cacheDirPath, Long.toString(System.currentTimeMillis()).concat(".jpg"), new FileInputStream(outFileDir));
                        displayPhoto(s);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Result carrying a "filePath" extra; the image is scaled to fit 1200x1200, and the
            // same file is overwritten as a JPEG at quality 90.
            case 1:
                if (resultCode == 100) {
                    String filePath = data.getStringExtra("filePath");
                    LogHelper.debug(filePath);
                    Bitmap zoomBitmap = BitmapUtil.decodeScaled(filePath, 1200, 1200);
                    BitmapUtil.compressToFile(zoomBitmap, 90, filePath, Bitmap.CompressFormat.JPEG);
                    photoPath = filePath;
                    driver_auth_license.setBackground(null);
                    driver_auth_license.setImageBitmap(zoomBitmap);
                }
                break;
            // Content Uri result: the stream is copied to "license.jpg" in the cache dir, then
            // scaled and recompressed in place like the case above.
            case 2:
                if (data != null && data.getData() != null) {
                    final Uri imageUri = data.getData();
                    try {
                        String cacheDirPath = FileUtil.getDefaultCacheDir();
                        String dataFileName = "license.jpg";
                        String path = FileUtil.saveStream(cacheDirPath, dataFileName, getContentResolver().openInputStream(imageUri));
                        Bitmap bitmap = BitmapUtil.decodeScaled(path, 1200, 1200);
                        BitmapUtil.compressToFile(bitmap, 90, path, Bitmap.CompressFormat.JPEG);
                        photoPath = path;
                        driver_auth_license.setBackground(null);
                        driver_auth_license.setImageBitmap(bitmap);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Model picked in SelectCartypeAty, shown as brand, model and colour joined by spaces.
            case 2002:
                if (resultCode == RESULT_OK) {
                    selectedCar = (ClassifyBean) data.getSerializableExtra("bean");
                    nitial_car_brand.setText(selectedCar.getBrandName() + " " + selectedCar.getModelName() + " " + selectedCar.getColorName());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.driver_auth_next_updatequ) {
            showPlatePopup();
        } else if (v.getId() == R.id.nitial_car_brand) {
            //选择车型--品牌
            startActivityForResult(new Intent(this, SelectCartypeAty.class), 2002);
        } else if (v.getId() == R.id.hecheng) {
            Intent intent = (Intent) ScreenRouter.buildIntent(this, "activity://app.AboutAty");
            intent.putExtra("type", 26);
            startActivity(intent);
        } else if (v.getId() == R.id.nitial_accreditation_date) {
            mTimepicker.show();
            // Each opening replaces the previous listener. Picking a date updates both the text
            // field and updateTime.
            mTimepicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date) {
                    nitial_accreditation_date.setText(sdf.format(date));
                    updateTime = date.getTime() / 1000;
                    owner_auth_engine.setCursorVisible(true);
                }
            });
        } else if (v.getId() == R.id.driver_auth_license) {
            showAvatarPopup();
        } else if (v.getId() == R.id.driver_auth_commit) {
            // 提交按钮在此不做处理
        } else if (v.getId() == R.id.driving_xxz_home) {
            startPhotoCapture(1);
        } else if (v.getId() == R.id.driving_xxz_back) {
            startPhotoCapture(2);
        }
    }

    /**
     * 拍摄证件照
     */
    private void startPhotoCapture(int photoType) {
        // Stored before launch because onActivityResult reads photoType to route the returned
        // photo.
        this.photoType = photoType;
        Intent intent = new Intent(this, CameraActivity.class);
        // Same file that onActivityResult and recognizeVehicleLicense read back after the camera
        // returns.
        intent.putExtra("outputFilePath", FileUtil.getPicFile(getApplicationContext()).getAbsolutePath());
        intent.putExtra("contentType", "general");
        startActivityForResult(intent, 130);
    }

    /**
     * 1 for the licence front, 2 for the back; set only by startPhotoCapture.
     */
    int photoType;

    private String homePhotoPath;
    private String backPhotoPath;

    /**
     * Plate, owner and engine fields are set unconditionally, so an empty recognised value blanks
     * them.
     */
    private void fillLicenseInfo(String licensePlate, String userNale,
                                 String brand, String registeredDate, String engineNumber) {

        driver_auth_next_updatequ.setText(licensePlate);
        owner_auth_name.setText(userNale);

        // yyyyMMdd 转为 yyyy-MM-dd
        if (!TextUtils.isEmpty(registeredDate) && registeredDate.length() >= 6) {
            // Expects the compact yyyyMMdd form, so "20150312" becomes 2015-03-12. A value shorter
            // than six characters is skipped, and anything past the
            // sixth character ends up in the day part.
            String substring0 = registeredDate.substring(0, 4);
            String substring1 = registeredDate.substring(4, 6);
            String substring2 = registeredDate.substring(6, registeredDate.length());
            String dateStr = substring0 + "-" + substring1 + "-" + substring2 + " " + "00:00";
            DateParseUtil.parseToSeconds(dateStr, "yyyy-MM-dd HH:mm");

            // The field shows only the date part, without the " 00:00" time added for parsing.
            nitial_accreditation_date.setText(substring0 + "-" + substring1 + "-" + substring2);
        }

        owner_auth_engine.setText(engineNumber);

    }
}
