package app.base.mvp.presenter;

import android.content.Context;

import cn.seldenor.lianyouclient.receiver.MyMessageReceiver;
import cn.seldenor.yueyun.ridesharing.bean.FellowtravelerBean;

import com.umeng.pro.ErrorTransformer;
import com.umeng.pro.ResponseSubscriber;
import com.umeng.pro.RideApi;

import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/**
 * Push-side presenter of MyMessageReceiver: for a stroke push (event type 20) it loads the
 * passengers travelling the same way as the stroke and hands them to the receiver, which shows
 * the first one in the nearby-order popup.
 */
public class PushHelper {

    private MyMessageReceiver view;

    public void attachView(MyMessageReceiver view) {
        this.view = view;
    }

    /**
     * Loads the first page of fellow travellers of the stroke (default sort). Nothing is shown
     * when the answer is not 200, has no strokes, or no receiver is attached.
     */
    public void handleStrokeEvent(Context context, int strokeId) {
        Context appContext = context.getApplicationContext();
        RideApi.getInstance()
                .getFellowTravelers((String) PreferenceUtil.getObjectWithDefault(appContext, "uid", "0"),
                        (String) PreferenceUtil.getObjectWithDefault(appContext, "token", ""),
                        strokeId, 0, 1)
                .compose(new ErrorTransformer<FellowtravelerBean>(appContext))
                .subscribe(new ResponseSubscriber<FellowtravelerBean>() {
                    @Override
                    public void onNext(FellowtravelerBean bean) {
                        if (view != null && bean.getStatus() == 200 && bean.getData() != null
                                && bean.getData().getStroke() != null && !bean.getData().getStroke().isEmpty()) {
                            view.showNearbyOrders(bean.getData().getStroke());
                        }
                    }
                });
    }
}
