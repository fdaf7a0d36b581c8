/*
 * Shows a full-height bottom popup with preset tips of 5, 10 and 15 plus an option that opens
 * TipInputPopup for another amount. selectTipForAmount preselects a button from the current
 * amount. Preset taps store codes 1-3 in selectedTip, and confirm reports the matching amount as a
 * string through computeContentHeight. The other-amount path closes this popup and reports the
 * typed value directly from the input popup's confirm, so selectedTip is never set to 4.
 */
package cn.seldenor.yueyun.ridesharing.widget;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;

import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

/* 描述：
 * 小费
 */
public class TipPopup extends BuilderPopupWindow implements View.OnClickListener {

    //1,5块，2,10块，3，15块，4，其他
    private int selectedTip;

    private TextView tip5View;
    private TextView tip10View;
    private TextView tip15View;
    private TextView tipOtherView;

    private OnTipSelectedListener listener;

    /**
     * currentTip picks the initial highlight through selectTipForAmount.
     */
    public TipPopup(Activity activity, int currentTip) {
        super(activity);
        layoutResource(R.layout.pop_ride_stroke_tip);
        animationStyle(R.style.showBottomPopAnim);
        height(WindowManager.LayoutParams.MATCH_PARENT);
        alpha(1f);
        inflateFixedHeight();

        bindViews();
        selectTipForAmount(currentTip);
    }

    private void computeContentHeight() {
        // Reports only codes 1-3. If selectedTip is still 0, for example after opening with a tip
        // of 20 and confirming without tapping a preset, nothing is sent.
        if (listener != null) {
            if (selectedTip == 1) {
                listener.onTipSelected("5");
            } else if (selectedTip == 2) {
                listener.onTipSelected("10");
            } else if (selectedTip == 3) {
                listener.onTipSelected("15");
            }
        }

    }

    private void bindViews() {
        View view = getContentView();

        tip5View = view.findViewById(R.id.tv_tip_5);
        tip10View = view.findViewById(R.id.tv_tip_10);
        tip15View = view.findViewById(R.id.tv_tip_15);
        tipOtherView = view.findViewById(R.id.tv_tip_other);
        TextView confirmView = view.findViewById(R.id.tv_confirm);
        ImageView closeView = view.findViewById(R.id.iv_close);

        tip5View.setOnClickListener(this);
        tip10View.setOnClickListener(this);
        tip15View.setOnClickListener(this);
        tipOtherView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }


    /**
     * 其他金额
     */
    private void showCustomTipInput() {
        // This popup is closed before the input popup opens; the typed amount goes straight to the
        // listener, and the other button is highlighted here.
        dismiss();

        final TipInputPopup input = new TipInputPopup(activity);
        input.setOnConfirmListener(new TipInputPopup.OnTipConfirmListener() {
            @Override
            public void onTipConfirm(String tip) {
                if (listener != null) {
                    listener.onTipSelected(tip);

                    // This only highlights the other button, because setSelectedTip does not store
                    // code 4.
                    setSelectedTip(4);

                    // The input popup is closed only when a listener is set.
                    input.dismiss();
                }
            }
        });
        input.show();

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.tv_tip_5) {//5块
            setSelectedTip(1);

        } else if (viewId == R.id.tv_tip_10) {//10块
            setSelectedTip(2);
        } else if (viewId == R.id.tv_tip_15) {//15块
            setSelectedTip(3);
        } else if (viewId == R.id.tv_tip_other) {//其他
            showCustomTipInput();
        } else if (viewId == R.id.tv_confirm) {//确定
            // The popup is dismissed first, and then the stored preset is reported.
            dismiss();
            computeContentHeight();
        } else if (viewId == R.id.iv_close) {//取消
            dismiss();
        }
    }

    /**
     * 设置确认监听
     */
    public void setOnConfirmListener(OnTipSelectedListener listener) {
        this.listener = listener;
    }

    private void setSelectedTip(int sub) {
        // Code 4 highlights the other button but is not stored, because its amount is delivered
        // separately.
        if (sub != 4) {
            selectedTip = sub;
        }
        tip5View.setSelected(sub == 1 ? true : false);
        tip10View.setSelected(sub == 2 ? true : false);
        tip15View.setSelected(sub == 3 ? true : false);
        tipOtherView.setSelected(sub == 4 ? true : false);
    }

    /**
     * 更具价格，自动设置选择
     */
    private void selectTipForAmount(int amount) {

        // Maps an amount to a button code: 15→3, 10→2, 5→1, any other positive value→4, and zero
        // or a negative value keeps 1. For example, an amount of 0 highlights the 5 button and
        // sets selectedTip to 1, so confirming without changes reports "5".
        int sub = 1;

        if (amount == 15) {//15
            sub = 3;
        } else if (amount == 10) {//10
            sub = 2;
        } else if (amount == 5) {//5
            sub = 1;
        } else if (amount > 0) {//others
            sub = 4;
        }

        setSelectedTip(sub);
    }


    public interface OnTipSelectedListener {

        void onTipSelected(String tip);
    }
}
