/*
 * Shows the wallet menu: a title, balance, coupon count and an optional points row, with each row
 * opening its own screen. onCreate binds the views through ButterKnife, sets the title and hides
 * the recharge row. onResume reloads the cached user from preferences and refreshes the numbers,
 * so they change after returning from a sub-screen. Clicks from every bound row arrive at onClick
 * and are routed by view id.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.entity.UserEntry;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

public class MyWalletAty extends OldBaseActivity {
    @Bind(R.id.mywallet_payment)
    RelativeLayout mywalletPayment;
    @Bind(R.id.mywallet_balance_price)
    TextView mywalletBalancePrice;
    @Bind(R.id.mywallet_balance)
    RelativeLayout mywalletBalance;
    @Bind(R.id.mywallet_coupon)
    RelativeLayout mywalletCoupon;
    @Bind(R.id.mywallet_coupon_num)
    TextView mywalletCouponNum;
    @Bind(R.id.mywallet_jiFen)
    RelativeLayout mywalletJiFen;
    @Bind(R.id.mywallet_jiFen_num)
    TextView mywalletJiFenNum;
    @Bind(R.id.mywallet_invoice)
    RelativeLayout mywalletInvoice;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.mywallet_recharge)
    RelativeLayout mywalletRecharge;

    /**
     * One handler serves all seven ids listed in the annotation; any other id falls to default and
     * does nothing.
     */
    @OnClick({R.id.mywallet_payment,R.id.mywallet_balance,R.id.mywallet_coupon, R.id.mywallet_jiFen, R.id.mywallet_invoice,R.id.iv_back, R.id.mywallet_recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mywallet_payment:
                startActivity(new Intent(this, PaymentAty.class));
                break;
            case R.id.mywallet_balance:
                startActivity(new Intent(this, BalanceActivity.class));
                break;
            case R.id.mywallet_coupon:
                startActivity(new Intent(this, MyCouponAty.class));
                break;
            case R.id.mywallet_jiFen:
                startActivity(new Intent(this, IntegralAty.class));
                break;
            case R.id.mywallet_invoice:
                startActivity(new Intent(this, InvoiceAty.class));
                break;
            case R.id.mywallet_recharge:
                // Recharge is started for a result with request code 1; onActivityResult here
                // hands every result to the superclass without checking the code.
                startActivityForResult(new Intent(this, RechargeActivity.class), 1);
                break;
            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mywallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to follow super.onCreate and come before the next two lines, which would
        // otherwise dereference null fields.
        ButterKnife.bind(MyWalletAty.this);
        tv_title.setText(R.string.mywallet);
        // The recharge row stays bound and clickable in code but is hidden from the user.
        mywalletRecharge.setVisibility(View.GONE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user object is read from preferences under the key "user" on every resume; when none
        // is stored the labels keep whatever text the layout gives them.
        UserEntry.DataBean.UserBean user = (UserEntry.DataBean.UserBean) PreferenceUtil.getObject(this, "user");
        if (user != null) {
            // Each label is the number followed by a unit string, e.g. a balance of 12.5 becomes
            // "12.5" plus the text of R.string.yuan.
            mywalletBalancePrice.setText(user.getBalance() + getString(R.string.yuan));
            mywalletCouponNum.setText(user.getCoupon_count() + getString(R.string.piece));
            // The points row is shown only for user type 1; nothing here hides it again, so for
            // other users its visibility comes from the layout.
            if (user.getUser_type() == 1) {
                mywalletJiFen.setVisibility(View.VISIBLE);
                mywalletJiFenNum.setText(user.getNow_points()+ getString(R.string.jifen));
            }
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen runs without a presenter.
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
