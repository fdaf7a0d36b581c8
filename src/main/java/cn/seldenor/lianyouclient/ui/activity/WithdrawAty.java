/*
 * Withdrawal screen that reads the balance (amount) and any saved bank card from its launch
 * intent, shows the card as its name plus last four digits, and checks the entered sum before
 * going on. When AppGlobals.withdrawChannel is not "close", the submit button opens an AuthPopup
 * whose three callbacks all start WithdrawManageAty with request code 2. That screen answers with
 * result code 1, 2 or 3 and the chosen account, which feeds showConfirmDialog. Request code 1 goes
 * to MyBankCardAty, whose RESULT_OK reply replaces the shown card. The bank card fields are shared
 * state that onClick and openBankCardManage read and onActivityResult rewrites.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;

import com.umeng.pro.AppGlobals;
import com.umeng.pro.WithdrawPresenter;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.widget.AuthPopup;

public class WithdrawAty extends OldBaseActivity<WithdrawAty, WithdrawPresenter> implements AuthPopup.OnAuthListener {
    @Bind(R.id.lin_withdraw_bankcard)
    LinearLayout linBankCard;
    /**
     * Card id, name and number come from the launch intent or a later activity result, and are
     * passed on to WithdrawManageAty.
     */
    int bankCardId;
    String bankCardName;
    String bankCardNumber;
    @Bind(R.id.bankcardName)
    TextView bankcardName;
    @Bind(R.id.et_money)
    EditText mEtmoney;
    @Bind(R.id.immediate_withdrawal)
    TextView immediateWithdrawal;
    @Bind(R.id.withdrawal_record)
    TextView withdrawalRecord;
    @Bind(R.id.rule_description)
    TextView ruleDescription;
    /**
     * Holds the account name returned by WithdrawManageAty for results 1 and 2, which is then
     * shown in the confirmation dialog.
     */
    String accountName = "";
    /**
     * Set from the ali_userid and wx_openid extras of WithdrawManageAty results 1 and 2.
     */
    private String wxOpenId;
    private String aliUserId;
    /**
     * Balance from the "amount" extra, 0.0 by default; it gates the submit button, and
     * rule_description copies it into the money field.
     */
    private double amount;
    /**
     * Holds the latest AuthPopup; a new one is made on each submit while the channel is open.
     */
    private AuthPopup withdrawPopup;

    /**
     * Any value of AppGlobals.withdrawChannel other than exactly "close" counts as open.
     */
    private boolean isWithdrawOpen() {
        // AppGlobals.withdrawChannel must be non-null here, since equals is called on it.
        String withdrawType = AppGlobals.withdrawChannel;
        return !withdrawType.equals("close");
    }

    /**
     * Called only on the closed-channel path of onClick; when a sum has been entered, it warns if
     * the card label still shows the add_bank_card placeholder.
     */
    private void checkBindBankCard() {
        String moneyStr = mEtmoney.getText().toString();
        if (CommonUtils.isBlank(moneyStr)) {
            return;
        }
        String bankcard = bankcardName.getText().toString();
        // A missing card is detected by comparing the label with the placeholder text that
        // setFirstLoadDone writes when no usable card is known.
        if (getString(R.string.add_bank_card).equals(bankcard)) {
            ToastUtil.showShort(WithdrawAty.this, getString(R.string.bind_bankcard));
            return;
        }
    }

    /**
     * The commit button of showConfirmDialog calls this with the dialog's type, which is 1, 2 or
     * 3.
     */
    private void confirmWithdraw(int type) {

    }

    /**
     * Receives the three clickable views routed here by the binder and tells them apart by id.
     */
    @OnClick({R.id.bankcardName, R.id.immediate_withdrawal, R.id.rule_description})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bankcardName:
                Intent intent = new Intent(WithdrawAty.this, MyBankCardAty.class);
                // The number needs more than four characters so that substring(length - 4, length)
                // is valid; for example, name "B" with number "6222001234" gives "B(1234)".
                // Otherwise MyBankCardAty opens without a bankcard_name extra.
                if (!TextUtils.isEmpty(bankCardName) && !TextUtils.isEmpty(bankCardNumber) && bankCardNumber.length() > 4) {
                    int length = bankCardNumber.length();
                    String temp = bankCardName + "(" + bankCardNumber.substring(length - 4, length) + ")";
                    intent.putExtra("bankcard_name", temp);
                }
                // Request code 1 is handled by the RESULT_OK block at the top of onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.immediate_withdrawal:
                // The balance is checked first, so with nothing to withdraw the typed sum is never
                // read.
                if (amount <= 0) {
                    ToastUtil.showShort(WithdrawAty.this, getString(R.string.nowithdrawal));
                    return;
                }
                String moneyStr = mEtmoney.getText().toString();
                if (CommonUtils.isBlank(moneyStr)) {
                    ToastUtil.showShort(WithdrawAty.this, getString(R.string.nowithdrawal));
                    return;
                }
                Double money;
                try {
                    // Input that is not a number, such as "1.2.3", throws and is reported as a
                    // toast; "0" or "-5" parse and are caught by the next check.
                    money = Double.valueOf(Double.parseDouble(mEtmoney.getText().toString()));
                } catch (NumberFormatException e) {
                    ToastUtil.showShort(WithdrawAty.this, getString(R.string.correct_withdrawal));
                    return;
                }
                if (money <= 0) {
                    ToastUtil.showShort(WithdrawAty.this, getString(R.string.correct_withdrawal));
                    return;
                }
                // When the channel is open, the user picks an account through AuthPopup; when it
                // is closed, only the bank card check runs.
                if (isWithdrawOpen()) {
                    withdrawPopup = new AuthPopup(this);
                    withdrawPopup.setAuthListener(this);
                    withdrawPopup.show();
                } else {
                    checkBindBankCard();
                }
                break;
            case R.id.rule_description:
                // Concatenating a double gives its Java string form, so a balance of 100 fills the
                // field with "100.0".
                mEtmoney.setText("" + amount);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        int type = getIntent().getIntExtra("type", 0);
        // Missing extras give id 0, a null name and number, and an amount of 0.0.
        bankCardId = getIntent().getIntExtra("BankCardId", 0);
        bankCardName = getIntent().getStringExtra("BankCardName");
        bankCardNumber = getIntent().getStringExtra("BankCardNumber");
        double historyAll = getIntent().getDoubleExtra("history_all", 0.0);
        amount = getIntent().getDoubleExtra("amount", 0.0);
        // Uses the same more-than-four-characters rule as onClick; otherwise the placeholder is
        // shown, which checkBindBankCard relies on.
        if (!TextUtils.isEmpty(bankCardName) && !TextUtils.isEmpty(bankCardNumber) && bankCardNumber.length() > 4) {
            int length = bankCardNumber.length();
            String temp = bankCardName + "(" + bankCardNumber.substring(length - 4, length) + ")";
            bankcardName.setText(temp);
        } else {
            bankcardName.setText(R.string.add_bank_card);
        }
        // For example, an amount of 50 shows the can_withdrawal_amount text followed by "50.0".
        withdrawalRecord.setText(getString(R.string.can_withdrawal_amount) + amount);
        // The bank card row is visible only when the channel is "close"; otherwise the account is
        // chosen through AuthPopup.
        if (isWithdrawOpen()) {
            linBankCard.setVisibility(View.GONE);
        } else {
            linBankCard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Types 1 and 2 use their own prompt strings ending in "  ?", and any other type falls through
     * to the bank card prompt, which puts the account before the account string instead. Cancel
     * dismisses the dialog, and commit passes type to confirmWithdraw.
     */
    public void showConfirmDialog(final int type, String account) {
        View dialogView = View.inflate(this, R.layout.dialog_commit, null);
        // With setCancelable(false), neither the back key nor a tap outside closes the dialog, so
        // only the cancel button does.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
                .create();
        TextView descView = (TextView) dialogView.findViewById(R.id.tv_desc);
        TextView cancelView = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView commitView = (TextView) dialogView.findViewById(R.id.tv_commit);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        commitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmWithdraw(type);
            }
        });
        switch (type) {
            case 1:
                descView.setText(getString(R.string.confirm_withdrawal_to_ali) + account + getString(R.string.account) + "  ?");
                dialog.show();
                break;
            case 2:
                descView.setText(getString(R.string.confirm_withdrawal_to_wx) + account + getString(R.string.account) + "  ?");
                dialog.show();
                break;
            default:
                descView.setText(getString(R.string.confirm_withdrawal_to_bk) + account + "  " + getString(R.string.account));
                dialog.show();
                break;
        }
    }

    /**
     * All three AuthPopup callbacks lead to the same manage screen; the channel is chosen there
     * and comes back as the result code.
     */
    @Override
    public void onAliAuth() {
        openBankCardManage();
    }

    @Override
    public void onWxAuth() {
        openBankCardManage();
    }

    @Override
    public void onBankCardAuth() {
        openBankCardManage();

    }

    /**
     * Request code 2 with type 1 makes WithdrawManageAty return the tapped bound account through
     * setResult instead of offering to unbind it.
     */
    private void openBankCardManage() {
        Intent intent = new Intent(WithdrawAty.this, WithdrawManageAty.class);
        intent.putExtra("BankCardName", bankCardName);
        intent.putExtra("BankCardId", bankCardId);
        intent.putExtra("BankCardNumber", bankCardNumber);
        intent.putExtra("type", 1);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 1 updates the card here; data is read without a
        // null check, so that reply must carry an intent.
        if (resultCode == RESULT_OK && requestCode == 1) {
            bankCardName = data.getStringExtra("bankcard_name");
            bankCardId = data.getIntExtra("bankcard_id", 0);
            // This is a local that shadows the field: the label gets its last digits, while the
            // field bankCardNumber keeps its earlier value.
            String bankCardNumber = data.getStringExtra("bankcard_num");
            if (TextUtils.isEmpty(bankCardName)) {
                bankcardName.setText("");
            } else {
                int length = bankCardNumber.length();
                // For example, "62221234" becomes "(1234)"; a shorter non-empty number is shown
                // whole, and an empty one adds nothing.
                if (length >= 4) {
                    bankCardNumber = bankCardNumber.substring(length - 4, length);
                    String last4Num = "(" + bankCardNumber + ")";
                    bankcardName.setText(bankCardName + last4Num);
                } else if (length > 0) {
                    String last4Num = "(" + bankCardNumber + ")";
                    bankcardName.setText(bankCardName + last4Num);
                } else {
                    bankcardName.setText(bankCardName);
                }
            }
        }
        // This switch runs independently of the block above; request 2 uses the custom result
        // codes 1 to 3, which cannot clash with RESULT_OK (-1).
        switch (requestCode) {
            case 2:
                switch (resultCode) {
                    case 1:
                        aliUserId = data.getStringExtra("ali_userid");
                        accountName = data.getStringExtra("name");
                        showConfirmDialog(1, accountName);
                        break;
                    case 2:
                        wxOpenId = data.getStringExtra("wx_openid");
                        accountName = data.getStringExtra("name");
                        showConfirmDialog(2, accountName);
                        break;
                    case 3:
                        bankCardNumber = data.getStringExtra("BankCardNumber");
                        bankCardName = data.getStringExtra("BankCardName");
                        bankCardId = data.getIntExtra("bankcard_id", 0);
                        bankcardName.setText(bankCardName);
                        // Result 3 replaces all the card fields; the label shows only the name,
                        // while the prompt shows the full number.
                        showConfirmDialog(3, bankCardNumber);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}
