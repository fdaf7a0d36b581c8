package com.umeng.pro;

import android.util.Log;

import cn.seldenor.lianyouclient.onlinecar.bean.AllOpenCityBean;
import cn.seldenor.lianyouclient.ui.activity.SelectCityActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Presenter of SelectCityActivity: loads the cities where the online-car service runs.
 */
public class SelectCityPresenter extends BasePresenter<SelectCityActivity> {

    /**
     * Loads the open cities and hands them to the view. A reply other than "ok" shows the server
     * message.
     */
    public void loadOpenCities() {
        subscriptions.add(OnlineCarApi.getInstance()
                .getOpenCity()
                .compose(new DefaultTransformer<AllOpenCityBean>())
                .subscribe(new ResponseSubscriber<AllOpenCityBean>() {
                    @Override
                    public void onNext(AllOpenCityBean allOpenCityBean) {
                        if ("ok".equals(allOpenCityBean.getCode())) {
                            view.updateCities(allOpenCityBean.getData());
                        } else {
                            ToastUtil.showShort(view, allOpenCityBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("TAG", "onError: 开通城市加载失败====" + e.getMessage());
                        ToastUtil.showShort(view, e.getMessage());
                    }
                }));
    }
}
