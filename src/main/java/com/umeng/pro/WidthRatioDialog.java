/*
 * Title-less dialog whose window width is set in onStart as a share of the screen width, with the
 * height wrapping the content.
 */
package com.umeng.pro;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * 无标题对话框，宽度为屏幕宽度乘以 widthRatio（如 0.9 为九成宽），高度随内容。
 */
public class WidthRatioDialog extends Dialog {

    private final double widthRatio;

    public WidthRatioDialog(Context context, double widthRatio) {
        super(context);
        this.widthRatio = widthRatio;
        // Requested in the constructor because window features must be set before any content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Example: a 1080 px wide screen with ratio 0.9 gives 972 px; the int cast drops any
            // fraction.
            lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * widthRatio);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }
}
