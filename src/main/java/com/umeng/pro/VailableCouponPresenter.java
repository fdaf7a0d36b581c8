/*
 * Presenter bound to VailableCouponActivity that adds nothing to BasePresenter.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.activity.VailableCouponActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;

public class VailableCouponPresenter extends BasePresenter<VailableCouponActivity> {

}
