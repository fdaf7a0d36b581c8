package com.umeng.pro;

import cn.seldenor.lianyouclient.onlinecar.activity.OlcFreeDetailsAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter of OlcFreeDetailsAty (fare details). The screen makes no requests of its own yet.
 */
public class OlcFreeDetailsPresenter extends BasePresenter<OlcFreeDetailsAty> {
}
