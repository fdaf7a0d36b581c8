/*
 * Presenter for ValidationActivity with no members beyond those BasePresenter provides.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.activity.login.ValidationActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;

public class ValidationPresenter extends BasePresenter<ValidationActivity> {
}
