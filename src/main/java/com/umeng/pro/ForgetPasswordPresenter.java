package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.activity.ForgetPasswordActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter of the older password reset screen (ForgetPasswordActivity).
 * The screen sends no request through it; it only ties the screen to BasePresenter.
 */
public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordActivity> {
}
