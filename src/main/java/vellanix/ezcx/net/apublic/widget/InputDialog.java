package vellanix.ezcx.net.apublic.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * One shared one-line input dialog ({@link #inputDialog}). The text typed is kept after the
 * dialog closes, so {@link #getInputText()} can be read in the confirm listener and the next
 * {@link #show} starts from it.
 */
public class InputDialog {

    public static final InputDialog inputDialog = new InputDialog();

    private String inputText = "";

    private InputDialog() {
    }

    public void setInputText(String text) {
        this.inputText = text == null ? "" : text;
    }

    public String getInputText() {
        return inputText;
    }

    /** Shows the dialog; "确定" keeps the typed text, closes it and runs confirmListener. */
    public void show(Activity activity, final View.OnClickListener confirmListener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final EditText editText = new EditText(activity);
        editText.setSingleLine(true);
        editText.setText(inputText);
        editText.setSelection(editText.getText().length());
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (DialogInterface.OnClickListener) null)
                .create();
        dialog.show();
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputText = editText.getText().toString().trim();
                dialog.dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });
    }
}
