/*
 * Loads, marks and deletes system messages for the signed-in user through the rental-car API and
 * reports to the fragment. Each method shows host loading, sends the user id taken from
 * App.getUserCdzInfo(), and adds the subscription to the inherited subscriptions. Completion calls
 * view.back() and an error calls view.exit(), while the response itself is acted on only when its
 * code is "ok".
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ui.fragment.SystemMessageFragment;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.MessageListBean;

public class SystemMessagePresenter extends BasePresenter<SystemMessageFragment> {

    /**
     * Loads one page of messages for the current user. view.showHostLoading() runs before the
     * request is made, and view.back() runs on completion. A non-"ok" code only ends the refresh. An
     * error calls view.exit() and then ends the refresh.
     */
    public void loadMessageList(int currentPageIndex) {
        view.showHostLoading();
        // App.getUserCdzInfo() must return a user, because getId() is called on it with no null
        // check; the same holds in the other two methods.
        subscriptions.add(RentCarApiClient.getInstance()
                .getMessageLists(0, App.getUserCdzInfo().getId(), currentPageIndex)
                .compose(new LoadingSubscriber(view.getActivity().getApplicationContext()))
                .subscribe(new ResponseSubscriber<MessageListBean>() {
                    @Override
                    public void onNext(MessageListBean messageListBean) {
                        if ("ok".equals(messageListBean.getCode())) {
                            view.loadData(messageListBean.getData());
                        } else {
                            view.refreshFinished();
                        }

                    }

                    @Override
                    public void onCompleted() {
                        view.back();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.exit();
                        view.refreshFinished();
                        e.printStackTrace();
                    }
                })
        );
    }

    /**
     * Sends signReadMessage for relevanceId and the current user; position, title, updateTime and
     * type are not sent but handed back to onItemClicked on "ok", which is why they are final for
     * the anonymous subscriber.
     */
    public void confirmRentCar(final int position, int relevanceId, final String title, final long updateTime, final int type) {
        view.showHostLoading();
        subscriptions.add(RentCarApiClient.getInstance()
                .signReadMessage(relevanceId, App.getUserCdzInfo().getId())
                .compose(new LoadingSubscriber(view.getActivity().getApplicationContext()))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean rentCarBaseBean) {
                        if ("ok".equals(rentCarBaseBean.getCode())) {
                            view.onItemClicked(position, title, updateTime, type);
                        }

                    }

                    @Override
                    public void onCompleted() {
                        view.back();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike loadMessageList, an error here does not call refreshFinished.
                        view.exit();
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * Sends deleteMessage for relevanceId and the current user, and on "ok" removes the row at
     * position from the view; position is final so the subscriber can capture it.
     */
    public void loadRentCarInfo(int relevanceId, final int position) {
        view.showHostLoading();
        subscriptions.add(RentCarApiClient.getInstance()
                .deleteMessage(relevanceId, App.getUserCdzInfo().getId())
                .compose(new LoadingSubscriber(view.getActivity()))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean rentCarBaseBean) {
                        if ("ok".equals(rentCarBaseBean.getCode())) {
                            view.removeItem(position);
                        }
                    }

                    @Override
                    public void onCompleted() {

                        view.back();

                    }

                    @Override
                    public void onError(Throwable e) {

                        view.exit();
                        e.printStackTrace();
                    }
                })
        );

    }
}
