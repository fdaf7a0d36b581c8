package com.umeng.pro;

/**
 * Prompt dialogs shown on the current (top) screen, for callers without a context at hand; the
 * listener gets true for the positive (right) button. They are drawn by {@link TopScreenDialogs}.
 */
public class DialogUtils {

    public interface OnDialogResultListener {
        void onResult(boolean isConfirm);
    }

    private DialogUtils() {
    }

    /** Two buttons, no title; back or a touch outside closes it without an answer. */
    public static void showConfirmDialog(String message, String negative, String positive, int negativeColor,
                                         int positiveColor, OnDialogResultListener listener) {
        showTitleDialog(null, message, negative, positive, negativeColor, positiveColor, true, listener);
    }

    public static void showTitleDialog(String title, String message, String negative, String positive, int negativeColor,
                                       int positiveColor, boolean cancelable, final OnDialogResultListener listener) {
        TopScreenDialogs.showTwoButtonDialog(title, message, negative, positive, negativeColor, positiveColor, cancelable, new TopScreenDialogs.OnConfirmListener() {
            @Override
            public void onResult(boolean isConfirm) {
                if (listener != null) {
                    listener.onResult(isConfirm);
                }
            }
        });
    }

    /** One button, no title; it must be answered (not cancelable). */
    public static void showSingleButtonDialog(String message, String button, int buttonColor,
                                              final OnDialogResultListener listener) {
        TopScreenDialogs.showOneButtonDialog(null, message, button, buttonColor, false, new TopScreenDialogs.OnConfirmListener() {
            @Override
            public void onResult(boolean isConfirm) {
                if (listener != null) {
                    listener.onResult(isConfirm);
                }
            }
        });
    }
}
