/*
 * Shows the car and order of an active rental and lets the renter unlock or lock it, navigate to
 * the return branch, call the branch contact and return the car. setFirstLoadDone reads the order
 * and car beans from the launching Intent and fills the views through updateViews. It then asks
 * the presenter for branch info, whose reply in updateParkInfo supplies contractPhone for the call
 * buttons. A return tap calls presenter.loadOrderTip, and handleOrderTip then shows a confirm
 * dialog or loads the cost, depending on the order status. The cost feeds gotoReturnCarPage, whose
 * screen is launched with request code 99, and a RESULT_OK from it opens the photo screen and
 * finishes this one.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.utils.TextLinkUtils;

import com.umeng.pro.RentCarControlPresenter;

import ezcx.seldenor.thirdlibrary.permissionlib.EasyPermissions;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarCostBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderTipBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarParkInfoBean;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.NewMapNavigationHelper;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;
import vellanix.ezcx.net.apublic.utils.UrlUtils;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

/**
 * The generic arguments tie the base activity to this view and to the RentCarControlPresenter
 * built in createPresenter, which is what the presenter field used below refers to.
 */
public class RentCarControlActivity extends OldBaseActivity<RentCarControlActivity, RentCarControlPresenter> {


    @Bind(R.id.iv_rentcar_img)
    ImageView iv_rentcar_img;
    @Bind(R.id.tv_plateNumber)
    TextView tv_plateNumber;
    @Bind(R.id.tv_carName)
    TextView tv_carName;
    @Bind(R.id.tv_carColor)
    TextView tv_carColor;
    @Bind(R.id.tv_introduction)
    TextView tv_introduction;
    @Bind(R.id.tv_car_pack)
    TextView tv_car_pack;
    @Bind(R.id.tv_car_address)
    TextView tv_car_address;
    @Bind(R.id.ll_overtime)
    LinearLayout ll_overtime;
    @Bind(R.id.chronometer)
    Chronometer chronometer;
    @Bind(R.id.ll_main_view)
    LinearLayout ll_main_view;
    @Bind(R.id.tv_chargingstartdate)
    TextView tv_chargingstartdate;
    @Bind(R.id.ll_returnTimeOut)
    LinearLayout ll_returnTimeOut;
    @Bind(R.id.tv_return_car)
    TextView tv_return_car;
    @Bind(R.id.tv_recoveryCar)
    TextView tv_recoveryCar;
    @Bind(R.id.rl_call_phone)
    RelativeLayout rl_call_phone;

    //ll_takeResidualMiles
    @Bind(R.id.ll_takeResidualMiles)
    LinearLayout ll_takeResidualMiles;
    @Bind(R.id.tv_takeResidualBattery)
    TextView tv_takeResidualBattery;
    @Bind(R.id.tv_takeResidualMiles)
    TextView tv_takeResidualMiles;
    @Bind(R.id.iv_takeResidualBattery)
    ImageView iv_takeResidualBattery;


    //ll_returnResidualMiles
    @Bind(R.id.ll_returnResidualMiles)
    LinearLayout ll_returnResidualMiles;
    @Bind(R.id.tv_returnResidualBattery)
    TextView tv_returnResidualBattery;
    @Bind(R.id.tv_returnResidualMiles)
    TextView tv_returnResidualMiles;
    @Bind(R.id.iv_returnResidualBattery)
    ImageView iv_returnResidualBattery;

    @Bind(R.id.tv_batteryLift)
    TextView tv_batteryLift;

    /**
     * Built lazily by showCallDialog and set back to null by either of its buttons, so the next
     * call to showCallDialog builds a fresh dialog showing the current contractPhone.
     */
    private BuilderPopupWindow tellPhoneDialog;
    private final String TAG = RentCarControlActivity.class.getSimpleName();

    /**
     * Read from the Intent in setFirstLoadDone; the return flow, navigation and the dialog actions
     * all dereference it for the order id and addresses.
     */
    private RentCarOderInfoBean.DataBean orderData;
    private RentCarInfoBean rentCarInfo;
    /**
     * Stays null when the Intent carries no RentCarInfoBean; the lock buttons and the branch-info
     * request read it.
     */
    private RentCarInfoBean.DataBean rentCarInfoData;
    private RentCarInfoBean.DataBean.VehicleStatusBean vehicleStatus;

    /**
     * Starts empty, so the call buttons do nothing until updateParkInfo copies the branch contact
     * number in; that copy may be null, which onClick checks.
     */
    private String contractPhone = "";
    /**
     * Passed to launchActivity in gotoReturnCarPage; onActivityResult matches the literal 99, so
     * both must change together.
     */
    private int requestCode = 99;

