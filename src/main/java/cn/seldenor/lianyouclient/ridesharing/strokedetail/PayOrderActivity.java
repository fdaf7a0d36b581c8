package cn.seldenor.lianyouclient.ridesharing.strokedetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.jpush.JPushAppKeyHelper;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcDriverCancelOrderBean;
import cn.seldenor.lianyouclient.ridesharing.myutils.PaymentPopup;
import cn.seldenor.lianyouclient.ridesharing.myutils.RefusePayPopup;
import cn.seldenor.lianyouclient.ridesharing.myutils.TimeFormatUtils;
import cn.seldenor.lianyouclient.timecar.activity.RentCarCouponActivity;
import cn.seldenor.lianyouclient.widget.conversation.ConversationActivity;

import com.umeng.pro.AliPayResultListener;
import com.umeng.pro.MoneyUtils;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarCouponBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.WxPayDepositBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.CouponReplyBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcOrderInfoBean;
import vellanix.ezcx.net.apublic.utils.PayUtils;

/***
 * 司机接单 -> 付款界面
 */

public class PayOrderActivity extends OldBaseActivity<PayOrderActivity, PayOrderPresenter> {

    private LinearLayout container;
    private int orderId;
    private PaymentPopup popup;
    private SfcOrderInfoBean orderInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payorder;
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        JMessageClient.registerEventReceiver(this);

        container = (LinearLayout) findViewById(R.id.ll_container);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        container.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        finish();
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected PayOrderPresenter createPresenter() {
        return new PayOrderPresenter();
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.seldenor.lianyouclient.WX_PAY_SECCSESS");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, intentFilter);
        }

