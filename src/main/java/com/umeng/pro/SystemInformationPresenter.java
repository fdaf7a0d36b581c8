package com.umeng.pro;

import java.util.ArrayList;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.bean.SystemInfomationBean;
import cn.seldenor.lianyouclient.onlinecar.bean.UpdateDeleteStatusBean;
import cn.seldenor.lianyouclient.ui.fragment.SystemInfomationFragment;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Presenter of the system-message tab of the message center: loads the pages of notices and marks
 * one read or deletes it.
 */
public class SystemInformationPresenter extends BasePresenter<SystemInfomationFragment> {

    public void bindView(SystemInfomationFragment fragment) {
        attachView(fragment);
    }

    /**
     * Loads one page. status is handed back to onDataLoaded as it came (0 first load, 1 refresh,
     * 2 load more); a failed page hands back an empty list so the list stops its spinner.
     */
    public void loadMessages(String page, final int status) {
        subscriptions.add(OnlineCarApi.getInstance().getSystemInformation(page)
                .compose(new ErrorTransformer<SystemInfomationBean>(view.getContext()))
                .subscribe(new ResponseSubscriber<SystemInfomationBean>() {
                    @Override
                    public void onNext(SystemInfomationBean bean) {
                        if (view == null) {
                            return;
                        }
                        if ("ok".equals(bean.getCode()) && bean.getData() != null && bean.getData().getRecords() != null) {
                            view.onDataLoaded(bean.getData().getRecords(), status);
                        } else {
                            ToastUtil.showShort(view.getContext(), bean.getMessage());
                            view.onDataLoaded(new ArrayList<SystemInfomationBean.DataBean.RecordsBean>(), status);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.error(e.getMessage());
                        if (view != null) {
                            view.onDataLoaded(new ArrayList<SystemInfomationBean.DataBean.RecordsBean>(), status);
                        }
                    }
                }));
    }

    /**
     * 消息已读/删除. A delete sends isEnable "0"; an open sends isReaded "1". On "ok" the
     * fragment removes the row or opens the message.
     *
     * @param messageId the message id
     * @param type      the message type (not sent)
     * @param readState the read state the row had (not sent)
     */
    public void markReadOrDelete(String messageId, String type, String readState, final boolean isDelete) {
        subscriptions.add(OnlineCarApi.getInstance().updateDeleteStatus(messageId, "1", "0", isDelete)
                .compose(new ErrorTransformer<UpdateDeleteStatusBean>(view.getContext()))
                .subscribe(new ResponseSubscriber<UpdateDeleteStatusBean>() {
                    @Override
                    public void onNext(UpdateDeleteStatusBean bean) {
                        if (view == null) {
                            return;
                        }
                        if ("ok".equals(bean.getCode())) {
                            if (isDelete) {
                                view.deleteSuccess();
                            } else {
                                view.openMessage();
                            }
                        } else {
                            ToastUtil.showShort(view.getContext(), bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.error(e.getMessage());
                        if (view != null) {
                            ToastUtil.showShortRes(view.getContext(), R.string.text_title_error);
                        }
                    }
                }));
    }
}
