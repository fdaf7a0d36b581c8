package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.activity.AboutAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter of the web info page AboutAty. The page loads its content in the WebView itself, so
 * the presenter makes no requests and only ties the screen to BasePresenter.
 */
public class AboutPresenter extends BasePresenter<AboutAty> {
}
