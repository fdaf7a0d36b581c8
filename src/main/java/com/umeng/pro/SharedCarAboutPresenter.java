/*
 * Presenter for SharedCarAboutAty; it declares no members and adds nothing to BasePresenter.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.activity.SharedCarAboutAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;

public class SharedCarAboutPresenter extends BasePresenter<SharedCarAboutAty> {
}
