package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.activity.WithdrawAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter bound to WithdrawAty. The screen calls nothing on it beyond BasePresenter.
 */
public class WithdrawPresenter extends BasePresenter<WithdrawAty> {
}
