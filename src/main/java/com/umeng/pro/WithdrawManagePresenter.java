package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.activity.WithdrawManageAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter bound to WithdrawManageAty. The screen calls nothing on it beyond BasePresenter.
 */
public class WithdrawManagePresenter extends BasePresenter<WithdrawManageAty> {
}
