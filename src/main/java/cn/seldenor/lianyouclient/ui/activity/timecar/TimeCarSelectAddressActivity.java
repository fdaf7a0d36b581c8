/*
 * Lets the user pick a door-to-door address near one car point that arrives in the launching
 * intent, for pick-up or return as selectType says. On create the views are bound, the car point
 * and its service radius are read, the car marker and service circle are drawn, and the camera
 * moves to the point; once the map loads, a marker is pinned at the screen centre. Each pan that
 * ends inside the service radius searches nearby points of interest, which are listed after the
 * car point itself, and tapping a later row returns it to the caller with result code 101. Two
 * handlers delay the centre-marker bounce and the recentering, and any new camera movement cancels
 * their pending messages.
 */
package cn.seldenor.lianyouclient.ui.activity.timecar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.adapter.TimeCarSelectAddressAdapter;

import com.alibaba.idst.nls.internal.utils.L;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import vellanix.ezcx.net.apublic.utils.RentCarLocationBean;
import com.umeng.pro.TimeCarSelectAddressPresenter;

import java.util.ArrayList;
import java.util.List;

import net.jalrenix.cityselectlibrary.activity.SelectCityActivityTimeCar;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.MarkerExtraInfo;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarNearCarPointBean;
import vellanix.ezcx.net.apublic.utils.AmapHelper;
import vellanix.ezcx.net.apublic.utils.PoiSearchHelper;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.widget.HeadLayout_White;

/**
 * Registers itself as the click, back, map-loaded, camera-change and geocode listener, so most of
 * its work runs from those callbacks.
 */
