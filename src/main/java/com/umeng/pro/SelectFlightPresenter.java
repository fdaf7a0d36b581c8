package com.umeng.pro;

import cn.seldenor.lianyouclient.onlinecar.activity.SelectFlightActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter of SelectFlightActivity. The screen asks for nothing through it, so it only holds
 * the view.
 */
public class SelectFlightPresenter extends BasePresenter<SelectFlightActivity> {
}
