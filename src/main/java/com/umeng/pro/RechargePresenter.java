/*
 * Binds a presenter base to the recharge activity and adds no behaviour of its own.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.activity.RechargeActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;

public class RechargePresenter extends BasePresenter<RechargeActivity> {
}
