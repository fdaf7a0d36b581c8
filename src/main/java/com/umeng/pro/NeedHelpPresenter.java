/*
 * Sends two order-scoped requests through OnlineCarApi for NeedHelpActivity. The first loads the
 * complaint tags that fill the screen, and the second sends the complaint the user picks. Each
 * reply counts only when its code is "ok"; otherwise the server's message is toasted.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.onlinecar.activity.NeedHelpActivity;
import cn.seldenor.lianyouclient.onlinecar.bean.CommitComplainBean;
import cn.seldenor.lianyouclient.onlinecar.bean.ComplainTagBean;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter of NeedHelpActivity: loads the complaint tags of an order and sends a complaint.
 */
public class NeedHelpPresenter extends BasePresenter<NeedHelpActivity> {

    public void loadComplainTags(String orderId) {
        // No loading indicator is shown and onError is not overridden here. A failed tag request
        // is left to ResponseSubscriber's own handling, so the screen shows no network error.
        subscriptions.add(OnlineCarApi.getInstance().getComplainTag(orderId)
                .compose(new DefaultTransformer<ComplainTagBean>())
                .subscribe(new ResponseSubscriber<ComplainTagBean>() {
                    @Override
                    public void onNext(ComplainTagBean bean) {
                        // An "ok" reply with null data also takes the toast branch, so setTagData
                        // never receives null.
                        if ("ok".equals(bean.getCode()) && bean.getData() != null) {
                            view.setTagData(bean.getData());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }

    /** tag is the chosen complaint, remark the text sent with it and type the tag's type. */
    public void commitComplain(String orderId, String tag, String remark, String type) {
        view.showLoading();
        subscriptions.add(OnlineCarApi.getInstance().commitComplain(orderId, tag, remark, type)
                .compose(new DefaultTransformer<CommitComplainBean>())
                .subscribe(new ResponseSubscriber<CommitComplainBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs before the view is updated, which keeps the base
                        // subscriber's handling. The loading dialog opened by commitComplain is
                        // then closed.
                        super.onError(e);
                        view.dismissLoading();
                        view.showNetworkError();
                    }

                    @Override
                    public void onNext(CommitComplainBean bean) {
                        view.dismissLoading();
                        if ("ok".equals(bean.getCode())) {
                            view.onCommitSuccess(bean);
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                }));
    }
}