    @OnClick({R.id.tv_return_car, R.id.iv_back, R.id.tv_call_phone, R.id.ll_rentcaropenlock, R.id.ll_rentcarcloselock, R.id.tv_recoveryCar, R.id.rl_call_phone, R.id.tv_navigation})

    public void onClick(View view) {
        // One handler serves all eight ids that the binder forwards, each chosen by view id; a
        // return tap only asks for the order tip here, and handleOrderTip continues the flow.
        switch (view.getId()) {
            //还车
            case R.id.tv_return_car:
                presenter.loadOrderTip(orderData.getId());
                break;
            case R.id.iv_back:
                finish();
                break;
            //开锁
            case R.id.ll_rentcaropenlock:
                Log.i("", "开锁");
                // Unlock and lock both go through presenter.submitRating with the car id and a
                // different code string, "7" for the unlock layout and "8" for the lock layout.
                presenter.submitRating(rentCarInfoData.getId(), "7");
                break;
            case R.id.ll_rentcarcloselock:
                Log.i("", "关锁");
                presenter.submitRating(rentCarInfoData.getId(), "8");
                break;
            case R.id.tv_navigation:
                navigateToBranch();
                break;
            case R.id.tv_call_phone:
            // Three ids share one path: with a null or empty contractPhone the tap is ignored,
            // otherwise the confirm-call dialog opens.
            case R.id.tv_recoveryCar:
            case R.id.rl_call_phone:
                if (contractPhone != null && !"".equals(contractPhone)) {
                    showCallDialog();
                }

                break;
        }
    }

