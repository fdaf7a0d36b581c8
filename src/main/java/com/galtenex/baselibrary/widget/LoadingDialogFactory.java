package com.galtenex.baselibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds the app's blocking "loading" dialog: a spinner above a message on a dark rounded panel.
 * The view is made in code, so the dialog needs no layout resource.
 */
public final class LoadingDialogFactory {

    private LoadingDialogFactory() {
    }

    /**
     * @param context    the screen that shows the dialog
     * @param msg        message under the spinner; empty hides the text line
     * @param textColor  colour resource of the message
     * @param cancelable whether Back (and a touch outside) closes the dialog
     */
    public static Dialog createLoadingDialog(Context context, String msg, @ColorRes int textColor, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createContent(context, msg, ContextCompat.getColor(context, textColor)));
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
        return dialog;
    }

    /**
     * Same as {@link #createLoadingDialog(Context, String, int, boolean)}.
     */
    public static Dialog create(Context context, String msg, @ColorRes int textColor, boolean cancelable) {
        return createLoadingDialog(context, msg, textColor, cancelable);
    }

    /**
     * The panel: a vertical spinner + message, shared with CustomLoadingDialogFragment.
     */
    static LinearLayout createContent(Context context, String msg, int textColor) {
        int pad = dp(context, 20);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(pad, pad, pad, pad);
        panel.setMinimumWidth(dp(context, 120));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(dp(context, 8));
        panel.setBackground(bg);

        ProgressBar progressBar = new ProgressBar(context);
        panel.addView(progressBar, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));

        TextView textView = new TextView(context);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(context, 12);
        panel.addView(textView, lp);
        setMessage(panel, msg);
        return panel;
    }

    /** puts msg on the panel made by createContent */
    static void setMessage(LinearLayout panel, CharSequence msg) {
        TextView textView = (TextView) panel.getChildAt(1);
        textView.setText(msg);
        textView.setVisibility(msg == null || msg.length() == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
