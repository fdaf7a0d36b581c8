package com.umeng.pro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import java.util.List;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarMemberInfoBean;
import vellanix.ezcx.net.apublic.utils.ActivityUtils;

/**
 * Dialogs shown on the current (top) screen without a context at hand: a two-button confirm
 * dialog, a one-button notice, and the owner-points VIN picker (choose one of the member's cars
 * or type another VIN).
 */
public class TopScreenDialogs {

    /** Result of the confirm / notice dialogs: true for the positive button. */
    public interface OnConfirmListener {
        void onResult(boolean isConfirm);
    }

    /** Result of the VIN picker: a typed VIN, or a chosen member car. */
    public interface OnVinPickListener {
        void onVinEntered(String vin);

        void onMemberCarChosen(RentCarMemberInfoBean.DataBean dataBean);
    }

    private TopScreenDialogs() {
    }

    /**
     * Two-button dialog.
     *
     * @param negative      text of the left (negative) button
     * @param positive      text of the right (positive) button
     * @param negativeColor colour of the left button
     * @param positiveColor colour of the right button
     * @param cancelable    whether back / touching outside closes it
     */
    public static void showTwoButtonDialog(String title, String message, String negative, String positive, int negativeColor, int positiveColor,
                         boolean cancelable, final OnConfirmListener listener) {
        Activity activity = ActivityUtils.getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onResult(false);
                        }
                    }
                })
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onResult(true);
                        }
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
        colorButton(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), negativeColor);
        colorButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE), positiveColor);
    }

    /**
     * One-button notice; the button reports true.
     */
    public static void showOneButtonDialog(String title, String message, String button, int buttonColor, boolean cancelable, final OnConfirmListener listener) {
        Activity activity = ActivityUtils.getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onResult(true);
                        }
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
        colorButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE), buttonColor);
    }

    /**
     * VIN picker for the owner points: one row per member car (by VIN), and a last row to type
     * another VIN.
     */
    public static void showVinPicker(final List<RentCarMemberInfoBean.DataBean> members, final OnVinPickListener listener) {
        final Activity activity = ActivityUtils.getCurrentActivity();
        if (activity == null || activity.isFinishing() || members == null) {
            return;
        }
        final String[] rows = new String[members.size() + 1];
        for (int i = 0; i < members.size(); i++) {
            RentCarMemberInfoBean.DataBean member = members.get(i);
            rows[i] = "VIN：" + (member == null || member.getVin() == null ? "" : member.getVin());
        }
        rows[members.size()] = "输入其他VIN码";
        new AlertDialog.Builder(activity)
                .setTitle("请选择车辆")
                .setItems(rows, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which < members.size()) {
                            listener.onMemberCarChosen(members.get(which));
                        } else {
                            inputVin(activity, listener);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static void inputVin(Activity activity, final OnVinPickListener listener) {
        final EditText input = new EditText(activity);
        input.setHint("请输入17位VIN码");
        input.setSingleLine(true);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        new AlertDialog.Builder(activity)
                .setTitle("绑定车辆")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onVinEntered(input.getText().toString().trim());
                    }
                })
                .show();
    }

    private static void colorButton(Button button, int color) {
        if (button != null && color != 0) {
            button.setTextColor(color);
        }
    }
}
