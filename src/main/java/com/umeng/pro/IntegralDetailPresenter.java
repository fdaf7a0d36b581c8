package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.activity.IntegralDetailAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter bound to IntegralDetailAty. The screen calls nothing on it beyond BasePresenter.
 */
public class IntegralDetailPresenter extends BasePresenter<IntegralDetailAty> {
}
