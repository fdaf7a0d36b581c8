// Stand-in for the Tencent TIM demo "presentation" code (com.tencent.qcloud.tim), never a published library.
// A one-button notice dialog: show(text, fragmentManager, okListener).
package com.tencent.qcloud.tim.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

public class NotifyDialog extends DialogFragment {
    private String message;
    private DialogInterface.OnClickListener okListener;
    private DialogInterface.OnClickListener cancelListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, okListener);
        if (cancelListener != null) {
            builder.setNegativeButton(android.R.string.cancel, cancelListener);
        }
        return builder.create();
    }

    public void show(String message, FragmentManager manager, DialogInterface.OnClickListener okListener) {
        this.message = message;
        this.okListener = okListener;
        this.cancelListener = null;
        show(manager, "NotifyDialog");
    }

    public void show(String message, FragmentManager manager, DialogInterface.OnClickListener okListener,
                     DialogInterface.OnClickListener cancelListener) {
        this.message = message;
        this.okListener = okListener;
        this.cancelListener = cancelListener;
        show(manager, "NotifyDialog");
    }

    public String getMessage() {
        return message;
    }
}
