/*
 * Loads the user profile and uploads an image through UserApi for a ShareCarFramgent, each passing
 * through DefaultTransformer with its subscription kept in the presenter's subscriptions. Here
 * success is the code "10000", not "ok". A successful profile call hands the whole LyUserBean to
 * onLoginSuccess, and a successful upload passes the file data back through the fragment's
 * sendPictureToJs. Any other code shows the server message as a short toast.
 */
package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.fragment.ShareCarFramgent;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.entity.LyUserBean;
import vellanix.ezcx.net.apublic.model.entity.UpImgBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class ShareCarPresenter extends BasePresenter<ShareCarFramgent> {



    /**
     * 获取个人信息
     */
    public void loadUserInfo(String userId) {
        // Completion and errors are not reported to the fragment; only a delivered response
        // changes anything.
        subscriptions.add(UserApi.getInstance().getUserInfo(userId)
                .compose(new DefaultTransformer())
                .subscribe(new ResponseSubscriber<LyUserBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {

                    }

                    @Override
                    public void onNext(LyUserBean middleUserBean) {
                        if (middleUserBean.getCode().equals("10000")) {
                            view.onLoginSuccess(middleUserBean);
                        }else{
                            ToastUtil.showShort(view.getActivity().getApplicationContext(),middleUserBean.getMessage());
                        }
                    }
                })
        );
    }


    // 上传图片
    public void uploadImage(String filename, final String type) {
        // type is not sent with the upload; it is final so the callback can hand it back to
        // sendPictureToJs unchanged.
        subscriptions.add(UserApi.getInstance().uploadImage(filename)
                .compose(new DefaultTransformer())
                .subscribe(new ResponseSubscriber<UpImgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onNext(UpImgBean upImgBean) {

                        if (upImgBean.getCode().equals("10000")) {
                            view.sendPictureToJs(upImgBean.getData().getOriginalName(), upImgBean.getData().getRelativePath(), upImgBean.getData().getOriginalName(), type);
                            // The server message is toasted on success as well as on failure.
                            ToastUtil.showShort(view.getActivity().getApplicationContext(), upImgBean.getMessage());
                        } else {
                            ToastUtil.showShort(view.getActivity().getApplicationContext(), upImgBean.getMessage());
                        }
                    }
                })

        );
    }
}
