package com.umeng.pro;

import java.util.ArrayList;

import cn.seldenor.lianyouclient.onlinecar.bean.MessageActivitiesBean;
import cn.seldenor.lianyouclient.ui.fragment.ActivitiesFragment;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Presenter of the activities tab of the message center: loads the pages of running activities
 * of the user's city.
 */
public class ActivitiesPresenter extends BasePresenter<ActivitiesFragment> {

    public void bindView(ActivitiesFragment fragment) {
        attachView(fragment);
    }

    /**
     * Loads one page. The message/activities call takes the page and the city; plate and
     * pictureType name the carousel the activities belong to. type goes back to showRecords
     * (0 first load, 1 refresh, 2 load more); a failed page hands back an empty list.
     */
    public void loadActivities(String plate, String pictureType, String page, final int type, String city) {
        subscriptions.add(OnlineCarApi.getInstance().getMessageActivities("10", page, page, city)
                .compose(new ErrorTransformer<MessageActivitiesBean>(view.getContext()))
                .subscribe(new ResponseSubscriber<MessageActivitiesBean>() {
                    @Override
                    public void onNext(MessageActivitiesBean bean) {
                        if (view == null) {
                            return;
                        }
                        if ("ok".equals(bean.getCode()) && bean.getData() != null && bean.getData().getRecords() != null) {
                            view.showRecords(bean.getData().getRecords(), type);
                        } else {
                            ToastUtil.showShort(view.getContext(), bean.getMessage());
                            view.showRecords(new ArrayList<MessageActivitiesBean.DataBean.RecordsBean>(), type);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.error(e.getMessage());
                        if (view != null) {
                            view.showRecords(new ArrayList<MessageActivitiesBean.DataBean.RecordsBean>(), type);
                        }
                    }
                }));
    }
}