public class TimeCarSelectAddressActivity extends OldBaseActivity<TimeCarSelectAddressActivity, TimeCarSelectAddressPresenter>
        implements View.OnClickListener, HeadLayout_White.OnBackClickListener, AMap.OnMapLoadedListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Zoom applied after every programmatic recentering; zoomLevel starts at the same value, so a
     * camera finish at this zoom is treated as a pan.
     */
    private final float INITIAL_ZOOM_LEVEL = 13.0f;
    /**
     * Service-area circles on the map; drawCarPoint removes and clears them before adding at most
     * one new circle.
     */
    private ArrayList<Circle> serviceCircles = new ArrayList<>();

    private HeadLayout_White headLayout;
    private MapView mapView;
    private AMap aMap;
    private TextView cityText;
    private TextView addressText;
    private ImageView locationImage;
    private RecyclerView recyclerView;
    private LinearLayout noDataLayout;
    private Context context;

    /**
     * Read only by the zoom branch of onCameraChangeFinish and by the camera handler; while it is
     * null, a zoom schedules no recentering.
     */
    private LatLng userLatLng;
    /**
     * Set when a zoom schedules recentering, so that the pan the recentering causes is skipped
     * once in onCameraChangeFinish, which then clears it.
     */
    private boolean zoomFlag;
    private GeocodeSearch geocodeSearch;
    private ArrayList<RentCarLocationBean> addressList = new ArrayList<>();
    /**
     * Last zoom seen by onCameraChangeFinish; comparing it with the new zoom tells a zoom from a
     * pan.
     */
    private float zoomLevel = 13.0f;
    private int selectType = 0; // 0-未知 1-取车 2-还车
    /**
     * Centre of the service area, taken from the car point; the POI search runs only while the
     * camera target lies within fenceRadius of it.
     */
    private LatLng fenceLatLng = null;
    /**
     * Service radius in kilometres, set only when carService is "1" and carServiceDistance parses;
     * otherwise it stays 0, so any target at a positive distance counts as outside.
     */
    private double fenceRadius = 0;

    /**
     * Called from onDestroy to drop pending messages; each handler is nulled only if it still had
     * a message queued.
     */
    private void releaseHandlers() {
        if (markerHandler.hasMessages(1)) {
            markerHandler.removeMessages(1);
            markerHandler = null;
        }
        if (cameraHandler.hasMessages(1)) {
            cameraHandler.removeMessages(1);
            cameraHandler = null;
        }
    }

    /**
     * Marker for the saved location, replaced on each tap of the location button.
     */
    private Marker locationMarker = null;
    /**
     * Car point from the intent; it sets the fence and is always inserted as the first list row.
     */
    private RentCarNearCarPointBean.DataBean nearCarPoint;
    private static final int CITY_SELECT_REQUEST = 200;
    private static final int ADDRESS_SELECT_REQUEST = 300;
    /**
     * Result code sent on back press, and the code the address picker must return for its result
     * to be used.
     */
    private static final int ADDRESS_SELECT_RESPONSE = 100;
    /**
     * Result code sent together with a chosen address and selectType.
     */
    private static final int ADDRESS_SELECT_RESPONSE2 = 101;
    /**
     * Both what values are 1, which does not clash because each is only sent to and removed from
     * its own handler.
     */
    private static final int HANDLER_MSG_WHAT_SCREEN_MARKER_ANIMATION = 1;
    private static final int HANDLER_MSG_WHAT_MOVE_LOCATION_MARKER_TO_CENTER = 1;

    /**
     * On message 1 it animates the camera to userLatLng; onCameraChangeFinish queues that message
     * 500 ms after a zoom, and onCameraChange cancels it if the map moves again.
     */
    private Handler cameraHandler = new Handler() {  // 移动地图相关的handler
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == HANDLER_MSG_WHAT_MOVE_LOCATION_MARKER_TO_CENTER) {
                aMap.animateCamera(CameraUpdateFactory.newLatLng(userLatLng));
                L.e(TimeCarSelectAddressActivity.class.getSimpleName(), "update_Map_Location_Marker: =====即将移动【使用的位置】到屏幕中心");
            }
        }
    };

    /**
     * Queued 200 ms after a pan ends; a new camera change before then cancels it, so the bounce
     * plays only once the map has settled.
     */
    private Handler markerHandler = new Handler() {
        // 屏幕中心 marker 动画的handler
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == HANDLER_MSG_WHAT_SCREEN_MARKER_ANIMATION) {
                animateScreenMarker();
            }
        }
    };

    /**
     * Passes the current city; the picked city comes back in onActivityResult under request code
     * 200.
     */
    private void openCitySelect() {
        Intent intent = new Intent(context, SelectCityActivityTimeCar.class);
        intent.putExtra("location_city", city);
        startActivityForResult(intent, CITY_SELECT_REQUEST);
    }

    /**
     * The picker's answer is used only when it returns result code 100 with a car point bean.
     */
    private void openAddressSelect() {
        Intent intent = new Intent(context, TimeCarAdreessSelectAty.class);
        startActivityForResult(intent, ADDRESS_SELECT_REQUEST);
    }

    /**
     * Must run after initViews, since it uses the bound views; the intent must carry the car point
     * bean, which is dereferenced without a check.
     */
    private void initIntentData() {
        Intent intent = getIntent();
        selectType = intent.getIntExtra("selectType", 0);
        if (selectType == 1) {
            headLayout.setTitle("取车时上门地址");
        } else if (selectType == 2) {
            headLayout.setTitle("还车时上门地址");
        }
        nearCarPoint = (RentCarNearCarPointBean.DataBean) intent
                .getSerializableExtra("RentCarNearCarPointBean.DataBean");
        fenceLatLng = new LatLng(nearCarPoint.lat, nearCarPoint.lon);
        try {
            // A missing or non-numeric distance is swallowed here, leaving fenceRadius at 0.
            if ("1".equals(nearCarPoint.carService)) {
                fenceRadius = Double.valueOf(nearCarPoint.carServiceDistance);
            }
        } catch (Exception e) {
        }

        // The map is fetched and its listeners registered once; onMapLoaded and the camera
        // callbacks depend on this registration.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnMapLoadedListener(this);
            aMap.setOnCameraChangeListener(this);
            new AmapHelper().setUpMap(context, aMap);
        }

        geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // The address line starts from the saved preference and is replaced when a POI search
        // returns.
        String address = (String) PreferenceUtil.getObjectWithDefault(context, "address", (Object) "");
        city = intent.getStringExtra("cityName");
        cityText.setText(city);
        addressText.setText(address);

        cityText.setOnClickListener(this);
        addressText.setOnClickListener(this);
        locationImage.setOnClickListener(this);
        headLayout.setBackClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TimeCarSelectAddressAdapter(this, addressList);
        adapter.setOnClickCallBackListener(new TimeCarSelectAddressAdapter.SelectCallBack() {
            @Override
            public void onItemClick(RentCarLocationBean entity, int position) {
                // Row 0 is the car point itself, inserted by searchNearbyLocations, so tapping it
                // does nothing.
                if (position > 0) {
                    returnSelectedLocation(entity);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // The car point is drawn before the camera moves; the camera moves that follow end in
        // onCameraChangeFinish, which decides whether to search nearby places.
        showNearCarPoints(nearCarPoint);
        aMap.animateCamera(CameraUpdateFactory.newLatLng(fenceLatLng));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(INITIAL_ZOOM_LEVEL));
    }

    private void initViews() {
        headLayout = (HeadLayout_White) findViewById(R.id.ll_head);
        mapView = (MapView) findViewById(R.id.mapView);
        cityText = (TextView) findViewById(R.id.tv_city);
        addressText = (TextView) findViewById(R.id.tv_address);
        locationImage = (ImageView) findViewById(R.id.img_location);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        noDataLayout = (LinearLayout) findViewById(R.id.tv_noData);
    }

    /**
     * Reads the saved coordinates as strings and only shows a toast if either one is blank; the
     * previous location marker is removed first so that a single one is shown, then the camera
     * centres on it at the initial zoom.
     */
    private void moveToSavedLocation() {
        String latStr = (String) PreferenceUtil.getObjectWithDefault(context, "lat", (Object) "");
        String lonStr = (String) PreferenceUtil.getObjectWithDefault(context, "lon", (Object) "");
        if (CommonUtils.isBlank(latStr) || CommonUtils.isBlank(lonStr)) {
            showToast("当前定位失败!");
            return;
        }
        if (locationMarker != null) {
            locationMarker.remove();
        }
        Double lat = Double.valueOf(latStr);
        Double lon = Double.valueOf(lonStr);
        LatLng savedLatlng = new LatLng(lat, lon);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(savedLatlng)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.ic_location5));
        locationMarker = aMap.addMarker(markerOptions);
        aMap.animateCamera(CameraUpdateFactory.newLatLng(savedLatlng));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(INITIAL_ZOOM_LEVEL));
    }

    /**
     * Bounces the centre marker: it converts the marker's position to screen pixels, lifts that
     * point by 125 dp and converts it back to get the translation target.
     */
    public void animateScreenMarker() {
        if (screenMarker != null) {
            LatLng centerPoint = screenMarker.getPosition();
            Point markerPoint = aMap.getProjection().toScreenLocation(centerPoint);
            // Screen y grows downward, so subtracting moves the target up; at density 3.0, 125 dp
            // is 375 px.
            markerPoint.y -= dpToPx(this, 125);
            LatLng targetPoint = aMap.getProjection().fromScreenLocation(markerPoint);
            TranslateAnimation animation = new TranslateAnimation(targetPoint);
            // Returns 0 at input 0, 0.5 at input 0.5 and 0 again at input 1, so the marker rises
            // halfway toward the lifted point and falls back; for example, input 0.25 gives 0.375
            // and input 0.75 gives about 0.067.
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            // 整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            screenMarker.setAnimation(animation);
            //开始动画
            screenMarker.startAnimation();
        } else {
            // Reached when the map has not finished loading, since screenMarker is only created in
            // onMapLoaded.
            L.e("ama", "screenMarker is null");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The city result is used whenever data is present, whatever the result code.
        if (requestCode == CITY_SELECT_REQUEST) {
            if (data != null) {
                city = data.getStringExtra("selected_city");
                L.e(TimeCarSelectAddressActivity.class.getSimpleName(), "onActivityResult: =====选择城市: " + city);
                onCityChanged(city);
            }
        } else if (requestCode == ADDRESS_SELECT_REQUEST) {
            if (resultCode == ADDRESS_SELECT_RESPONSE) {
                if (data != null) {
                    RentCarNearCarPointBean.DataBean entity = (RentCarNearCarPointBean.DataBean) data
                            .getSerializableExtra("RentCarNearCarPointBean.DataBean");
                    if (entity != null) {
                        // This local shadows the field, so only the label changes and the city
                        // field keeps its earlier value.
                        String city = data.getStringExtra("cityName");
                        cityText.setText(city);
                        // The camera move ends in onCameraChangeFinish, which refreshes the list
                        // for the new spot.
                        aMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(entity.lat, entity.lon)));
                        aMap.moveCamera(CameraUpdateFactory.zoomTo(INITIAL_ZOOM_LEVEL));
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Runs repeatedly while the camera moves; cancelling the queued messages here means the
        // bounce and the recentering fire only after the last movement settles.
        L.e(TimeCarSelectAddressActivity.class.getSimpleName(), "onCameraChange: ===========地图移动。。。");
        // 移除 marker 动画和镜头移动动画待执行的 handler 消息
        if (markerHandler.hasMessages(HANDLER_MSG_WHAT_SCREEN_MARKER_ANIMATION)) {
            markerHandler.removeMessages(HANDLER_MSG_WHAT_SCREEN_MARKER_ANIMATION);
        }
        if (cameraHandler.hasMessages(HANDLER_MSG_WHAT_MOVE_LOCATION_MARKER_TO_CENTER)) {
            cameraHandler.removeMessages(HANDLER_MSG_WHAT_MOVE_LOCATION_MARKER_TO_CENTER);
        }
    }

    /**
     * 镜头移动完成时回调
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // A changed zoom marks a zoom gesture, and an unchanged zoom marks a pan.
        float newZoom = cameraPosition.zoom;
        if (zoomLevel != newZoom) {// 说明是缩放动作
            // 记录缩放级别
            zoomLevel = newZoom;
            L.e(TimeCarSelectAddressActivity.class.getSimpleName(), "onCameraChangeFinish: ===========地图缩放动作，缩放级别：" + newZoom);
            if (userLatLng != null) {
                zoomFlag = true;
                // 设置延迟自动移动定位点到地图中心
                cameraHandler.sendEmptyMessageDelayed(HANDLER_MSG_WHAT_MOVE_LOCATION_MARKER_TO_CENTER, 500);
            }
        } else {// 是移动动作
            // zoomLevel equals newZoom in every case that reaches here, so only zoomFlag decides;
            // the single pan caused by recentering is skipped and the flag is cleared.
            if (zoomLevel == newZoom && zoomFlag) { // 是缩放之后的移动
                L.e(TimeCarSelectAddressActivity.class.getSimpleName(),
                        "onCameraChangeFinish: ===========地图缩放后，已经移动【使用的位置】到屏幕中心，缩放级别："
                                + newZoom + " ,isMapMoveOfZoom: " + zoomFlag);
                zoomFlag = false;
                return;
            }
            // 延时200ms设置屏幕marker的移动动画
            markerHandler.sendEmptyMessageDelayed(HANDLER_MSG_WHAT_SCREEN_MARKER_ANIMATION, 200);

            // calculateLineDistance returns metres while fenceRadius is in kilometres; with a
            // radius of 3, a target 3500 m away hides the list and shows the no-data view, while
            // one 2000 m away runs a search.
            if (AMapUtils.calculateLineDistance(fenceLatLng, cameraPosition.target) > (fenceRadius * 1000)) {
                recyclerView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                // 请求最新镜头移动后的NearbyPois
                LatLng target = cameraPosition.target;
                searchNearbyLocations(target.latitude, target.longitude);
            }
        }
    }

    /**
     * Handles taps from the city label, the address label and the location button, the three views
     * given this listener in initIntentData.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_city:
                openCitySelect();
                break;
            case R.id.tv_address:
                openAddressSelect();
                break;
            case R.id.img_location:
                moveToSavedLocation();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before initIntentData, which passes it to the geocoder, the preferences and
        // the adapter.
        context = TimeCarSelectAddressActivity.this;
        initViews();
        initIntentData();
        initMap(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView follows the activity lifecycle through onCreate, onResume, onPause and
        // onDestroy, as the AMap SDK requires.
        mapView.onDestroy();
        releaseHandlers();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Only the first geocode match is used, and rCode is not checked. A null result, or an
        // empty or null list, leaves the camera where it is.
        List<GeocodeAddress> addressList = result == null ? null : result.getGeocodeAddressList();
        if (addressList != null && addressList.size() > 0) {
            LatLonPoint latLonPoint = addressList.get(0).getLatLonPoint();
            LatLng target = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
            // Recentering ends in onCameraChangeFinish, which refreshes the list if the new spot
            // lies inside the fence.
            aMap.animateCamera(CameraUpdateFactory.newLatLng(target));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(INITIAL_ZOOM_LEVEL));
        }
    }

    @Override
    public void onMapLoaded() {
        L.e(TimeCarSelectAddressActivity.class.getSimpleName(), "onMapLoaded: ==============地图加载完成，在屏幕中心添加marker");
        // The argument is ignored, because addScreenMarker takes the current camera target.
        addScreenMarker(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Current city name, first from the intent and then from the city picker; sent to the city
     * picker as location_city.
     */
    private String city;

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // The result is not read; only a log line is written.
        L.e(TimeCarSelectAddressActivity.class.getSimpleName(), "onRegeocodeSearched:  =====逆向地理编码的结果：" +
                " province:");
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * mapView.onCreate runs after initIntentData has already fetched the map and moved the camera.
     */
    private void initMap(Bundle bundle) {
        mapView.onCreate(bundle);
        L.e(TimeCarSelectAddressActivity.class.getSimpleName(),
                "requestNearCarPoints: ======================初始化阶段，开始移动地图");
        setMapLocationEnabled(true);
    }

    /**
     * Shows the new city and geocodes a fixed keyword within it; the reply in onGeocodeSearched
     * recentres the map, which then leads to a POI search if the spot is inside the fence.
     */
    private void onCityChanged(String city) {
        cityText.setText(city);
        geocodeAddress(city, "人民政府");
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; 125 dp at density 2.75 is
     * 343.75 + 0.5 = 344.25, giving 344.
     */
    private static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    private void setMapLocationEnabled(boolean enable) {
    }

    @Override
    protected TimeCarSelectAddressPresenter createPresenter() {
        return new TimeCarSelectAddressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_timecar_select_address;
    }

    /**
     * Created in onMapLoaded and null until then, in which case animateScreenMarker only logs.
     */
    private Marker screenMarker;

    /**
     * The city is taken from the label text. On each reply the list is rebuilt with the car point
     * first and any POIs after it, so a size of 1 means none were found.
     */
    private void searchNearbyLocations(double lat, double lon) {
        PoiSearchHelper.searchNearbyPois(cityText.getText().toString(), lat, lon, new PoiSearchHelper.PoiSearchListener() {
            @Override
            public void onPoiResult(List<RentCarLocationBean> addresses) {
                addressList.clear();
                RentCarLocationBean central = new RentCarLocationBean();
                central.setAddress(nearCarPoint.location);
                central.setName(nearCarPoint.name);
                central.setLat(nearCarPoint.lat);
                central.setLon(nearCarPoint.lon);
                addressList.add(central);
                if (addresses != null) {
                    addressList.addAll(addresses);
                }
                adapter.updateItems(addressList);
                if (addressList.size() <= 1) {
                    addressText.setText("");
                    showToast("未找到当前位置信息!");
                } else {
                    // Index 1 is the first POI returned, shown as the current address.
                    addressText.setText(addressList.get(1).getName());
                }
            }
        });
    }

    private TimeCarSelectAddressAdapter adapter;

    /**
     * Hands the chosen address and selectType back to the caller with result code 101, then
     * closes.
     */
    private void returnSelectedLocation(RentCarLocationBean entity) {
        Intent intent = new Intent();
        intent.putExtra("RentCarLocationBean", entity);
        intent.putExtra("selectType", selectType);
        setResult(ADDRESS_SELECT_RESPONSE2, intent);
        finish();
    }

    private void showNearCarPoints(RentCarNearCarPointBean.DataBean bean) {
        drawCarPoint(bean);
    }

    @Override
    public void onBackClick() {
        // Back returns result code 100 with no data.
        setResult(ADDRESS_SELECT_RESPONSE);
        finish();
    }

    /**
     * The keyword stays in the address line until a POI search replaces it; the query runs
     * asynchronously and its answer arrives in onGeocodeSearched.
     */
    private void geocodeAddress(String city, String keyword) {
        addressText.setText(keyword);
        L.e(TimeCarSelectAddressActivity.class.getSimpleName(), "address2latlon: =====开始地理编码：");
        GeocodeQuery query = new GeocodeQuery(city, keyword);
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    /**
     * Car markers on the map; drawCarPoint leaves at most one.
     */
    private ArrayList<Marker> carMarkers;
    private MarkerOptions carMarkerOptions;
    private BitmapDescriptor carMarkerIcon;

    /**
     * Removes every previous car marker and circle, then adds one marker for the given car and,
     * when carService is "1" with a positive distance, a circle of that radius. The icon and
     * marker options are created once and reused, with only the position changed.
     */
    private void drawCarPoint(RentCarNearCarPointBean.DataBean car) {
        if (carMarkers == null) {
            carMarkers = new ArrayList<>();
        } else {
            for (Marker marker : carMarkers) {
                marker.remove();
            }
            carMarkers.clear();
        }
        for (Circle serviceCircle : serviceCircles) {
            if (serviceCircle != null) {
                serviceCircle.remove();
            }
        }
        serviceCircles.clear();
        if (carMarkerIcon == null) {
            carMarkerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_car_point_red);
        }
        if (carMarkerOptions == null) {
            carMarkerOptions = new MarkerOptions().icon(carMarkerIcon);
        }

        LatLng latLng = new LatLng(car.lat, car.lon);
        carMarkerOptions.position(latLng);
        Marker marker = aMap.addMarker(carMarkerOptions);
        marker.setObject(new MarkerExtraInfo(0, false));
        carMarkers.add(marker);

        String carService = car.carService;
        if (carService != null && !"".equals(carService)) {
            if ("1".equals(carService)) {
                String distance = car.carServiceDistance;
                if (distance != null && !"".equals(distance)) {
                    double carServiceRange = Double.valueOf(distance);
                    if (carServiceRange > 0) {
                        Circle circle = aMap.addCircle(new CircleOptions());
                        circle.setCenter(latLng);
                        // The distance is in kilometres and the radius is in metres, so a distance
                        // of "2.5" draws a 2500 m circle.
                        circle.setRadius(carServiceRange * 1000);
                        circle.setFillColor(getResources().getColor(R.color.text_color_fence55));
                        circle.setStrokeColor(getResources().getColor(R.color.text_color_fence));
                        circle.setStrokeWidth(15);
                        serviceCircles.add(circle);
                    }
                }
            }
        }
    }

    /**
     * Creates the centre marker at the current camera target and pins it by pixels, so it stays on
     * the same screen spot while the map pans beneath it; anchor 0.5, 0.5 puts the icon's centre
     * on that spot.
     */
    private void addScreenMarker(LatLng latLng) {
        latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        screenMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.ic_marker2)));//设置 marker 覆盖物的图片
        //设置 marker 覆盖物的屏幕坐标
        screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        //设置 marker 覆盖物的 zIndex（相比于其它覆盖物在 zIndex 数值最高，在地图中显示在最上层）
        screenMarker.setZIndex(1);
    }
}
