package com.umeng.pro;

import android.util.Log;

import cn.seldenor.yueyun.ridesharing.bean.PublishStrokeBean;
import cn.seldenor.yueyun.ridesharing.bean.PublishStrokeInfoBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.PublishStrokeDriverActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import java.util.ArrayList;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.utils.LocationHelper;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Presenter for PublishStrokeDriverActivity (a driver publishes a trip): locating the driver,
 * the seat choices and publishing.
 */
public class PublishStrokeDriverPresenter extends BasePresenter<PublishStrokeDriverActivity> {

    /** Most seats a driver can offer. */
    private static final int MAX_SEATS = 4;

    /**
     * Set when the next map move only animates the centre marker and is not a new centre; the
     * screen consumes it.
     */
    public boolean animateMarkerOnly;

    private LocationHelper locationClient;

    /** Builds the one-shot location client that reports the driver's position to the view. */
    public void initLocationClient() {
        if (locationClient == null) {
            locationClient = new LocationHelper(view.getApplicationContext());
            locationClient.setOption(0, true, true);
            locationClient.setListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    if (location == null || view == null) {
                        return;
                    }
                    if (location.getErrorCode() == 0) {
                        locationClient.stop();
                        view.onLocated(location.getLatitude(), location.getLongitude(), location.getCity(),
                                location.getCityCode(), location.getDistrict(), location.getAddress(),
                                location.getAdCode());
                        // The fix is the origin (onLocated has just made address results the origin).
                        view.onCenterAddressResolved(location.getLatitude(), location.getLongitude(), location.getCity(),
                                location.getCityCode(), location.getDistrict(), location.getPoiName(), location.getAdCode());
                    } else {
                        Log.e("AmapError", "location Error, ErrCode:" + location.getErrorCode()
                                + ", errInfo:" + location.getErrorInfo());
                    }
                }
            });
        }
    }

    /** Locates the driver once; the fix becomes the origin. */
    public void locateOnce() {
        initLocationClient();
        locationClient.start();
    }

    /** Publishes the trip described by the form. */
    public void publishStroke(PublishStrokeInfoBean strokeInfo) {
        subscriptions.add(RideApi.getInstance()
                .publishDriverStroke((String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", "0"),
                        (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", ""), strokeInfo)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<PublishStrokeBean>() {
                    @Override
                    public void onNext(PublishStrokeBean bean) {
                        if (bean.getStatus() == 200) {
                            view.onPublishSuccess(bean.getData().getStroke_id());
                        } else {
                            ToastUtil.showShort(view, bean.getError_desc());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        e.printStackTrace();
                    }
                }));
    }

    /** The seat choices, "1个" to "4个"; option i stands for i + 1 seats. */
    public ArrayList<String> getSeatOptions() {
        ArrayList<String> seats = new ArrayList<>();
        for (int i = 0; i < MAX_SEATS; i++) {
            seats.add(String.format("%1$s个", i + 1));
        }
        return seats;
    }

    @Override
    public void detachView() {
        if (locationClient != null) {
            locationClient.destroy();
            locationClient = null;
        }
        super.detachView();
    }
}
