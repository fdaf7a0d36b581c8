/*
 * Lets the user photograph the front and back of a driving licence, read the front with OCR, and
 * upload both images with the recognised fields. Tapping an image calls openCamera, which records
 * the side in captureSide2, checks permissions and starts CameraActivity with request code 130.
 * onActivityResult reads the photo back, scales it, saves it as the front or back file and shows
 * it; only the front is passed to recognizeLicense, which fills the number, first-issue date and
 * validity views. The upload button checks those fields and both files before handing them to the
 * presenter. Every bitmap is kept in a list so onDestroy can recycle it after clearing the cache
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import com.baidu.entity.DrivingLicenseEntity;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.utils.RecognizeService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.FileUtil;
import vellanix.ezcx.net.apublic.utils.JsonUtil;

/**
* 该类描述：行驶证上传页面
*/

public class DrivingLicenceAuthActivity extends OldBaseActivity<DrivingLicenceAuthActivity,DrivingLicenceAuthPresenter>implements View.OnClickListener {

    private ImageView backImage;
    private ImageView frontLicenceImage;
    private ImageView backLicenceImage;
    private TextView uploadButton;
    private LinearLayout recMsgLayout;
    private EditText licenceNumInput;
    private TextView firstGetDateText;
    private TextView validPeriodText;

