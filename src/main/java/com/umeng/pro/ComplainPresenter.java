package com.umeng.pro;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.ui.ComplainAty;

/**
 * Presenter of the complaint form. The screen sends no request through it; it only ties
 * ComplainAty to BasePresenter.
 */
public class ComplainPresenter extends BasePresenter<ComplainAty> {
}
