/*
 * A single static method builds an AlertDialog, shows it, then puts its own click handlers on the
 * buttons so that closing is under the caller's control. The buttons are declared with null
 * listeners and wired only after show(), when getButton can return them. A listener set straight
 * on the button also replaces AlertDialog's automatic dismiss. The method returns the shown
 * dialog, or null when the activity is finishing.
 */
package vellanix.ezcx.net.apublic.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

/**
 * Dialog shown before calling through a privacy (masked) number: a title, the number, an optional
 * tip, up to two buttons and a "隐私说明" button that opens the explanation.
 */
public class PrivacyCallDialog {

    public static class Builder {

        /**
         * @param cancelable        back key / touch outside closes it
         * @param dismissOnClick    a button tap closes the dialog before its listener runs
         * @param explainListener   runs on "隐私说明" (the dialog stays open)
         */
        public static AlertDialog show(Context context, String title, String phone, String tip,
                                       boolean cancelable, boolean dismissOnClick,
                                       String leftText, View.OnClickListener leftListener,
                                       String rightText, View.OnClickListener rightListener,
                                       View.OnClickListener explainListener) {
            // Callers must handle a null return; nothing is shown in that case.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return null;
            }
            // With an empty tip, the message is just the number; otherwise the tip goes on a
            // second line under it.
            String message = TextUtils.isEmpty(tip) ? phone : phone + "\n" + tip;
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title).setMessage(message).setCancelable(cancelable);
            // A button is added only when its text is non-empty; its listener may still be null.
            boolean left = !TextUtils.isEmpty(leftText);
            boolean right = !TextUtils.isEmpty(rightText);
            if (left) {
                builder.setNegativeButton(leftText, (DialogInterface.OnClickListener) null);
            }
            if (right) {
                builder.setPositiveButton(rightText, (DialogInterface.OnClickListener) null);
            }
            if (explainListener != null) {
                builder.setNeutralButton("隐私说明", (DialogInterface.OnClickListener) null);
            }
            AlertDialog dialog = builder.create();
            // Touching outside follows the same flag as the back key.
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.show();
            if (left) {
                wire(dialog, dialog.getButton(DialogInterface.BUTTON_NEGATIVE), leftListener,
                        dismissOnClick);
            }
            if (right) {
                wire(dialog, dialog.getButton(DialogInterface.BUTTON_POSITIVE), rightListener,
                        dismissOnClick);
            }
            if (explainListener != null) {
                wire(dialog, dialog.getButton(DialogInterface.BUTTON_NEUTRAL), explainListener,
                        false);
            }
            return dialog;
        }

        private static void wire(final AlertDialog dialog, Button button,
                                 final View.OnClickListener listener, final boolean dismiss) {
            // getButton gives null for a button that was not added, so such a button is skipped.
            if (button == null) {
                return;
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener always closes the dialog, so a button without a listener
                    // never does nothing. The explain button is wired with dismiss false and a
                    // non-null listener, so it stays open.
                    if (dismiss || listener == null) {
                        dialog.dismiss();
                    }
                    // When dismissing, the listener runs after the dialog has been closed.
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
        }
    }
}
