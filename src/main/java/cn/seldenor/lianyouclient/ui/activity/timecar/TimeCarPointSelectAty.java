/*
 * Screen for choosing a car rental point on an AMap map, with a draggable bottom-sheet list of
 * nearby points. Start-up centres the map on the device location, then either animates to a point
 * passed in the intent or asks the presenter for points near the cached location. A pin fixed at
 * the screen centre marks the chosen spot: when the user stops panning, it bounces, the centre is
 * reverse-geocoded, the address and coordinates go into TimeCarCache, and nearby points are
 * requested again. updateNearCarPoints fills the list and draws car markers, then re-centres on
 * the cached location. Cross-method flags (firstLocation, locationCentered, mapMoveOfZoom,
 * skipCameraMove) decide which camera stops start a new geocode.
 */
package cn.seldenor.lianyouclient.ui.activity.timecar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.adapter.TimeCarAddressAdapter;
import cn.seldenor.lianyouclient.ui.fragment.timecar.TimeCarCache;

import com.alibaba.idst.nls.internal.utils.L;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.umeng.pro.TimeCarPointSelectPresenter;

import java.util.ArrayList;
import java.util.List;

import net.jalrenix.cityselectlibrary.activity.SelectCityActivityTimeCar;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.MarkerExtraInfo;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarNearCarPointBean;
import vellanix.ezcx.net.apublic.utils.AmapHelper;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.widget.HeadLayout_White;

/**
 * Map, geocoder, marker and bottom-sheet callbacks all land here on the main thread, so the flag
 * fields below are shared without locking.
 */
