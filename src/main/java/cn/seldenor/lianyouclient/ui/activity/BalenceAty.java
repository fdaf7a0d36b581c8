/*
 * Shows the wallet balance screen and routes its taps. onCreate binds the views, reads the stored
 * user and uses AppGlobals and the user type to decide whether the withdrawal entry is shown.
 * onClick sends each tapped view to its own screen, and re-reads the stored user for a withdrawal.
 * The stored "user" object is shared state: onActivityResult rewrites part of it and the
 * withdrawal click reads it back. Loading feedback uses one dialog created on first use, and
 * onResume rebuilds a year-month string.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;

import com.galtenex.baselibrary.widget.LoadingDialogFactory;
import com.umeng.pro.ScreenRouter;
import com.umeng.pro.AppGlobals;
import com.umeng.pro.BalancePresenter2;

import java.util.ArrayList;
import java.util.Calendar;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.UserEntry;
import com.galtenex.baselibrary.tools.DensityUtils2;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.widget.HeadLayout;

public class BalenceAty extends OldBaseActivity<BalenceAty, BalancePresenter2> {
    @Bind(R.id.account_balance)
    TextView accountBalance;
    @Bind(R.id.bankcard_num)
    TextView bankcardNum;
    @Bind(R.id.bill_list)
    RecyclerView billList;
    @Bind(R.id.coupon_num)
    TextView couponNum;
    @Bind(R.id.hl_head)
    HeadLayout hl_head;
    @Bind(R.id.withdrawal_rules)
    ImageView imgWithDrawRules;
    @Bind(R.id.immediate_withdrawal)
    TextView immediateWithdrawal;
    /**
     * Holds the stored user's balance as text. It is set on each withdrawal click before
     * startWithdraw parses it back to a double.
     */
    String balance;
    /**
     * Year and two-digit month joined by a dash, rebuilt on every resume.
     */
    String currentMonth;
    /**
     * Created on the first showLoading call and kept for the activity's life, so only the first
     * message ever reaches it.
     */
    private Dialog loadingDialog3;
    @Bind(R.id.lin_account_balance)
    LinearLayout linAccountBalance;
    @Bind(R.id.lin_withdrawal_rules)
    LinearLayout linWithDrawalRules;
    private UserEntry.DataBean.UserBean user;
    Intent withdrawIntent;
    String bankCardName;
    String bankCardNumber;
    int bankCardId;
    @Bind(R.id.rl_withdraw)
    RelativeLayout rl_withdraw;
    @Bind(R.id.total_income)
    TextView totalIncome;
    @Bind(R.id.tv_withdraw_manage_title)
    TextView tvWithDrawManageTitle;
    @Bind(R.id.tv_withdraw_type_title)
    TextView tvWithDrawTitle;

    public BalenceAty() {
        new ArrayList<>();
    }

    @Override
    protected BalancePresenter2 createPresenter() {
        return new BalancePresenter2();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mywallet_balance;
    }

    @Override
    public void showDefaultLoading() {
        showLoading(getString(R.string.msg_dialog_loading));
    }

    /**
     * An empty message falls back to the default loading text. The dialog is built only while the
     * field is null, so a later call with different text shows the first dialog unchanged. A
     * dialog already on screen is not shown again.
     */
    @Override
    public void showLoading(String charSequence) {
        if (charSequence.isEmpty()) {
            charSequence = getString(R.string.msg_dialog_loading);
        }
        if (loadingDialog3 == null) {
            loadingDialog3 = LoadingDialogFactory.create(this, charSequence, R.color.white, true);
        }
        if (!loadingDialog3.isShowing()) {
            loadingDialog3.show();
        }
    }

    @Override
    public void dismissLoading() {
        // Does nothing if no dialog has been created yet or if it is already hidden.
        if (loadingDialog3 != null && loadingDialog3.isShowing()) {
            loadingDialog3.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 800 with a result Intent is handled. The stored user is read, its real
        // name, identity card and certification flag are replaced from the extras, and it is
        // written back under the same key. The user field set in onCreate is not reassigned here.
        if (requestCode == 800 && data != null) {
            UserEntry.DataBean.UserBean user = (UserEntry.DataBean.UserBean) PreferenceUtil.getObject(this, "user");
            user.setReal_name(data.getStringExtra("real_name"));
            user.setIdentity_card(data.getStringExtra("identity_card"));
            user.setId_is_certify(data.getStringExtra("id_is_certify"));
            PreferenceUtil.putSerializable(this, "user", user);
        }
    }

    @OnClick(value = {R.id.bankcard_num, R.id.coupon_num, R.id.immediate_withdrawal, R.id.rl_withdraw,R.id.withdrawal_rules})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bankcard_num:
                startActivity(new Intent(BalenceAty.this, MyBankCardAty.class));
                break;
            case R.id.coupon_num:
                startActivity(new Intent(BalenceAty.this, MyCouponAty.class));
                break;
            case R.id.immediate_withdrawal:
                // The user is re-read from preferences on each tap instead of taken from the user
                // field, so an update written by onActivityResult is seen here.
                UserEntry.DataBean.UserBean user = (UserEntry.DataBean.UserBean) PreferenceUtil.getObject(this, "user");
                balance = String.valueOf(user.getBalance());
                // Type 1 users get no reaction. For other users, an autonym value of 0 shows the
                // go_to_relname toast, and startWithdraw(false) then opens nothing. Any other
                // value opens the withdraw screen with the balance.
                if (user.getUser_type() == 1) {
                    //用户类型为1时不提现
                } else {
                    if (user.getAutonym() == 0) {
                        ToastUtil.showShort(BalenceAty.this, getString(R.string.go_to_relname));
                        startWithdraw(false);
                    } else {
                        startWithdraw(true);
                    }
                }
                break;
            case R.id.rl_withdraw:
                {
                    // Opens withdrawal management for a result with request code 1.
                    // onActivityResult only acts on 800, so this screen's result is not used here.
                    Intent intent = new Intent(BalenceAty.this, WithdrawManageAty.class);
                    intent.putExtra("BankCardName", bankCardName);
                    intent.putExtra("BankCardId", bankCardId);
                    intent.putExtra("BankCardNumber", bankCardNumber);
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.withdrawal_rules:
                //提现规则
                Intent intent = (Intent) ScreenRouter.buildIntent(this, "activity://app.AboutAty");
                intent.putExtra("type", 25);
                startActivity(intent);
                break;
        }

    }

    /**
     * Only a true status opens WithdrawAty. Bank card fields are passed as they stand. balance
     * is the stored user's balance, set by the click that calls this.
     */
    private void startWithdraw(boolean userStatus) {
        if (userStatus) {
            withdrawIntent = new Intent(BalenceAty.this, WithdrawAty.class);
            withdrawIntent.putExtra("type", 0);
            withdrawIntent.putExtra("BankCardName", bankCardName);
            withdrawIntent.putExtra("BankCardId", bankCardId);
            withdrawIntent.putExtra("BankCardNumber", bankCardNumber);
            // Reverses the String.valueOf in onClick. For a balance of 12.5, the text "12.5"
            // parses back to 12.5.
            double amount = Double.parseDouble(balance);
            withdrawIntent.putExtra("amount", amount);
            startActivity(withdrawIntent);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be bound before the header and layout code below touch them.
        ButterKnife.bind(this);
        hl_head.setRightText(getString(R.string.bil_detail));
        // The header's right-hand text is replaced and made a link to the income and expenses
        // screen.
        hl_head.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BalenceAty.this, IncomeAndExpensesAty.class));
            }
        });
        user = (UserEntry.DataBean.UserBean) PreferenceUtil.getObject(BalenceAty.this, "user");

        // The existing layout params are edited in place and set back at the end, so the new
        // margins take effect.
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) linAccountBalance.getLayoutParams();
        //提现开关打开且用户类型为0时显示提现入口，否则隐藏并调整上下边距
        if (AppGlobals.withdrawEnabled && user.getUser_type() == 0) {
            tvWithDrawTitle.setVisibility(View.VISIBLE);
            tvWithDrawManageTitle.setVisibility(View.VISIBLE);
            rl_withdraw.setVisibility(View.VISIBLE);
            // The channel string picks the title's label and left icon. "ali", "wx" and "close"
            // each select their own pair; any other value keeps the text and icon from the layout.
            if (AppGlobals.withdrawChannel.equals("ali")) {
                tvWithDrawTitle.setText("支付宝");
                tvWithDrawTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.zfb), null, null, null);
            } else if (AppGlobals.withdrawChannel.equals("wx")) {
                tvWithDrawTitle.setText("微信");
                tvWithDrawTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.wx_tx), null, null, null);
            } else if (AppGlobals.withdrawChannel.equals("close")) {
                tvWithDrawTitle.setText("银行卡");
                tvWithDrawTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.yhk_tx), null, null, null);
            }
            ll.topMargin = 0;
            ll.bottomMargin = 0;
        } else {
            tvWithDrawTitle.setVisibility(View.GONE);
            tvWithDrawTitle.setVisibility(View.GONE);
            tvWithDrawManageTitle.setVisibility(View.GONE);
            rl_withdraw.setVisibility(View.GONE);
            // With the entry hidden, the balance block gets 20 dp above and below, converted to
            // pixels for the screen density. For example, this gives 60 px at 3x density.
            ll.topMargin = DensityUtils2.dp2px(this, 20.0F);
            ll.bottomMargin = DensityUtils2.dp2px(this, 20.0F);
        }
        linAccountBalance.setLayoutParams(ll);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1. Months below 10 get a leading zero: March
        // gives 3, so the result is the year followed by "-03". December gives 12 and "-12".
        int currentMonth_int = calendar.get(Calendar.MONTH) + 1;
        if (currentMonth_int < 10) {
            currentMonth = currentYear + "-0" + currentMonth_int;
        } else {
            currentMonth = currentYear + "-" + currentMonth_int;
        }
    }




}