    /**
     * The number text is set only when the dialog is built; the cancel and call buttons dismiss it
     * and clear the field, so a later tap rebuilds it.
     */
    private void showCallDialog() {
        if (tellPhoneDialog == null) {
            tellPhoneDialog = new BuilderPopupWindow(RentCarControlActivity.this);
            tellPhoneDialog.layoutResource(R.layout.dialog_tell_phone);
            tellPhoneDialog.inflateFixedHeight();
            final View customView = tellPhoneDialog.getContentView();
            LinearLayout ll_tellPhone = customView.findViewById(R.id.ll_tellPhone);
            TextView tv_phone_txt = customView.findViewById(R.id.tv_phone_txt);
            tv_phone_txt.setText("呼叫   " + contractPhone);
            TextView tv_cancel = customView.findViewById(R.id.tv_cancel);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tellPhoneDialog.dismiss();
                    tellPhoneDialog = null;
                }
            });
            ll_tellPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    tellPhoneDialog.dismiss();
                    tellPhoneDialog = null;
                    // The dialog is cleared before the permission check, so nothing refers to a
                    // dismissed window while the permission request runs.
                    requestCallPermission();
                }
            });
        }
        tellPhoneDialog.show();
    }

    /**
     * Posts the ACTION_CALL intent through a Handler on the calling thread's looper, so it starts
     * after the current click has finished. ACTION_CALL needs CALL_PHONE, which
     * checkCallPermission checks before calling this.
     */
    private void callPhone() {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + contractPhone));
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the destination name by joining the address and the return branch name, then parses
     * the coordinate strings. A null or non-numeric string throws, the exception is swallowed and
     * the value stays 0. For example, lat "31.2" with lng "" leaves toLng at 0, which shows the
     * failure toast. An exact 0 in either coordinate is treated the same way.
     */
    private void navigateToBranch() {
        String name = orderData.getAddress() + orderData.getReturnBranchName();
        String returnLatStr = orderData.getReturnLat();
        String returnLngStr = orderData.getReturnLng();
        double toLat = 0d;
        double toLng = 0d;
        try {
            toLat = Double.valueOf(returnLatStr);
            toLng = Double.valueOf(returnLngStr);
        } catch (Exception ex) {
        }
        if (toLat == 0d || toLng == 0d) {
            showToast("订单位置获取失败");
        } else {
            double fromLat = 0d;
            double fromLng = 0d;
            // The origin is passed as 0,0, and ll_main_view is handed to the helper along with the
            // destination.
            NewMapNavigationHelper.getInstance().openMapNavigation(this, fromLat, fromLng, toLat, toLng, name, ll_main_view);
        }


    }

    public void requestCallPermission() {
        checkCallPermission(Manifest.permission.CALL_PHONE);
    }

    /**
     * With the permission already granted the call is placed at once; otherwise the permission is
     * requested with request code 600 and an empty rationale, and no call is placed on that path.
     */
    private void checkCallPermission(String... perms) {
        if (EasyPermissions.hasPermissions(this, perms)) {
            callPhone();
        } else {
            EasyPermissions.requestPermissions(this, "", 600, perms);
        }
    }


    /**
     * Forwards both beans with TYPE "return" to the photo screen, then finishes, so Back from
     * there does not come back to this screen.
     */
    public void gotoReturnPhoto() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("RentCarOderInfoBean", orderData);
        bundle.putSerializable("RentCarInfoBean", rentCarInfo);
        bundle.putString("TYPE", "return");
        openActivityWithBundle(RentCarPhotoGetCarActivity.class, bundle);
        finish();
    }

    /**
     * Only the inner data of the cost bean is passed on; the screen is opened for a result so that
     * onActivityResult can continue the return.
     */
    public void gotoReturnCarPage(RentCarCostBean data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("RentCarOderInfoBean", orderData);
        bundle.putSerializable("RentCarInfoBean", rentCarInfo);
        bundle.putSerializable("RentCarCostBean", data.getData());
        launchActivity(RentCarReturnCarActivity.class, bundle, requestCode);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for request 99 moves on to the photo step; a cancelled return screen
        // leaves this screen as it was.
        switch (requestCode) {
            case 99:
                if (resultCode == RESULT_OK) {
                    gotoReturnPhoto();
                }
                break;
        }
        // super is still called for every code, so results meant for the base activity or its
        // fragments are handed on.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which sets up the window this status bar call changes.
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the field has already been cleared, as the binder's
        // unbind does, before the chronometer can be stopped.
        if (chronometer != null) {
            chronometer.stop();
        }
    }

    @Override
    protected void setFirstLoadDone() {
        // The order bean is required by the rest of the screen, while the car bean is optional;
        // updateViews runs before super.setFirstLoadDone, so the views are filled by the time the
        // base class marks loading as done.
        Intent intent = getIntent();
        orderData = (RentCarOderInfoBean.DataBean) intent.getSerializableExtra("RentCarOderInfoBean");
        rentCarInfo = (RentCarInfoBean) intent.getSerializableExtra("RentCarInfoBean");
        if (rentCarInfo != null) {
            rentCarInfoData = rentCarInfo.getData();
            vehicleStatus = rentCarInfoData.getVehicleStatus();
        }
        updateViews();
        super.setFirstLoadDone();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcarcontrol;
    }

    /**
     * Fills the views from the order bean first, then lets the car info overwrite plate and
     * colour, and finally requests branch info when car info is present.
     */
    private void updateViews() {

        if (orderData != null) {
            tv_carName.setText(orderData.getCarName());
            tv_plateNumber.setText(orderData.getPlateNumber());
            tv_carColor.setText(orderData.getCarColor());
            tv_introduction.setText(orderData.getIntroduction());
            tv_car_pack.setText(orderData.getReturnBranchName());
            tv_car_address.setText(orderData.getAddress());
            tv_batteryLift.setText("标准续航" + orderData.getBatteryLift() + "KM");
            double takeResidualBattery = orderData.getTakeResidualBattery();


            // The battery value is a fraction: it is multiplied by 100 for the percent label, and
            // the icon uses 0.10-wide buckets starting at 0.15. For example, 0.37 gives 37 before
            // formatting and falls in [0.35, 0.45), so icon 4 is used. Any value of 0.95 or more,
            // including above 1, gets icon 10, and 0 or less hides the row.
            if (takeResidualBattery > 0.00) {
                ll_takeResidualMiles.setVisibility(View.VISIBLE);
                tv_takeResidualBattery.setText(CommonUtils.formatTwoDecimal(takeResidualBattery * 100) + "%");
                tv_takeResidualMiles.setText("约" + orderData.getTakeResidualMiles() + "KM");
                if (takeResidualBattery > 0.00 && takeResidualBattery < 0.15) {
                    //0 --15%
                    iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery1);
                } else if (takeResidualBattery >= 0.15 && takeResidualBattery < 0.25) {
                    iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery2);
                } else if (takeResidualBattery >= 0.25 && takeResidualBattery < 0.35) {
                    iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery3);
                } else if (takeResidualBattery >= 0.35 && takeResidualBattery < 0.45) {
                    iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery4);
                } else if (takeResidualBattery >= 0.45 && takeResidualBattery < 0.55) {
                    iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery5);
                } else if (takeResidualBattery >= 0.55 && takeResidualBattery < 0.65) {
                    iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery6);
                } else if (takeResidualBattery >= 0.65 && takeResidualBattery < 0.75) {
                    iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery7);
                } else if (takeResidualBattery >= 0.75 && takeResidualBattery < 0.85) {
                    iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery8);
                } else if (takeResidualBattery >= 0.85 && takeResidualBattery < 0.95) {
                    iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery9);
                } else {
                    iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery10);
                }

            } else {
                ll_takeResidualMiles.setVisibility(View.GONE);
            }

            //还车 状态判断
            updateReturnStatus(orderData.getOrderstatus(), orderData.getSurplusPercent(), orderData.getSurplusResidualMiles());
            String recoveryCarAddress = orderData.getRecoveryCarAddress();
            // A non-empty pickup address shows tv_recoveryCar with its contact phrase highlighted,
            // and a tap on it goes down the same call path as the phone buttons.
            if (recoveryCarAddress != null && !"".equals(recoveryCarAddress)) {
                tv_recoveryCar.setVisibility(View.VISIBLE);
                TextLinkUtils.highlightText(tv_recoveryCar, "您已选择了上门取车服务，请联系车管员完成车辆交接工作哦～", "联系车管员", getResources().getColor(R.color.text_color_bule));
            } else {
                tv_recoveryCar.setVisibility(View.GONE);
            }

        }


        if (rentCarInfoData != null) {
            // These overwrite the plate and colour just set from the order bean, so the car info
            // wins when both are present.
            tv_plateNumber.setText(rentCarInfoData.getPlateNumber());
            tv_carColor.setText(rentCarInfoData.getCarColor());

        }

        //请求网点电话
        if (rentCarInfoData != null) {
            // Branch info is requested only when car info is present; otherwise contractPhone
            // stays empty and the call buttons never open a dialog.
            presenter.loadParkInfo(rentCarInfoData.getBranchID());
        }

    }

    /**
     * Only order statuses 33, 35 and 39 change the button label and the timeout row; 33 shows the
     * row, while 35 and 39 hide it. Any other status leaves both as they were. The date always
     * comes from orderData, even when this method is called with tip data.
     */
    private void updateReturnStatus(int orderStatus, double surplusPercent, String surplusResidualMiles) {
        switch (orderStatus) {
            case 33:
                tv_return_car.setText("还车\n申请");
                ll_returnTimeOut.setVisibility(View.VISIBLE);
                tv_chargingstartdate.setText(orderData.getChargingenddate());
                break;
            case 35:
                tv_return_car.setText("还车\n申请");
                ll_returnTimeOut.setVisibility(View.GONE);
                tv_chargingstartdate.setText(orderData.getChargingenddate());
                break;
            case 39:
                tv_return_car.setText("还车");
                ll_returnTimeOut.setVisibility(View.GONE);
                tv_chargingstartdate.setText(orderData.getChargingenddate());
                break;
            default:
                break;
        }
        //还车剩余电量
        if (surplusPercent > 0.00) {
            ll_returnResidualMiles.setVisibility(View.VISIBLE);
            tv_returnResidualBattery.setText(CommonUtils.formatTwoDecimal(surplusPercent * 100) + "%");
            tv_returnResidualMiles.setText("约" + surplusResidualMiles + "KM");
            if (surplusPercent > 0.00 && surplusPercent < 0.15) {
                //0 --15%
                iv_returnResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery1);
            } else if (surplusPercent >= 0.15 && surplusPercent < 0.25) {
                iv_returnResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery2);
            } else if (surplusPercent >= 0.25 && surplusPercent < 0.35) {
                iv_returnResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery3);
            } else if (surplusPercent >= 0.35 && surplusPercent < 0.45) {
                iv_returnResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery4);
            } else if (surplusPercent >= 0.45 && surplusPercent < 0.55) {
                iv_returnResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery5);
            } else if (surplusPercent >= 0.55 && surplusPercent < 0.65) {
                iv_returnResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery6);
            } else if (surplusPercent >= 0.65 && surplusPercent < 0.75) {
                iv_returnResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery7);
            } else if (surplusPercent >= 0.75 && surplusPercent < 0.85) {
                iv_returnResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery8);
            } else if (surplusPercent >= 0.85 && surplusPercent < 0.95) {
                iv_returnResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery9);
            } else {
                iv_returnResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery10);
            }

        } else {
            ll_returnResidualMiles.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the return section from the tip, then acts on the status: 33 opens a dialog whose
     * confirm only closes it (type 1), and 35 opens one whose confirm calls endRental (type 0). 39
     * loads the cost, which leads on to gotoReturnCarPage, and any other status does nothing
     * further.
     */
    public void handleOrderTip(RentCarOderTipBean bean) {
        RentCarOderTipBean.DataBean data = bean.getData();
        //还车剩余数据更新  orderStatus   surplusPercent   surplusResidualMiles
        updateReturnStatus(data.getOrderStatus(), data.getSurplusPercent(), data.getSurplusResidualMiles());
        switch (data.getOrderStatus()) {
            case 33:
                showOrderDialog(data.getTipTitle(), "", data.getTipData(), 1, "确认还车");
                break;
            case 35:
                showOrderDialog(data.getTipTitle(), "", data.getTipData(), 0, "确认还车");
                break;
            case 39:
                presenter.loadCost(orderData.getId());
                break;
            default:

                break;

        }

    }


    /**
     * The width is set only after show(), taking 90 percent of the display width; for example, a
     * 1080 px wide display gives a 972 px dialog.
     */
    private void showOrderDialog(String title, String text1, String text2, int type, String okStr) {
        final Dialog dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_order_return_car, null);
        bindDialogActions(view, dialog, title, text1, text2, type, okStr);
        dialog.setContentView(view);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.9);
        dialogWindow.setAttributes(p);
    }


    /**
     * A blank title falls back to a default heading, a blank text1 hides the first message line,
     * and a blank okStr keeps the layout's own button label.
     */
    private void bindDialogActions(View view, final Dialog dialog, String title, String text1, String text2, final int type, String okStr) {
        //初始化控件
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        if (CommonUtils.isBlank(title)) {
            tv_title.setText("温馨提示");
        } else {
            tv_title.setText(title);
        }

        TextView tv_message1 = (TextView) view.findViewById(R.id.tv_message1);
        if (CommonUtils.isBlank(text1)) {
            tv_message1.setVisibility(View.GONE);
        } else {
            tv_message1.setVisibility(View.VISIBLE);
            tv_message1.setText(text1);
        }
        TextView tv_message2 = (TextView) view.findViewById(R.id.tv_message2);
        tv_message2.setText(text2);

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        if (!CommonUtils.isBlank(okStr)) {
            tv_ok.setText(okStr);
        }
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Only type 0 ends the rental through the presenter; for type 1 the confirm button
                // just closes the dialog.
                if (type == 0) {
                    //确认还车
                    presenter.endRental(orderData.getId());
                }
            }
        });

        View tv_look_rule = view.findViewById(R.id.tv_look_rule);
        tv_look_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The rule link closes the dialog before opening the fee rule page, so returning
                // from that page does not show the dialog again.
                openRuleWeb("费用规则", "3", "/#/rule");
            }
        });
    }

    /**
     * The URL is the web base plus the rule path plus a timestamp query, so it differs on every
     * call; ruleType and the fixed type "CDZ" go into the bundle next to it.
     */
    private void openRuleWeb(String title, String type, String rule) {
        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        bundle.putString("URL", UrlUtils.getWebBaseUrl(context) + rule + "?timestamp=" + System.currentTimeMillis());
        bundle.putString("ruleType", type);
        bundle.putString("type", "CDZ");
        openActivityWithBundle(RentCarWebActivity.class, bundle);
    }

    public void onReturnCarApplied(BaseRentCarBean bean) {
        // An info-only dialog (type 1, so confirm just closes it) is shown, and the timeout row is
        // made visible without waiting for a new order status.
        showOrderDialog("", "已提交还车申请", "请联系车管员确认还车", 1, "确认");
        ll_returnTimeOut.setVisibility(View.VISIBLE);

    }

    public void showErrorMessage(BaseRentCarBean bean) {
        // Shows the response's own message text as a toast without changing any view state.
        showToast(bean.getMessage());
    }


    /**
     * A null bean or null data hides the call row and keeps the old contractPhone. Otherwise the
     * number is copied, and the row is shown only if it is non-empty and not the literal text
     * "null".
     */
    public void updateParkInfo(RentCarParkInfoBean bean) {
        if (bean != null) {
            RentCarParkInfoBean.DataBean data = bean.getData();
            if (data != null) {
                contractPhone = data.getContractTel();
                if (contractPhone != null && !"".equals(contractPhone) && !"null".equals(contractPhone)) {
                    //更新网点电话显示
                    rl_call_phone.setVisibility(View.VISIBLE);
                } else {
                    rl_call_phone.setVisibility(View.GONE);
                }
            } else {
                rl_call_phone.setVisibility(View.GONE);

            }

        } else {
            rl_call_phone.setVisibility(View.GONE);
        }
    }

    @Override
    protected RentCarControlPresenter createPresenter() {
        // A new presenter is built each time the base activity asks for one; this class only uses
        // it through the presenter field.
        return new RentCarControlPresenter();
    }
}
