/*
 * Withdrawal form. It shows the balance passed in SFC_BALANCE and loads the user's bank cards,
 * showing the first one as the default card. It lets the user pick another card in
 * MySfcBankCardActivity under request code 1. On submit it checks the amount and card, then calls
 * presenter.applyWithdraw. bankCardId, bankCardName and bankCardNum are shared by showBankCard,
 * onActivityResult and onClick. onWithdrawSuccess shows a toast and closes the screen.
 */
package cn.seldenor.lianyouclient.ridesharing.mypage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.ridesharingbean.BankCardListBean;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class WithdrawSfcNewAty extends OldBaseActivity<WithdrawSfcNewAty, WithdrawSfcPresenter> {

    @Bind(R.id.lin_withdraw_bankcard)
    LinearLayout linBankCard;
    @Bind(R.id.bankcardName)
    TextView bankcardName;
    @Bind(R.id.et_money)
    EditText mEtmoney;
    @Bind(R.id.immediate_withdrawal)
    TextView immediateWithdrawal;
    @Bind(R.id.rule_description)
    TextView ruleDescription;
    @Bind(R.id.withdrawal_record)
    TextView withdrawalRecord;
    /**
     * Balance text from the launching intent; the rule_description tap copies it into the amount
     * field.
     */
    private String balance;
    /**
     * Zero means no card is selected, and the withdraw tap rejects it.
     */
    private int bankCardId;
    private String bankCardName = "";
    private String bankCardNum = "";

    // 提交提现信息
    private void submitWithdraw() {
        //没有填写银行卡
        if (!CommonUtils.isBlank(mEtmoney.getText().toString())) {
            // A second guard: if the label still shows the add-card placeholder, the request is
            // not sent.
            if (getString(R.string.add_bank_card).equals(bankcardName.getText().toString())) {
                ToastUtil.showShort(this, getString(R.string.bind_bankcard));
                return;
            }
        }
        String userType = App.getUserCdzInfo().getUserType();
        // User type "1" maps to account type "0"; any other value, including null, maps to "1".
        String applyType = "1".equals(userType) ? "0" : "1"; // 根据用户类型确定提现的账户类型
        // The amount is sent as the raw text typed, e.g. "12.50", not as the parsed number.
        presenter.applyWithdraw(mEtmoney.getText().toString(), bankCardId, applyType);
    }

    public void onWithdrawSuccess() {
        ToastUtil.showShort(this, getString(R.string.withdrawalsuccess));
        finish();
    }

    public void showBankCard(BankCardListBean bankCardListBean) {
        // Only the first record is used; an empty list keeps the placeholder label and bankCardId
        // 0.
        if (bankCardListBean.getData().getRecords().size() > 0) {
            String bankname = bankCardListBean.getData().getRecords().get(0).getBankCardType();
            String card = bankCardListBean.getData().getRecords().get(0).getBankCard();
            int length = card.length();
            // E.g. card "6222001234" of type "Debit" shows "Debit(1234)"; a card shorter than four
            // characters makes substring throw.
            String back4card = card.substring(length - 4, length);
            bankCardName = bankname;
            bankcardName.setText(bankCardName + "(" + back4card + ")");
            bankCardId = bankCardListBean.getData().getRecords().get(0).getId();
            bankCardNum = bankCardListBean.getData().getRecords().get(0).getBankCard();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, or results other than RESULT_OK, are ignored; the picker
        // returns RESULT_OK both on selection and on back.
        if (resultCode != RESULT_OK) return;
        if (requestCode != 1) return;
        bankCardName = data.getStringExtra("bankcard_name");
        bankCardId = data.getIntExtra("bankcard_id", 0);
        // This local shadows the field, so the field keeps the number set by showBankCard and
        // sends that number to the next picker launch.
        String bankCardNum = data.getStringExtra("bankcard_num");
        // An empty name clears the label; otherwise 4 or more digits show the last four, 1 to 3
        // digits show all of them, and 0 digits show the name alone.
        if (TextUtils.isEmpty(bankCardName)) {
            bankcardName.setText("");
        } else {
            int length = bankCardNum.length();
            if (length >= 4) {
                String back4card = bankCardNum.substring(length - 4, length);
                bankcardName.setText(bankCardName + "(" + back4card + ")");
            } else if (length > 0) {
                bankcardName.setText(bankCardName + "(" + bankCardNum + ")");
            } else {
                bankcardName.setText(bankCardName);
            }
        }
    }

    @OnClick({R.id.bankcardName, R.id.immediate_withdrawal, R.id.rule_description})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bankcardName:
                Intent intent = new Intent(this, MySfcBankCardActivity.class);
                intent.putExtra("bankCardName", bankCardName);
                intent.putExtra("bankId", bankCardId);
                intent.putExtra("bankNum", bankCardNum);
                // Request code 1 matches the check in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.rule_description:
                // Fills the amount with the full available balance.
                mEtmoney.setText(balance);
                break;
            case R.id.immediate_withdrawal:
                // Checks run in order: blank amount, then no card, then a non-numeric or
                // non-positive amount; e.g. "abc" and "-5" are rejected and "0.01" passes.
                if (CommonUtils.isBlank(mEtmoney.getText().toString())) {
                    ToastUtil.showShort(this, "请输入提现的金额");
                    return;
                }

                if (bankCardId == 0) {
                    ToastUtil.showShort(this, "未选择银行卡");
                    return;
                }

                // Non-numeric input is rejected the same way as a non-positive amount.
                double amount;
                try {
                    amount = Double.parseDouble(mEtmoney.getText().toString());
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (amount <= 0) {
                    ToastUtil.showShort(this, getString(R.string.correct_withdrawal));
                    return;
                }

                submitWithdraw();
                break;
            default:
        }
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        // Starts at "0.00" and is then replaced by the SFC_BALANCE extra.
        balance = "0.00";
        Intent intent = getIntent();
        if (intent != null) {
            balance = intent.getStringExtra("SFC_BALANCE");
            withdrawalRecord.setText("可提现金额￥" + balance);
        }
        // The placeholder is set before the cards load, and submitWithdraw compares the label
        // against it.
        bankcardName.setText(R.string.add_bank_card);
        linBankCard.setVisibility(View.VISIBLE);
        // The reply reaches showBankCard, which replaces the placeholder when at least one card
        // exists.
        presenter.loadBankCards(1);
    }

    @Override
    protected WithdrawSfcPresenter createPresenter() {
        return new WithdrawSfcPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }
}
