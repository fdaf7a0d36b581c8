/*
 * Presenter for DriverAuthAty that adds nothing to BasePresenter.
 */
package com.umeng.umzid.pro;

import cn.seldenor.yueyun.ridesharing.ui.activity.DriverAuthAty;
import vellanix.ezcx.net.apublic.base.BasePresenter;

public class DriverAuthAtyPresenter extends BasePresenter<DriverAuthAty> {

}
