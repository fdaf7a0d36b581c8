/*
 * Presenter for ExchangeCenterAty with no members beyond those BasePresenter provides.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.activity.ExchangeCenterAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;

public class ExchangeCenterPresenter extends BasePresenter<ExchangeCenterAty> {
}
