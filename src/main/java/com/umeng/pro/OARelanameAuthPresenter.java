package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.activity.OARelanameAuthAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter bound to OARelanameAuthAty. The screen calls nothing on it beyond BasePresenter.
 */
public class OARelanameAuthPresenter extends BasePresenter<OARelanameAuthAty> {
}
