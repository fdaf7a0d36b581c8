/*
 * Turns each action of the waiting-stroke screen into one RideApi request carrying the stored uid
 * and token, and reports back to the WaitAcceptOrderActivity held by BasePresenter. Every request
 * is added to subscriptions and passes through ErrorTransformer. A reply counts as success only
 * with status 200; otherwise its error_desc is shown as a short toast and the view is not updated.
 * The three writing calls show the default loading first, call onRequestFinished when the stream
 * completes, and on success hand the values they sent back to the view so it can update without
 * reloading.
 */
package com.umeng.pro;

import cn.seldenor.yueyun.ridesharing.bean.PassingDriverBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.WaitAcceptOrderActivity;
import cn.seldenor.yueyun.ridesharing.widget.StrokeRemarkPopup;

import java.util.List;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Presenter for WaitAcceptOrderActivity (a passenger's published stroke waiting for a driver):
 * the drivers passing by, the thank fee, the remark and cancelling the stroke.
 */
public class WaitAcceptOrderPresenter extends BasePresenter<WaitAcceptOrderActivity> {

    /** Drivers asked for per page. */
    private static final int PAGE_SIZE = 10;

    /** Drivers whose trips pass this stroke, page by page, in the chosen sort order. */
    public void loadPassingDrivers(int strokeId, int page, int sort) {
        // page and sort are sent as given; each page holds up to PAGE_SIZE drivers.
        subscriptions.add(RideApi.getInstance()
                .getPassingDrivers(uid(), token(), strokeId, page, PAGE_SIZE, sort)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<PassingDriverBean>() {
                    @Override
                    public void onNext(PassingDriverBean bean) {
                        if (bean.getStatus() == 200) {
                            view.onDriverListLoaded(bean.getData());
                        } else {
                            // On a non-200 status onDriverListLoaded is not called, so the list
                            // stays as it was.
                            ToastUtil.showShort(view, bean.getError_desc());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Runs after onNext once the stream completes; after a failure onError
                        // runs instead, so the view hears onRequestFailed rather than hideLoading.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onRequestFailed();
                        e.printStackTrace();
                    }
                }));
    }

    /** Sets (type 0) or raises (type 1) the thank fee of the stroke. */
    public void submitThankFee(int strokeId, final String feeTip, final int type) {
        // If the request fails, onRequestFinished is not reached; showNetworkError is called
        // instead.
        view.showDefaultLoading();
        subscriptions.add(RideApi.getInstance()
                .submitStrokeAmount(uid(), token(), strokeId, feeTip, type)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getStatus() == 200) {
                            // feeTip and type are the values sent, captured as finals, e.g. a fee
                            // of "5" with type 1 reports a raise to 5.
                            view.onThankFeeChanged(feeTip, type);
                        } else {
                            ToastUtil.showShort(view, bean.getError_desc());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * The remark choices with the stroke's current remark (comma-separated tags) ticked. The last
     * choice ("other") is ticked when none of the others is.
     */
    public List<StrokeRemarkPopup.RemarkItem> getRemarkItems(String remark, int isChange) {
        // Runs synchronously without any request: the ticks come from the screen's resources and
        // the remark string alone.
        return StrokeRemarks.ticked(view.getResources(), remark);
    }

    /** Saves the stroke's remark and who pays the tolls. */
    public void modifyRemark(int strokeId, final String remark, final int tollFee) {
        view.showDefaultLoading();
        subscriptions.add(RideApi.getInstance()
                .modifyStrokeRemark(uid(), token(), strokeId, remark, tollFee)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getStatus() == 200) {
                            // remark and tollFee are echoed back only on status 200.
                            view.onRemarkChanged(remark, tollFee);
                        } else {
                            ToastUtil.showShort(view, bean.getError_desc());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }

    /** Cancels the published stroke. */
    public void cancelStroke(int strokeId) {
        view.showDefaultLoading();
        subscriptions.add(RideApi.getInstance()
                .cancelStroke(uid(), token(), strokeId, "")
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getStatus() == 200) {
                            // On any other status the view is not told of a cancellation, only
                            // shown the error text.
                            view.onCancelStrokeSuccess();
                        } else {
                            ToastUtil.showShort(view, bean.getError_desc());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }

    private String uid() {
        // Both values are read from preferences on every request, so a new login is used by the
        // next call; with nothing stored the defaults shown are sent as they are.
        return (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", "0");
    }

    private String token() {
        return (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", "");
    }
}
