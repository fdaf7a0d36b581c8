/*
 * Shows the fee and refund breakdown of a time-share rental order and lets the user submit the
 * refund or open the refund rules page. setFirstLoadDone reads the order and refund beans from the
 * launching intent and then fills every TextView through showRefundInfo. The amounts are derived
 * with subtractMoney from the order's cost strings and the refund amount. onClick sends the back,
 * rule and submit taps to finish, openRefundRule and submitRefund. submitRefund posts the order id
 * through RentCarApiClient and closes the screen when the reply code is "ok".
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;

import com.umeng.pro.ErrorTransformerAlias;
import com.umeng.pro.ResponseSubscriberAlias;
import com.umeng.pro.RentCarApiClient;

import java.math.BigDecimal;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarRefundBean;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;
import vellanix.ezcx.net.apublic.utils.UrlUtils;

/**
 * 分时租赁--退押金
 */

public class RentCarRefundActivity extends OldBaseActivity {
    /****************************************************************************/
    //成员变量
    private RentCarRefundBean refundInfo; //退押金信息
    /**
     * Both beans are set only in setFirstLoadDone and must be non-null there, because
     * showRefundInfo and submitRefund dereference them without checks.
     */
    private RentCarOderInfoBean.DataBean orderInfo; //订单详情信息
    @Bind(R.id.tv_carrentalfee)
    TextView tv_carrentalfee; //租车费
    @Bind(R.id.tv_carRentalServiceCharges)
    TextView tv_carRentalServiceCharges; //租车服务费
    @Bind(R.id.tv_order_deductionFees)
    TextView tv_order_deductionFees; //订单服务费说明
    @Bind(R.id.tv_basicServiceFee)
    TextView tv_basicServiceFee; //基本服务费
    @Bind(R.id.tv_vehicleRecondFee)
    TextView tv_vehicleRecondFee; //车辆管理费
    @Bind(R.id.tv_discountcost)
    TextView tv_discountcost; //营销活动
    @Bind(R.id.tv_refund)
    TextView tv_refund; //订单服务费抵扣
    @Bind(R.id.tv_rentcar_refund)
    TextView tv_rentcar_refund; //退还租车费
    @Bind(R.id.tv_orderdiscountcost)
    TextView tv_orderdiscountcost; //总租车费
    @Bind(R.id.tv_orderrefund)
    TextView tv_orderrefund; //到账金额

    /**
     * 展示退押金信息
     */
    private void showRefundInfo() {
        tv_carrentalfee.setText(orderInfo.getOutTradeNo());
        tv_carRentalServiceCharges.setText(String.valueOf(orderInfo.getCarRentalServiceCharges()));
        tv_basicServiceFee.setText(String.valueOf(orderInfo.getBasicServiceFee()));
        tv_vehicleRecondFee.setText(String.valueOf(orderInfo.getVehicleRecondFee()));
        // Throws NullPointerException if the refund extra or its data is missing, so the caller
        // must always pass a complete RentCarRefundBean.
        RentCarRefundBean.DataBean data = refundInfo.getData();
        double refundStatemoney = data.getRefundStatemoney();
        tv_order_deductionFees.setText(data.getDeductionFees());

        // The zeros stay in place when parsing fails. Because the two parses run in order, a good
        // ordercost with a bad orderdiscountcost leaves mOrdercost set and the discount at 0.
        double mOrdercost = 0; //订单总额
        double mOrderdiscountcost = 0;
        try {
            mOrdercost = Double.valueOf(orderInfo.getOrdercost());
            mOrderdiscountcost = Double.valueOf(orderInfo.getOrderdiscountcost());
        } catch (Exception e) {
            //不处理
        }
        // Amount credited is total rental fee minus refund deduction, for example 80.2 - 30.1 =
        // 50.1.
        double orderrefund = subtractMoney(mOrderdiscountcost, refundStatemoney);
        tv_orderrefund.setText(String.valueOf(orderrefund));
        // Shows the raw orderdiscountcost string, so this view is filled even when parsing it
        // failed.
        tv_orderdiscountcost.setText(orderInfo.getOrderdiscountcost());

        // Discount is order cost minus discounted cost, for example 100.5 - 80.2 = 20.3, shown as
        // "-¥20.3". A zero or negative difference leaves the view blank.
        double discountcost = subtractMoney(mOrdercost, mOrderdiscountcost); //营销活动
        if (discountcost > 0) {
            tv_discountcost.setText("-¥" + discountcost);
        } else {
            tv_discountcost.setText("");
        }
        // Concatenating a double keeps Java's default form, so 30.0 shows as "-¥30.0" here and as
        // "30.0" in tv_rentcar_refund.
        tv_refund.setText("-¥" + refundStatemoney);
        tv_rentcar_refund.setText(String.valueOf(refundStatemoney));
    }

