/*
 * Presenter bound to MyBalenceActivity that adds no members of its own to BasePresenter.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.activity.MyBalenceActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;

public class MyBalancePresenter extends BasePresenter<MyBalenceActivity> {
}
