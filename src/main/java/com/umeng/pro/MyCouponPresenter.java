/*
 * Presenter bound to the coupon activity; it adds no members of its own.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.activity.MyCouponAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;

public class MyCouponPresenter extends BasePresenter<MyCouponAty> {

}
