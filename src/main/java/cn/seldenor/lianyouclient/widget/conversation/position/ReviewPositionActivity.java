/*
 * Shows a location shared in a chat message on an AMap map and hands it to an installed navigation
 * app. setFirstLoadDone reads the title, address and coordinates from the launch intent into the
 * text views and the lat/lng fields. It then calls initMap, which configures the map, moves the
 * camera there and adds a destination marker once the map has loaded. moveCameraTo also creates,
 * one second later, a pin held at the camera target's screen position. The location button moves
 * to the current position kept in preferences, and the position panel opens a MapSelectPopup whose
 * choice starts a route to lat/lng.
 */
package cn.seldenor.lianyouclient.widget.conversation.position;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.view.MyTextView;
import cn.seldenor.lianyouclient.utils.MapAppChecker;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;

import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.AmapHelper;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.widget.HeadLayout;

/*
********************
*
* 功能描述: 查看聊天消息中的地址详情
*
* @param:
*
********************
*/
public class ReviewPositionActivity extends OldBaseActivity<ReviewPositionActivity, ReviewPositionHelper> implements View.OnClickListener {
	private HeadLayout						headLayout;

	private MapView							mapView;
	private AMap							aMap;
	/**
	 * Pin created lazily by the delayed task in moveCameraTo; it stays null until that task first
	 * runs, which is why the camera listener checks it.
	 */
	private Marker							marker;
	/**
	 * Set when a touch on the map ends and cleared when the following camera movement finishes.
	 */
	private boolean							mapTouched	= false;
	private MyTextView						titleText;
	private MyTextView						addressText;
	private RelativeLayout					positionLayout;
	/**
	 * Destination coordinates from the intent extras; each is 0 when its extra is missing.
	 */
	private double							lat;
	private double							lng;

	public void onLocationReceived(double lat, double lon, String city, String address, String adcode, String cityCode, String title, String district) {
	}

	public void onPoiSearched(List<PoiItem> poiList) {

	}

	/*
	********************
	*
	* 功能描述: 从本地存储读取当前位置并移动地图
	*
	* @param:
	*
	********************
	*/
	private void loadLocationFromExtras() {
		String city = (String) PreferenceUtil.getObjectWithDefault(context, "city", "");
		String address = (String) PreferenceUtil.getObjectWithDefault(context, "address", "");
		String adCode = (String) PreferenceUtil.getObjectWithDefault(context, "adCode", "");
		String cityCode = (String) PreferenceUtil.getObjectWithDefault(context, "cityCode", "");
		String poiName = (String) PreferenceUtil.getObjectWithDefault(context, "poiName", "");
		String lat = (String) PreferenceUtil.getObjectWithDefault(context, "lat", "");
		String lon = (String) PreferenceUtil.getObjectWithDefault(context, "lon", "");
		String district = (String) PreferenceUtil.getObjectWithDefault(context, "district", "");
		// Preferences default to "", so with no stored position the method returns before parsing;
		// a stored value that is not a number makes parseDouble throw NumberFormatException.
		if (lat.isEmpty() || lon.isEmpty()) {
			return;
		}

		// Each call adds another marker with the ic_location5 icon at the stored position.
		addLocationMarker(Double.parseDouble(lat), Double.parseDouble(lon));

		// moveCameraTo also moves the shared pin to the new camera centre after one second, so the
		// pin follows the camera to the current location.
		moveCameraTo(Double.parseDouble(lat), Double.parseDouble(lon));
	}

	/*
	********************
	*
	* 功能描述: 移动地图到消息中的位置
	*
	* @param:
	*
	********************
	*/
	private void moveToPoi() {
		moveCameraTo(lat, lng);
	}

	/*
	********************
	*
	* 功能描述: 初始化标题
	*
	* @param:
	*
	********************
	*/
	private void initHead() {
		headLayout.setTitle("位置详情");
		headLayout.setBackClickListener(new HeadLayout.OnBackClickListener() {
			@Override
			public void onBackClick() {
				finish();
			}
		});
		headLayout.setRightText("");
	}

