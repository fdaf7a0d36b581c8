package com.umeng.pro;

import cn.seldenor.lianyouclient.onlinecar.activity.OlcOutOrderDetailsAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter of OlcOutOrderDetailsAty. The screen shows the business trip it is handed, so it only
 * holds the view.
 */
public class OlcOutOrderDetailsPresenter extends BasePresenter<OlcOutOrderDetailsAty> {
}
