/*
 * Location service that starts a LocationHelper when created and handles each successful fix
 * through GlobalLocationListener. For each fix, the listener writes position and place fields to
 * PreferenceUtil and reads lat and lon back to post a LocationChangeEvent. It then fills the
 * static OnlineCarPointInfo fields and, when user info and App.wsLocation exist, updates
 * App.wsLocation. The service stays registered on EventBus for its whole life and stops itself
 * when an EventStopBean arrives.
 */
package cn.seldenor.lianyouclient.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.util.Log;

import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.onlinecar.bean.OnlineCarPointInfo;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.umeng.pro.LocationChangeEvent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellanix.ezcx.net.apublic.model.entity.EventStopBean;
import vellanix.ezcx.net.apublic.model.entity.WsLocationBean;
import vellanix.ezcx.net.apublic.utils.LocationHelper;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/**
 * @desc 定位
 */
public class GDLocationService extends Service {

    private ExecutorService executor;
    private LocationHelper locationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        executor = Executors.newSingleThreadExecutor();
        locationClient = new LocationHelper(getApplicationContext());
        locationClient.setListener(new GlobalLocationListener());
        locationClient.setOption(5000, true, false);
        locationClient.start();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (locationClient != null) {
            locationClient.destroy();
        }
        if (executor != null) {
            executor = null;
        }
    }

    /**
     * Any EventStopBean posted on the default bus stops the service. Android then calls onDestroy,
     * which unregisters from the bus and destroys the location helper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventStop(EventStopBean eventStopBean) {
        LogHelper.print("---", "stop");
        this.stopSelf();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Declared as an inner class so it can use the service's application context and
     * getSystemService directly.
     */
    public class GlobalLocationListener implements AMapLocationListener {

        @SuppressLint("MissingPermission")
        @Override
        public void onLocationChanged(AMapLocation location) {
            Log.e("GDLocationService", "GlobalLocationListener: 。。。。" + location);
            // A null fix, or a missing application context, is ignored without logging.
            if (null == location || null == getApplicationContext()) {
                return;
            }
            // Error code 0 marks a successful fix; any other code is only logged with its error
            // info.
            if (location.getErrorCode() == 0) {
                LogHelper.log("Amap", "onLocationChanged:" + location.toString());

                //缓存常用信息
                PreferenceUtil.putObject(getApplicationContext(), "lon", location.getLongitude() + "");
                // Coordinates are stored as strings by appending an empty string, so a longitude
                // of 116.4 is saved as "116.4". The reads below cast the stored values back to
                // String.
                PreferenceUtil.putObject(getApplicationContext(), "lat", location.getLatitude() + "");
                PreferenceUtil.putObject(getApplicationContext(), "city", location.getCity());
                PreferenceUtil.putObject(getApplicationContext(), "cityCode", location.getCityCode());
                PreferenceUtil.putObject(getApplicationContext(), "address", location.getAddress());
                PreferenceUtil.putObject(getApplicationContext(), "adCode", location.getAdCode());
                PreferenceUtil.putObject(getApplicationContext(), "poiName", location.getPoiName());
                PreferenceUtil.putObject(getApplicationContext(), "district", location.getDistrict());

                // Lat and lon are read back from the values just written and parsed to doubles, so
                // the posted event carries exactly the cached numbers.
                double mylat = Double.valueOf((String) PreferenceUtil.getObjectWithDefault(getApplicationContext(), "lat", ""));
                double mylon = Double.valueOf((String) PreferenceUtil.getObjectWithDefault(getApplicationContext(), "lon", ""));
                EventBus.getDefault().post(new LocationChangeEvent(mylat, mylon));
                // OnlineCarPointInfo gets string copies from the cache, and copyToCurrent is
                // called only after all five fields are set.
                OnlineCarPointInfo.city = (String) PreferenceUtil.getObjectWithDefault(getApplicationContext(), "city", "");
                OnlineCarPointInfo.addressOfCity = (String) PreferenceUtil.getObjectWithDefault(getApplicationContext(), "address", "");
                OnlineCarPointInfo.lon = (String) PreferenceUtil.getObjectWithDefault(getApplicationContext(), "lon", "");
                OnlineCarPointInfo.lat = (String) PreferenceUtil.getObjectWithDefault(getApplicationContext(), "lat", "");
                OnlineCarPointInfo.cityCode = (String) PreferenceUtil.getObjectWithDefault(getApplicationContext(), "cityCode", "");
                OnlineCarPointInfo.copyToCurrent();
                //wsLocation设置
                if (App.getUserCdzInfo() != null && App.wsLocation != null) {
                    // Reached only when user info and App.wsLocation both exist. A missing content
                    // object is replaced by a new one so the setters below always have a target.
                    WsLocationBean.ContentBean content = App.wsLocation.getContent();
                    if (content == null) {
                        content = new WsLocationBean.ContentBean();
                    }
                    content.setCityCode(location.getCityCode());
                    content.setLat(location.getLatitude());
                    content.setLon(location.getLongitude());
                    // Joins province, city, district and POI name with no separator between them.
                    content.setAddress(location.getProvince() + location.getCity() + location.getDistrict() + location.getPoiName());
                    // The timestamp is in whole seconds: integer division turns 1234567 ms into
                    // "1234".
                    content.setTimestamp(Long.toString(System.currentTimeMillis() / 1000));
                    App.wsLocation.setContent(content);
                    // Reads the device id from TelephonyManager; the SuppressLint annotation on
                    // this method silences the permission lint check for this call.
                    App.wsLocation.setDeviceno(((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId());
                    App.wsLocation.setMethod("realtime");
                    App.wsLocation.setType("supervisory");
                    // The uid comes from the same user info checked above, so it is not null here.
                    App.wsLocation.setUid(App.getUserCdzInfo().getId());
                    App.wsLocation.setaMapLocation(location);
                }

            } else {
                //定位失败
                LogHelper.log("AmapError", "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
            }

        }

    }

}