	/*
	********************
	*
	* 功能描述: 初始化地图
	*
	* @param:
	*
	********************
	*/
	private void initMap() {
		// Reuses the map once obtained, so a repeated initMap does not fetch a second AMap.
		if (aMap == null) {
			aMap = mapView.getMap();
		}

		UiSettings uiSettings = aMap.getUiSettings();
		// The negative margin shifts the AMap logo downward from its default place.
		uiSettings.setLogoBottomMargin(-50);
		uiSettings.setZoomControlsEnabled(false);

		AmapHelper aph = new AmapHelper();
		aph.bindMap(context, aMap);
		// lat/lng are filled by setFirstLoadDone before initMap runs, so this marker lands on the
		// message's point.
		aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
			@Override
			public void onMapLoaded() {
				addDestinationMarker(lat, lng);
			}
		});
		aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
			@Override
			public void onTouch(MotionEvent motionEvent) {
				if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
					mapTouched = true;
				}
			}
		});
		aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
			@Override
			public void onCameraChange(CameraPosition cameraPosition) {
				// the marker is only added after a delay
				if (marker != null) {
					// Sets the pin icon again on every camera change, decoding the bitmap resource
					// each time.
					marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_chat_location)));
				}
			}

			@Override
			public void onCameraChangeFinish(CameraPosition cameraPosition) {
				// Only resets the touch flag; on this screen a drag starts no lookup.
				if (marker != null && mapTouched) {
					mapTouched = false;
				}
			}
		});
		// The presenter prepares its geocoder before the camera is moved.
		presenter.initGeocoder();
		moveToPoi();
	}
	MapSelectPopup navDialog;

	private void showNavigation() {
		// The popup is created once and reused on later taps; its listener is set again on each
		// show.
		if (navDialog == null) {
			navDialog = new MapSelectPopup(ReviewPositionActivity.this);
		}
		// Each flag tells the popup whether that map app is installed.
		boolean baiduOK = MapAppChecker.hasBaiduMap();
		boolean tencentOK = MapAppChecker.hasTencentMap();
		boolean gaodeOK = MapAppChecker.hasAmapInstalled();
		navDialog.showMapOptions(baiduOK, tencentOK, gaodeOK);
		navDialog.setListener(new MapSelectPopup.OnMapSelectListener() {
			@Override
			public void onGaodeSelected() {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				intent.addCategory("android.intent.category.DEFAULT");
				intent.setPackage("com.autonavi.minimap");
				// The start name comes from the stored poiName, and the destination comes from
				// lat/lng and the title text; the text is concatenated into the URI as it is.
				intent.setData(Uri.parse("amapuri://route/plan/?sid=&sname=" + (String) PreferenceUtil.getObjectWithDefault(context, "poiName", "")
					+ "&did=&dlat=" + lat + "&dlon=" + lng + "&dname=" + titleText.getText().toString() + "&dev=0&t=0"));
				startActivity(intent);
			}

			@Override
			public void onBaiduSelected() {
				Intent intent = new Intent();
				// coord_type=gcj02 declares the coordinates to be in the GCJ-02 system that AMap
				// uses.
				intent.setData(Uri.parse("baidumap://map/direction?destination=name:" + titleText.getText().toString() + "|" +
					"latlng:" + lat + "," + lng + "&coord_type=gcj02&mode=driving&src=andr.baidu.openAPIdemo"));
				startActivity(intent);
			}

			@Override
			public void onTencentSelected() {
				Intent intent = new Intent();
				// The same title and lat,lng pair is passed as the to name and tocoord of a
				// driving route.
				intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&to=" + titleText.getText().toString() + "&tocoord=" + lat + "," + lng + "&referer=myapp"));
				startActivity(intent);
			}
		});
		navDialog.show();
	}

	@Override
	public void onClick(View view) {
		// Dispatches by view id to the two click listeners set in initView.
		switch (view.getId()) {
			case R.id.location:
				loadLocationFromExtras();
				break;
			case R.id.rl_position:
				showNavigation();
				break;
		}
	}

	/*MapView的生命周期****************************start*/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mapView is read right after super.onCreate, so initView must have assigned it by then.
		mapView.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}
	/*MapView的生命周期****************************end*/

	@Override
	protected void setFirstLoadDone() {
		// POI_TITLE and POI_SUB fill the two text views, and POI_LAT/POI_LNG fill lat/lng with a
		// default of 0.
		super.setFirstLoadDone();
		Intent intent = getIntent();
		if (intent == null) {
			finish();
		}
		String title = intent.getStringExtra("POI_TITLE");
		String address = intent.getStringExtra("POI_SUB");
		lat = intent.getDoubleExtra("POI_LAT", 0);
		lng = intent.getDoubleExtra("POI_LNG", 0);
		titleText.setText(title);
		addressText.setText(address);
		// Runs after the extras are read, so the map listeners and the first camera move use the
		// message's coordinates.
		initMap();
	}

	@Override
	protected void initView() {
		super.initView();
		headLayout = (HeadLayout) findViewById(R.id.hl_head);
		mapView = (MapView) findViewById(R.id.map);
		titleText = (MyTextView) findViewById(R.id.poiTitle);
		addressText = (MyTextView) findViewById(R.id.poiAddress);
		positionLayout = (RelativeLayout) findViewById(R.id.rl_position);
		ImageView location = (ImageView) findViewById(R.id.location);
		location.setOnClickListener(this);
		positionLayout.setOnClickListener(this);
		// Header setup needs headLayout, which is found above.
		initHead();
	}

	private void moveCameraTo(double lat, double lon) {
		final LatLng latLng = new LatLng(lat, lon);
		// Zooms to two levels below the map's maximum, for example 18 when the maximum is 20.
		aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, aMap.getMaxZoomLevel() - 2));
		// The Handler is bound to the looper of the calling thread, and the task runs there after
		// 1000 ms.
		Handler h = new Handler();
		h.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Add marker
				if (marker == null) {
					// The pin is built only once; later calls reuse it and just move it.
					MarkerOptions markerOption = new MarkerOptions();
					markerOption.position(latLng);
					markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_chat_location)));
					marker = aMap.addMarker(markerOption);
				}

				// Converts the camera target to screen pixels and fixes the marker at that screen
				// point, so it keeps its place on screen while the map is dragged.
				Point p = aMap.getProjection().toScreenLocation(aMap.getCameraPosition().target);
				marker.setPositionByPixels(p.x, p.y);
			}
		}, 1000);
	}

	public void addDestinationMarker(double lat, double lon) {
		LatLng latLng = new LatLng(lat, lon);
		MarkerOptions markerOption = new MarkerOptions();
		// Each call adds a separate ic_purpose marker at the given point.
		markerOption.position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_purpose));
		aMap.addMarker(markerOption);
	}

	@Override
	protected ReviewPositionHelper createPresenter() {
		return new ReviewPositionHelper();
	}

	public void addLocationMarker(double lat, double lon) {
		LatLng latLng = new LatLng(lat, lon);
		MarkerOptions markerOption = new MarkerOptions();
		// Same as addDestinationMarker, but with the ic_location5 icon for the user's stored
		// position.
		markerOption.position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location5));
		aMap.addMarker(markerOption);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_chat_reviewposition;
	}
}