    /**
     * double的减法运算
     *
     * @param a 数据a
     * @param b 数据b
     * @return 结果
     */
    public double subtractMoney(double a, double b) {
        // Going through Double.toString gives each value its shortest decimal form, so the
        // subtraction is exact in decimal. For example 0.3 - 0.1 gives 0.2, where plain double
        // subtraction gives 0.19999999999999998.
        BigDecimal b1 = new BigDecimal(Double.toString(a));
        BigDecimal b2 = new BigDecimal(Double.toString(b));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 打开退押金说明
     */
    private void openRefundRule() {
        Bundle bundle = new Bundle();
        bundle.putString("Title", "退费规则");
        // The current millisecond timestamp makes the requested URL different on every opening of
        // the rule page.
        bundle.putString("URL", UrlUtils.getBaseUrl(context) + "/#/rule?timestamp=" + System.currentTimeMillis());
        bundle.putString("ruleType", "3");
        bundle.putString("type", "CDZ");
        openActivityWithBundle(RentCarWebActivity.class, bundle);
    }

    /**
     * 提交退款
     */
    private void submitRefund() {
        // Sends only the order id; the reply is handled on the subscriber below, and no loading
        // dialog is shown in this method.
        RentCarApiClient.getInstance().sendIdRequest(orderInfo.getId())
                .compose(new ErrorTransformerAlias(context))
                .subscribe(new ResponseSubscriberAlias<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean baseRentCarBean) {
                        dismissLoading(); //隐藏对话框
                        // Success needs the exact lower-case code "ok"; any other code shows the
                        // server's message and keeps the screen open.
                        if ("ok".equals(baseRentCarBean.getCode())) {
                            onRefundSuccess(baseRentCarBean);
                        } else {
                            showToast(baseRentCarBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or conversion errors show a generic error string and leave the
                        // screen open, so the user can tap submit again.
                        showToastRes(R.string.text_title_error);
                        dismissLoading(); //隐藏对话框
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * 提交成功
     */
    public void onRefundSuccess(BaseRentCarBean baseRentCarBean) {
        // The reply bean is not used; success simply closes this screen.
        finish();
    }

    /****************************************************************************/
    //生命周期方法
    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcarrefund;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; this screen calls RentCarApiClient directly.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        Intent intent = getIntent();
        // The extra keys must match the ones used by the launching code. A missing extra gives
        // null here, and showRefundInfo then fails.
        orderInfo = (RentCarOderInfoBean.DataBean) intent.getSerializableExtra("RentCarOderInfoBean");
        refundInfo = (RentCarRefundBean) intent.getSerializableExtra("RentCarRefundBean");
        showRefundInfo();
    }

    @OnClick({R.id.iv_back, R.id.bt_get_the_car, R.id.iv_rentcar_most})
    public void onClick(View view) {
        // Ids other than the three bound in the annotation fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_rentcar_most:
                openRefundRule();
                break;
            case R.id.bt_get_the_car:
                submitRefund();
                break;
        }
    }
}
