package com.umeng.pro;

import cn.seldenor.yueyun.ridesharing.ui.activity.SelectCartypeAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter for SelectCartypeAty. The screen asks nothing of it; it only binds BasePresenter to
 * the screen.
 */
public class SelectCartypePresenter extends BasePresenter<SelectCartypeAty> {
}
