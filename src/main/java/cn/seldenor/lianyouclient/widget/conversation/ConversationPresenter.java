package cn.seldenor.lianyouclient.widget.conversation;

import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.model.Message;

import com.umeng.pro.RentCarApiClient;
import com.umeng.pro.ErrorTransformerAlias;
import com.umeng.pro.ResponseSubscriberAlias;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.model.ridesharingbean.CheckStatusBean;

/**
 * The in-trip chat: asks the server whether the two users may chat (they share an order,
 * driver/checkPassDriverOrderStatus) and lists the image files of the chat for the preview.
 */
public class ConversationPresenter extends BasePresenter<ConversationActivity> {

    public void requestCheckStatus(String passId, String driverId) {
        subscriptions.add(RentCarApiClient.getInstance().checkPassDriverOrderStatus(passId, driverId)
                .compose(new ErrorTransformerAlias(view.getApplicationContext()))
                .subscribe(new ResponseSubscriberAlias<CheckStatusBean>() {
                    @Override
                    public void onNext(CheckStatusBean bean) {
                        if ("ok".equals(bean.getCode())) {
                            view.updateForbidStatus(bean);
                        } else {
                            view.showToast(bean.getMessage() == null || bean.getMessage().isEmpty() ? "出错了~" : bean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }

    /** The local file of each image message, in the order given (the preview pages). */
    public List<String> getImagePaths(List<Message> imageMessages) {
        List<String> paths = new ArrayList<>();
        for (Message message : imageMessages) {
            ImageContent content = (ImageContent) message.getContent();
            paths.add(content.getLocalPath());
        }
        return paths;
    }
}
