package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.fragment.ModifyPhoneTwoFragment;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarSmsCodeBean;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Presenter of step two of the phone change: sends an SMS code to the new number, then the screen
 * moves on to step three where the code is typed.
 */
public class ModifyPhoneTwoPresenter extends BasePresenter<ModifyPhoneTwoFragment> {

    /**
     * @param newPhone the new number the code goes to
     * @param type     短信验证码类型 (the screen sends "4", change phone)
     */
    public void sendSmsCode(String newPhone, String type) {
        // showHostLoading/dismissHostLoading of BaseFragment show and hide the host's loading
        // dialog.
        view.showHostLoading();
        subscriptions.add(RentCarApiClient.getInstance().getSmsCode(newPhone, type)
                .compose(new ErrorTransformer<RentCarSmsCodeBean>(view.getActivity()))
                .subscribe(new ResponseSubscriber<RentCarSmsCodeBean>() {
                    @Override
                    public void onNext(RentCarSmsCodeBean bean) {
                        view.dismissHostLoading();
                        if ("ok".equals(bean.getCode())) {
                            view.onNextStep();
                        } else {
                            ToastUtil.showShort(view.getActivity().getApplicationContext(), bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissHostLoading();
                        LogHelper.error(e.getMessage());
                    }
                }));
    }
}
