/*
 * Shows one shared confirmation popup, with a title and OK and cancel buttons, through the static
 * instance. showConfirm builds a BuilderPopupWindow with inflate2's full-screen setup and can
 * colour part of the title. It wires both buttons to dismiss the window and clear the stored
 * reference, and only OK calls the caller's listener.
 */
package vellanix.ezcx.net.apublic.widget;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import vellanix.ezcx.net.apublic.R;

public class ConfirmDialogManager {

    /**
     * Eager singleton; the private constructor makes this the only instance, so every caller
     * shares one dialog field.
     */
    public static ConfirmDialogManager instance = new ConfirmDialogManager();
    /**
     * When this is null or not showing, the next showConfirm builds a new window.
     */
    private BuilderPopupWindow dialog;
    private TextView cancelButton;
    private TextView okButton;
    private TextView titleView;

    private ConfirmDialogManager() {}

    public void showConfirm(Activity activity, String title, boolean isRatioMode, final View.OnClickListener clickListener) {
        // The dialog is built once and reused; while it is showing, a new title, activity or listener
        // is ignored. Once it is no longer showing, however it was closed, the next call rebuilds
        // it.
        if(dialog != null && !dialog.isShowing()) {
            dialog = null;
        }
        if(dialog == null) {
            dialog = new BuilderPopupWindow(activity);
            dialog.layoutResource(R.layout.dialog_switchcity_01);
            dialog.inflate2();
            View view = dialog.getContentView();
            titleView = view.findViewById(R.id.tv_title);
            if(isRatioMode) {
                // In ratio mode the coloured span runs from just after the first "话" to six
                // characters before the end. For a 20-character title with it at index 3, indices
                // 4 to 13 are coloured, and if the character is absent, indexOf gives -1 and the
                // span starts at 0. setSpan rejects an end before the start, so at least six
                // characters must follow that point.
                int headIndex = title.indexOf("话");
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(title);
                //计算数字区间的index
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#538CDC")), headIndex + 1, title.length() -6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                titleView.setMovementMethod(LinkMovementMethod.getInstance());
                titleView.setText(builder);
            } else {
                titleView.setText(title);
            }
            okButton = view.findViewById(R.id.tv_ok);
            cancelButton = view.findViewById(R.id.tv_cancel);

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, restoring the window alpha, and clears the reference before
                    // calling the listener, so a listener that calls showConfirm again gets a new
                    // dialog.
                    if(dialog != null) dialog.dismiss();
                    dialog = null;
                    if(clickListener != null) clickListener.onClick(v);
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel closes the dialog without notifying the caller.
                    if(dialog != null) dialog.dismiss();
                    dialog = null;
                }
            });
        }

        // Skips show when the window is already on screen.
        if(!dialog.isShowing()) {
            dialog.show();
        }
    }

}
