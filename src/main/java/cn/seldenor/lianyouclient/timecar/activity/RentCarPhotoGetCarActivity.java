/*
 * Runs the photo step of a time-rental car for either pickup or return, chosen by the TYPE extra.
 * Seventeen slots, keyed "1" to "17", each show a plain, red or blue icon depending on whether the
 * slot has no photo, a photo from the server or a photo uploaded here. Tapping a slot records its
 * key and opens a photo popup. A camera or gallery result is watermarked and uploaded, and the
 * returned path is stored under the recorded key. Submitting serialises the local map to JSON and
 * sends it through the presenter together with the remark, location, charge and remaining
 * distance.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.view.CircleProgress;
import cn.seldenor.lianyouclient.timecar.view.PhotoPopup;

import com.alibaba.fastjson.JSON;
import com.alibaba.idst.nls.internal.utils.L;
import com.google.gson.Gson;
import com.umeng.pro.RentCarPhotoPresenter;
import com.umeng.pro.PhotoWatermarkUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarImgBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarPhotoCarBean;
import vellanix.ezcx.net.apublic.utils.ActivityUtils2;
import vellanix.ezcx.net.apublic.utils.BitmapUtil;
import vellanix.ezcx.net.apublic.utils.FileUtil;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

/**
 * The generic arguments tie this view to RentCarPhotoPresenter, which createPresenter supplies and
 * which the base activity exposes as presenter.
 */
public class RentCarPhotoGetCarActivity extends OldBaseActivity<RentCarPhotoGetCarActivity, RentCarPhotoPresenter> {
    /**
     * Tag used only when logging the parsed server photo map.
     */
    private final String logTag = "PhotoSelectShareCarActivity";
    private PhotoPopup photoPopup;
    /**
     * Slot key of the last popup opened; the upload callback stores its result under this key, so
     * whichever slot was tapped most recently receives it.
     */
    private String currentPhotoKey;//当前照片Key
    /**
     * Holds "return" for car return; any other value, including null, is treated as pickup.
     */
    private String photoType;//照片类型
    private RentCarOderInfoBean.DataBean orderInfo;
    private RentCarInfoBean.DataBean carData;
    /**
     * Slot key to image path as parsed from the server's imgPath JSON; replaced as a whole when a
     * parse succeeds and otherwise left unchanged.
     */
    private Map<String, String> remotePhotos = new HashMap<>();
    /**
     * Slot key to image path for photos uploaded on this screen; this map is what gets serialised
     * on submit.
     */
    private Map<String, String> localPhotos = new HashMap<>();
    /**
     * Intermediate value used to round the charge fraction to one decimal place of percent.
     */
    private int batteryPermille = 0;
    /**
     * Charge in percent with one decimal, shown in the progress view and sent on submit; stays 0
     * if parsing fails.
     */
    private float batteryPercent = 0;
    /**
     * Sent unchanged on submit; it takes whatever the vehicle status returns, which may replace
     * the "0" default with null.
     */
    private String surplusDistance = "0";
    /**
     * Kept whole, not just its data, so it can be passed on to the order state screen after a
     * submit succeeds.
     */
    private RentCarInfoBean carInfo;