    /**
     * Holds the APPLY_ID extra, or 0 when it is absent, read in setFirstLoadDone and sent as the
     * first upload argument; the camera flow never writes it.
     */
    private int captureSide;
    /**
     * Side picked by the last openCamera call: 0 for the front image, 1 for the back. It starts at
     * 0, so a result that arrives before any tap fills the front slot.
     */
    private int captureSide2 = 0;
    /**
     * Scaled images written by onActivityResult; the upload is refused while either is null.
     */
    private File frontFile;
    private File backFile;
    /**
     * Both the decoded original and its scaled copy are added for each capture and never removed,
     * so onDestroy can recycle every one.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();

    private void bindViews(){
        backImage = (ImageView) findViewById(R.id.iv_back);
        frontLicenceImage = (ImageView) findViewById(R.id.iv_frontLicence);
        backLicenceImage = (ImageView) findViewById(R.id.iv_backLicence);
        uploadButton = (TextView) findViewById(R.id.tv_uploadAuthMsg);
        recMsgLayout = (LinearLayout) findViewById(R.id.ll_recMsg);
        licenceNumInput = (EditText) findViewById(R.id.et_licenceNum);
        firstGetDateText = (TextView) findViewById(R.id.tv_firstGetDate);
        validPeriodText = (TextView) findViewById(R.id.tv_validPeriod);
    }

    private void bindClickListeners(){
        backImage.setOnClickListener(this);
        frontLicenceImage.setOnClickListener(this);
        backLicenceImage.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
    }

    private void requestCameraPermissions(){
        // Asks for the camera and storage-write permissions together under request code 101;
        // openCamera returns right after this, so the camera opens only on a later tap once both
        // are granted.
        ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE},101);
    }

    private void initAccessToken(){
        // Sets up the OCR SDK token with the application context before recognition is used; a
        // failure is only printed.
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

        // openCamera consults this only on Android M and later, where runtime grants apply; both
        // permissions must be granted.
        boolean camera = ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA)==PackageManager.PERMISSION_GRANTED;
        boolean storage = ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        return camera&&storage;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the camera started by openCamera (request code 130) returning result code
        // 1000; any other result, a cancelled capture included, is ignored.
        if (requestCode == 130 && resultCode == 1000) {
            // Reads the photo from FileUtil.getPicFile, the same call openCamera used to set the
            // camera's output path; this local hides the frontFile field.
            File frontFile = FileUtil.getPicFile(getApplicationContext());
            try {
                // Copies the raw photo into the default cache directory, named with the current
                // time in milliseconds plus .jpg. onDestroy deletes that directory. If the file
                // cannot be opened, the catch skips all the remaining steps.
                FileUtil.saveStream(FileUtil.getDefaultCacheDir(), Long.toString(System.currentTimeMillis()).concat(".jpg"), new FileInputStream(frontFile));
                if (frontFile != null) {
                    Bitmap bitmap = BitmapFactory.decodeFile(frontFile.toString());

                    // The scaled 480 by 800 copy is the one displayed, saved, recognised and
                    // uploaded.
                    Bitmap newBitmap = FileUtil.scaleBitmap(getApplicationContext(), bitmap, 480, 800);
                    bitmaps.add(bitmap);
                    bitmaps.add(newBitmap);
                    // A front photo is saved as licenseFront.jpg and sent to OCR; a back photo is
                    // saved as licenseDeputy.jpg and is not recognised, so only the front fills
                    // the form.
                    if (captureSide2 == 0){
                        File bitmapfile = FileUtil.saveBitmap(newBitmap,getApplicationContext(),"licenseFront.jpg");
                        recognizeLicense(bitmapfile);
                        this.frontFile = bitmapfile;
                        frontLicenceImage.setImageBitmap(newBitmap);
                    }else {
                        this.backFile = FileUtil.saveBitmap(newBitmap,getApplicationContext(),"licenseDeputy.jpg");
                        backLicenceImage.setImageBitmap(newBitmap);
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
            case R.id.iv_backLicence:
                openCamera(1,"general");
                break;
            case R.id.iv_frontLicence:
                openCamera(0,"general");
                break;
            case R.id.tv_uploadAuthMsg:
                // Requires a licence number and a first-issue date, typed in or filled by OCR,
                // plus both saved images; the validity-period text is not checked.
                if (licenceNumInput.getText().toString().isEmpty()||
                        firstGetDateText.getText().toString().isEmpty() ||
                        this.backFile == null ||
                        this.frontFile == null){
                    showToast("识别失败，请重新上传");
                }else {
                    // Arguments in order: the APPLY_ID value, licence number, a fixed "0",
                    // first-issue date, back file, front file.
                    presenter.uploadDrivingLicence(String.valueOf(captureSide),licenceNumInput.getText().toString(),"0",
                            firstGetDateText.getText().toString(),this.backFile,this.frontFile);
                }
        }
    }

    @Override
    protected void onDestroy() {
        // Deletes the cached raw photos and recycles each stored bitmap, skipping null entries,
        // before the base teardown.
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

        Intent intent = getIntent();
        captureSide = intent.getIntExtra("APPLY_ID",0);

        int status = intent.getIntExtra("DRIVING_STATUS",0);
    }

    @Override
    protected void initView() {
        super.initView();
        // Token setup runs before the views are bound, so it is already underway when the user can
        // first tap an image.
        initAccessToken();
        bindViews();
        bindClickListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drivinglicence_auth;
    }

    @Override
    protected DrivingLicenceAuthPresenter createPresenter() {
        return new DrivingLicenceAuthPresenter();
    }

    private void recognizeLicense(File image){
        // Both callbacks dismiss this indicator. onResult parses the JSON into
        // DrivingLicenseEntity. It copies the number, first-issue date and end date into their
        // views only when each is present and non-empty, so a partial read keeps earlier values,
        // and it reveals the result layout whenever words_result exists. A null entity, a missing
        // words_result or any parsing exception shows the retry toast.
        showLoading("正在识别");
        RecognizeService.recDrivingLicense(image, new RecognizeService.ServiceIdCardListener() {
            @Override
            public void onResult(String result) {
                dismissLoading();
                try {
                    DrivingLicenseEntity entity = JsonUtil.fromJson(result,DrivingLicenseEntity.class);
                    if (entity!=null){
                        DrivingLicenseEntity.WordsResultBean bean = entity.getWords_result();
                        if (bean == null){
                            showToast("识别失败，请重新尝试");
                        }else {
                            if (bean.getLicenseBean() != null && !TextUtils.isEmpty(bean.getLicenseBean().getWords()))
                                licenceNumInput.setText(bean.getLicenseBean().getWords());
                            if (bean.getFirstGetLicenseBean()!=null && !TextUtils.isEmpty(bean.getFirstGetLicenseBean().getWords()))
                                firstGetDateText.setText(bean.getFirstGetLicenseBean().getWords());
                            if (bean.getEndDateBean()!=null && !TextUtils.isEmpty(bean.getEndDateBean().getWords()))
                                validPeriodText.setText(bean.getEndDateBean().getWords());

                            recMsgLayout.setVisibility(View.VISIBLE);
                        }
                    }else {
                        showToast("识别失败，请重新尝试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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

    public void openCamera(int idCardSide,String content) {
        // The side is stored before the permission check, so an attempt that stops to ask for
        // permission still changes which slot the next result fills.
        captureSide2 = idCardSide;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasPermissions()){
                requestCameraPermissions();
                return;
            }
        }
        Intent intent = new Intent(this, CameraActivity.class);
        File file = FileUtil.getPicFile(getApplicationContext());
        // The camera writes its picture to this path, and onActivityResult reads it back from
        // there.
        intent.putExtra("outputFilePath", file.getAbsolutePath());
        intent.putExtra("contentType",
                 content);
        startActivityForResult(intent, 130);
    }
}
