/*
 * Presenter bound to WriteOffActivity whose start method performs no work.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.activity.WriteOffActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;


public class WriteOffPresenter extends BasePresenter<WriteOffActivity> {

    public void start() {
    }


}
