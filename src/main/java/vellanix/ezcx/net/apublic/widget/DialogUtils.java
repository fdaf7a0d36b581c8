package vellanix.ezcx.net.apublic.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

/**
 * Prompt dialog with a title, a message and up to two buttons. A button is shown when it has a
 * text or a listener; a tap closes the dialog and then runs its listener. Only one prompt is kept:
 * showing a new one closes the previous one. Callers reach the single instance as INSTANCE,
 * instance or Companion.
 */
public class DialogUtils {

    public static final DialogUtils INSTANCE = new DialogUtils();
    public static final DialogUtils instance = INSTANCE;
    public static final DialogUtils Companion = INSTANCE;

    private AlertDialog dialog;

    /**
     * @param cancelable       back key / touch outside closes it
     * @param dismissOnClick   a button tap closes it before its listener runs
     */
    public void show(Context context, String title, String content, boolean cancelable, boolean dismissOnClick,
                     String leftText, View.OnClickListener leftListener,
                     String rightText, View.OnClickListener rightListener) {
        dismiss();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(content).setCancelable(cancelable);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        boolean left = !TextUtils.isEmpty(leftText) || leftListener != null;
        boolean right = !TextUtils.isEmpty(rightText) || rightListener != null;
        if (left) {
            builder.setNegativeButton(TextUtils.isEmpty(leftText) ? context.getString(android.R.string.cancel) : leftText,
                    (DialogInterface.OnClickListener) null);
        }
        if (right) {
            builder.setPositiveButton(TextUtils.isEmpty(rightText) ? context.getString(android.R.string.ok) : rightText,
                    (DialogInterface.OnClickListener) null);
        }
        final AlertDialog shown = builder.create();
        shown.setCanceledOnTouchOutside(cancelable);
        shown.show();
        dialog = shown;
        if (left) {
            wire(shown, shown.getButton(DialogInterface.BUTTON_NEGATIVE), leftListener, dismissOnClick);
        }
        if (right) {
            wire(shown, shown.getButton(DialogInterface.BUTTON_POSITIVE), rightListener, dismissOnClick);
        }
    }

    public void showDialog(Context context, String title, String content, boolean cancelable, boolean dismissOnClick,
                           String leftText, View.OnClickListener leftListener,
                           String rightText, View.OnClickListener rightListener) {
        show(context, title, content, cancelable, dismissOnClick, leftText, leftListener, rightText, rightListener);
    }

    public void showTwoButtonDialog(Context context, String title, String content, boolean cancelable,
                                    boolean dismissOnClick, String leftText, View.OnClickListener leftListener,
                                    String rightText, View.OnClickListener rightListener) {
        show(context, title, content, cancelable, dismissOnClick, leftText, leftListener, rightText, rightListener);
    }

    private static void wire(final AlertDialog shown, Button button, final View.OnClickListener listener,
                             final boolean dismissOnClick) {
        if (button == null) {
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissOnClick || listener == null) {
                    shown.dismiss();
                }
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // the window's activity is already gone
                }
            }
            dialog = null;
        }
    }

    public void dismissDialog() {
        dismiss();
    }
}
