package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.fragment.NotificationFragment;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter of NotificationFragment; a(fragment) binds it to the fragment.
 */
public class r6 extends BasePresenter<NotificationFragment> {

    public void a(NotificationFragment fragment) {
        attachView(fragment);
    }
}
