/*
 * Sends one page request with no loading state and hands the whole SfcWeekReportBean to showReport
 * on an "ok" code.
 */
package cn.seldenor.lianyouclient.ridesharing.mypage;

import cn.seldenor.lianyouclient.base.App;

import com.umeng.pro.RentCarApiClient;
import com.umeng.pro.ErrorTransformerAlias;
import com.umeng.pro.ResponseSubscriberAlias;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcWeekReportBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Pages of the user's weekly behaviour reports (credit/creditWeekReportPage, 10 a page). The
 * activity ends its refresh in onRequestFinished on success and in onRequestFailed otherwise.
 */
public class ReportPresenter extends BasePresenter<BehaviourReportActivity> {

    /**
     * page is sent as its decimal text, e.g. 2 as "2"; no page size is passed from here.
     */
    public void loadReports(int page) {
        subscriptions.add(RentCarApiClient.getInstance().getCreditWeekReportPage(String.valueOf(page), App.getUserCdzInfo().getId())
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<SfcWeekReportBean>() {
                    @Override
                    public void onNext(SfcWeekReportBean bean) {
                        // Any code other than the exact "ok" takes the toast branch, with a
                        // generic Chinese text when the message is null or empty.
                        if ("ok".equals(bean.getCode())) {
                            view.showReport(bean);
                        } else {
                            ToastUtil.showLong(view.getApplicationContext(),
                                    bean.getMessage() == null || bean.getMessage().isEmpty() ? "出错了~" : bean.getMessage());
                            // This runs inside onNext, before onCompleted, so a non-ok reply calls
                            // onRequestFailed and then onRequestFinished, in that order.
                            view.onRequestFailed();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        // After a failure, onCompleted never runs, so onRequestFailed is the only
                        // end signal the activity gets.
                        view.onRequestFailed();
                        e.printStackTrace();
                    }
                }));
    }
}
