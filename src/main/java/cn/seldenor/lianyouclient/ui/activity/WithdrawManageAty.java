/*
 * Manages withdrawal accounts: an "ali" row and a "wx" row, whose visibility follows
 * AppGlobals.withdrawChannel, and a bank card row, each labelled bound or unbound. Stored ids come
 * from PreferenceUtil, and the card comes from the launch intent. In type 1 mode, as WithdrawAty
 * launches it, tapping a bound entry returns it through setResult with code 1, 2 or 3 and
 * finishes; otherwise it opens an UnbindAuthPopup, whose onDeleteAuth callback handles the choice.
 * The bank card screen runs under request code 1, and any other activity result is forwarded to
 * UMShareAPI.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.pro.AppGlobals;
import com.umeng.pro.WithdrawManagePresenter;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.JsonUtil;
import vellanix.ezcx.net.apublic.utils.ShareHelper;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.widget.UnbindAuthPopup;

public class WithdrawManageAty extends OldBaseActivity<WithdrawManageAty, WithdrawManagePresenter> implements UnbindAuthPopup.OnDeleteAuthListener {
    /**
     * The empty string means no stored account, and the TextUtils.isEmpty checks treat that as
     * unbound.
     */
    private String wxOpenId;
    private String aliUserId;
    /**
     * Comes from the "type" extra; a value of 1 switches taps on bound entries to return-to-caller
     * mode.
     */
    private int accountType;
    /**
     * Holds the latest popup so onDeleteAuth can dismiss it.
     */
    private UnbindAuthPopup authPopup;
    private String bankCardName;
    private String bankCardNumber;
    private int bankCardId;
    private TextView bankCardNameView;
    private TextView aliTextView;
    private TextView wxTextView;
    private TextView bankCardTextView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawmanage;
    }

    @Override
    protected WithdrawManagePresenter createPresenter() {
        return new WithdrawManagePresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty name with id 0 means no card was picked, so the row goes back to the add prompt
        // and unbound label. Otherwise the card is sent straight back as result 3 and the screen
        // closes, whatever accountType is.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String bankCardName = data.getStringExtra("bankcard_name");
            String bankCardNumber = data.getStringExtra("bankcard_num");
            int bankCardId = data.getIntExtra("bankcard_id", 0);
            if (TextUtils.isEmpty(bankCardName) && bankCardId == 0) {
                bankCardNameView.setText(getString(R.string.add_bank_card));
                bankCardTextView.setText(getString(R.string.unbind));
            } else {
                Intent intent = new Intent();
                intent.putExtra("BankCardName", bankCardName);
                intent.putExtra("BankCardNumber", bankCardNumber);
                intent.putExtra("bankcard_id", bankCardId);
                // The keys BankCardName, BankCardNumber and bankcard_id match what WithdrawAty
                // reads in its result-3 branch.
                setResult(3, intent);
                finish();
            }
        } else {
            // Every other result goes to UMShareAPI, so the share SDK can deliver results for the
            // flows it started.
            UMShareAPI umShareAPI = UMShareAPI.get(WithdrawManageAty.this);
            umShareAPI.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        // Missing preferences default to "", so the empty checks below treat a missing value and
        // an empty one alike.
        wxOpenId = (String) PreferenceUtil.getObjectWithDefault((Context) this, "wx_openid", (Object) "");
        aliUserId = (String) PreferenceUtil.getObjectWithDefault((Context) this, "ali_userid", (Object) "");
        accountType = getIntent().getIntExtra("type", 0);
        bankCardId = getIntent().getIntExtra("BankCardId", 0);
        bankCardName = getIntent().getStringExtra("BankCardName");
        bankCardNumber = getIntent().getStringExtra("BankCardNumber");

        RelativeLayout aliRelativeLayout = (RelativeLayout) findViewById(R.id.rel_withdraw_manager_alipay);
        RelativeLayout wxRelativeLayout = (RelativeLayout) findViewById(R.id.rel_withdraw_manager_wxpay);
        RelativeLayout bankRelativeLayout = (RelativeLayout) findViewById(R.id.rel_withdraw_manager_bankcard);
        aliTextView = (TextView) findViewById(R.id.add_zfb);
        wxTextView = (TextView) findViewById(R.id.add_wx);
        bankCardTextView = (TextView) findViewById(R.id.add_yhk);
        bankCardNameView = (TextView) findViewById(R.id.tx_bankcard);
        // Only "ali", "wx" and "close" change these two rows; any other value keeps the layout's
        // own visibility, and withdrawChannel must be non-null.
        if (AppGlobals.withdrawChannel.equals("ali")) {
            aliRelativeLayout.setVisibility(View.VISIBLE);
            wxRelativeLayout.setVisibility(View.GONE);
        } else if (AppGlobals.withdrawChannel.equals("wx")) {
            aliRelativeLayout.setVisibility(View.GONE);
            wxRelativeLayout.setVisibility(View.VISIBLE);
        } else if (AppGlobals.withdrawChannel.equals("close")) {
            aliRelativeLayout.setVisibility(View.GONE);
            wxRelativeLayout.setVisibility(View.GONE);
        }

        wxTextView.setText(TextUtils.isEmpty(wxOpenId) ? getString(R.string.unbind) : getString(R.string.bind));
        aliTextView.setText(TextUtils.isEmpty(aliUserId) ? getString(R.string.unbind) : getString(R.string.bind));
        // The number needs more than three characters, and the label shows its first three, e.g.
        // "6222123" gives "(622)". The label text set here is later compared in the bank card
        // click handler.
        if (!TextUtils.isEmpty(bankCardName) && !TextUtils.isEmpty(bankCardNumber) && bankCardNumber.length() > 3) {
            bankCardNameView.setText(bankCardName + "(" + bankCardNumber.substring(0, 3) + ")");
            bankCardTextView.setText(getString(R.string.bind));
        } else {
            bankCardNameView.setText(getString(R.string.add_bank_card));
            bankCardTextView.setText(getString(R.string.unbind));
        }
        aliTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an unbound ali entry does nothing.
                if (!TextUtils.isEmpty(aliUserId)) {
                    if (accountType == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("ali_userid", aliUserId);
                        String accountName = (String) PreferenceUtil.getObjectWithDefault((Context) WithdrawManageAty.this, "ali_nickname", (Object) "");
                        intent.putExtra("name", accountName);
                        // Result 1 carries ali_userid and the stored ali_nickname as "name", which
                        // WithdrawAty reads for result 1.
                        setResult(1, intent);
                        finish();
                    } else {
                        showAuthPopup(UnbindAuthPopup.AuthType.auth_zfb);
                    }
                }
            }
        });
        wxTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When unbound, this starts a WEIXIN login whose callback takes the openid from
                // the JSON result and refreshes the label.
                if (TextUtils.isEmpty(wxOpenId)) {
                    ShareHelper.login(WithdrawManageAty.this, SHARE_MEDIA.WEIXIN, new ShareHelper.ShareCallback() {
                        @Override
                        public void onData(String result) {
                            wxOpenId = JsonUtil.getJsonValue(result, "openid");
                            String wxAccessToken = JsonUtil.getJsonValue(result, "access_token");
                            wxTextView.setText(TextUtils.isEmpty(wxOpenId) ? getString(R.string.unbind) : getString(R.string.bind));
                        }
                    });
                } else {
                    // When bound, pick mode (type 1) returns it as result 2, and any other mode
                    // offers to unbind it.
                    if (accountType == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("wx_openid", wxOpenId);
                        String accountName = (String) PreferenceUtil.getObjectWithDefault((Context) WithdrawManageAty.this, "wx_nickname", (Object) "");
                        intent.putExtra("name", accountName);
                        setResult(2, intent);
                        finish();
                    } else {
                        showAuthPopup(UnbindAuthPopup.AuthType.auth_wx);
                    }
                }
            }
        });
        bankCardTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text chooses the branch: the unbind string opens MyBankCardAty, and
                // any other text counts as bound.
                String bankCardStatus = bankCardTextView.getText().toString();
                if (bankCardStatus.equals(getString(R.string.unbind))) {
                    Intent intent = new Intent(WithdrawManageAty.this, MyBankCardAty.class);
                    if (!TextUtils.isEmpty(bankCardName) && !TextUtils.isEmpty(bankCardNumber) && bankCardNumber.length() > 3) {
                        int length = bankCardNumber.length();
                        // substring(length - 3) keeps the last three characters, e.g. "6222123"
                        // gives "123".
                        String temp = bankCardName + "(" + bankCardNumber.substring(length - 3) + ")";
                        intent.putExtra("bankcard_name", temp);
                    }
                    startActivityForResult(intent, 1);
                } else {
                    if (accountType == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("BankCardNumber", bankCardNumber);
                        intent.putExtra("BankCardName", bankCardName);
                        intent.putExtra("bankcard_id", bankCardId);
                        setResult(3, intent);
                        finish();
                    } else {
                        showAuthPopup(UnbindAuthPopup.AuthType.auth_bankcard);
                    }
                }
            }
        });
    }

    /**
     * Each call makes a new popup, and the field keeps the latest one for onDeleteAuth.
     */
    private void showAuthPopup(UnbindAuthPopup.AuthType authType) {
        authPopup = new UnbindAuthPopup(this);
        authPopup.setAuthType(authType);
        authPopup.seOnDeleteAuthListener(this);
        authPopup.show();
    }

    @Override
    public void onDeleteAuth(UnbindAuthPopup.AuthType authType) {
        // auth_zfb and auth_wx only lead to the dismiss below; auth_bankcard reopens MyBankCardAty
        // with request code 1, whose reply follows the RESULT_OK path in onActivityResult.
        switch (authType) {
            case auth_zfb:
                break;
            case auth_wx:
                break;
            case auth_bankcard:
                Intent intent = new Intent(WithdrawManageAty.this, MyBankCardAty.class);
                if (!TextUtils.isEmpty(bankCardName) && !TextUtils.isEmpty(bankCardNumber) && bankCardNumber.length() > 3) {
                    String temp = bankCardName + "(" + bankCardNumber.substring(bankCardNumber.length() - 3) + ")";
                    intent.putExtra("bankcard_name", temp);
                }
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
        // Runs for every auth type, including after the card screen has been started.
        authPopup.dismiss();
    }
}
