/*
 * Shows the outcome of a rental order once the screen has loaded, choosing the case from intent
 * extras in setFirstLoadDone. With no order it reports cancellation. With an order and rental info
 * it reports a successful return. With only an order it counts down and then fetches the order.
 * countdownHandler drives the timed fetch, queryOrder loads the order and startOrderInfo hands it
 * to RentCarOrderInfoActivity before closing this screen. showAutoReturnDialog routes the user's
 * choice on deposit return to freezeDeposit or enableAutoReturn.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;

import com.umeng.pro.ErrorTransformerAlias;
import com.umeng.pro.ResponseSubscriberAlias;
import com.umeng.pro.RentCarApiClient;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;
import vellanix.ezcx.net.apublic.widget.DialogUtils;

public class RentCarOrderStateActivity extends OldBaseActivity {

    @Bind(R.id.iv_rentcar_oderstates)
    ImageView iv_rentcar_oderstates;
    @Bind(R.id.tv_tips)
    TextView tv_tips;
    @Bind(R.id.bt_lookorder)
    Button bt_lookorder;
    @Bind(R.id.tv_order_states)
    TextView tv_order_states;
    /**
     * Null means the cancelled case; queryOrder reads its id, and bt_lookorder is hidden and no
     * countdown starts when this is null, so queryOrder is only reached with it set.
     */
    private RentCarOderInfoBean.DataBean orderData;//租车订单数据

    /**
     * Only checked for null, to choose the return-success view over the delayed fetch.
     */
    private RentCarInfoBean rentCarInfo;//还车成功返回的租车信息

    /**
     * Does nothing without a cached user or when depositType is "0". Each button only sends a
     * request when the stored autoReturnDeposit differs from the chosen state; for example,
     * pressing 开启 with "1" already stored sends nothing. A null autoReturnDeposit matches neither,
     * so either button sends its request.
     */
    private void showAutoReturnDialog() {
        RentCarUserInfo.DataBean.UserInfoBean userInfo = App.getUserCdzInfo();
        if (userInfo != null) {
            final String autoReturnDeposit = userInfo.getAutoReturnDeposit();
            String depositType = userInfo.getDepositType();
            if (!"0".equals(depositType)) {
                DialogUtils.instance.showDialog(this, "自动退保证金",
                        "成功还车后15天后，如无违章或进行中订单，系统将默认自动退还保证金至原路账户，是否开启自动退保证金？",
                        false, true, "关闭", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!"0".equals(autoReturnDeposit)) {//关闭自动退保证金
                                    freezeDeposit();
                                }
                            }
                        }, "开启", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!"1".equals(autoReturnDeposit)) {//开启自动退保证金
                                    enableAutoReturn();
                                }
                            }
                        });
            }
        }
    }

    /**
     * Fetches the order by orderData's id. An "ok" code opens the detail screen, any other code
     * toasts the server message, and an error shows a generic toast; the loading indicator is
     * dismissed in each case.
     */
    private void queryOrder() {
        showDefaultLoading();
        RentCarApiClient.getInstance().getRentalOrderInfo(String.valueOf(orderData.getId()))
                .compose(new ErrorTransformerAlias(this))
                .subscribe(new ResponseSubscriberAlias<RentCarOderInfoBean>() {
                    @Override
                    public void onNext(RentCarOderInfoBean info) {
                        dismissLoading();
                        if ("ok".equals(info.getCode())) {
                            startOrderInfo(info);
                        } else {
                            showToast(info.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        showToastRes(R.string.text_title_error);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Message what 1 carries the seconds left in obj. Starting from 3 it shows 3, 2, 1 and 0 one
     * second apart; then the message holding -1 calls queryOrder and the chain stops, about four
     * seconds after the first message.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                int timeout = (int) msg.obj;
                if (timeout < 0) {
                    queryOrder();
                    return;
                }
                bt_lookorder.setText("查看订单 (" + timeout + ")");
                timeout--;
                // Clearing pending what-1 messages before queuing the next keeps a single
                // countdown chain alive.
                countdownHandler.removeMessages(1);
                Message message = Message.obtain();
                message.what = 1;
                message.obj = timeout;
                countdownHandler.sendMessageDelayed(message, 1000);
            }
        }
    };

    /**
     * Both buttons arrive here through the debounced listeners of the generated binder; any other
     * id is ignored.
     */
    @OnClick({R.id.bt_lookorder, R.id.bt_return_back})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.bt_lookorder://查看订单
                queryOrder();
                break;
            case R.id.bt_return_back://返回首页
                ActivityUtils.finishToActivity(MainActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcarstatesuccess;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, a queued countdown message could still call queryOrder and write to views
        // after the screen is destroyed.
        countdownHandler.removeMessages(1);
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        //租车建单信息
        Intent intent = getIntent();
        orderData = (RentCarOderInfoBean.DataBean) intent.getSerializableExtra("RentCarOderInfoBean");
        if (orderData == null) {//无订单信息 显示订单已取消
            tv_tips.setText("");
            bt_lookorder.setVisibility(View.GONE);
            tv_order_states.setText("订单已取消");
            iv_rentcar_oderstates.setImageResource(R.mipmap.iv_rentcar_odererror);
            showAutoReturnDialog();
        } else {//有订单信息
            bt_lookorder.setVisibility(View.VISIBLE);
            // A RentCarInfoBean extra means the return already succeeded, so the button shows no
            // countdown and the deposit dialog is offered right away.
            rentCarInfo = (RentCarInfoBean) intent.getSerializableExtra("RentCarInfoBean");
            if (rentCarInfo != null) {
                bt_lookorder.setText("查看订单");
                tv_order_states.setText("还车成功");
                tv_tips.setText("如需退还保证金，请在\"侧边栏-我的钱包-保证金\"处申请退还。申请提出后，15个工作日内，若无用车违章，保证金将会退回原支付账户。");
                showAutoReturnDialog();
            } else {
                //延时查询租车信息
                countdownHandler.removeMessages(1);
                // Sending 3 with no delay puts "(3)" on the button at once; the fetch runs only
                // after the count drops below zero.
                Message message = Message.obtain();
                message.what = 1;
                message.obj = 3;
                countdownHandler.sendMessage(message);
            }
        }
    }

    /**
     * A response without data stops here with a toast and leaves this screen open. Otherwise the
     * data is forwarded under the same RentCarOderInfoBean key, and finish() removes this screen
     * so that back does not return to it.
     */
    private void startOrderInfo(RentCarOderInfoBean orderInfo) {
        if (orderInfo.getData() == null) {
            showToast("获取订单信息失败，请联系管理员!");
            return;
        }
        Bundle data = new Bundle();
        data.putSerializable("RentCarOderInfoBean", orderInfo.getData());
        openActivityWithBundle(RentCarOrderInfoActivity.class, data);
        finish();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Stops any running countdown, then calls getCurrentTrip and toasts by the response code. The
     * loading indicator is dismissed in onCompleted or onError, not in onNext.
     */
    public void freezeDeposit() {
        countdownHandler.removeMessages(1);
        showDefaultLoading();
        RentCarApiClient.getInstance().getCurrentTrip()
                .compose(new ErrorTransformerAlias(this))
                .subscribe(new ResponseSubscriberAlias<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean baseRentCarBean) {
                        if (baseRentCarBean.getCode().equals("ok")) {
                            showToast("冻结成功");
                        } else {
                            showToast(baseRentCarBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.log(e.getMessage());
                        dismissLoading();
                        showToastRes(R.string.text_title_error);
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Calls merchantsRefund and toasts by the response code, dismissing loading in onCompleted or
     * onError. Unlike freezeDeposit, it leaves a running countdown in place.
     */
    public void enableAutoReturn() {
        showDefaultLoading();
        RentCarApiClient.getInstance().merchantsRefund()
                .compose(new ErrorTransformerAlias(this))
                .subscribe(new ResponseSubscriberAlias<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean baseRentCarBean) {
                        if (baseRentCarBean.getCode().equals("ok")) {
                            showToast("自动退还成功");
                        } else {
                            showToast(baseRentCarBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.log(e.getMessage());
                        dismissLoading();
                        showToastRes(R.string.text_title_error);
                    }
                });
    }
}
