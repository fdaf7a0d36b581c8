/*
 * Lets the user type a number of points to exchange and checks it against the points held in the
 * cached user record. initView loads the user from PreferenceUtil under "user", shows its
 * now_points and starts listening to the input field. Every edit goes through afterTextChanged
 * into changeBtnColor, which enables or disables the exchange button. A click parses the input
 * and, when it is larger than now_points, shows a popup that showPopup builds once and then
 * reuses. The loading dialog and the popup are each created once and kept in fields, and onDestroy
 * dismisses the popup.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import com.galtenex.baselibrary.widget.LoadingDialogFactory;
import com.umeng.pro.ExchangeCenterPresenter;

import org.greenrobot.eventbus.EventBus;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.UserEntry;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.widget.HeadLayout;
import vellanix.ezcx.net.apublic.widget.MarqueeView;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

public class ExchangeCenterAty extends OldBaseActivity<ExchangeCenterAty, ExchangeCenterPresenter> implements View
        .OnClickListener, TextWatcher {

    private MarqueeView mMarqueeview;
    private TextView mTvBalance;
    private TextView mTvCanChangeJiFen;
    private EditText mEdJiFen;
    private TextView mTvRecharge;
    /**
     * Built on the first showPopup call and reused after that; onDestroy sets it back to null.
     */
    private BuilderPopupWindow popupWindow;
    private Dialog loadingDialog4;
    /**
     * Read once in initView; onClick compares the typed points against its now_points, so it must
     * be set before any click arrives.
     */
    private UserEntry.DataBean.UserBean userBean;
    private String hintText = "";
    /**
     * isBtnNoClickable and isBtnClickable act as latches for changeBtnColor: each stays true while
     * its transition (to disabled, to enabled) is still pending, so the background and enabled
     * state change only when the text flips between empty and non-empty.
     */
    private boolean isBtnNoClickable = true;
    private boolean isBtnClickable = true;
    /**
     * Latest text of the points field, stored by afterTextChanged before changeBtnColor reads it.
     */
    private String mEd_fitOrData;
    private TextView tvStatusTitle;
    private ImageView imgStatus;
    private TextView tvGotoCoupons;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_center;
    }

    @Override
    protected void initView() {
        super.initView();
        HeadLayout head = (HeadLayout) findViewById(R.id.head);
        head.setTitle("兑换中心");
        head.setBackClickListener(new HeadLayout.OnBackClickListener() {
            @Override
            public void onBackClick() {
                // The header's back arrow goes through onBackPressed, so it sets the same result
                // code as the system back key.
                onBackPressed();
            }
        });
        /*跑马灯*/
        mMarqueeview = (MarqueeView) findViewById(R.id.marqueeview);
        /*账户余额*/
        mTvBalance = (TextView) findViewById(R.id.tv_blance);
        /*当前可兑换积分*/
        mTvCanChangeJiFen = (TextView) findViewById(R.id.tv_canChangeJiFen);
        mEdJiFen = (EditText) findViewById(R.id.ed_jiFen);
        /*兑换按钮*/
        mTvRecharge = (TextView) findViewById(R.id.tv_recharge);
        // Starts disabled because the input is empty; changeBtnColor enables it once text appears.
        mTvRecharge.setEnabled(false);

        // Casts the object stored under "user"; both the points label and the click check read
        // from it.
        userBean = (UserEntry.DataBean.UserBean) PreferenceUtil.getObject(this, "user");
        mTvCanChangeJiFen.setText("可兑换积分" + userBean.getNow_points());
        mEdJiFen.addTextChangedListener(this);
        mTvRecharge.setOnClickListener(this);

    }

    @Override
    protected ExchangeCenterPresenter createPresenter() {
        return new ExchangeCenterPresenter();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        mTvBalance.setText(s.toString());
        mEd_fitOrData = s.toString();
        changeBtnColor();
    }

    /**
     * Example: typing "5" while both latches are true enables the button and clears
     * isBtnClickable; typing "50" then finds isBtnClickable false and does nothing; clearing the
     * field runs the disable branch once and re-arms isBtnClickable. trim makes input made only of
     * spaces count as empty.
     */
    private void changeBtnColor() {
        if (mEd_fitOrData.trim().length() > 0) {
            if (isBtnClickable) {
                mTvRecharge.setBackgroundResource(R.drawable.bg_blue_circle_general);
                mTvRecharge.setEnabled(true);
                isBtnClickable = false;
                isBtnNoClickable = true;
            }
        } else {
            if (isBtnNoClickable) {
                mTvRecharge.setBackgroundResource(R.drawable.bg_circle_glay2);
                mTvRecharge.setEnabled(false);
                isBtnNoClickable = false;
                isBtnClickable = true;
            }
        }
    }

    /**
     * 显示正在加载
     *
     * @param text 显示的文字
     */
    @Override
    public void showLoading(String text) {
        // An empty caption falls back to the default loading string.
        if (text.isEmpty()) {
            text = getString(R.string.msg_dialog_loading);
        }
        // The dialog takes the caption of the first call only; later calls reuse it without
        // changing its text.
        if (loadingDialog4 == null) {
            loadingDialog4 = LoadingDialogFactory.create(this, text, R.color.white, true);
        }
        // This guard stops repeated calls from showing the dialog twice.
        if (!loadingDialog4.isShowing()) {
            loadingDialog4.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Returns result code 1 with an empty Intent to the caller every time the screen is closed
        // through this method.
        setResult(1, new Intent());
        finish();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_recharge:
                int inputPoints;
                try {
                    // Trimmed input that is not a valid int, such as "abc" or "99999999999", which
                    // is beyond int range, throws, and the break leaves the click ignored.
                    inputPoints = Integer.parseInt(mEdJiFen.getText().toString().trim());
                } catch (NumberFormatException e) {
                    break;
                }
                // Example: an input of 120 with now_points 100 is over the limit, so the popup
                // opens without the coupon link.
                if (inputPoints > userBean.getNow_points()) {
                    //余额不足
                    showPopup(R.mipmap.unexchange, "当前可兑换积分不足\n请完成顺风车单获取积分", false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showDefaultLoading() {
        showLoading(getString(R.string.msg_dialog_loading));
    }

    /**
     * The first call inflates the popup and caches its views in fields. Every call then sets the
     * image, the title and the coupon link's visibility before showing, so one popup serves every
     * message.
     */
    private void showPopup(@DrawableRes int imageId, String title, boolean isShowGoToCoupon) {
        if (popupWindow == null) {
            BuilderPopupWindow builder = new BuilderPopupWindow(this);
            builder.layoutResource(R.layout.pop_integral_exchange);
            builder.inflateFixedHeight();
            popupWindow = builder;
            View contentView = popupWindow.getContentView();
            TextView tvMsg = (TextView) contentView.findViewById(R.id.tv_close);
            imgStatus = (ImageView) contentView.findViewById(R.id.img_status);
            tvStatusTitle = (TextView) contentView.findViewById(R.id.tv_status_title);
            tvGotoCoupons = (TextView) contentView.findViewById(R.id.tv_goto_coupons);
            tvGotoCoupons.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ExchangeCenterAty.this, MyCouponAty.class);
                    // Opens the coupon list with loadIndex 1, then closes the popup.
                    intent.putExtra("loadIndex", 1);
                    startActivity(intent);
                    popupWindow.dismiss();
                }
            });
            tvMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        }
        imgStatus.setImageResource(imageId);
        tvStatusTitle.setText(title);
        if (isShowGoToCoupon) {
            tvGotoCoupons.setVisibility(View.VISIBLE);
        } else {
            tvGotoCoupons.setVisibility(View.GONE);
        }
        popupWindow.show();
    }

    /**
     * 销毁控件
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a popup that is still visible so it is not left on a finished window, then
        // drops the reference.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
        /*关闭eventbus*/
        EventBus.getDefault().unregister(this);
    }


    /**
     * 隐藏正在加载
     */
    @Override
    public void dismissLoading() {
        // Does nothing when showLoading never created the dialog or when the dialog is already
        // hidden.
        if (loadingDialog4 != null && loadingDialog4.isShowing()) {
            loadingDialog4.dismiss();
        }
    }

}