    /**
     * These fields are filled by the generated ViewBinder after the layout is inflated, so their
     * names and types must match what that binder assigns.
     */
    @Bind(R.id.iv_sharecar_car_frontbumper)
    ImageView iv_sharecar_car_frontbumper;
    @Bind(R.id.iv_sharecar_car_thehood)
    ImageView iv_sharecar_car_thehood;
    @Bind(R.id.iv_sharecar_car_frontleft)
    ImageView iv_sharecar_car_frontleft;
    @Bind(R.id.iv_sharecar_car_leftfrontwheel)
    ImageView iv_sharecar_car_leftfrontwheel;
    @Bind(R.id.iv_sharecar_car_leftmirror)
    ImageView iv_sharecar_car_leftmirror;
    @Bind(R.id.iv_sharecar_car_leftdoor)
    ImageView iv_sharecar_car_leftdoor;
    @Bind(R.id.iv_sharecar_car_leftrearwheel)
    ImageView iv_sharecar_car_leftrearwheel;
    @Bind(R.id.iv_sharecar_car_leftrear)
    ImageView iv_sharecar_car_leftrear;
    @Bind(R.id.iv_sharecar_car_frontright)
    ImageView iv_sharecar_car_frontright;
    @Bind(R.id.iv_sharecar_car_rightfrontwheel)
    ImageView iv_sharecar_car_rightfrontwheel;
    @Bind(R.id.iv_sharecar_car_rightmirror)
    ImageView iv_sharecar_car_rightmirror;
    @Bind(R.id.iv_sharecar_car_rightdoor)
    ImageView iv_sharecar_car_rightdoor;
    @Bind(R.id.iv_sharecar_car_rightrearwheel)
    ImageView iv_sharecar_car_rightrearwheel;
    @Bind(R.id.iv_sharecar_car_rightrear)
    ImageView iv_sharecar_car_rightrear;
    @Bind(R.id.iv_sharecar_car_rearbumper)
    ImageView iv_sharecar_car_rearbumper;
    @Bind(R.id.iv_sharecar_car_bootlid)
    ImageView iv_sharecar_car_bootlid;
    @Bind(R.id.bt_addotherimage)
    Button bt_addotherimage;

    @Bind(R.id.ll_main)
    LinearLayout ll_main;
    @Bind(R.id.et_remark)
    EditText et_remark;
    @Bind(R.id.cp_car_quantity)
    CircleProgress cp_car_quantity;
    @Bind(R.id.tv_rentcar_title)
    TextView tv_rentcar_title;
    /**
     * Cached from the car data in setFirstLoadDone; read only there to get charge and distance.
     */
    private RentCarInfoBean.DataBean.VehicleStatusBean vehicleStatus;
    @Bind(R.id.bt_submit)
    Button bt_submit;
    @Bind(R.id.tv_quantity)
    TextView tv_quantity;

    /**
     * Redraws all seventeen slots after the server map is replaced, since any slot may have gained
     * or lost a remote photo.
     */
    private void updateAllPhoto() {
        updatePhotoSlot("1");
        updatePhotoSlot("2");
        updatePhotoSlot("3");
        updatePhotoSlot("4");
        updatePhotoSlot("5");
        updatePhotoSlot("6");
        updatePhotoSlot("7");
        updatePhotoSlot("8");
        updatePhotoSlot("9");
        updatePhotoSlot("10");
        updatePhotoSlot("11");
        updatePhotoSlot("12");
        updatePhotoSlot("13");
        updatePhotoSlot("14");
        updatePhotoSlot("15");
        updatePhotoSlot("16");
        updatePhotoSlot("17");
    }

    /**
     * Builds the submit request. Return mode merges server photos into the local map and calls
     * submitRentCarInfo, while pickup calls fetchOrderInfo. Both send the same argument list.
     */
    private void commmit() {
        String remark = et_remark.getText().toString().trim();
        // Location comes from stored preferences and is sent as an empty string when none was
        // saved.
        String lat = (String) PreferenceUtil.get(this, "lat", "");
        String lon = (String) PreferenceUtil.get(this, "lon", "");
        String car_id = carData.getId();
        // putAll copies server entries over local ones, so for a key in both maps the server path
        // wins. Example: local {"1":"a","2":"b"} plus remote {"2":"c"} serialises as
        // {"1":"a","2":"c"}. The merge also changes localPhotos itself, not a copy.
        if ("return".equals(photoType)) {
            if (remotePhotos != null && remotePhotos.size() > 0) {
                localPhotos.putAll(remotePhotos);
            }
            Gson gson = new Gson();
            String json = gson.toJson(localPhotos);
            presenter.submitRentCarInfo(json, remark,
                    car_id, orderInfo.getId(), String.valueOf(batteryPercent), lat, lon, surplusDistance);
        } else {
            // Pickup sends only photos uploaded here; server photos are shown in the slots but not
            // included.
            Gson gson = new Gson();
            String json = gson.toJson(localPhotos);
            presenter.fetchOrderInfo(json, remark,
                    car_id, orderInfo.getId(), String.valueOf(batteryPercent), lat, lon, surplusDistance);
        }
    }

