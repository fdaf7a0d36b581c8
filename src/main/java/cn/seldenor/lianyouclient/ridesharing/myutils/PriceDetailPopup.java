/*
 * Shows a bottom popup with an order's price breakdown. The constructor inflates the layout and
 * binds the views. bindOrderInfo then derives the original price and the discount from the order
 * data, and the close icon dismisses the popup.
 */
package cn.seldenor.lianyouclient.ridesharing.myutils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcOrderInfoBean;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

/**
 * 行程页价格详情页
 */
public class PriceDetailPopup extends BuilderPopupWindow implements View.OnClickListener {
    private Context context;
    private ImageView cancelIcon;
    private TextView payPriceView;
    private TextView couponPriceView;
    private TextView prePriceView;
    private TextView discountPriceView;

    public PriceDetailPopup(Activity context) {
        super(context);
        this.context = context;
        layoutResource(R.layout.pop_win_stroke_pricedetail);
        animationStyle(R.style.showBottomPopAnim);
        height(ViewGroup.LayoutParams.MATCH_PARENT);
        alpha(1);
        inflateFixedHeight();
        computeContentHeight();

    }

    //控件初始化
    private void computeContentHeight() {
        View view = getContentView();
        payPriceView = view.findViewById(R.id.payPrice);
        couponPriceView = view.findViewById(R.id.couponPrice);
        prePriceView = view.findViewById(R.id.prePrice);
        discountPriceView = view.findViewById(R.id.discountPrice);
        cancelIcon = view.findViewById(R.id.iv_cancel);
        cancelIcon.setOnClickListener(this);

    }
    //绑定订单价格信息
    public PriceDetailPopup bindOrderInfo(SfcOrderInfoBean orderInfoBean) {
        payPriceView.setText(String.valueOf(orderInfoBean.getData().getPayPrice()));
        // The pre-discount price is the fare plus the thank-you fee, and the discount is what the
        // payment falls short of it. For example, price 30, fee 5 and pay 32 give prePrice 35.0
        // and couponPrice 3.0, shown as "35.0元" and "元（已优惠3.0元）".
        double prePrice = orderInfoBean.getData().getPrice() + orderInfoBean.getData().getThankFee();
        double couponPrice = prePrice - orderInfoBean.getData().getPayPrice();
        couponPriceView.setText("元（已优惠" + couponPrice + "元）");
        prePriceView.setText(prePrice + "元");
        discountPriceView.setText(couponPrice + "元");
        // Returns the popup so that binding can be chained onto construction before it is shown.
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
        }
    }
}
