package com.umeng.pro;

import android.util.Log;

import cn.seldenor.yueyun.ridesharing.bean.GetStrokePriceBean;
import cn.seldenor.yueyun.ridesharing.bean.PublishStrokeBean;
import cn.seldenor.yueyun.ridesharing.bean.PublishStrokeInfoBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.PublishStrokeActivity;
import cn.seldenor.yueyun.ridesharing.widget.StrokeRemarkPopup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.utils.LocationHelper;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Presenter for the yueyun PublishStrokeActivity (a passenger publishes a trip): locating the
 * passenger, seat and remark choices, the price estimate and publishing (or, when the form
 * carries a stroke id, modifying) the trip.
 */
public class PublishStrokePresenter extends BasePresenter<PublishStrokeActivity> {

    /** Most passengers one trip can carry. */
    private static final int MAX_SEATS = 4;

    /**
     * Set when the next map move only animates the start marker and is not a new centre; the
     * screen consumes it.
     */
    public boolean skipNextCameraMove;

    private LocationHelper locationClient;

    /** Builds the one-shot location client that reports the passenger's position to the view. */
    public void initMap() {
        if (locationClient != null) {
            return;
        }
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
                    view.setCurrentLocation(location.getLatitude(), location.getLongitude(), location.getCity(),
                            location.getCityCode(), location.getDistrict(), location.getPoiName(), location.getAdCode());
                    // The fix is the origin (setCurrentLocation has just made address results the origin).
                    view.applyAddress(location.getLatitude(), location.getLongitude(), location.getCity(),
                            location.getCityCode(), location.getDistrict(), location.getPoiName(), location.getAdCode());
                } else {
                    Log.e("AmapError", "location Error, ErrCode:" + location.getErrorCode()
                            + ", errInfo:" + location.getErrorInfo());
                }
            }
        });
    }

    /** Locates the passenger once; the fix becomes the origin. */
    public void locateCurrent() {
        initMap();
        locationClient.start();
    }

    /** The passenger-count choices, "1人" to "4人"; option i stands for i + 1 seats. */
    public List<String> getSeatNumOptions() {
        List<String> options = new ArrayList<>();
        for (int i = 0; i < MAX_SEATS; i++) {
            options.add(String.format("%1$s人", i + 1));
        }
        return options;
    }

    /**
     * The remark choices with the trip's current remark (comma-separated tags) ticked. The last
     * choice ("other") is ticked when none of the others is.
     */
    public List<StrokeRemarkPopup.RemarkItem> buildRemarks(String remark, int isChange) {
        return StrokeRemarks.ticked(view.getResources(), remark);
    }

    /** Publishes the trip (or modifies it when the form carries a stroke id). */
    public void submitStroke(PublishStrokeInfoBean strokeInfo) {
        subscriptions.add(RideApi.getInstance()
                .publishStroke(uid(), token(), strokeInfo)
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<PublishStrokeBean>() {
                    @Override
                    public void onNext(PublishStrokeBean bean) {
                        if (bean.getStatus() == 200) {
                            view.goToWaitAccept(bean.getData().getStroke_id());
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

    /** Asks for the estimated price of the trip for the chosen seats. */
    public void requestPrice(PublishStrokeInfoBean strokeInfo) {
        subscriptions.add(RideApi.getInstance()
                .getStrokePrice(uid(), token(), strokeInfo.getSeatNum(), strokeInfo.getOriginCityCode(),
                        strokeInfo.getOriginLon(), strokeInfo.getOriginLat(),
                        strokeInfo.getDestinationLon(), strokeInfo.getDestinationLat(),
                        strokeInfo.getDestinationCityCode())
                .compose(new ErrorTransformer(view.getApplicationContext()))
                .subscribe(new ResponseSubscriber<GetStrokePriceBean>() {
                    @Override
                    public void onNext(GetStrokePriceBean bean) {
                        if (bean.getStatus() == 200) {
                            view.showPrices(bean.getData());
                        } else {
                            ToastUtil.showShort(view, bean.getError_desc());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                }));
    }

    @Override
    public void detachView() {
        if (locationClient != null) {
            locationClient.destroy();
            locationClient = null;
        }
        super.detachView();
    }

    private String uid() {
        return (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "uid", "0");
    }

    private String token() {
        return (String) PreferenceUtil.getObjectWithDefault(view.getApplicationContext(), "token", "");
    }
}