    /**
     * Chooses which server record to show: the first entry with type "0" if there is one, else the
     * first with type "1". Example: types ["1","0"] returns the second entry. Returns null for a
     * null list or when neither type is present.
     */
    private RentCarPhotoCarBean.DataBean.VehicleInfoBean findVehicleInfoBean(List<RentCarPhotoCarBean.DataBean.VehicleInfoBean> v) {
        if (v != null) {
            //如果存在type为0的数据，直接返回
            for (RentCarPhotoCarBean.DataBean.VehicleInfoBean bean : v) {
                String type = bean.getType();
                if ("0".equals(type)) {
                    return bean;
                }
            }
            //如果存在type为1的数据，直接返回
            for (RentCarPhotoCarBean.DataBean.VehicleInfoBean bean : v) {
                String type = bean.getType();
                if ("1".equals(type)) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * 刷新图片
     */
    private boolean updatePhotoSlot(String tag) {
        // The state of each slot is decided in a fixed order: a local photo shows the blue icon
        // even if a remote one exists, then a remote photo shows red, and otherwise the plain icon
        // is shown. Example: local {"3":"x"} with remote {"3":"y"} gives blue for slot 3. Keys
        // outside "1" to "17" change nothing.
        switch (tag) {
            case "1":
                if (hasLocalPhoto(tag)) {
                    iv_sharecar_car_frontbumper.setImageResource(R.mipmap.iv_sharecar_car_frontbumper_blue);
                } else if (hasRemotePhoto(tag)) {
                    iv_sharecar_car_frontbumper.setImageResource(R.mipmap.iv_sharecar_car_frontbumper_red);
                } else {
                    iv_sharecar_car_frontbumper.setImageResource(R.mipmap.iv_sharecar_car_frontbumper);
                }
                break;
            case "2":
                if (hasLocalPhoto(tag)) {
                    iv_sharecar_car_thehood.setImageResource(R.mipmap.iv_sharecar_car_thehood_blue);
                } else if (hasRemotePhoto(tag)) {
                    iv_sharecar_car_thehood.setImageResource(R.mipmap.iv_sharecar_car_thehood_red);
                } else {
                    iv_sharecar_car_thehood.setImageResource(R.mipmap.iv_sharecar_car_thehood);
                }
                break;
            case "3":
                if (hasLocalPhoto(tag)) {
                    iv_sharecar_car_frontleft.setImageResource(R.mipmap.iv_sharecar_car_frontleft_blue);
                } else if (hasRemotePhoto(tag)) {
                    iv_sharecar_car_frontleft.setImageResource(R.mipmap.iv_sharecar_car_frontleft_red);
                } else {
                    iv_sharecar_car_frontleft.setImageResource(R.mipmap.iv_sharecar_car_frontleft);
                }
                break;
            case "4":
                if (hasLocalPhoto(tag)) {
                    iv_sharecar_car_leftfrontwheel.setImageResource(R.mipmap.iv_sharecar_car_leftfrontwheel_blue);
                } else if (hasRemotePhoto(tag)) {
                    iv_sharecar_car_leftfrontwheel.setImageResource(R.mipmap.iv_sharecar_car_leftfrontwheel_red);
                } else {
                    iv_sharecar_car_leftfrontwheel.setImageResource(R.mipmap.iv_sharecar_car_leftfrontwheel);
                }
                break;
            case "5":
                if (hasLocalPhoto(tag)) {
                    iv_sharecar_car_leftmirror.setImageResource(R.mipmap.iv_sharecar_car_leftmirror_blue);
                } else if (hasRemotePhoto(tag)) {
                    iv_sharecar_car_leftmirror.setImageResource(R.mipmap.iv_sharecar_car_leftmirror_red);
                } else {
                    iv_sharecar_car_leftmirror.setImageResource(R.mipmap.iv_sharecar_car_leftmirror);
                }
                break;
            case "6":
                if (hasLocalPhoto(tag)) {
                    iv_sharecar_car_leftdoor.setImageResource(R.mipmap.iv_sharecar_car_leftdoor_blue);
                } else if (hasRemotePhoto(tag)) {
                    iv_sharecar_car_leftdoor.setImageResource(R.mipmap.iv_sharecar_car_leftdoor_red);
                } else {
                    iv_sharecar_car_leftdoor.setImageResource(R.mipmap.iv_sharecar_car_leftdoor);
                }
                break;
            case "7":
                if (hasLocalPhoto(tag)) {
                    iv_sharecar_car_leftrearwheel.setImageResource(R.mipmap.iv_sharecar_car_leftrearwheel_blue);
                } else if (hasRemotePhoto(tag)) {
                    iv_sharecar_car_leftrearwheel.setImageResource(R.mipmap.iv_sharecar_car_leftrearwheel_red);
                } else {
                    iv_sharecar_car_leftrearwheel.setImageResource(R.mipmap.iv_sharecar_car_leftrearwheel);
                }
                break;
            case "8":
                if (hasLocalPhoto(tag)) {
                    iv_sharecar_car_leftrear.setImageResource(R.mipmap.iv_sharecar_car_leftrear_blue);
                } else if (hasRemotePhoto(tag)) {
                    iv_sharecar_car_leftrear.setImageResource(R.mipmap.iv_sharecar_car_leftrear_red);
                } else {
                    iv_sharecar_car_leftrear.setImageResource(R.mipmap.iv_sharecar_car_leftrear);
                }
                break;
            case "9":
                if (hasLocalPhoto(tag)) {
                    iv_sharecar_car_frontright.setImageResource(R.mipmap.iv_sharecar_car_frontright_blue);
                } else if (hasRemotePhoto(tag)) {
                    iv_sharecar_car_frontright.setImageResource(R.mipmap.iv_sharecar_car_frontright_red);
                } else {
                    iv_sharecar_car_frontright.setImageResource(R.mipmap.iv_sharecar_car_frontright);
                }
                break;
            case "10":
                if (hasLocalPhoto(tag)) {
                    iv_sharecar_car_rightfrontwheel.setImageResource(R.mipmap.iv_sharecar_car_rightfrontwheel_blue);
                } else if (hasRemotePhoto(tag)) {
                    iv_sharecar_car_rightfrontwheel.setImageResource(R.mipmap.iv_sharecar_car_rightfrontwheel_red);
                } else {
                    iv_sharecar_car_rightfrontwheel.setImageResource(R.mipmap.iv_sharecar_car_rightfrontwheel);
                }
                break;
            case "11":
                if (hasLocalPhoto(tag)) {
                    iv_sharecar_car_rightmirror.setImageResource(R.mipmap.iv_sharecar_car_rightmirror_blue);
                } else if (hasRemotePhoto(tag)) {
                    iv_sharecar_car_rightmirror.setImageResource(R.mipmap.iv_sharecar_car_rightmirror_red);
                } else {
                    iv_sharecar_car_rightmirror.setImageResource(R.mipmap.iv_sharecar_car_rightmirror);
                }
                break;
            case "12":
                if (hasLocalPhoto(tag)) {
                    iv_sharecar_car_rightdoor.setImageResource(R.mipmap.iv_sharecar_car_rightdoor_blue);
                } else if (hasRemotePhoto(tag)) {
                    iv_sharecar_car_rightdoor.setImageResource(R.mipmap.iv_sharecar_car_rightdoor_red);
                } else {
                    iv_sharecar_car_rightdoor.setImageResource(R.mipmap.iv_sharecar_car_rightdoor);
                }
                break;
            case "13":
                if (hasLocalPhoto(tag)) {
                    iv_sharecar_car_rightrearwheel.setImageResource(R.mipmap.iv_sharecar_car_rightrearwheel_blue);
                } else if (hasRemotePhoto(tag)) {
                    iv_sharecar_car_rightrearwheel.setImageResource(R.mipmap.iv_sharecar_car_rightrearwheel_red);
                } else {
                    iv_sharecar_car_rightrearwheel.setImageResource(R.mipmap.iv_sharecar_car_rightrearwheel);
                }
                break;
            case "14":
                if (hasLocalPhoto(tag)) {
                    iv_sharecar_car_rightrear.setImageResource(R.mipmap.iv_sharecar_car_rightrear_blue);
                } else if (hasRemotePhoto(tag)) {
                    iv_sharecar_car_rightrear.setImageResource(R.mipmap.iv_sharecar_car_rightrear_red);
                } else {
                    iv_sharecar_car_rightrear.setImageResource(R.mipmap.iv_sharecar_car_rightrear);
                }
                break;
            case "15":
                if (hasLocalPhoto(tag)) {
                    iv_sharecar_car_bootlid.setImageResource(R.mipmap.iv_sharecar_car_bootlid_blue);
                } else if (hasRemotePhoto(tag)) {
                    iv_sharecar_car_bootlid.setImageResource(R.mipmap.iv_sharecar_car_bootlid_red);
                } else {
                    iv_sharecar_car_bootlid.setImageResource(R.mipmap.iv_sharecar_car_bootlid);
                }
                break;
            case "16":
                if (hasLocalPhoto(tag)) {
                    iv_sharecar_car_rearbumper.setImageResource(R.mipmap.iv_sharecar_car_rearbumper_blue);
                } else if (hasRemotePhoto(tag)) {
                    iv_sharecar_car_rearbumper.setImageResource(R.mipmap.iv_sharecar_car_rearbumper_red);
                } else {
                    iv_sharecar_car_rearbumper.setImageResource(R.mipmap.iv_sharecar_car_rearbumper);
                }
                break;
            // Slot 17 is a Button, so its state is set through the background rather than the
            // image.
            case "17":
                if (hasLocalPhoto(tag)) {
                    bt_addotherimage.setBackgroundResource(R.mipmap.iv_sharecar_car_addphoto_blue);
                } else if (hasRemotePhoto(tag)) {
                    bt_addotherimage.setBackgroundResource(R.mipmap.iv_sharecar_car_addphoto_red);
                } else {
                    bt_addotherimage.setBackgroundResource(R.mipmap.iv_sharecar_car_addphoto);
                }
                break;
            default:
                break;
        }
        // The result is false on every path; callers ignore it.
        return false;
    }

    /**
     * A key counts as having a server photo only if its path is neither null nor empty, so a slot
     * the server sends as "" stays plain.
     */
    private boolean hasRemotePhoto(String tag) {
        String path = remotePhotos.get(tag);
        if (path != null && !"".equals(path)) {
            return true;
        }
        return false;
    }
    /**
     * Same null-or-empty rule as the remote check, applied to photos uploaded on this screen.
     */
    private boolean hasLocalPhoto(String tag) {
        String path = localPhotos.get(tag);
        if (path != null && !"".equals(path)) {
            return true;
        }
        return false;
    }

    /**
     * 获取照片
     */
    private void getPhoto(String key) {
        // The key has to be stored before the popup opens, because the image result later arrives
        // without any slot information.
        currentPhotoKey = key;
        showPhotoPopup(key);
    }

    /**
     * Hides the soft keyboard first so the remark field's keyboard does not cover the popup.
     */
    private void showPhotoPopup(String key) {
        ActivityUtils2.hideKeyboard(this);

        // The popup is built once and reused, so its parent view and layout are fixed on the first
        // tap.
        if (photoPopup == null) {
            photoPopup = new PhotoPopup(this);
            photoPopup.setParentView(ll_main);
            photoPopup.setLayoutRes(R.layout.popup_personal_avatar_new);
            photoPopup.build();
            photoPopup.initView();
        }
        // Set on each show; every capture uses the same name, so each new picture replaces the
        // previous file.
        photoPopup.setPhotoName("camera_avatar.jpg");
        String localPath = localPhotos.get(key);
        String remotePath = null;
        // The popup previews the local photo if there is one, otherwise the server photo; this is
        // null when the slot has neither.
        if(localPath == null || "".equals(localPath)){
            remotePath=remotePhotos.get(key);
        }else{
            remotePath=localPath;
        }
        photoPopup.setPhotoPath(remotePath);
        photoPopup.show();
    }

    /**
     * Stores the uploaded image path under the current slot and repaints that slot blue. A null or
     * empty path changes nothing, and any exception from the response (for example a missing data
     * object) is swallowed, so the slot keeps its previous state.
     */
    public void onImageUploaded(RentCarImgBean imgurl) {
        try {
            String imgPath = imgurl.getData().getImgPath();
            if(imgPath != null && !"".equals(imgPath)){
                localPhotos.put(currentPhotoKey, imgPath);
                updatePhotoSlot(currentPhotoKey);
            }
        }catch(Exception e){

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 handles the camera result and 2 the gallery result; any other code is
        // ignored.
        switch (requestCode) {
            // 相机
            case 1:
                // Only a result code of 100 is processed; the picture path comes back in the
                // filePath extra.
                if (resultCode == 100) {
                    String cacheUrl = data.getStringExtra("filePath");
                    String originFilePath = PhotoWatermarkUtil.getPhotoTime(cacheUrl);
                    LogHelper.log(cacheUrl);

                    // 水印照片处理完后覆盖
                    Bitmap bitmap = BitmapUtil.decodeFile(cacheUrl);
                    BitmapDrawable mark = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_logo_maker_lh);
                    // The watermarked bitmap is compressed as JPEG with 70 into the same cache
                    // path, overwriting the captured file before it is uploaded.
                    File file = BitmapUtil.compressToFile(PhotoWatermarkUtil.addWatermark(bitmap, mark.getBitmap(), originFilePath), 70, cacheUrl, Bitmap.CompressFormat.JPEG);

                    // 上传照片
                    if("return".equals(photoType)){
                        presenter.uploadCarImage("1", file);
                    }else{
                        presenter.uploadCarImage("0", file);
                    }
                }
                break;
            // 相册
            case 2:
                // A gallery pick with no data or no Uri is ignored, leaving the slot unchanged.
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();

                    // The picked content is first copied into the default cache directory as
                    // avator.jpg so it can be decoded and overwritten like a camera file; that
                    // fixed name is reused for every pick.
                    try {
                        // 保存到缓存
                        String cacheFile = FileUtil.saveStream(FileUtil.getDefaultCacheDir(), "avator.jpg", getContentResolver().openInputStream(uri));

                        Bitmap bitmap = BitmapUtil.decodeFile(cacheFile);
                        BitmapDrawable mark = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_logo_maker_lh);
                        File file = BitmapUtil.compressToFile(PhotoWatermarkUtil.addWatermark(bitmap, mark.getBitmap(), PhotoWatermarkUtil.getPhotoTime(cacheFile)), 70, cacheFile, Bitmap.CompressFormat.JPEG);

                        // 上传照片
                        if("return".equals(photoType)){
                            presenter.uploadCarImage("1", file);
                        }else{
                            presenter.uploadCarImage("0", file);
                        }
                    } catch (FileNotFoundException e) {
                        // If the Uri cannot be opened, the stack trace is printed and nothing is
                        // uploaded.
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The ids listed here match the listeners the ViewBinder installs; adding a slot needs the id
     * here, a case below and a matching case in updatePhotoSlot.
     */
    @OnClick({R.id.iv_back, R.id.iv_sharecar_car_frontbumper, R.id.iv_sharecar_car_thehood, R.id.iv_sharecar_car_frontleft, R.id.iv_sharecar_car_leftfrontwheel, R.id.iv_sharecar_car_leftmirror, R.id.iv_sharecar_car_leftdoor, R.id.iv_sharecar_car_leftrearwheel, R.id.iv_sharecar_car_leftrear, R.id.iv_sharecar_car_frontright, R.id.iv_sharecar_car_rightfrontwheel, R.id.iv_sharecar_car_rightmirror, R.id.iv_sharecar_car_rightdoor, R.id.iv_sharecar_car_rightrearwheel, R.id.iv_sharecar_car_rightrear, R.id.iv_sharecar_car_rearbumper, R.id.iv_sharecar_car_bootlid, R.id.bt_addotherimage, R.id.bt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_sharecar_car_frontbumper:
                getPhoto("1");
                break;
            case R.id.iv_sharecar_car_thehood:
                getPhoto("2");
                break;
            case R.id.iv_sharecar_car_frontleft:
                getPhoto("3");
                break;
            case R.id.iv_sharecar_car_leftfrontwheel:
                getPhoto("4");
                break;
            case R.id.iv_sharecar_car_leftmirror:
                getPhoto("5");
                break;
            case R.id.iv_sharecar_car_leftdoor:
                getPhoto("6");
                break;
            case R.id.iv_sharecar_car_leftrearwheel:
                getPhoto("7");
                break;
            case R.id.iv_sharecar_car_leftrear:
                getPhoto("8");
                break;
            case R.id.iv_sharecar_car_frontright:
                getPhoto("9");
                break;
            case R.id.iv_sharecar_car_rightfrontwheel:
                getPhoto("10");
                break;
            case R.id.iv_sharecar_car_rightmirror:
                getPhoto("11");
                break;
            case R.id.iv_sharecar_car_rightdoor:
                getPhoto("12");
                break;
            case R.id.iv_sharecar_car_rightrearwheel:
                getPhoto("13");
                break;
            case R.id.iv_sharecar_car_rightrear:
                getPhoto("14");
                break;
            // The rear bumper opens key "16" and the boot lid key "15", matching updatePhotoSlot,
            // where "15" paints the boot lid and "16" the rear bumper.
            case R.id.iv_sharecar_car_rearbumper:
                getPhoto("16");
                break;
            case R.id.iv_sharecar_car_bootlid:
                getPhoto("15");
                break;
            case R.id.bt_addotherimage:
                getPhoto("17");
                break;
            case R.id.bt_submit:
                commmit();
                break;
            default:
                break;
        }
    }

    /**
     * Sets a white status bar after the base class has run its own setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    /**
     * Reads the intent extras, shows the charge, sets up the texts for the chosen mode and, for
     * pickup only, asks the presenter for the server's existing photos.
     */
    @Override
    public void setFirstLoadDone() {
        Intent intent = getIntent();
        orderInfo = (RentCarOderInfoBean.DataBean) intent.getSerializableExtra("RentCarOderInfoBean");
        carInfo = (RentCarInfoBean) intent.getSerializableExtra("RentCarInfoBean");
        // The placeholder stays if the car info, its data or its vehicle status is missing.
        tv_quantity.setText("当前电量：NaN");
        if (carInfo != null) {
            carData = carInfo.getData();
            if (carData != null) {
                vehicleStatus = carData.getVehicleStatus();
                if (vehicleStatus != null) {
                    String surplusPercentStr = vehicleStatus.getSurplusPercent();
                    surplusDistance = vehicleStatus.getSurplusDistance();
                    // Rounds the fraction to permille, then divides by ten. Example: "0.8567"
                    // gives 0.8567×1000 = 856.7, rounded to 857, then 85.7. A null or non-numeric
                    // value throws inside the try; the exception is swallowed and batteryPercent
                    // keeps its earlier value, 0 on first load, so the view shows 0.0%.
                    try {
                        batteryPercent = Float.valueOf(surplusPercentStr);
                        batteryPermille = Math.round(batteryPercent * 1000);
                        batteryPercent = batteryPermille / 10f;
                    } catch (Exception e) {

                    }
                    cp_car_quantity.setValue(batteryPercent);
                    tv_quantity.setText("当前电量：" + batteryPercent + "%");
                }
            }
        }

        // Requires the RentCarOderInfoBean extra; its vehicle id is only used for the pickup fetch
        // below.
        String car_id = String.valueOf(orderInfo.getVehicleid());
        photoType = intent.getStringExtra("TYPE");

        // Return mode skips the server photo fetch, so remotePhotos stays empty unless
        // onPhotoCarLoaded runs.
        if ("return".equals(photoType)) {
            bt_submit.setText("确认提交");
            tv_rentcar_title.setText("拍照还车");
        } else {
            bt_submit.setText("确认取车");
            tv_rentcar_title.setText("拍照取车");
            // The "0" here is the same pickup flag used by uploads.
            presenter.fetchGetCarPhoto(car_id, orderInfo.getId(), "0");
        }
    }

    /**
     * The ViewBinder looks up its ids in this layout, so every id it binds must exist there.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_photogetrentcar;
    }

    /**
     * Supplies the presenter used for fetching, uploading and submitting.
     */
    @Override
    protected RentCarPhotoPresenter createPresenter() {
        return new RentCarPhotoPresenter();
    }

    /**
     * After a successful submit, forwards the same order and car info to the order state screen
     * and closes this one so back navigation skips it.
     */
    public void onOrderSubmitted(BaseRentCarBean carBeans) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("RentCarOderInfoBean", orderInfo);
        bundle.putSerializable("RentCarInfoBean", carInfo);
        openActivityWithBundle(RentCarOrderStateActivity.class, bundle);
        finish();
    }

    /**
     * Any order error just closes the screen; the photo maps are discarded with it.
     */
    public void onOrderError(RentCarOderInfoBean orderStatus) {
        finish();
    }

    /**
     * Fills the remark and server photo map from the chosen record; if no record of type "0" or
     * "1" exists, nothing changes, including the slot icons.
     */
    public void onPhotoCarLoaded(RentCarPhotoCarBean carBeans) {
        RentCarPhotoCarBean.DataBean.VehicleInfoBean bean = findVehicleInfoBean(carBeans.getData().getVehicleInfo());
        if (bean != null) {
            String remark = bean.getRemarks();
            et_remark.setText(remark);

            String imgPath = bean.getImgPath();
            try {
                // fastjson parses imgPath into a JSON object used as the slot-to-path map.
                // Example: {"1":"a.jpg"} makes slot 1 red. A parse failure is swallowed and the
                // previous map is kept, while a null result becomes an empty map.
                Map<String, String> parsed = (Map<String, String>) JSON.parse(imgPath);
                remotePhotos = parsed != null ? parsed : new HashMap<String, String>();
                Set<String> set = remotePhotos.keySet();
                for (String k : set) {
                    String v = remotePhotos.get(k);
                    L.i(logTag, "key= " + k + " and value= " + v);
                }
            } catch (Exception e) {
            }
            // Runs even when parsing failed, so the slots reflect whatever remotePhotos now holds.
            updateAllPhoto();
        }
    }
}
