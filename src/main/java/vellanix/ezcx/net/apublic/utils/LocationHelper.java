/*
 * Wraps an AMap location client. The constructor builds the client, and setOption sets accuracy,
 * repeat interval, address lookup and cache use. setListener receives the results, while start,
 * stop and destroy drive the client. destroy drops the client, after which start and stop do
 * nothing.
 */
package vellanix.ezcx.net.apublic.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import vellanix.ezcx.net.apublic.base.AppContext;

public class LocationHelper{
	private AMapLocationClient locationClient;
	private AMapLocationListener locationListener;

	/**
	 * 初始化
	 *
	 * @param context
	 *            为空时使用全局变量
	 */
	public LocationHelper(Context context) {
		if (context == null) {
			locationClient = new AMapLocationClient(AppContext.context);
		} else {
			// The application context is passed so the client is not tied to a shorter-lived
			// Activity; a null context falls back to AppContext.context.
			locationClient = new AMapLocationClient(context.getApplicationContext());
		}
	}

	public void setOption(int interval, boolean hasAddress, boolean latestLocation) {
		AMapLocationClientOption option = new AMapLocationClientOption();
		option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		// A positive interval asks for repeated fixes at that interval; zero or less requests a
		// single fix.
		if (interval > 0) {
			option.setInterval(interval);
		} else {
			option.setOnceLocation(true);
		}
		option.setLocationCacheEnable(latestLocation);
		option.setNeedAddress(hasAddress);
		locationClient.setLocationOption(option);
	}

	public void start() {
		if (locationClient != null) {
			locationClient.startLocation();
			locationClient.startAssistantLocation();
		}
	}

	public void stop() {
		if (locationClient != null) {
			locationClient.stopLocation();
		}
	}

	public void setListener(AMapLocationListener listener) {
		this.locationListener = listener;
		this.locationClient.setLocationListener(listener);
	}

	/**
	 * 销毁定位client。
	 */
	public void destroy() {
		// Acts only when setListener was called earlier; otherwise the client is left as it is and
		// is not destroyed.
		if (locationClient != null && locationListener != null) {
			locationClient.unRegisterLocationListener(locationListener);
			locationClient.stopLocation();
			locationClient.stopAssistantLocation();
			locationClient.onDestroy();
			locationClient = null;
		}
	}

}
