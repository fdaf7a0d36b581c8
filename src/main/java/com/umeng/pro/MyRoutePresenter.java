/*
 * Presenter for MyRouteAty with no members beyond those BasePresenter provides.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.activity.MyRouteAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;

public class MyRoutePresenter extends BasePresenter<MyRouteAty> {
}
