/*
 * Wraps an AlertDialog single-choice list. The options are copied at construction, so later
 * changes to the caller's list do not appear. selectedIndex survives between calls to show on the
 * same instance, so reopening the dialog checks the last choice.
 */
package cn.seldenor.lianyouclient.timecar.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list dialog under a title: the options as given, the last one chosen checked;
 * tapping an option reports it and closes the dialog.
 */
public class OptionPicker {

    public interface OnOptionSelectedListener {
        void onOptionSelected(String option);
    }

    private final Context context;
    private final OnOptionSelectedListener listener;
    private final List<String> options;
    /**
     * -1 is the AlertDialog value for no item checked, so the first show has nothing ticked.
     */
    private int selectedIndex = -1;
    private String title;

    public OptionPicker(Context context, OnOptionSelectedListener listener, List<String> options) {
        this.context = context;
        this.listener = listener;
        // A null list becomes an empty one, which opens a dialog with only a title and the cancel
        // button.
        this.options = options == null ? new ArrayList<String>() : new ArrayList<>(options);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(options.toArray(new String[0]), selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedIndex = which;
                        // There is no OK button; the tap itself is the confirmation, so the dialog
                        // closes before the choice is reported.
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onOptionSelected(options.get(which));
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