public class TimeCarPointSelectAty extends OldBaseActivity<TimeCarPointSelectAty, TimeCarPointSelectPresenter> implements View.OnClickListener, HeadLayout_White.OnBackClickListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMarkerClickListener, AMap.OnMapLoadedListener, AMap.OnCameraChangeListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_select_map;
    }

    private HeadLayout_White headLayout;
    private RelativeLayout topBar;
    private MapView mapView;
    private AMap map;
    private TextView cityText;
    private TextView addressText;
    private ImageView locationButton;
    private CoordinatorLayout listLayout;
    private RelativeLayout bottomSheet;
    private BottomSheetBehavior<View> sheetBehavior;
    private ImageView upDownImage;
    private RelativeLayout headContainer;
    private RecyclerView recyclerView;

    /**
     * City picked in the city screen or passed as "select_city"; used as the forward-geocode city
     * and as the city saved with the result.
     */
    private String selectedCity;
    /**
     * This flag and the next track the arrow icon last set in onSlide, so the image is only
     * swapped when the sheet crosses half the screen height.
     */
    private boolean sheetExpanded;
    private boolean sheetCollapsed;
    /**
     * Height of the up/down arrow, read in onWindowFocusChanged; added to the adapter-reported
     * height to form the sheet's peek height.
     */
    private int topBarHeight;
    private TimeCarAddressAdapter addressAdapter;
    private GeocodeSearch geocodeSearch;
    private Marker centerMarker;//屏幕中心的marker
    private LatLonPoint centerPoint;//屏幕中心的锚点坐标
    /**
     * Set true at start-up and cleared by updateLocationMarker; while still true, the next camera
     * stop is reverse-geocoded.
     */
    private boolean firstLocation;//第一次定位，
    /**
     * Set when a zoom change queues a re-centre, so the camera stop caused by that re-centre is
     * ignored once.
     */
    private boolean mapMoveOfZoom;//地图缩放
    /**
     * Set when updateLocationMarker moves the camera itself, so the resulting stop does not
     * trigger another reverse geocode and point request.
     */
    private boolean locationCentered;//定位点移到地图中心
    /**
     * When true, the next updateLocationMarker call leaves the camera where it is; that call
     * always clears it again.
     */
    private boolean skipCameraMove;
    private RentCarNearCarPointBean.DataBean rentCarNeardataBean;
    /**
     * One-shot guard for onGeocodeSearched: non-null while a retry geocode is in flight, so an
     * empty result is retried at most once.
     */
    private String retryAddress;
    private RentCarNearCarPointBean nearCarPoints;
    /**
     * The list instance given to the adapter; it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private ArrayList<RentCarNearCarPointBean.DataBean> addressList = new ArrayList<>();
    private ArrayList<Marker> carMarkers;
    private MarkerOptions carMarkerOptions;
    private BitmapDescriptor carIcon;
    private BitmapDescriptor carIconSelected;
    private Marker selectedMarker;
    /**
     * Index into nearCarPoints.data of the highlighted car marker; starts at 0, matching the
     * marker that addCarMarker pre-selects.
     */
    private int selectedIndex;
    /**
     * Last location the camera was told to centre on; the zoom handler re-centres on it.
     */
    private LatLng targetLatLng;
    private Marker locationMarker;
    /**
     * Starts at 13, the same level that updateLocationMarker and moveCameraTo zoom to, so only
     * other zoom levels count as a zoom change.
     */
    private float zoomLevel = 13;
    /**
     * From the "isCurrentCity" extra (default true); copied into skipCameraMove 500 ms after
     * start-up.
     */
    private boolean skipCameraMoveFlag = false;
    private ArrayList<Circle> circles = new ArrayList<Circle>();

    private LinearLayout noDataLayout;
    private Context context;
    /**
     * True until a marker click puts its point at the head of addressList; later clicks replace
     * that head instead of inserting again.
     */
    private boolean addFirstItem = true;//列表顶部是否还需要插入选中的网点

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Views must be bound before initMap, which uses them.
        findViews();
        /**
         * 关于地图
         * （1）地图的初始化。
         * （2）地图加载完成，自动加载marker点
         * （3）地图移动时，停在某一个点，此时发送定时handle， 滚动到某一个定位点，
         * （4）滚动到定位点，进行逆向地理编码，请求”附近“的网点。
         * （5）网络请求成功后，加载”附近“的网点。
         */
        initMap();
        // Must run after initMap, because moveToLocation here needs map to add the location
        // marker.
        initMapLocation(savedInstanceState);
    }

    /**
     * Drops pending what==1 messages before the activity is gone, so delayed camera moves and
     * geocodes do not reach a destroyed map.
     */
    private void releaseHandlers() {
        if (markerHandler.hasMessages(1)) {
            markerHandler.removeMessages(1);
            markerHandler = null;
        }
        if (moveCameraHandler.hasMessages(1)) {
            moveCameraHandler.removeMessages(1);
            moveCameraHandler = null;
        }
    }

    /**
     * Runs 500 ms after a zoom change to animate back to targetLatLng; onCameraChange cancels it
     * if the map moves again first.
     */
    private Handler moveCameraHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    map.animateCamera(CameraUpdateFactory.newLatLng(targetLatLng));
                    Log.e("AddressSelectOnMapAty", "update_Map_Location_Marker: =====即将移动【使用的位置】到屏幕中心");
                    break;
            }
        }
    };
    /**
     * Runs 50 ms after the user stops panning: bounces the centre pin and reverse-geocodes the new
     * centre. Any camera movement before then cancels it.
     */
    private Handler markerHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                animateCenterMarker();
                reverseGeocodeCenter();
            }
        }
    };

    private int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    private void openCitySelect() {
        Intent intent = new Intent(context, SelectCityActivityTimeCar.class);
        // Falls back to the cached city when nothing was chosen, so the city screen always gets a
        // starting city.
        if (selectedCity != null && !TextUtils.isEmpty(selectedCity)) {
            intent.putExtra("location_city", selectedCity);
        } else {
            intent.putExtra("location_city", TimeCarCache.city);
        }
        // Request code 200 is handled in onActivityResult by reading "selected_city".
        startActivityForResult(intent, 200);
    }

    private void openAddressSelect() {
        Intent intent = new Intent(context, TimeCarAdreessSelectAty.class);
        // Request code 300; on return onActivityResult reloads from TimeCarCache whatever the
        // result code.
        startActivityForResult(intent, 300);
    }

    private void initMap() {
        if (map == null) {
            map = mapView.getMap();
            map.setOnMapLoadedListener(this);
            map.setOnCameraChangeListener(this);
            map.setOnMarkerClickListener(this);
            AmapHelper amapHelper = new AmapHelper();
            amapHelper.setUpMap(context, map);
        }
        geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(this);

        Intent intent = getIntent();
        // Defaults to true when the extra is absent.
        skipCameraMoveFlag = intent.getBooleanExtra("isCurrentCity", true);
        rentCarNeardataBean = (RentCarNearCarPointBean.DataBean) intent.getSerializableExtra("RentCarNearCarPointBean.DataBean");

        selectedCity = intent.getStringExtra("select_city");
        // Shows the chosen city if the extra held one, otherwise the cached city.
        if (!CommonUtils.isBlank(selectedCity)) {
            cityText.setText(selectedCity);
        } else {
            cityText.setText(TimeCarCache.city);
        }
        addressText.setText(TimeCarCache.address);

        cityText.setOnClickListener(this);
        addressText.setOnClickListener(this);
        locationButton.setOnClickListener(this);

        headLayout.setBackClickListener(this);

        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
                // Slide offset 0 is the peek (collapsed) position and 1 is fully expanded. At
                // peek, the list is scrolled back to its first row.
                if (v == 0) {
                    topBar.setAlpha(1);
                    locationButton.setAlpha(1);
                    recyclerView.scrollToPosition(0);
                } else if (v == 1) {
                    topBar.setAlpha(0);
                    locationButton.setAlpha(0);
                } else {
                    // Between the two, the top bar fades linearly and the location button fades
                    // faster. Example: v = 0.3 gives bar alpha 0.7 and button alpha 0.2.
                    topBar.setAlpha(1 - v);
                    locationButton.setAlpha(1 - v - 0.5f);

                    int screenHeight = getScreenHeight();

                    // Compares the sheet's top edge with half the screen height; the two flags
                    // stop the same icon being set on every slide event.
                    if (view.getTop() > (screenHeight / 2)) {
                        if (!sheetExpanded) {
                            sheetExpanded = true;
                            sheetCollapsed = false;
                            upDownImage.setImageResource(R.mipmap.ic_up);
                        }
                    } else {
                        if (!sheetCollapsed) {
                            sheetCollapsed = true;
                            sheetExpanded = false;
                            upDownImage.setImageResource(R.mipmap.ic_down2);
                        }
                    }
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (addressList != null) {
            addressAdapter = new TimeCarAddressAdapter(this, addressList);
            addressAdapter.setHeightCallBackListener(new TimeCarAddressAdapter.HeightCallBack() {
                @Override
                public void onHeightChanged(int height) {
                    // Skipped until both heights are known; topBarHeight stays 0 until the window
                    // first gains focus.
                    if (topBarHeight == 0 || height == 0) {
                        return;
                    }
                    int realHeight = topBarHeight + height;

                    // Example: topBarHeight 40 px and reported height 200 px give a peek of 240
                    // px, and the location button sits 260 px above the bottom.
                    sheetBehavior.setPeekHeight(realHeight);

                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) locationButton.getLayoutParams();
                    params.bottomMargin = realHeight + 20;
                    locationButton.setLayoutParams(params);
                }
            });
            addressAdapter.setOnClickCallBackListener(new TimeCarAddressAdapter.OnClickCallBack() {
                @Override
                public void onItemClick(RentCarNearCarPointBean.DataBean item, int position) {
                    // A row tap opens the detail screen; the row's OK button returns the point to
                    // the caller.
                    openAddressDetails(item);
                }

                @Override
                public void onOkClick(RentCarNearCarPointBean.DataBean item, int position) {
                    finishWithSelection(item);
                }

            });
            recyclerView.setAdapter(addressAdapter);
        }
    }

    private void findViews() {
        headLayout = (HeadLayout_White) findViewById(R.id.ll_head);

        topBar = (RelativeLayout) findViewById(R.id.rl_top_bar);
        mapView = (MapView) findViewById(R.id.mapView);

        cityText = (TextView) findViewById(R.id.tv_city);
        addressText = (TextView) findViewById(R.id.tv_address);
        locationButton = (ImageView) findViewById(R.id.img_location);
        listLayout = (CoordinatorLayout) findViewById(R.id.list_layout);
        bottomSheet = (RelativeLayout) findViewById(R.id.bottom_sheet);
        upDownImage = (ImageView) findViewById(R.id.img_up_down);
        headContainer = (RelativeLayout) findViewById(R.id.rl_head);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        noDataLayout = (LinearLayout) findViewById(R.id.tv_noData);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        releaseHandlers();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // By the time the window has focus, the arrow has been laid out, so its height is
            // non-zero and can feed the peek height.
            topBarHeight = upDownImage.getHeight();
            sheetBehavior.getPeekHeight();
            addressText.requestFocus();
        }
    }

    private void selectCity(String city) {
        cityText.setText(city);
        // Clears the old address; onGeocodeSearched saves an empty address for the new city.
        addressText.setText("");
        geocodeAddress(city, city);
    }

    /**
     * true centres on the device location (TimeCarCache.location*). false centres on the chosen
     * location (TimeCarCache.lat/lon). Missing or empty coordinates show a toast and leave the map
     * unchanged. Non-numeric strings make parseDouble throw.
     */
    private void moveToLocation(boolean isMoveToCurrent) {
        if (isMoveToCurrent) {
            String latDouble = TimeCarCache.locationLat;
            String lonDouble = TimeCarCache.locationLon;

            if (latDouble == null || lonDouble == null || "".equals(latDouble) || "".equals(lonDouble)) {
                showToast("当前定位失败!");
                return;
            }
            targetLatLng = new LatLng(Double.parseDouble(latDouble), Double.parseDouble(lonDouble));
        } else {
            String lat = TimeCarCache.lat;
            String lng = TimeCarCache.lon;

            if (lat == null || lng == null || "".equals(lat) || "".equals(lng)) {
                showToast("当前定位失败!");
                return;
            }
            targetLatLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        }
        // Sets targetLatLng first, so a later zoom change re-centres on this same point.
        updateLocationMarker(targetLatLng);
    }

    public void setListVisible(boolean visible) {
        listLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The list and the "no data" view are always shown one at a time.
        noDataLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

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
                showCurrentLocation();
                break;
        }
    }

    private void showCurrentLocation() {
        cityText.setText(TimeCarCache.locationCity);
        addressText.setText(TimeCarCache.locationAddress);
        // Copies the device-location fields into the chosen-location slots. Longitude comes before
        // latitude, the same order as the other save calls. Points are then loaded around the
        // cached lat/lon.
        TimeCarCache.save(TimeCarCache.locationCity, TimeCarCache.locationAddress, TimeCarCache.locationLon, TimeCarCache.locationLat, TimeCarCache.cityCode);
        saveLocation(TimeCarCache.lat, TimeCarCache.lon);
    }

    @Override
    public void onMapLoaded() {
        Log.e("AddressSelectOnMapAty", "onMapLoaded: ==============地图加载完成，在屏幕中心添加marker");
        // The pin is added only once the map has loaded, so the camera target can be projected to
        // screen pixels.
        addCenterMarker(null);
    }

    @Override
    protected TimeCarPointSelectPresenter createPresenter() {
        return new TimeCarPointSelectPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 200) {
            if (data != null) {
                selectedCity = data.getStringExtra("selected_city");
                Log.e("AddressSelectOnMapAty", "onActivityResult: =====选择城市: " + selectedCity);
                // Picking the city the device is in reuses the device location; any other city is
                // forward-geocoded.
                if (selectedCity.equals(TimeCarCache.locationCity)) {
                    showCurrentLocation();
                } else {
                    selectCity(selectedCity);
                }
            }
        } else if (requestCode == 300) {
            // Runs whatever the result code, so any change the address screen wrote to
            // TimeCarCache is shown and re-queried.
            showDefaultLocation();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        Log.e("AddressSelectOnMapAty", "onCameraChange: ===========地图移动。。。");
        // Any new movement cancels queued work, so only the final resting position is processed.
        if (markerHandler.hasMessages(1)) {
            markerHandler.removeMessages(1);
        }
        if (moveCameraHandler.hasMessages(1)) {
            moveCameraHandler.removeMessages(1);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        float zoom = cameraPosition.zoom;
        // A zoom stop is not treated as a pan: the zoom level is recorded and, if a target exists,
        // the camera goes back to it 500 ms later.
        if (zoomLevel != zoom) {
            zoomLevel = zoom;
            Log.e("AddressSelectOnMapAty", "onCameraChangeFinish: ===========地图缩放动作，缩放级别：" + zoom);

            //缩放后，需要重新将选定的位置移动到地图中心。
            if (targetLatLng != null) {
                mapMoveOfZoom = true;
                moveCameraHandler.sendEmptyMessageDelayed(1, 500);
            }
            return;
        }
        //缩放后已移回中心，本次不处理
        if (zoomLevel == zoom && mapMoveOfZoom) {
            Log.e("AddressSelectOnMapAty", "onCameraChangeFinish: ===========地图缩放后，已经移动【使用的位置】到屏幕中心，缩放级别：" + zoom + " ,isMapMoveOfZoom: " + mapMoveOfZoom);
            mapMoveOfZoom = false;
            return;
        }
        //地图移动动作
        LatLng target = cameraPosition.target;
        // The camera target is the screen centre, where the fixed pin sits, so this is the point
        // the user picked.
        centerPoint = new LatLonPoint(target.latitude, target.longitude);
        Log.e("AddressSelectOnMapAty", "onCameraChangeFinish: ===========地图移动动作，移动停止，屏幕中心的锚点所在坐标：" + String.valueOf(centerPoint.toString()));

        // Geocoding runs on the first stop or on a user pan. It is skipped when
        // updateLocationMarker caused the move, because data for that spot was just loaded.
        if (firstLocation || (!locationCentered)) {
            Log.e("AddressSelectOnMapAty", "onCameraChangeFinish: =====需要逆向地理编码，作为新的位置 而获取 附近专营店");
            markerHandler.sendEmptyMessageDelayed(1, 50);
        } else {
            Log.e("AddressSelectOnMapAty", "onCameraChangeFinish: =====不需要再逆向编码而再次请求附近专营店, 因为请求附近专营店完成后，已经有数据了");
        }
        // Both flags are cleared on every handled pan, so only the stop right after a programmatic
        // move is skipped.
        firstLocation = false;
        locationCentered = false;
    }

    public void animateCenterMarker() {
        if (centerMarker != null) {
            LatLng latLng = centerMarker.getPosition();
            //动画终点为标记上方125dp处
            Point point = map.getProjection().toScreenLocation(latLng);
            point.y -= dpToPx(this, 125);
            LatLng target = map.getProjection().fromScreenLocation(point);
            TranslateAnimation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {//动画插值函数
                @Override
                public float getInterpolation(float input) {
                    //抛物线的对称轴
                    double symmetry = 0.5;
                    if (input <= symmetry) {
                        // Rising half: input 0 gives 0, 0.25 gives 0.375 and 0.5 gives 0.5, so the
                        // pin peaks at half the 125 dp offset.
                        return (float) (symmetry - 2 * (symmetry - input) * (symmetry - input));
                    } else {
                        // Falling half: input 0.75 gives about 0.067 and input 1 gives 0, so the
                        // pin lands back where it started.
                        return (float) (symmetry - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            animation.setDuration(600);
            centerMarker.setAnimation(animation);
            centerMarker.startAnimation();
        } else {
            Log.e("", "screenMarker is null");
        }

    }

    private static int dpToPx(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel. Example: 125 dp at density 3.0 gives 375.5, truncated to
        // 375.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * The latlng argument is not read; the pin is placed at the current camera target.
     */
    private void addCenterMarker(LatLng latlng) {
        CameraPosition cameraPosition = map.getCameraPosition();
        LatLng target = cameraPosition.target;
        Point screenPosition = map.getProjection().toScreenLocation(target);
        //设置Marker
        centerMarker = map.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker2)));
        //设置Marker在屏幕上,不跟随移动
        centerMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        // Z-index 1 draws the pin above markers with a lower z-index, such as the car markers
        // added without one.
        centerMarker.setZIndex(1);
    }

    private void initMapLocation(Bundle savedInstanceState) {
        // MapView requires its onCreate call before the map is used by moveToLocation.
        mapView.onCreate(savedInstanceState);
        Log.e("AddressSelectOnMapAty", "requestNearCarPoints: ======================初始化阶段，开始移动地图");
        //开始移动
        firstLocation = true;
        moveToLocation(true);

        // The 500 ms delay lets the first centring animation start before the camera may move
        // again to the intent's point.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (skipCameraMoveFlag) {
                    skipCameraMove = true;
                } else {
                    skipCameraMove = false;
                }
                L.i("AddressSelectOnMapAty", "rentCarNeardataBean::::::::::::" + rentCarNeardataBean);
                if (rentCarNeardataBean != null) {
                    // A point passed in the intent is shown first; otherwise nearby points are
                    // loaded around the cached chosen location.
                    moveCameraTo(new LatLng(rentCarNeardataBean.lat, rentCarNeardataBean.lon));
                } else
                    saveLocation(TimeCarCache.lat, TimeCarCache.lon);
            }
        }, 500);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        if (geocodeResult == null || geocodeResult.getGeocodeAddressList() == null) {
            return;
        }
        List<GeocodeAddress> geocodeAddressList = geocodeResult.getGeocodeAddressList();
        Log.e("AddressSelectOnMapAty", i + " , getGeocodeAddressList: " + geocodeAddressList + " , size: " + geocodeAddressList.size());
        // Code 1000 with an empty list triggers one retry geocode. retryAddress is non-null while
        // it runs, so the retry's own empty result falls through.
        if (i == 1000 && geocodeAddressList.size() == 0 && retryAddress == null) {
            retryAddress = selectedCity.replace("", "");
            Log.e("AddressSelectOnMapAty", "" + retryAddress);
            geocodeAddress(retryAddress, retryAddress);
            return;
        }
        // Cleared before use, so the next city selection may retry again.
        retryAddress = null;
        if (geocodeAddressList.isEmpty()) {
            return;
        }
        //解析result获取坐标信息
        GeocodeAddress geocodeAddress = geocodeAddressList.get(0);
        LatLonPoint latLonPoint = geocodeAddress.getLatLonPoint();
        String longitude = latLonPoint.getLongitude() + "";
        String latitude = latLonPoint.getLatitude() + "";
        String cityCode = geocodeAddress.getAdcode();
        String address = geocodeAddress.getFormatAddress();

        Log.e("AddressSelectOnMapAty", "=======onGeocodeSearched 地理编码的结果: address: " + address + " , cityCode: " + cityCode);

        TimeCarCache.save(selectedCity, "", longitude, latitude, cityCode);
        saveLocation(TimeCarCache.lat, TimeCarCache.lon);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Only result code 1000 is used; any other code is only logged.
        if (i == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                String province = regeocodeAddress.getProvince();
                String city = regeocodeAddress.getCity();
                String cityCode = regeocodeAddress.getCityCode();
                String district = regeocodeAddress.getDistrict();
                String township = regeocodeAddress.getTownship();
                String address = regeocodeAddress.getFormatAddress();
                // The stored coordinates are the pin's centre point, not a location from the
                // geocoder.
                String latitude = String.valueOf(centerPoint.getLatitude());
                String longitude = String.valueOf(centerPoint.getLongitude());
                Log.e("AddressSelectOnMapAty", "onRegeocodeSearched:  =====逆向地理编码的结果：" +
                        " province: " + province + " ,city: " + city + " , cityCode: " + cityCode + " ,district: " + district
                        + " ,township: " + township + " ,formatAddress: " + address);
                // Set so the moveToLocation(false) after the new points are drawn leaves the
                // camera where the user dragged it.
                skipCameraMove = true;
                TimeCarCache.save(city, address, longitude, latitude, cityCode);
                showDefaultLocation();
            }
        } else {
            Log.e("AddressSelectOnMapAty", i + "");
        }

    }

    private void showDefaultLocation() {
        cityText.setText(TimeCarCache.city);
        addressText.setText(TimeCarCache.address);
        saveLocation(TimeCarCache.lat, TimeCarCache.lon);
    }

    public void reverseGeocodeCenter() {
        if (centerPoint != null) {
            Log.e("AddressSelectOnMapAty", "onCameraChangeFinish: =====开始逆向地理编码：");
            // Reverse geocode within a 200 m radius of the centre; the result arrives in
            // onRegeocodeSearched.
            RegeocodeQuery query = new RegeocodeQuery(centerPoint, 200, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
        }
    }

    private void geocodeAddress(String address, String city) {
        Log.e("AddressSelectOnMapAty", "");
        // 第一个参数表示地址，第二个参数表示查询城市
        GeocodeQuery query = new GeocodeQuery(address, city);
        geocodeSearch.getFromLocationNameAsyn(query);// 异步地理编码请求
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Object object = marker.getObject();
        // The centre pin and location marker carry no MarkerExtraInfo, so tapping them does
        // nothing. Returning true marks every click as handled.
        MarkerExtraInfo info = (MarkerExtraInfo) object;
        if (info == null) {
            return true;
        }
        int index = info.index;

        // Tapping the marker already highlighted does nothing; index 0 starts out highlighted.
        if (index == selectedIndex) {
            return true;
        }

        selectedIndex = index;
        RentCarNearCarPointBean.DataBean item = nearCarPoints.data.get(index);
        // The tapped point is put at the head of the list. It is inserted on the first tap after
        // new data and replaced on later taps, so it also stays in its own row.
        if (addFirstItem) {//添加第一个选中的位置
            addFirstItem = false;
            addressList.add(0, item);
        } else {//修改第一个选中的位置
            addressList.set(0, item);
        }

        addressAdapter.notifyDataSetChanged();
        TimeCarCache.selectedPoint = item;
        selectMarker(marker);  //选中其中一个marker
        return true;
    }

    public void moveCameraTo(LatLng latLng) {
        // Pans with animation while the zoom snaps to 13 at once, which keeps it equal to
        // zoomLevel's starting value.
        map.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        map.moveCamera(CameraUpdateFactory.zoomTo(13));
    }

    private void selectMarker(Marker marker) {
        // Only one car marker at a time carries the red selected icon.
        if (selectedMarker != null) {
            selectedMarker.setIcon(carIcon);
        }
        marker.setIcon(carIconSelected);
        selectedMarker = marker;
    }

    public void updateLocationMarker(LatLng latLng) {
        // The location marker is created or moved only while firstLocation is set, so later calls
        // only move the camera.
        if (firstLocation) {
            firstLocation = false;
            if (locationMarker == null) {
                MarkerOptions options = new MarkerOptions();
                options.position(latLng);
                options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location5));
                locationMarker = map.addMarker(options);
            } else {
                locationMarker.setPosition(latLng);
            }
        }

        //移动地图中心到该位置
        if (!skipCameraMove) {
            map.animateCamera(CameraUpdateFactory.newLatLng(latLng));
            map.moveCamera(CameraUpdateFactory.zoomTo(13));
            // Marks the coming camera stop as programmatic, so onCameraChangeFinish skips
            // geocoding it.
            locationCentered = true;
            Log.e("AddressSelectOnMapAty", "update_Map_Location_Marker: ======移动到【使用的位置】");
        } else {
            Log.e("AddressSelectOnMapAty", "update_Map_Location_Marker: ======地图已经移动到【使用的位置】了，不需要再移动了");
        }
        // skipCameraMove covers one call only.
        skipCameraMove = false;
    }

    private void saveLocation(String lat, String lng) {
        // A blank latitude skips the request; the longitude is not checked here.
        if (CommonUtils.isBlank(lat)) return;// 纬度为空则直接返回
        Log.e("AddressSelectOnMapAty", "");
        // Longitude is passed before latitude, together with the "100" argument.
        presenter.loadNearCarPoints(lng, lat, "100");
    }

    private void drawCarMarkers(RentCarNearCarPointBean nearCarPoints) {
        //移除上一次的位置信息
        if (carMarkers == null) {
            carMarkers = new ArrayList<>();
        } else {
            for (Marker marker : carMarkers) {
                marker.remove();
            }
            carMarkers.clear();
        }
        for (Circle circle : circles) {
            if (circle != null) {
                circle.remove();
            }
        }
        circles.clear();
        //绘制租车点Markers
        if (carIcon == null) {
            carIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_car_point);
        }
        if (carIconSelected == null) {
            carIconSelected = BitmapDescriptorFactory.fromResource(R.mipmap.ic_car_point_red);
        }
        if (carMarkerOptions == null) {
            carMarkerOptions = new MarkerOptions().icon(carIcon);
        }
        int size = nearCarPoints.data.size();
        if (size > 0) {
            // Markers 1..size-1 are added first and index 0 last, which selects it. Example: size
            // 3 adds 1, 2, then 0.
            for (int i = 0; i < size; i++) {
                if (i != 0) {
                    addCarMarker(nearCarPoints, i);
                }
            }
            addCarMarker(nearCarPoints, 0);//需要选中网点marker，从位置0 开始 addCarMarker.
        }
        // After drawing, the camera returns to the chosen location unless skipCameraMove is set.
        moveToLocation(false);
    }

    private void addCarMarker(RentCarNearCarPointBean nearCarPoints, int i) {
        RentCarNearCarPointBean.DataBean dataBean = nearCarPoints.data.get(i);
        LatLng latLng = new LatLng(dataBean.lat, dataBean.lon);
        carMarkerOptions.position(latLng);
        Marker marker = map.addMarker(carMarkerOptions);
        // The index stored here is what onMarkerClick uses to find the point in
        // nearCarPoints.data.
        marker.setObject(new MarkerExtraInfo(i, false));
        carMarkers.add(marker);
        if (i == 0) {
            //添加处于选中的位置的车的markers，就在这里设置。
            TimeCarCache.selectedPoint = dataBean;
            selectedIndex = 0;
            selectMarker(marker);
        }
    }

    private void finishWithSelection(RentCarNearCarPointBean.DataBean dataBean) {
        TimeCarCache.selectedPoint = dataBean;
        Intent data = new Intent();
        data.putExtra("RentCarNearCarPointBean.DataBean", dataBean);
        // Result code 100 with the point under "RentCarNearCarPointBean.DataBean", the same key
        // the intent is read with in initMap.
        setResult(100, data);
        finish();
    }

    private void openAddressDetails(RentCarNearCarPointBean.DataBean item) {
        Intent intent = new Intent(context, AddressDetails.class);
        intent.putExtra("KEY_NAME", item.name);
        intent.putExtra("KEY_START_TIME", item.startdate);
        intent.putExtra("KEY_END_TIME", item.enddate);
        intent.putExtra("KEY_ADDRESS", item.location);
        intent.putExtra("KEY_PHONE", item.phone);
        intent.putExtra("KEY_END_LON", item.lon);
        intent.putExtra("KEY_END_LAT", item.lat);
        startActivity(intent);
    }

    @Override
    public void onBackClick() {
        // Back also returns code 100, but with no data intent.
        setResult(100);
        finish();
    }

    public void updateNearCarPoints(RentCarNearCarPointBean data) {
        nearCarPoints = data;
        addressList.clear();
        // New data resets the head-insert flag, so the next marker tap inserts rather than
        // replaces.
        addFirstItem = true;
        int size = nearCarPoints.data.size();
        if (size > 0) {
            addressList.addAll(nearCarPoints.data);
        }
        addressAdapter.notifyDataSetChanged();
        // An empty result hides the list and shows the no-data view, but markers are still cleared
        // and the map re-centred.
        setListVisible(size > 0);
        //延迟添加网点Markers
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads the field when it runs, so if newer data arrived during the 500 ms, the
                // newer data is drawn.
                drawCarMarkers(nearCarPoints);
            }
        }, 500);
    }
}
