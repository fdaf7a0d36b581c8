package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.fragment.NotificationFragment;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter of NotificationFragment; bind(fragment) binds it to the fragment.
 */
public class NotificationPresenter extends BasePresenter<NotificationFragment> {

    public void bind(NotificationFragment fragment) {
        attachView(fragment);
    }
}
