/*
 * A modal spinner dialog built entirely in code. The constructor lays out a rounded panel holding
 * a progress bar and a hidden message view, and setMessage shows that view only when there is text
 * to show. show and dismiss are guarded so that repeated calls do nothing. show also finds the
 * hosting activity by unwrapping the dialog's context. showLoading, hideLoading and dismissLoading
 * only forward to show and dismiss.
 */
package vellanix.ezcx.net.apublic.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small modal "loading" dialog: a spinner with an optional message on a dark rounded panel. It
 * cannot be cancelled by touching outside. Showing or dismissing it after its activity has
 * finished does nothing.
 */
public class LoadingDialog extends Dialog {

    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        // Must run before setContentView below, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // The 20 dp padding is converted to pixels and truncated; at density 2.0, pad is 40 px.
        int pad = (int) (20 * density);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        // An alpha of 0xCC is 204 out of 255, so the panel is about 80% opaque black.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        panel.setBackground(background);

        panel.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, pad / 2, 0, 0);
        // Starts hidden so that a spinner-only dialog leaves no empty gap under the progress bar.
        messageView.setVisibility(View.GONE);
        panel.addView(messageView);

        setContentView(panel);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // The transparent window background leaves only the rounded panel visible, and a dim
            // amount of 0 keeps the screen behind undimmed.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
    }

    /** Text under the spinner. */
    public void setMessageRes(int resId) {
        setMessage(getContext().getString(resId));
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
        // A null or empty message hides the view again, so setMessage("") returns the dialog to
        // spinner-only.
        messageView.setVisibility(message == null || message.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void show() {
        // The isShowing check makes a second show while already visible a no-op.
        if (hostFinished() || isShowing()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        super.dismiss();
    }

    public void showLoading() {
        show();
    }

    public void hideLoading() {
        dismiss();
    }

    public void dismissLoading() {
        dismiss();
    }

    private boolean hostFinished() {
        Context context = getContext();
        // Walks down the wrapper chain until it reaches an Activity or a context that is not a
        // wrapper.
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        // A chain that ends without an Activity, such as an application context, counts as not
        // finished, so show goes ahead.
        return context instanceof Activity && ((Activity) context).isFinishing();
    }
}
