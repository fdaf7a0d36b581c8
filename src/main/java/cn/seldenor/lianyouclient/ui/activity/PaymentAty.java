/*
 * Payment-method screen with WeChat, Alipay and bank entries bound by ButterKnife; taps reach
 * onClick, which switches on the view id.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.base.BasePresenter;

public class PaymentAty extends OldBaseActivity{


    @Bind(R.id.wx_payment)
    TextView wxPayment;
    @Bind(R.id.alipay_payment)
    TextView alipayPayment;
    @Bind(R.id.bank_payment)
    TextView bankPayment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mywallet_payment;
    }

    /**
     * Returns null, so no presenter backs this screen.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields after the base onCreate; a required view absent from the layout makes
        // bind throw.
        ButterKnife.bind(this);

    }

    /**
     * These ids match the listeners set in PaymentAty$$ViewBinder, which calls this method for
     * each of the three views.
     */
    @OnClick({R.id.wx_payment, R.id.alipay_payment, R.id.bank_payment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wx_payment:

                break;
            case R.id.alipay_payment:

                break;
            case R.id.bank_payment:
                break;
        }
    }
}
