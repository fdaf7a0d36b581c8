package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.activity.RelanameAuthAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter bound to RelanameAuthAty. The screen calls nothing on it beyond BasePresenter.
 */
public class RealNameAuthPresenter extends BasePresenter<RelanameAuthAty> {
}
