package com.umeng.pro;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.ui.AppealAty;

/**
 * Presenter of the appeal form. The screen sends no request through it; it only ties AppealAty
 * to BasePresenter.
 */
public class AppealPresenter extends BasePresenter<AppealAty> {
}
