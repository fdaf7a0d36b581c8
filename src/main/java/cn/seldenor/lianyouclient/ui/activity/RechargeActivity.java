/*
 * Recharge screen. initView sets up a three-column grid for the recharge amounts, the two
 * payment-method rows, the custom amount input and the balance read from the stored "user" object.
 * selectPayType keeps selectedPayType and the two check icons in step. Typing an amount clears the
 * selected grid item and keeps the text in priceText. The activity is registered with EventBus
 * between onCreate and onDestroy, so onWxPayEvent runs on the main thread and calls
 * onRechargeSuccess when a payment result has errCode 0. Leaving the screen returns result code 1.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.adapter.RechargeAdapter;

import com.umeng.pro.RechargePresenter;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.RechargeCountBean;
import vellanix.ezcx.net.apublic.model.entity.UserEntry;
import vellanix.ezcx.net.apublic.model.entity.WxPayResult;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.widget.HeadLayout;
import vellanix.ezcx.net.apublic.widget.MarqueeView;

/**
 * 类的作用：充值界面
 */

public class RechargeActivity extends OldBaseActivity<RechargeActivity, RechargePresenter> implements View
        .OnClickListener, TextWatcher {

    private MarqueeView marqueeView;
    private RecyclerView rechargeList;
    private TextView rechargeView;
    private LinearLayout rechargeLayout;
    private ImageView weixinSelectIcon;
    private ImageView aliSelectIcon;
    private EditText priceInput;
    private RechargeAdapter rechargeAdapter;
    /**
     * Backs the grid. The item at selectedIndex is the one marked isSelect.
     */
    private List<RechargeCountBean.DataBean.DatasBean> rechargeItems;//充值金额列表
    private int selectedPayType = 0;//支付方式：0微信，1支付宝
    private TextView balanceView;//余额
    /**
     * Empty string when no custom amount has been typed.
     */
    private String priceText = "";//输入的金额
    private Dialog loadingDialog14;
    /**
     * -1 means no grid item is selected.
     */
    int selectedIndex = -1;

    public void onRechargeSuccess() {

    }

    /**
     * Does nothing when the requested method is already the current one. Otherwise it stores 1 for
     * the rl_ali row or 0 for the rl_weixin row and sets the "on" icon only on the chosen row.
     */
    private void selectPayType(Boolean selectAli) {
        if (selectedPayType == 0 && !selectAli) {
            return;
        }
        if (selectedPayType == 1 && selectAli) {
            return;
        }
        // With selectedPayType starting at 0, the selectPayType(false) call in initView returns at
        // the first check, so the icons keep their layout state until the user first switches.
        selectedPayType = selectAli ? 1 : 0;
        weixinSelectIcon.setImageResource(selectAli ? R.mipmap.icon_choice : R.mipmap.icon_choice_on);
        aliSelectIcon.setImageResource(selectAli ? R.mipmap.icon_choice_on : R.mipmap.icon_choice);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the EditText again instead of using s; both hold the same text here.
        String price = priceInput.getText().toString();
        if (!TextUtils.isEmpty(price)) {
            // A typed amount replaces a grid choice: the selected item is unmarked and the whole
            // grid is redrawn. selectedIndex itself is left unchanged.
            if (selectedIndex != -1) {
                rechargeItems.get(selectedIndex).isSelect = false;
                rechargeAdapter.notifyDataSetChanged();
            }
            priceText = price;
        } else {
            priceText = "";
        }
    }

    @Override
    public void showDefaultLoading() {
        showLoading(getString(R.string.msg_dialog_loading));
    }

    @Override
    public void showLoading(String msg) {
        // An empty message falls back to the default loading text. The dialog keeps the message
        // from the call that created it.
        if (msg.isEmpty()) {
            msg = getString(R.string.msg_dialog_loading);
        }
        if (loadingDialog14 == null) {
            loadingDialog14 = com.galtenex.baselibrary.widget.LoadingDialogFactory.createLoadingDialog(this, msg, R.color.white, true);
        }
        if (!loadingDialog14.isShowing()) {
            loadingDialog14.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog14 != null && loadingDialog14.isShowing()) {
            loadingDialog14.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Result code 1 with an empty Intent; the header back button routes here too, so both ways
        // out give the same result.
        Intent intent = new Intent();
        setResult(1, intent);
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_weixin) {
            selectPayType(false);
        }
        if (v.getId() == R.id.rl_ali) {
            selectPayType(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and removal in onDestroy limit event delivery to this activity's
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayEvent(WxPayResult result) {
        // errCode 0 is the only value treated as success; any other result is ignored.
        if (result.errCode == 0) {
            onRechargeSuccess();//充值
        }
    }

    @Override
    protected void initView() {
        super.initView();
        marqueeView = (MarqueeView) findViewById(R.id.marqueeview);
        rechargeList = (RecyclerView) findViewById(R.id.rv_recharge);
        rechargeView = (TextView) findViewById(R.id.tv_recharge);
        rechargeLayout = (LinearLayout) findViewById(R.id.ll_recharge);
        balanceView = (TextView) findViewById(R.id.tv_blance);

        // Three amount buttons per row.
        rechargeList.setLayoutManager(new GridLayoutManager(this, 3));
        findViewById(R.id.rl_weixin).setOnClickListener(this);
        findViewById(R.id.rl_ali).setOnClickListener(this);
        weixinSelectIcon = (ImageView) findViewById(R.id.iv_weixin_select_icon);
        aliSelectIcon = (ImageView) findViewById(R.id.iv_ali_select_icon);
        priceInput = (EditText) findViewById(R.id.ed_price);

        ((HeadLayout) findViewById(R.id.head)).setBackClickListener(new HeadLayout.OnBackClickListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });

        selectPayType(false);
        priceInput.addTextChangedListener(this);
        // The stored "user" object must already exist; its balance is shown with the yuan unit
        // string added, so a balance of 50 shows as "50" followed by that unit.
        UserEntry.DataBean.UserBean loginUserInfo = (UserEntry.DataBean.UserBean) PreferenceUtil.getObject(this,
                "user");
        balanceView.setText(loginUserInfo.getBalance() + getString(R.string.yuan));
    }

    @Override
    protected RechargePresenter createPresenter() {
        return new RechargePresenter();
    }


}
