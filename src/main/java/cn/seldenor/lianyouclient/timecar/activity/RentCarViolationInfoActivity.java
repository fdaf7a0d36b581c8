/*
 * Shows one rental-car traffic violation and lets the user upload a photo of the handling receipt.
 * The record arrives as a Serializable intent extra read in initView, and setViolationData can
 * replace it later. updateViews copies the record into the text views, picks the submit label by
 * whether an image URL exists, and caches the contact phone. The submit button shows the uploaded
 * image if there is one and otherwise opens the photo picker. Picker results return in
 * onActivityResult and are scaled and saved as violation.jpg; after a confirm dialog the file goes
 * to presenter.uploadPhoto with the record's vioId. The telephone text opens a call dialog that
 * asks for the call permission before dialing.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.widget.AdvertisingWindow;

import com.alibaba.idst.nls.internal.utils.L;
import com.umeng.pro.RentCarViolationPresenter2;
import com.umeng.pro.TopScreenDialogs;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarViolationInfoBean;
import vellanix.ezcx.net.apublic.utils.ActivityUtils2;
import vellanix.ezcx.net.apublic.utils.BitmapUtil;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.FileUtil;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;
import vellanix.ezcx.net.apublic.widget.PhotoPickerDialog;

public class RentCarViolationInfoActivity extends OldBaseActivity<RentCarViolationInfoActivity, RentCarViolationPresenter2> {
    private final String logTag = "RentCarViolationInfoActivity";
    @Bind(R.id.bt_submit)
    Button bt_submit;
    @Bind(R.id.ll_fd)
    LinearLayout ll_fd;

    @Bind(R.id.tv_violationDate)
    TextView tv_violationDate;
    @Bind(R.id.tv_violationPlace)
    TextView tv_violationPlace;
    @Bind(R.id.tv_violationContent)
    TextView tv_violationContent;
    @Bind(R.id.tv_plateNumber)
    TextView tv_plateNumber;
    @Bind(R.id.tv_points)
    TextView tv_points;
    @Bind(R.id.tv_fine)
    TextView tv_fine;

    /**
     * Null when the intent had no extra; updateViews then changes nothing and the submit click
     * falls through to the picker.
     */
    private RentCarViolationInfoBean.DataBean violationData;

    private PhotoPickerDialog avatarPopup;
    /**
     * Starts empty, so the telephone click does nothing until a record supplies a non-blank
     * contact.
     */
    private String contactPhone = "";
    /**
     * Built once from the first image URL seen; showImageWindow reuses it even if a later record
     * has a different URL.
     */
    private AdvertisingWindow advertisingWindow;
    /**
     * Used by showUploadDialog to post the confirm dialog onto the looper this activity was
     * created on.
     */
    private Handler handler = new Handler();

    @Override
    protected RentCarViolationPresenter2 createPresenter() {
        return new RentCarViolationPresenter2();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcarviolationinfo;
    }

    /**
     * Replaces the record and redraws; passing null keeps the previous texts on screen because
     * updateViews skips a null record.
     */
    public void setViolationData(RentCarViolationInfoBean.DataBean violationData) {
        this.violationData = violationData;
        updateViews();
    }


    /**
     * Needs the bound views, so it can only run after binding. A blank image URL means no receipt
     * has been uploaded yet, so the button offers the upload; otherwise it shows the verifying
     * text.
     */
    private void updateViews() {
        if (violationData != null) {
            tv_violationDate.setText(violationData.getViolationDate());
            tv_violationPlace.setText(violationData.getViolationPlace());
            tv_violationContent.setText(violationData.getViolationContent());
            tv_plateNumber.setText(violationData.getPlateNumber());
            tv_points.setText(violationData.getPoints());
            tv_fine.setText(violationData.getFine());
            if (CommonUtils.isBlank(violationData.getImgUrl())) {
                bt_submit.setText("上传处理回执");
            }else {
                bt_submit.setText("系统正在验证您的处理结果...");
            }
            // Overwritten even when the record has no contact, which turns off the telephone click
            // again.
            contactPhone = violationData.getContact();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        // This key must match the one RentCarViolationListActivity.openViolationInfo uses when it
        // puts the record into the bundle.
        violationData = (RentCarViolationInfoBean.DataBean) intent.getSerializableExtra("RentCarViolationInfoBean.DataBean");
        updateViews();
    }


    @OnClick({R.id.iv_back,R.id.bt_submit,R.id.tv_telephone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
                case R.id.bt_submit:
                    // Uses the same blank-URL test as updateViews, so the button label and its
                    // action agree.
                    if (violationData != null && !CommonUtils.isBlank(violationData.getImgUrl())) {
                        showImageWindow();
                    }else {
                        showAvatarPopup();
                    }
                 break;
                 case R.id.tv_telephone:
                     // A blank number would produce an empty tel: URI, so the dialog is not shown
                     // at all.
                     if (!CommonUtils.isBlank(contactPhone)) {
                         showPhoneDialog();
                     }
                break;
        }
    }

    /**
     * The picker is created once and anchored to ll_fd; only the file name is set on every call.
     */
    private void showAvatarPopup() {
        ActivityUtils2.hideKeyboard(this);

        if (avatarPopup == null) {
            avatarPopup = new PhotoPickerDialog(this);
            avatarPopup.parent(ll_fd);
            avatarPopup.layoutResource(R.layout.popup_personal_avatar);
            avatarPopup.inflateFixedHeight();
        }
        avatarPopup.setFileName("avator.jpg");
        avatarPopup.show();
    }

    /**
     * Set back to null by both dialog buttons, so the next showPhoneDialog rebuilds it and picks
     * up the current contactPhone.
     */
    private BuilderPopupWindow phoneDialog;

    private void showPhoneDialog() {
        L.i(logTag,"phone:::::showPhoneWindow:" + "::::" + contactPhone);
        if (phoneDialog == null) {
            phoneDialog = new BuilderPopupWindow(this);
            phoneDialog.layoutResource(R.layout.dialog_tell_phone);
            phoneDialog.inflateFixedHeight();

            View contentView = phoneDialog.getContentView();
            LinearLayout ll_cancel = (LinearLayout) contentView.findViewById(R.id.ll_tellPhone);
            TextView tv_phone_txt = (TextView) contentView.findViewById(R.id.tv_phone_txt);
            // The number is written only while the dialog is being built, which is why both
            // buttons discard the instance.
            tv_phone_txt.setText("呼叫" + "   " + contactPhone);
            TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    phoneDialog.dismiss();
                    phoneDialog = null;
                }
            });
            ll_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //call Phone
                    phoneDialog.dismiss();
                    phoneDialog = null;
                    // Dismisses first, then asks for the permission, so the system prompt is not
                    // stacked under the dialog.
                    requestCallPermission();
                }
            });
        }
        phoneDialog.show();
    }

    /**
     * Hands callPhone to the base activity's requestPermission together with the CALL_PHONE
     * permission and its rationale string.
     */
    public void requestCallPermission() {
        requestPermission(() -> {
            callPhone();
        }, R.string.permission_call, new String[]{Manifest.permission.CALL_PHONE});
    }
    /**
     * 打电话
     */
    private void callPhone() {
        // This local Handler shadows the field and binds to the calling thread's looper, so the
        // ACTION_CALL intent starts on a later pass of that loop.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            public void run() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + contactPhone));
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the uploaded receipt image through the advertising window; it does nothing without a
     * record or with a blank URL.
     */
    private void showImageWindow() {
        if (violationData != null) {
            String imgUrl = violationData.getImgUrl();
            if (CommonUtils.isBlank(imgUrl)) {
                return;
            }
            if (advertisingWindow == null) {
                List<String> imgs = new ArrayList<>();
                imgs.add(imgUrl);
                advertisingWindow = new AdvertisingWindow(this, imgs);
            }
            advertisingWindow.show();
        }
    }

    /**
     * Request code 1 with result code 100 carries a file path in the filePath extra. Request code
     * 2 carries a content Uri. Both paths scale the image with the limits 480 and 800, save it as
     * violation.jpg and pass it to showUploadDialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == 100) {
                    String filePath = data.getStringExtra("filePath");
                    Bitmap bitmap = BitmapUtil.loadScaledBitmap(filePath, 480, 800);
                    File file = FileUtil.saveBitmap(bitmap, getApplicationContext(), "violation.jpg");
                    // The source file for code 1 is deleted once the scaled copy is saved, so only
                    // violation.jpg remains.
                    new File(filePath).delete();
                    showUploadDialog(file);
                }
                break;
            case 2:
                if (data != null) {
                    if (data.getData() != null) {
                        Uri photoUri = data.getData();
                        InputStream pic = null;
                        try {
                            pic = getContentResolver().openInputStream(photoUri);
                            // The content stream is first copied into the default cache dir,
                            // because loadScaledBitmap takes a file path.
                            String filePath = FileUtil.saveStream(FileUtil.getDefaultCacheDir(), "violation.jpg", pic);
                            Bitmap bitmap = BitmapUtil.loadScaledBitmap(filePath, 480, 800);
                            File file = FileUtil.saveBitmap(bitmap, getApplicationContext(), "violation.jpg");
                            showUploadDialog(file);
                        } catch (FileNotFoundException e) {
                            // A Uri that cannot be opened is only logged, so the user sees no
                            // dialog and can tap submit again.
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    private void showUploadDialog(File file) {
        L.i(logTag,"showDialog:::::::::::::" + file);
        // A failed save yields null, and then no dialog appears.
        if (file == null) {
            return;
        }
        // Posted rather than shown at once, so the dialog opens after onActivityResult has
        // returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                TopScreenDialogs.showTwoButtonDialog("", "是否确认上传？",
                        "重新上传", "确认上传",
                        getResources().getColor(R.color.text_color_grey),
                        getResources().getColor(R.color.text_color_bule),
                        true,
                        new TopScreenDialogs.OnConfirmListener() {
                            @Override
                            public void onResult(boolean positiveBtn) {
                                // Confirm passes the record's vioId and the file to presenter.uploadPhoto.
                                // The other button reopens the picker to choose another photo.
                                if (positiveBtn) {
                                    // Without a record there is no vioId, so a confirm does
                                    // nothing.
                                    if (violationData != null) {
                                        presenter.uploadPhoto(violationData.getVioId(), file);
                                    }
                                } else {
                                    showAvatarPopup();
                                }
                            }
                        });
            }
        });
    }
}
