/*
 * Presenter for RecommendActivity that adds nothing beyond BasePresenter.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.activity.RecommendActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;

public class RecommendPresenter extends BasePresenter<RecommendActivity> {

}
