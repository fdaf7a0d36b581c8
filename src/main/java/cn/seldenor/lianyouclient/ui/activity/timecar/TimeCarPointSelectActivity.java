/*
 * Lets the user pick a rental point on an AMap map, both from a bottom-sheet list and from
 * markers. On start the camera moves to the stored location, and after 500 ms it either animates
 * to a point passed in the intent or loads nearby points for the stored coordinates. When the
 * camera stops after a pan, a reverse geocode is scheduled one second later. Its result fills the
 * city and address labels and asks the presenter for nearby points. onNearCarsLoaded then fills
 * the list and draws car markers. Choosing a list item's OK button returns that point with result
 * code 100. The boolean flags decide whether a camera stop triggers a new lookup.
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
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.adapter.TimeCarAddressAdapter;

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
import com.umeng.pro.TimeCarPointPresenter;

import java.util.ArrayList;
import java.util.List;

import net.jalrenix.cityselectlibrary.activity.SelectCityActivityTimeCar;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.MarkerExtraInfo;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarNearCarPointBean;
import vellanix.ezcx.net.apublic.utils.AmapHelper;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.widget.HeadLayout_White;

/**
 * Acts as its own listener for clicks, the back button, geocoding, marker taps, map load and
 * camera moves, so every callback shares the fields below.
 */
public class TimeCarPointSelectActivity extends OldBaseActivity<TimeCarPointSelectActivity, TimeCarPointPresenter> implements View.OnClickListener, HeadLayout_White.OnBackClickListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMarkerClickListener, AMap.OnMapLoadedListener, AMap.OnCameraChangeListener {
    private HeadLayout_White headLayout;
    private RelativeLayout topBar;
    private MapView mapView;
    private TextView cityView;
    private TextView addressView;
    private ImageView locationButton;
    private RelativeLayout bottomSheet;
    private ImageView upDownView;
    private RelativeLayout headRlayout;
    private RecyclerView recyclerView;
    private CoordinatorLayout listLayout;
    private BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * isCollapsed and isExpanded record which arrow icon is showing, so onSlide swaps the image
     * only when the sheet crosses mid-screen rather than on every slide event.
     */
    private boolean isCollapsed;
    private boolean isExpanded;
    /**
     * Height of the arrow view, captured in onWindowFocusChanged. While it is 0, the adapter's
     * height callback leaves the peek height alone.
     */
    private int topBarHeight;
    private String city;
    private Context context;
    private AMap aMap;
    private GeocodeSearch geocodeSearch;
    /**
     * Map coordinate under the screen centre at the last pan stop. reverseGeocode and
     * onRegeocodeSearched read it.
     */
    private LatLonPoint centerPoint;
    private Marker centerMarker;//屏幕中心的 mark
    private Marker locationMarker;//定位中心的 mark
    /**
     * Set in initMap before the first move. updateMapLocation clears it after adding the location
     * marker once.
     */
    private boolean isInitMove;//是否移动初始化，地图第一次初始化完成时，在定位的位置中添加marker
    private boolean isMapMoveOfZoom;//是否地图缩放移动
    /**
     * Set by updateMapLocation when it moves the camera itself. onCameraChangeFinish then skips
     * the reverse geocode unless isInitMove or forceNearbyRequest is set.
     */
    private boolean isMapMoveOfRequest;//是否地图请求后移动
    /**
     * When true, the next updateMapLocation call leaves the camera where it is. That call always
     * resets the flag to false afterwards.
     */
    private boolean isMoveSuppressed;
    private RentCarNearCarPointBean.DataBean selectedBean;

