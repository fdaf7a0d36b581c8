package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.activity.LoginActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter of the older account/password login screen (LoginActivity).
 * The screen sends no request through it; it only ties the screen to BasePresenter.
 */
public class PasswordLoginPresenter extends BasePresenter<LoginActivity> {
}
