/*
 * Builds a bottom popup in code: a title, a minus/count/plus stepper and a confirm button. setData
 * orders the coupons with the tapped one first, derives maxCount from the coupons held and the
 * rental days, and resets the stepper to 1. The stepper buttons change count only through
 * setCount, which clamps it and enables or disables the buttons. Confirm dismisses the window and
 * hands the first count coupons to the listener. setData is expected to run before showWindow,
 * since the title, limit and count all come from it.
 */
package cn.seldenor.lianyouclient.timecar.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarCouponBean;

/**
 * Bottom window for stackable coupons: the user picks how many coupons of the same kind to use on
 * one order (at most one a rental day, and no more than they hold), then confirms.
 */
public class CouponWindow extends PopupWindow {

    public interface OnCouponWindowListener {
        void onCouponsSelected(List<RentCarCouponBean.DataBean> selectCouponBeens);
    }

    private final Activity activity;
    private final TextView titleText;
    private final TextView countText;
    private final Button minusButton;
    private final Button plusButton;
    private OnCouponWindowListener listener;
    /**
     * Order matters: the tapped coupon sits at index 0, so any selection of one or more always
     * includes it.
     */
    private final List<RentCarCouponBean.DataBean> coupons = new ArrayList<>();
    /**
     * Between 1 and maxCount once setData has run; it is the length of the prefix of coupons
     * passed on confirm.
     */
    private int count;
    private int maxCount;

    public CouponWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        titleText = new TextView(activity);
        titleText.setTextSize(16);
        root.addView(titleText);

        LinearLayout stepper = new LinearLayout(activity);
        stepper.setOrientation(LinearLayout.HORIZONTAL);
        stepper.setGravity(Gravity.CENTER);
        minusButton = new Button(activity);
        minusButton.setText("-");
        countText = new TextView(activity);
        countText.setGravity(Gravity.CENTER);
        countText.setMinWidth(pad * 3);
        plusButton = new Button(activity);
        plusButton.setText("+");
        stepper.addView(minusButton);
        stepper.addView(countText);
        stepper.addView(plusButton);
        root.addView(stepper);

        Button okButton = new Button(activity);
        okButton.setText("确定");
        root.addView(okButton);

        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setCount clamps, so extra taps at either limit leave the count unchanged.
                setCount(count - 1);
            }
        });
        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCount(count + 1);
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window closes before the listener runs, so the listener may open other UI
                // without the popup still on top.
                dismiss();
                if (listener != null) {
                    // subList is only a view of coupons, which the next setData clears; copying it
                    // gives the listener its own list.
                    listener.onCouponsSelected(new ArrayList<>(coupons.subList(0, count)));
                }
            }
        });

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnCouponWindowListener(OnCouponWindowListener listener) {
        this.listener = listener;
    }

    /**
     * @param couponBeens the stackable coupons of one kind the user holds
     * @param couponBean  the tapped one; it is used first
     * @param dayNum      rental days of the order, the most coupons it takes
     */
    public void setData(List<RentCarCouponBean.DataBean> couponBeens, RentCarCouponBean.DataBean couponBean, int dayNum) {
        coupons.clear();
        // The tapped coupon goes first even if it is not in couponBeens; in that case the list
        // holds one more entry than was passed.
        coupons.add(couponBean);
        for (RentCarCouponBean.DataBean bean : couponBeens) {
            // The check compares references, so only the same object is skipped; a different
            // object that equals it is still added.
            if (bean != couponBean) {
                coupons.add(bean);
            }
        }
        // Examples: 3 held over 5 days gives 3; 4 held over 2 days gives 2. With dayNum 0 the
        // limit is still 1, so the tapped coupon can always be used.
        maxCount = Math.max(1, Math.min(coupons.size(), dayNum));
        titleText.setText(couponBean.getCpnName() + "（最多可用" + maxCount + "张）");
        setCount(1);
    }

    private void setCount(int value) {
        // With maxCount 3, a request for 4 becomes 3 and 0 becomes 1. When maxCount is 1, both
        // buttons end up disabled.
        count = Math.max(1, Math.min(maxCount, value));
        countText.setText(String.valueOf(count));
        minusButton.setEnabled(count > 1);
        plusButton.setEnabled(count < maxCount);
    }

    public void showWindow() {
        // Anchored to the activity's decor view so the full-width window sits at the bottom of the
        // whole screen.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
