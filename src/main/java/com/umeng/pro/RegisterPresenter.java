package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.activity.RegisterActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter of the older registration screen (RegisterActivity).
 * The screen sends no request through it; it only ties the screen to BasePresenter.
 */
public class RegisterPresenter extends BasePresenter<RegisterActivity> {
}
