package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.activity.PhoneLoginActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter of the older SMS-code login screen (PhoneLoginActivity).
 * The screen sends no request through it; it only ties the screen to BasePresenter.
 */
public class PhoneLoginPresenter extends BasePresenter<PhoneLoginActivity> {
}
