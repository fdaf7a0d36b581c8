package com.umeng.pro;

import cn.seldenor.lianyouclient.onlinecar.activity.SelectAirFieldActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter of SelectAirFieldActivity. The screen asks for nothing through it, so it only holds
 * the view.
 */
public class SelectAirFieldPresenter extends BasePresenter<SelectAirFieldActivity> {
}
