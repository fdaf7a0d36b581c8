/*
 * Shows the cost breakdown of one order. setFirstLoadDone reads "order_id" from the Intent and
 * asks the presenter for the details. showDetail fills in the total, payment method, paid amount,
 * coupon deduction and thank fee from the data it receives. Tapping the price-rules text opens an
 * about screen through ScreenRouter.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.PeiceDetailedBean;

import com.umeng.pro.ScreenRouter;
import com.umeng.pro.PriceDetailPresenter;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;

/**
 * 费用详情
 */
public class PriceDetailAty extends OldBaseActivity<PriceDetailAty, PriceDetailPresenter> implements View.OnClickListener {

    TextView priceTotalText;
    TextView fareTotalText;
    TextView paymentTitleText;
    TextView paymentPriceText;
    TextView couponDeductionText;
    TextView priceRegulationText;
    TextView thankFeeText;

    /**
     * Stays 0 until setFirstLoadDone reads the Intent; a missing "order_id" extra also leaves it
     * at 0.
     */
    int orderId = 0;

    /**
     * The total appears twice: highlighted inside the 共…元 sentence and as plain text in
     * fareTotalText. Pay codes 1, 2, 4 and 6 match the ones PaymentMethodActivity sends. Any other
     * code leaves the title as the layout set it.
     */
    public void showDetail(PeiceDetailedBean.DataBean data) {
        priceTotalText.setText(SpannableUtil.applySpans(this, 3, R.color.btn_blue_pressed, 25,
                "共" + data.getTotal_price() + "元", new String[]{data.getTotal_price()}));
        fareTotalText.setText(data.getTotal_price());
        if (data.getPay_code() == 1) {
            paymentTitleText.setText("微信支付");
        } else if (data.getPay_code() == 2) {
            paymentTitleText.setText("支付宝支付");
        } else if (data.getPay_code() == 4) {
            paymentTitleText.setText("余额支付");
        } else if (data.getPay_code() == 6) {
            paymentTitleText.setText("优惠券免单");
        }
        paymentPriceText.setText(data.getPay_price());
        couponDeductionText.setText(data.getCoupon_value());
        thankFeeText.setText(data.getThank_fee());
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the price-rules view has this listener, so no other id reaches this branch.
        if (id == R.id.price_regulation) {
            Intent intent = (Intent) ScreenRouter.buildIntent(this, "activity://app.AboutAty");
            intent.putExtra("type", 10);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, yet the views used here are still looked up by
        // hand in initView.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_price_detailed;
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        orderId = getIntent().getIntExtra("order_id", 0);
        presenter.loadPriceDetail(orderId);

    }

    @Override
    protected void initView() {
        super.initView();

        // Every view that showDetail writes to is found here, and only priceRegulationText gets a
        // click listener.
        fareTotalText = (TextView) findViewById(R.id.fare_total);
        paymentTitleText = (TextView) findViewById(R.id.paymen_title);
        paymentPriceText = (TextView) findViewById(R.id.paymen_price);
        couponDeductionText = (TextView) findViewById(R.id.coupon_deduction_price);
        priceRegulationText = (TextView) findViewById(R.id.price_regulation);
        priceTotalText = (TextView) findViewById(R.id.price_total);
        thankFeeText = (TextView) findViewById(R.id.thank_fee);

        priceRegulationText.setOnClickListener(this);


    }

    @Override
    protected PriceDetailPresenter createPresenter() {
        return new PriceDetailPresenter();
    }


}
