/*
 * Presenter bound to PassengerAndDriverOrderAty that adds nothing beyond what BasePresenter
 * provides.
 */
package com.umeng.pro;

import cn.seldenor.yueyun.ridesharing.ui.activity.PassengerAndDriverOrderAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;

public class PassengerDriverOrderPresenter extends BasePresenter<PassengerAndDriverOrderAty> {
}
