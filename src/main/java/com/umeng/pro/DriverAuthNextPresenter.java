package com.umeng.pro;

import cn.seldenor.yueyun.ridesharing.ui.activity.DriverAuthNextAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Description -- 司机认证类
 */

public class DriverAuthNextPresenter extends BasePresenter<DriverAuthNextAty> {


}
