package com.umeng.pro;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * Base view of the Kotlin MVP stack (galtenex BaseActivity / BaseFragment / BaseService).
 * a = toast with an icon, b = show the loading dialog with a message id, i = hide it.
 * The descriptive names that presenters and dialogs call are the same three actions.
 */
public interface en {
    void a(@DrawableRes int iconRes, String msg);

    void b(@StringRes int msgId);

    void i();

    default void showToast(@DrawableRes int iconRes, String msg) {
        a(iconRes, msg);
    }

    default void showLoading(@StringRes int msgId) {
        b(msgId);
    }

    default void dismissLoading() {
        i();
    }

    default void hideLoading() {
        i();
    }
}
