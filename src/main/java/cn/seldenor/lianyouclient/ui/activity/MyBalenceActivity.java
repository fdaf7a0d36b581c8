/*
 * Shows the user's balance screen with a month label and routes four taps through one onClick.
 * onResume resets the month to the current one each time the screen comes back, and the date
 * picker overwrites it when a well-formed date is chosen. The withdrawal button reads the stored
 * user from PreferenceUtil and keeps the balance in amount; goToWithdraw then passes it, with the
 * card fields, to WithdrawAty. onActivityResult writes identity details back into that stored
 * user.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.view.DateTimePicker;

import com.alibaba.idst.nls.internal.utils.L;
import com.umeng.pro.ScreenRouter;
import com.umeng.pro.MyBalancePresenter;

import java.util.ArrayList;
import java.util.Calendar;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.UserEntry;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * @Description: 我的余额
 */
public class MyBalenceActivity extends OldBaseActivity<MyBalenceActivity, MyBalancePresenter> {
    @Bind(R.id.account_balance)
    TextView account_balance;
    @Bind(R.id.bill_list)
    RecyclerView billList;
    @Bind(R.id.total_income)
    TextView total_income;
    /**
     * yearMonth holds the month as year-MM and yearMonthText holds the label shown in
     * tv_balance_date; onResume and the picker both rewrite them.
     */
    String yearMonth;
    String yearMonthText;
    String bankCardName;
    String bankCardNumber;
    String amount;
    int bankCardId;
    Intent withdrawIntent;
    private final String TAG = "MyBalenceActivity";
    private ArrayList<Object> data = new ArrayList<>();

    @Bind(R.id.tv_balance_date)
    TextView tv_balance_date;


    /**
     * 显示时间选择器
     */
    private void showDatePicker() {
        DateTimePicker mDateTimePicker = new DateTimePicker(this, new DateTimePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                // The picked string is split on the space and then on dashes, and only a date part
                // with three pieces updates the fields; for pieces year, 07 and 15, yearMonth
                // becomes year-07, and any other shape is ignored.
                String[] dates = date.split(" ");
                if (dates.length == 2) {
                    String[] dates1 = dates[0].split("-");
                    if (dates1.length == 3) {
                        yearMonth = dates1[0] + "-" + dates1[1];
                        yearMonthText = dates1[0] + "年-" + dates1[1] + "月";
                        tv_balance_date.setText(yearMonthText);
                    }
                }
            }
        }, "2010-01-01 00:00:00");
        mDateTimePicker.setTimeShown(false);
        mDateTimePicker.setLooping(false);
        mDateTimePicker.show();
    }
    @Override
    protected MyBalancePresenter createPresenter() {
        return new MyBalancePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calendar.MONTH counts from 0, hence the +1. Single-digit months get a leading zero, so
        // month 3 becomes -03 in yearMonth and 年03月 in the label.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);//获取年份
        int month = cal.get(Calendar.MONTH) + 1;//获取月份
        if (month < 10) {
            yearMonth = year + "-0" + month;
            yearMonthText = year + "年0" + month + "月";
        } else {
            yearMonth = year + "-" + month;
            yearMonthText = year + "年" + month + "月";

        }
        L.i(TAG, "onResume::::::date:" + yearMonth);
        // Because this runs in onResume, returning from another screen resets any month chosen in
        // the picker to the current month.
        tv_balance_date.setText(yearMonthText);
    }

    /**
     * 通知去提现
     */
    private void goToWithdraw(boolean scuccess) {
        // Nothing happens when scuccess is false; in that case the caller has already shown the
        // real-name toast.
        if (scuccess) {
            withdrawIntent = new Intent(this, WithdrawAty.class);
            withdrawIntent.putExtra("type", 0);
            withdrawIntent.putExtra("BankCardName", bankCardName);
            withdrawIntent.putExtra("BankCardId", bankCardId);
            withdrawIntent.putExtra("BankCardNumber", bankCardNumber);
            // amount is the stored user's balance, set by the click that calls this.
            withdrawIntent.putExtra("amount", Double.parseDouble(amount));
            startActivity(withdrawIntent);
        }

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 800 with a returned Intent is handled. The stored user gets the three
        // returned identity values and is saved back under the same key, so later reads see them.
        if (requestCode == 800 && data != null) {
            UserEntry.DataBean.UserBean user = (UserEntry.DataBean.UserBean) PreferenceUtil.getObject(this, "user");
            user.setReal_name(data.getStringExtra("real_name"));
            user.setIdentity_card(data.getStringExtra("identity_card"));
            user.setId_is_certify(data.getStringExtra("id_is_certify"));
            PreferenceUtil.putSerializable(this, "user", user);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_balance;
    }

    @OnClick({R.id.iv_back, R.id.tv_balance_date, R.id.iv_rentcar_most, R.id.immediate_withdrawal})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            //退出当前页面
            case R.id.iv_back:
                finish();
                break;
            //选择日期
            case R.id.tv_balance_date:
                showDatePicker();
                break;
            case R.id.iv_rentcar_most:
                // ScreenRouter turns the route string into an object, which is cast to Intent
                // before the type extra is added.
                intent = (Intent) ScreenRouter.buildIntent(this, "activity://app.AboutAty");
                intent.putExtra("type", 25);
                startActivity(intent);
                break;
            //立即提现
            case R.id.immediate_withdrawal:
                boolean canGo = false;
                // The user is reread from preferences on each tap, so the balance and real-name
                // flag are the values last saved, for example by onActivityResult.
                UserEntry.DataBean.UserBean userInfo =(UserEntry.DataBean.UserBean) PreferenceUtil.getObject(this, "user");
                amount = String.valueOf(userInfo.getBalance());
                int userType = userInfo.getUser_type();
                // user type 1 does nothing here
                if (userType != 1) {
                    // A getAutonym of 0 blocks withdrawal with a toast; any other value lets
                    // goToWithdraw open WithdrawAty.
                    if (userInfo.getAutonym() != 0) {
                        canGo = true;
                    }else{
                        canGo = false;
                        ToastUtil.showShort(this,getString(R.string.go_to_relname));

                    }
                    goToWithdraw(canGo);
                }
                break;
        }
    }

}
