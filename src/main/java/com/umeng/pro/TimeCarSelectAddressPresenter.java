/*
 * Presenter bound to the time-car address selection activity; it adds no members of its own.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.activity.timecar.TimeCarSelectAddressActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;

public class TimeCarSelectAddressPresenter extends BasePresenter<TimeCarSelectAddressActivity> {

}