    private LinearLayout noDataLayout;
    private ArrayList<RentCarNearCarPointBean.DataBean> dataList = new ArrayList<>();
    private TimeCarAddressAdapter adapter;
    private RentCarNearCarPointBean pointBean;
    /**
     * Starts at 13, the same level animateTo and updateMapLocation zoom to, so the first
     * programmatic move is not read as a zoom.
     */
    private float zoomLevel = 13f;
    /**
     * Non-null while a retry geocode with the substituted city name is pending. This allows at
     * most one retry per failed lookup.
     */
    private String retryCity;
    private boolean isCurrentCity = false;
    private ArrayList<Marker> carMarkers;
    private ArrayList<Circle> circles = new ArrayList<>();
    private MarkerOptions carMarkerOptions;
    private BitmapDescriptor carIcon;
    private BitmapDescriptor selectedCarIcon;
    private LatLng currentLatLng;
    /**
     * Marker currently drawn with the red icon. highlightMarker restores it to the normal icon
     * before highlighting another.
     */
    private Marker selectedMarker;
    /**
     * True until the first marker tap after a load: that tap inserts the tapped point at the list
     * head, and later taps overwrite position 0.
     */
    private boolean isFirstInsert = true;
    /**
     * Index of the highlighted point in pointBean.data. It starts at 0, which matches the marker
     * that showNearbyPoints highlights.
     */
    private int selectedIndex;

