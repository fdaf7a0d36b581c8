/*
 * Loads one page of the user's physical goods exchanges through RentCarApiClient for
 * GoodsConvertListActivity. onNext, onError and onCompleted each call finishRefresh and
 * dismissLoading, so the pull-to-refresh and the loader end however the request turns out.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.goods.GoodsConvertListActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarGoodsConvertListBean;
import vellanix.ezcx.net.apublic.utils.LogHelper;

/**
 * Presenter of GoodsConvertListActivity: one page of the caller's goods exchanges.
 */
public class GoodsConvertListPresenter extends BasePresenter<GoodsConvertListActivity> {

    /**
     * 商城实物兑换记录. Every outcome finishes the refresh and dismisses loading.
     *
     * @param current  页码 (1-based)
     * @param pageSize 每页条数
     */
    public void loadConvertList(String current, String pageSize) {
        // current and pageSize are passed through as strings; for example, current "2" with
        // pageSize "10" asks for the second page of ten.
        view.showDefaultLoading();
        subscriptions.add(RentCarApiClient.getInstance().queryGoodsConvertList(current, pageSize)
                .compose(new LoadingSubscriber<RentCarGoodsConvertListBean>(view))
                .subscribe(new ResponseSubscriber<RentCarGoodsConvertListBean>() {
                    @Override
                    public void onCompleted() {
                        view.finishRefresh();
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.error(e.getMessage());
                        // A failed request toasts the generic error string from resources.
                        view.showToastRes(R.string.text_title_error);
                        view.finishRefresh();
                        view.dismissLoading();
                    }

                    @Override
                    public void onNext(RentCarGoodsConvertListBean bean) {
                        view.dismissLoading();
                        view.finishRefresh();
                        // The list is shown only for an "ok" code with data present. Otherwise the
                        // server's message is toasted and the list already on screen is left
                        // unchanged.
                        if ("ok".equals(bean.getCode()) && bean.getData() != null) {
                            view.showConvertList(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }
}
