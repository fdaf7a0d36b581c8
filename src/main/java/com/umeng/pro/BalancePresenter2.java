/*
 * Presenter tied to BalenceAty that adds nothing to BasePresenter's behavior.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.activity.BalenceAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;

public class BalancePresenter2 extends BasePresenter<BalenceAty> {
}
