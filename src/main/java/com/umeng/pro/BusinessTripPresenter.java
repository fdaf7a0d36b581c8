package com.umeng.pro;

import cn.seldenor.lianyouclient.onlinecar.activity.BusinessTripActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter of BusinessTripActivity. The screen's tabs load their own lists, so it only holds
 * the view.
 */
public class BusinessTripPresenter extends BasePresenter<BusinessTripActivity> {
}