    /**
     * Makes onCameraChangeFinish reverse-geocode even after a programmatic move. It is set before
     * moving to a chosen city or address.
     */
    private boolean forceNearbyRequest = false; //强制逆向地理编码并请求附近专营店

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_select_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before setupViews attaches listeners, and the map must exist before
        // initMap moves the camera.
        super.onCreate(savedInstanceState);
        context = this;
        bindViews();
        setupViews();
        initMap(savedInstanceState);
    }

    private void bindViews() {
        headLayout = findViewById(R.id.ll_head);
        topBar = findViewById(R.id.rl_top_bar);
        mapView = findViewById(R.id.mapView);
        cityView = findViewById(R.id.tv_city);
        addressView = findViewById(R.id.tv_address);
        locationButton = findViewById(R.id.img_location);
        listLayout = findViewById(R.id.list_layout);
        bottomSheet = findViewById(R.id.bottom_sheet);
        upDownView = findViewById(R.id.img_up_down);
        headRlayout = findViewById(R.id.rl_head);
        recyclerView = findViewById(R.id.recyclerview);
        noDataLayout = findViewById(R.id.tv_noData);
    }

    private void setupViews() {
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnMapLoadedListener(this);
            aMap.setOnCameraChangeListener(this);
            aMap.setOnMarkerClickListener(this);
            // The map listeners are registered before any camera move, so the first move in
            // initMap already reaches onCameraChangeFinish.
            new AmapHelper().setUpMap(context, aMap);
        }

        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        Intent intent = getIntent();

        // Defaults to true when the caller omits the extra. initMap uses it to suppress the first
        // camera move.
        isCurrentCity = intent.getBooleanExtra("isCurrentCity", true);
        selectedBean = (RentCarNearCarPointBean.DataBean) intent.getSerializableExtra("RentCarNearCarPointBean.DataBean");

        city = intent.getStringExtra("select_city");
        // A blank city extra falls back to the city stored in preferences, or an empty string if
        // none is stored.
        if (!CommonUtils.isBlank(city)) {
            cityView.setText(city);
        } else {
            city = (String) PreferenceUtil.getObjectWithDefault(context, "city", "");
            cityView.setText(city);
        }

        String address = (String) PreferenceUtil.getObjectWithDefault(context, "address", "");
        addressView.setText(address);

        cityView.setOnClickListener(this);
        addressView.setOnClickListener(this);
        locationButton.setOnClickListener(this);
        headLayout.setBackClickListener(this);

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // At rest collapsed (offset 0) the top bar and location button are fully opaque
                // and the list returns to its first row. Fully expanded (offset 1) hides both.
                if (slideOffset == 0.0f) {
                    topBar.setAlpha(1f);
                    locationButton.setAlpha(1f);
                    recyclerView.scrollToPosition(0);

                } else if (slideOffset == 1.0f) {
                    topBar.setAlpha(0f);
                    locationButton.setAlpha(0f);

                } else {
                    // For example, at offset 0.3 the bar's alpha is 0.7 and the button's is 0.2,
                    // so the button fades out sooner than the bar.
                    topBar.setAlpha(1f - slideOffset);
                    locationButton.setAlpha(1f - slideOffset - 0.5f);
                    // The arrow points up while the sheet's top edge is in the lower half of the
                    // screen and down once it passes above the middle.
                    if (bottomSheet.getTop() > getScreenHeight() / 2) {
                        if (!isCollapsed) {
                            isCollapsed = true;
                            isExpanded = false;
                            upDownView.setImageResource(R.mipmap.ic_up);
                        }
                    } else {
                        if (!isExpanded) {
                            isExpanded = true;
                            isCollapsed = false;
                            upDownView.setImageResource(R.mipmap.ic_down2);
                        }
                    }
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (dataList != null) {
            adapter = new TimeCarAddressAdapter(this, dataList);
            adapter.setHeightCallBackListener(new TimeCarAddressAdapter.HeightCallBack() {
                @Override
                public void onHeightChanged(int height) {
                    // The peek height is the arrow strip height plus the height the adapter
                    // reports. For example, 60 + 200 gives a peek of 260 px, and the location
                    // button sits 20 px above it at a 280 px bottom margin.
                    if (topBarHeight != 0 && height != 0) {
                        int sumHeight = topBarHeight + height;
                        bottomSheetBehavior.setPeekHeight(sumHeight);
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) locationButton.getLayoutParams();
                        lp.bottomMargin = sumHeight + 20;
                        locationButton.setLayoutParams(lp);
                    }
                }
            });
            adapter.setOnClickCallBackListener(new TimeCarAddressAdapter.OnClickCallBack() {
                @Override
                public void onItemClick(RentCarNearCarPointBean.DataBean bean, int position) {
                    // Tapping a row opens its detail screen. The OK button instead ends this
                    // screen with the chosen point.
                    openDetails(bean);
                }

                @Override
                public void onOkClick(RentCarNearCarPointBean.DataBean bean, int position) {
                    finishWithBean(bean);
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }

    private int getScreenHeight() {
        return this.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                openCitySelect();
                break;
            case R.id.tv_address:
                openAddressSelect();
                break;
            case R.id.img_location:
                // Re-reads the stored coordinates and recentres on them, unless isMoveSuppressed
                // is set.
                moveToCurrentLocation(true);
                break;
        }
    }

    private void openCitySelect() {
        Intent intent = new Intent(this, SelectCityActivityTimeCar.class);
        // Sends the current city to the picker, or the stored city if no current city is set. The
        // result comes back in onActivityResult under request code 200.
        if (city == null || TextUtils.isEmpty(city)) {
            intent.putExtra("location_city", (String) PreferenceUtil.getObjectWithDefault(context, "city", ""));
        } else {
            intent.putExtra("location_city", city);
        }
        startActivityForResult(intent, 200);
    }

    private void openAddressSelect() {
        Intent intent = new Intent(this, TimeCarAdreessSelectAty.class);
        // The chosen address comes back under request code 300 with result code 100.
        startActivityForResult(intent, 300);
    }

    @Override
    protected TimeCarPointPresenter createPresenter() {
        return new TimeCarPointPresenter();
    }

    /**
     * Delays the lookup after a pan stop. onCameraChange removes a pending message, so only a stop
     * followed by a full second without further movement triggers a lookup.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    // The marker hops first to show the pick, then the address and nearby points
                    // for the new centre are fetched.
                    animateCenterMarker();//启动定位后marker移动动画
                    reverseGeocode(); //地图移动后的逆向地理编码请求
                    break;
            }
        }
    };

    /**
     * Delayed recentring on currentLatLng. onCameraChange cancels it in the same way as
     * refreshHandler.
     */
    private Handler cameraHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    aMap.animateCamera(CameraUpdateFactory.newLatLng(currentLatLng));
                    L.e("TimeCarPointSelectActivity", "update_Map_Location_Marker: =====即将移动【使用的位置】到屏幕中心");
                    break;
            }
        }
    };

    public void animateCenterMarker() {
        if (centerMarker != null) {
            LatLng from = centerMarker.getPosition();
            // The target is found in screen space, 125 dp above the marker, then projected back to
            // a map coordinate. For example, at density 3 the marker rises toward a point 375 px
            // higher.
            Point point = aMap.getProjection().toScreenLocation(from);
            point.y -= dpToPx(this, 125);
            LatLng to = aMap.getProjection().fromScreenLocation(point);
            final TranslateAnimation animation = new TranslateAnimation(to);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    double result;
                    // The fraction rises from 0 to 0.5 at the midpoint, passing 0.375 at 0.25, and
                    // falls back through about 0.067 at 0.75 to 0 at the end. The marker climbs
                    // toward the target and drops back to where it started.
                    if (input <= 0.5) {
                        result = 0.5 - 2 * (0.5 - input) * (0.5 - input);
                    } else {
                        result = 0.5 - Math.sqrt((input - 0.5f) * (1.5f - input));
                    }
                    return (float) result;
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            centerMarker.setAnimation(animation);
            //开始动画
            centerMarker.startAnimation();
        } else {
            L.e("ama", "screenMarker is null");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.i("TimeCarPointSelectActivity", "onActivityResult::::requestCode:" + requestCode + ",resultCode=" + resultCode);
        if (requestCode == 200) {
            if (data != null) {
                // The city picker may return no data, for example when dismissed. The outer null
                // check then skips everything.
                city = data.getStringExtra("selected_city");
                String myCity = (String) PreferenceUtil.getObjectWithDefault(context, "city", "");
                // Choosing the stored home city with stored coordinates loads nearby points for
                // those coordinates directly, without geocoding or moving the map.
                if (myCity.equals(city)) {
                    cityView.setText(city);
                    String lon = (String) PreferenceUtil.getObjectWithDefault(context, "lon", "");
                    String lat = (String) PreferenceUtil.getObjectWithDefault(context, "lat", "");
                    if (!CommonUtils.isBlank(lon) && !CommonUtils.isBlank(lat)) {
                        requestNearCarPoints(lat, lon);
                        return;
                    }
                }
                // Any other city is geocoded by name. The forced flag makes the camera stop after
                // that move run the reverse geocode and nearby request.
                forceNearbyRequest = true;
                applyCityAddress(city, "人民政府");
            }
        } else if (requestCode == 300) {
            if (resultCode == 100) {
                if (data != null) {
                    RentCarNearCarPointBean.DataBean dataBean = (RentCarNearCarPointBean.DataBean) data.getSerializableExtra("RentCarNearCarPointBean.DataBean");
                    if (dataBean != null) {
                        // The chosen address's point becomes the new centre, and the forced flag
                        // guarantees a fresh lookup when the camera settles there.
                        forceNearbyRequest = true;
                        moveCenterTo(dataBean.lon, dataBean.lat);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        L.e("TimeCarPointSelectActivity", "onCameraChange: ===========地图移动。。。");
        // Any camera movement cancels both pending delayed actions, which debounces lookups while
        // the user is still dragging.
        if (refreshHandler.hasMessages(1)) {
            refreshHandler.removeMessages(1);
        }
        if (cameraHandler.hasMessages(1)) {
            cameraHandler.removeMessages(1);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        float zoom = cameraPosition.zoom;
        // A stop with a new zoom level only records it. Pure zooms never trigger a lookup.
        if (zoomLevel != zoom) {
            zoomLevel = zoom;
            L.e("TimeCarPointSelectActivity", "onCameraChangeFinish: ===========地图缩放动作，缩放级别：" + zoom);
        } else if (zoomLevel == zoom && isMapMoveOfZoom) {
            L.e("TimeCarPointSelectActivity", "onCameraChangeFinish: ===========地图缩放后，已经移动【使用的位置】到屏幕中心，缩放级别：" + zoom + " ,isMapMoveOfZoom: " + isMapMoveOfZoom);
            isMapMoveOfZoom = false;//恢复默认值
        } else {
            // A stop at an unchanged zoom is treated as a pan. The new centre is stored before the
            // lookup is scheduled, because reverseGeocode reads it.
            centerPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
            L.e("TimeCarPointSelectActivity", "onCameraChangeFinish: ===========地图移动动作，移动停止，屏幕中心的锚点所在坐标：" + centerPoint.toString());
            L.e("TimeCarPointSelectActivity", "onCameraChangeFinish: ===========isMapMoveOfInit：" + isInitMove + ",isMapMoveOfRequest=" + isMapMoveOfRequest);
            // Programmatic moves from updateMapLocation already have data from the request that
            // caused them, so only the initial move, user pans and forced moves re-query.
            if (isInitMove || !isMapMoveOfRequest || forceNearbyRequest) {
                L.e("TimeCarPointSelectActivity", "onCameraChangeFinish: =====需要逆向地理编码，作为新的位置 而获取 附近专营店");
                refreshHandler.sendEmptyMessageDelayed(1, 1000); //降低频率
            } else {
                L.e("TimeCarPointSelectActivity", "onCameraChangeFinish: =====不需要再逆向编码而再次请求附近专营店, 因为请求附近专营店完成后，已经有数据了");
            }

            //恢复标志
            isInitMove = false;
            // The flags describe only the move that just ended, so they are cleared before the
            // next one.
            isMapMoveOfRequest = false;
            isMapMoveOfRequest = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view mirrors the activity lifecycle, together with onPause and onResume.
        mapView.onDestroy();
        releaseHandlers();
    }

    private void releaseHandlers() {
        // Pending delayed messages are removed so they cannot fire on the destroyed map.
        if (refreshHandler.hasMessages(1)) {
            refreshHandler.removeMessages(1);
            refreshHandler = null;
        }
        if (cameraHandler.hasMessages(1)) {
            cameraHandler.removeMessages(1);
            cameraHandler = null;
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // A null result or null list ends the lookup and clears any retry state.
        if (geocodeResult == null || geocodeResult.getGeocodeAddressList() == null) {
            L.e("TimeCarPointSelectActivity", "onGeocodeSearched: =====地理编码失败，结果码： " + i);
            hideLoading();
            retryCity = null;
            return;
        }
        List<GeocodeAddress> geocodeAddresses = geocodeResult.getGeocodeAddressList();
        L.e("TimeCarPointSelectActivity", "onGeocodeSearched: =====地理编码，结果码： " + i + " , getGeocodeAddressList: " + geocodeAddresses + " , size: " + geocodeAddresses.size());
        hideLoading();
        //不存在的位置
        if (i == 1000 && geocodeAddresses.size() == 0) {
            // If the search succeeds with result code 1000 but finds nothing, it retries once with
            // 市 replaced by 盟 in the city name. A second empty result falls through and stops.
            if (retryCity == null) {
                retryCity = city.replace("市", "盟");
                L.e("TimeCarPointSelectActivity", "====搜索失败，重新搜索城市名: " + retryCity);
                geocodeAddress(retryCity, retryCity);
                return;
            }
        }
        retryCity = null;
        if (geocodeAddresses.size() == 0) {
            return;
        }
        // Only the first match is used. The move goes through updateMapLocation, so the usual
        // camera-stop logic decides what is fetched next.
        GeocodeAddress address = geocodeAddresses.get(0);
        LatLonPoint point = address.getLatLonPoint();
        String lon = point.getLongitude() + "";
        String lat = point.getLatitude() + "";
        String cityCode = address.getAdcode();
        L.e("TimeCarPointSelectActivity", "=======onGeocodeSearched 地理编码的结果: " + "address: " + address.getFormatAddress() + " , cityCode: " + cityCode);
        moveCenterTo(point.getLongitude(), point.getLatitude());
    }

    @Override
    public void onMapLoaded() {
        L.e("TimeCarPointSelectActivity", "onMapLoaded: ==============地图加载完成，在屏幕中心添加marker");
        // The centre marker needs the loaded map's projection to convert the camera target to
        // screen pixels.
        addCenterMarker(null);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers without extra info, such as the centre and location markers, are consumed
        // without changing the selection.
        MarkerExtraInfo info = (MarkerExtraInfo) marker.getObject();
        if (info == null) {
            return true;
        }
        int index = info.index;
        // Tapping the already-highlighted point changes nothing.
        if (index == selectedIndex) {
            return true;
        }
        selectedIndex = index;
        RentCarNearCarPointBean.DataBean dataBean = pointBean.data.get(index);
        if (isFirstInsert) {
            isFirstInsert = false;
            // The tapped point is shown as the list's first row. The first tap after a load
            // inserts it ahead of the full list, and later taps replace that same row.
            dataList.add(0, dataBean);
        } else {
            dataList.set(0, dataBean);
        }
        adapter.notifyDataSetChanged();
        highlightMarker(marker);
        // Returning true marks the tap as handled by this listener.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        hideLoading();
        if (i == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
                String province = address.getProvince();
                // This local variable shadows the field, so the field city keeps its previous
                // value and only the label changes.
                String city = address.getCity();
                String cityCode = address.getCityCode();
                String district = address.getDistrict(); //城区名称
                String township = address.getTownship();//乡镇名称
                String formatAddress = address.getFormatAddress();//获取填充后的结构化地址
                // The nearby request uses the stored pan centre, not a coordinate from the geocode
                // result.
                String lat = String.valueOf(centerPoint.getLatitude());
                String lon = String.valueOf(centerPoint.getLongitude());
                L.e("TimeCarPointSelectActivity", "onRegeocodeSearched:  =====逆向地理编码的结果： "
                        + "province: " + province + " ,city: " + city + " , cityCode: " + cityCode + " ,district: " + district + " ,township: " + township + " ,formatAddress: " + formatAddress);
                // Suppresses the recentring that showNearbyPoints triggers after this request
                // loads, so the map stays where the user left it.
                isMoveSuppressed = true;
                cityView.setText(city);
                addressView.setText(formatAddress);
                requestNearCarPoints(lat, lon);
            }
        } else {
            L.e("TimeCarPointSelectActivity", "onRegeocodeSearched:  =====逆向地理编码 失败： " + i);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // Measured here because view heights are known once the window has focus. The
            // peek-height callback depends on this value.
            topBarHeight = upDownView.getHeight();
            int sheetHeight = bottomSheetBehavior.getPeekHeight();
            addressView.requestFocus();
        }
    }

    private void moveToCurrentLocation(boolean isMarker) {
        String lon = (String) PreferenceUtil.getObjectWithDefault(context, "lon", "");
        String lat = (String) PreferenceUtil.getObjectWithDefault(context, "lat", "");
        // Both stored coordinates must be non-empty. Otherwise a toast reports that locating
        // failed and the map stays put.
        if (lat != null && lon != null && !"".equals(lat) && !"".equals(lon)) {
            currentLatLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));//定位使用的位置
            updateMapLocation(currentLatLng);
        } else {
            showToast("当前定位失败!");
        }
    }

    public void setListVisible(boolean flag) {
        listLayout.setVisibility(flag ? View.VISIBLE : View.GONE);
        noDataLayout.setVisibility(flag ? View.GONE : View.VISIBLE);
    }

    private void requestNearCarPoints(String lat, String lon) {
        // Only lat is checked for blankness. The presenter receives the coordinates as strings
        // together with the fixed argument "100".
        if (!CommonUtils.isBlank(lat)) {
            L.e("TimeCarPointSelectActivity", "requestNearCarPoints: ======================开始请求附近专营店");
            presenter.loadNearCarPoints(lat, lon, "100");
        }
    }

    private void initMap(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        L.e("TimeCarPointSelectActivity", "requestNearCarPoints: ======================初始化阶段，开始移动地图");
        // Marks the first move, so updateMapLocation adds the location marker and the following
        // camera stop runs a lookup.
        isInitMove = true;
        moveToCurrentLocation(true);
        // The 500 ms delay lets the first camera move start before deciding whether to suppress
        // moves and what to load.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isCurrentCity) { //若为当前定位的城市，则不移动地图
                    isMoveSuppressed = true;
                } else {
                    isMoveSuppressed = false;
                }
                L.i("TimeCarPointSelectActivity", "rentCarNeardataBean::::::::::::" + String.valueOf(selectedBean));
                // A point passed in the intent is centred on. Otherwise nearby points are loaded
                // for the stored coordinates without moving.
                if (selectedBean != null) {
                    animateTo(new LatLng(selectedBean.lat, selectedBean.lon));
                } else {
                    String lon = (String) PreferenceUtil.getObjectWithDefault(context, "lon", "");
                    String lat = (String) PreferenceUtil.getObjectWithDefault(context, "lat", "");
                    requestNearCarPoints(lat, lon);
                }
            }
        }, 500);
    }

    private void finishWithBean(RentCarNearCarPointBean.DataBean bean) {
        Intent data = new Intent();
        data.putExtra("RentCarNearCarPointBean.DataBean", bean);
        data.putExtra("select_city", city);
        // Result code 100 carries the chosen point and the current city back to the caller.
        setResult(100, data);
        finish();
    }

    private void addCenterMarker(LatLng latlng) {
        // The marker is placed at the screen pixel of the camera target, so it stays fixed at the
        // screen centre while the map pans beneath it.
        LatLng center = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(center);
        centerMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker2)));
        //将中心图标固定在屏幕上当前地图中心的位置
        centerMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        // The raised z-index keeps the centre marker drawn over markers with a lower z-index.
        centerMarker.setZIndex(1.0f);
    }

    private void openDetails(RentCarNearCarPointBean.DataBean bean) {
        Intent startDetails = new Intent(context, AddressDetails.class);
        startDetails.putExtra("KEY_NAME", bean.name);
        startDetails.putExtra("KEY_START_TIME", bean.startdate);
        startDetails.putExtra("KEY_END_TIME", bean.enddate);
        startDetails.putExtra("KEY_ADDRESS", bean.location);
        startDetails.putExtra("KEY_PHONE", bean.phone);
        startDetails.putExtra("KEY_END_LON", bean.lon);
        startDetails.putExtra("KEY_END_LAT", bean.lat);
        startActivity(startDetails);
    }

    @Override
    public void onBackClick() {
        // Back also reports result code 100, but with no data, so callers must null-check the
        // returned intent.
        setResult(100);
        finish();
    }

    /**
     * 地理编码：根据地址名称获取经纬度
     */
    private void geocodeAddress(String address, String city) {
        // The loading indicator is hidden in onGeocodeSearched on every path.
        showLoading();
        L.e("TimeCarPointSelectActivity", "address2latlon: =====开始地理编码：");
        GeocodeQuery query = new GeocodeQuery(address, city);
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    public void onNearCarsLoaded(RentCarNearCarPointBean pointBean) {
        this.pointBean = pointBean;
        // Each load replaces the list and resets isFirstInsert, so the next marker tap inserts a
        // fresh head row.
        dataList.clear();
        isFirstInsert = true;
        int size = this.pointBean.data.size();
        if (size > 0) {
            dataList.addAll(pointBean.data);
        }
        adapter.notifyDataSetChanged();
        // An empty result hides the list and shows the empty-state view instead.
        setListVisible(size > 0 ? true : false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads the field when the delay ends, so if a newer load arrived in the meantime,
                // only the newest data is drawn.
                showNearbyPoints(TimeCarPointSelectActivity.this.pointBean);
            }
        }, 500);
    }

    private void applyCityAddress(String city, String address) {
        cityView.setText(city);
        addressView.setText(address);
        // The city name serves as both query and search city. The address text is only shown in
        // the label.
        geocodeAddress(city, city);
    }

    private static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 125 dp at density
        // 2.75 gives 344.25, which becomes 344.
        return (int) (dp * scale + 0.5f);
    }

    private void showNearbyPoints(RentCarNearCarPointBean pointBean) {
        // Markers and circles from the previous load are removed from the map before new ones are
        // drawn.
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

        // Icons and options are created once and reused across loads.
        if (carIcon == null) {
            carIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_car_point);
        }
        if (selectedCarIcon == null) {
            selectedCarIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_car_point_red);
        }
        if (carMarkerOptions == null) {
            carMarkerOptions = new MarkerOptions().icon(carIcon);
        }

        int pointSize = pointBean.data.size();
        if (pointSize > 0) {
            // Index 0 is added last, after all the others, and addCarMarker highlights it.
            for (int i = 0; i < pointSize; i++) {
                if (i != 0) {
                    addCarMarker(pointBean, i);
                }
            }
            addCarMarker(pointBean, 0);
        }
        // Recentres on the stored location after drawing, unless onRegeocodeSearched set
        // isMoveSuppressed.
        moveToCurrentLocation(false);
    }

    private void addCarMarker(RentCarNearCarPointBean pointBean, int index) {
        RentCarNearCarPointBean.DataBean bean = pointBean.data.get(index);
        LatLng latLng = new LatLng(bean.lat, bean.lon);
        // The shared options object is given a new position before each add. Each marker takes the
        // position set just before it is added.
        carMarkerOptions.position(latLng);
        Marker marker = aMap.addMarker(carMarkerOptions);
        // The index tag lets onMarkerClick find the matching entry in pointBean.data.
        marker.setObject(new MarkerExtraInfo(index, false));
        carMarkers.add(marker);

        if (index == 0) {
            highlightMarker(marker);
        }
    }

    private void moveCenterTo(double longitude, double latitude) {
        updateMapLocation(new LatLng(latitude, longitude));
    }

    public void animateTo(LatLng latLng) {
        aMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        // After the animation starts, the zoom is reset to 13, which matches the initial
        // zoomLevel.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13f));
    }

    private void highlightMarker(Marker marker) {
        // Only one marker is red at a time: the previous one gets the normal icon back first.
        if (selectedMarker != null) {
            selectedMarker.setIcon(carIcon);
        }
        marker.setIcon(selectedCarIcon);
        selectedMarker = marker;
    }

    /**
     * 根据经纬度，逆向地理编码获得 省份，城市，城区，具体详细地址，地址编码数据
     * RegeocodeQuery(LatLonPoint point, float radius, String type)
     */
    public void reverseGeocode() {
        //避免中心点为空
        if (centerPoint != null) {
            // Searches within 200 m of the pan centre. onRegeocodeSearched hides the loading
            // indicator whatever the outcome.
            showLoading();
            L.e("TimeCarPointSelectActivity", "onCameraChangeFinish: =====开始逆向地理编码：");
            RegeocodeQuery query = new RegeocodeQuery(centerPoint,
                    200f, "autonavi");
            geocodeSearch.getFromLocationAsyn(query);
        }
    }

    public void updateMapLocation(LatLng latLng) {
        //更新定位中心Marker的位置
        if (isInitMove) {
            // The location marker is created or moved only on the first call after initMap. Later
            // calls leave it in place.
            isInitMove = false;
            if (locationMarker == null) {
                MarkerOptions options = new MarkerOptions();
                options.position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location5));
                locationMarker = aMap.addMarker(options);
            } else {
                //更新定位中心Marker的位置
                locationMarker.setPosition(latLng);
            }
        }

        //地图移动 到 定位中心位置
        if (!isMoveSuppressed) {
            // Setting isMapMoveOfRequest makes the camera stop after this move skip the reverse
            // geocode, unless it is forced or the initial move.
            aMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(13f));
            isMapMoveOfRequest = true;
            L.e("TimeCarPointSelectActivity", "update_Map_Location_Marker: ======移动到【使用的位置】");
        } else {
            L.e("TimeCarPointSelectActivity", "update_Map_Location_Marker: ======地图已经移动到【使用的位置】了，不需要再移动了");
        }

        isMoveSuppressed = false; //如果为假，则下次移动地图
    }
}