        Intent i = getIntent();
        if (i != null) {
            this.orderId = i.getIntExtra("ORDER_ID", 0);
            showDefaultLoading();
            presenter.loadOrderInfo(String.valueOf(orderId), false);
        } else {
            finish();
        }
    }

    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("cn.seldenor.lianyouclient.WX_PAY_SECCSESS".equals(intent.getAction())) {
                int errcode = intent.getIntExtra("errCode", -1);
                Log.i("SFC_wxPay", "onReceive:::::::::::::::::::: 收到广播::errCode:::" + errcode);
                if (errcode == 0) {
                    showToast("支付成功!");
                    // 支付成功后进入行程界面
                    Intent dpIntent = new Intent(PayOrderActivity.this, InStrokeActivity.class);
                    dpIntent.putExtra("ORDER_ID", String.valueOf(orderId));
                    dpIntent.putExtra("IS_DRIVER", 0);
                    startActivity(dpIntent);
                    finish();
                } else {
                    finish();
                }
            }
        }
    };

    public void showOrder(SfcOrderInfoBean order, boolean getBack) {
        if (getBack) {
            popup.setPayPrice(String.valueOf(order.getData().getPayPrice()));
        } else {
            showPaymentPopup(0, order);
        }
    }

    public void hideLoading() {
        if (popup == null)return;
        popup.setUnreadVisible(false);
    }

    public void cancelOrder() {
        showToast("已取消订单");
        this.orderId = 0;
        finish();
    }

    private void showPaymentPopup(int type, final SfcOrderInfoBean order) {

        orderInfo = order;
        if (popup == null) {
            popup = new PaymentPopup(this);
            popup.setPayPrice(String.valueOf(order.getData().getPayPrice()));
        }
        popup.showPayLayout(type);
        popup.setOrderInfo(
                order.getData().getDriverInfo().getLicensePlate(),
                order.getData().getDriverInfo().getCarColor() + order.getData().getDriverInfo().getCarVersion(),
                order.getData().getDriverInfo().getUserName(),
                "好评率" + order.getData().getDriverInfo().getHighOpinionRate() + "%",
                "出行" + order.getData().getDriverInfo().getDrivingCountSj() + "次",
                TimeFormatUtils.formatTripRange(order.getData().getDriverInfo().getStartTime(), -1L),
                order.getData().getSimilarityInfo().getSimilarity() + "顺路",
                (order.getData().getPinkeCount() != null) && !"0".equals(order.getData().getPinkeCount()) ? "有同行乘客" + order.getData().getPinkeCount() + "位" : "暂无拼客",
                order.getData().getDriverInfo().getOrigin(),
                order.getData().getDriverInfo().getDestination(),
                formatPrice(order.getData().getSimilarityInfo().getOriginDistance()) + "km",
                formatPrice(order.getData().getSimilarityInfo().getDestinationDistance()) + "km",
                "含感谢费" + String.valueOf(order.getData().getThankFee()) + "元",
                order.getData().getDriverInfo().getAvatar()
        );
        popup.setPrice(String.valueOf(MoneyUtils.roundToFen(order.getData().getPrice() + order.getData().getThankFee())));
        popup.setDriverInfo(order);
        popup.setListener(new PaymentPopup.PayActionListener() {
            @Override
            public void onPayConfirm(int confirmType, int payType) {
                // 按当前弹窗的显示类型判断，而不是回调传入的类型
                if (type == 0) {
                    // 第一次确认
                    showPaymentPopup(1, order);
                } else {
                    // 第二次确认
                    if (-1 == payType) {
                        return;
                    }
                    presenter.payDeposit(String.valueOf(orderId), payType);
                }
            }

            @Override
            public void onChatClick() {
                Intent intent = new Intent(PayOrderActivity.this, ConversationActivity.class);
                intent.putExtra("TARGET_ID", order.getData().getDriverInfo().getUserId());
                intent.putExtra("TARGET_NAME", order.getData().getDriverInfo().getUserName());
                intent.putExtra("TARGET_APPKEY", JPushAppKeyHelper.getAppKey(PayOrderActivity.this));
                startActivity(intent);
            }

            @Override
            public void onPayCancel(int type) {
                showPayDialog(type, order);
            }

            @Override
            public void onCouponClick() {
                Intent intent = new Intent(PayOrderActivity.this, RentCarCouponActivity.class);
                intent.putExtra("SFC_CP", true);
                intent.putExtra("SFC_ORDER_ID", order.getData().getOrderId());
                startActivityForResult(intent, 999);
            }
        });
        popup.show();

        presenter.loadConversations();
    }

    public void updateUnreadStatus(List<Conversation> items) {
        if (popup == null)return;
        for (Conversation c : items) {
            if (((UserInfo) c.getTargetInfo()).getUserName().equals(orderInfo.getData().getDriverInfo().getUserId())) {
                popup.setUnreadVisible(c.getUnReadMsgCnt() > 0);
            }
        }
    }

    public void onCouponReplied(CouponReplyBean couponReplyBean, String orderId) {
        presenter.loadOrderInfo(orderId, true);
    }

    private void showPayDialog(int type, final SfcOrderInfoBean order) {
        RefusePayPopup refusePopup = new RefusePayPopup(PayOrderActivity.this);
        refusePopup.setListener(new RefusePayPopup.RefusePayListener() {
            @Override
            public void onRefuse() {
                presenter.cancelStroke(String.valueOf(orderId), "0");
            }

            @Override
            public void onClose() {
                showPaymentPopup(1, order);
            }
        });
        refusePopup.show();
    }

    public void onPayResult(WxPayDepositBean resultCode, int payType) {
        if ("0元订单免单支付成功".equals(resultCode.getMessage())) {
            // 免单后进入行程界面
            Intent dpIntent = new Intent(PayOrderActivity.this, InStrokeActivity.class);
            dpIntent.putExtra("ORDER_ID", String.valueOf(orderId));
            dpIntent.putExtra("IS_DRIVER", 0);
            startActivity(dpIntent);
            finish();
        }else {
            switch (payType) {
                case 0:
                    Intent dpIntent = new Intent(PayOrderActivity.this, InStrokeActivity.class);
                    dpIntent.putExtra("ORDER_ID", String.valueOf(orderId));
                    dpIntent.putExtra("IS_DRIVER", 0);
                    startActivity(dpIntent);
                    finish();
                    break;
                case 1:
                    PayUtils.wxPay(resultCode, PayOrderActivity.this);
                    break;
                case 3:
                    try {
                        PayUtils.payWithSign(this, resultCode.getData().getSign(), new AliPayResultListener() {
                            @Override
                            public void onAliPayResult(boolean isSuccess) {
                                if (isSuccess) {
                                    // 支付成功后进入行程界面
                                    Intent dpIntent = new Intent(PayOrderActivity.this, InStrokeActivity.class);
                                    dpIntent.putExtra("ORDER_ID", String.valueOf(orderId));
                                    dpIntent.putExtra("IS_DRIVER", 0);
                                    startActivity(dpIntent);
                                    finish();
                                } else {
                                    finish();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }
                    break;
            }

        }

        popup.dismiss();
        popup = null;
    }

    private String formatPrice(String originDistance) {
        DecimalFormat d = new DecimalFormat("0.00");
        return d.format(Double.parseDouble(originDistance) / 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        JMessageClient.unRegisterEventReceiver(this);
    }

    @Subscribe
    public void sfcDriverCancel(SfcDriverCancelOrderBean driverCancelOrderBean) {
        showToast("司机取消了订单");
        finish();
    }

    public void onEventMainThread(MessageEvent event) {
        Message msg = event.getMessage();
        if (popup == null || orderInfo == null)return;
        if (msg.getTargetType() == ConversationType.single) {
            UserInfo userInfo = (UserInfo) msg.getTargetInfo();
            if (userInfo.getUserName().equals(orderInfo.getData().getDriverInfo().getUserId())) {
                popup.setUnreadVisible(true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (popup != null && popup.isShowing()) {
            presenter.loadConversations();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 999 && resultCode == 1) {
            RentCarCouponBean.DataBean couponBean = (RentCarCouponBean.DataBean) data.getSerializableExtra("RentCarCouponBean");
            int order_SFC = data.getIntExtra("SFC_ORDER_ID", 0);
            String type = couponBean.getCpnType();
            String s;
            if ("1".equals(type)) {
                s = "已选" + couponBean.getCredit() + "元优惠券";
            } else if ("2".equals(type)) {
                s = "已选" + couponBean.getDiscount() + "折优惠券";
            } else {
                s = "未选择优惠券";
            }
            popup.setDiscount(s);
            presenter.applyCoupon(couponBean.getId(), String.valueOf(order_SFC));
        }
    }
}
