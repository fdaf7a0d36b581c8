package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.fragment.ModifyPhoneThreeFragment;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Presenter of the last step of the phone change: binds the new number with the code it received.
 */
public class ModifyPhoneThreePresenter extends BasePresenter<ModifyPhoneThreeFragment> {

    /**
     * 修改手机号. On "ok" the screen reports success (and the host signs the user out); another
     * code shows the server's message.
     */
    public void modifyPhone(String phone, String code, String type) {
        view.showHostLoading();
        subscriptions.add(RentCarApiClient.getInstance().updateMobile(phone, code, type)
                .compose(new ErrorTransformer<BaseRentCarBean>(view.getActivity()))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onNext(BaseRentCarBean bean) {
                        view.dismissHostLoading();
                        if ("ok".equals(bean.getCode())) {
                            view.onModifySuccess();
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
