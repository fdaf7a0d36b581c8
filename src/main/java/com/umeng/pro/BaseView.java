package com.umeng.pro;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * Base view of the Kotlin MVP stack (galtenex BaseActivity / BaseFragment / BaseService).
 * showIconToast = toast with an icon, showLoadingMessage = show the loading dialog with a message
 * id, hideLoadingDialog = hide it. The default methods below (showToast, showLoading,
 * dismissLoading, hideLoading), which presenters and dialogs call, are the same three actions.
 */
public interface BaseView {
    void showIconToast(@DrawableRes int iconRes, String msg);

    void showLoadingMessage(@StringRes int msgId);

    void hideLoadingDialog();

    default void showToast(@DrawableRes int iconRes, String msg) {
        showIconToast(iconRes, msg);
    }

    default void showLoading(@StringRes int msgId) {
        showLoadingMessage(msgId);
    }

    default void dismissLoading() {
        hideLoadingDialog();
    }

    default void hideLoading() {
        hideLoadingDialog();
    }
}
