/*
 * Lets the user add a common route or edit an existing one. The start point comes from
 * onLocationPicked, from the recommended POIs or from the address picker, and the end point comes
 * only from the picker. Each start pick runs a nearby POI search, and its results are drawn as
 * recommendation markers. The first result is then made the start. The presenter's enabled flag
 * and mapTouched decide whether a finished camera move searches again. In edit mode the fields are
 * filled from the routeBean extra, and its id is sent on save.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.CommonrouteBean;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.umeng.pro.CommonRoutePresenter;
import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SearchPoiBean;
import vellanix.ezcx.net.apublic.ui.SelectAddressActivity;
import vellanix.ezcx.net.apublic.utils.DateParseUtil;
import vellanix.ezcx.net.apublic.utils.DateUtils;
import com.galtenex.baselibrary.tools.DensityUtils2;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.widget.HeadLayout;

/**
 * Title: AddCommonRouteAty.java
 * <p>
 * Description:添加常用路线或修改路线
 * </p>
 */

public class AddCommonRouteAty extends OldBaseActivity<AddCommonRouteAty, CommonRoutePresenter> implements View.OnClickListener {
    //起点经纬度
    double startLat, startLng;
    /**
     * End point chosen in the address picker. These are the values sent on save when adding a
     * route.
     */
    double endLat, endLng;
    /**
     * City code and district of the current start. They are written by saveStartLocation.
     */
    String currentCityCode, currentDistrict;


    String endCityCode, endDistrict;
    /**
     * currentAddress holds the start's city name, not a street address. chooseAddress refuses to
     * open the picker while it is empty.
     */
    String currentAddress, originAddress, originName, destinationName, endAddress, endCity;

    HeadLayout headLayout;
    TextView startAddressView, endAddressView, timeView, commitView;
    EditText remarkEdit;
    ImageView routeReversingView;

    MapView mapView;
    private AMap aMap;
    /**
     * Created lazily on the first bounce and then reused.
     */
    private DropInterpolator interpolator;
    /**
     * Created only once, inside moveMapTo's delayed runnable. While it is null,
     * onCameraChangeFinish ignores every camera move.
     */
    private Marker startMarker;

    private TimePickerView timePicker;
    /**
     * Set on the ACTION_UP of a touch and cleared in onCameraChangeFinish. It tells a user drag
     * apart from a camera move made in code.
     */
    private boolean mapTouched = false;
    /**
     * Request codes for the picker. They are also matched against the result in onActivityResult.
     */
    private static int startRequestCode = 2, endRequestCode = 3;

    /**
     * Departure timestamp in whatever unit DateParseUtil returns. It is set by the time picker or
     * from routeBean.
     */
    long startTime;

    /**
     * Markers added by addRecommendMarker. They are kept so the next search result can remove
     * them.
     */
    private ArrayList<Marker> recommendMarkers = new ArrayList<>();
    /**
     * Start and end fields used when editing. saveStartLocation and saveEndLocation also overwrite
     * them, so new picks replace the routeBean values.
     */
    double originLat,originLng;
    String originAdcode,destinationAdcode;
    double destinationLat,destinationLng;
    /**
     * Read from preferences ("is_driver", default 0) and passed straight to saveCommonRoute.
     */
    int isDriver = 0;


    /**
     * Non-null only in edit mode. It picks which field set and which id the commit sends.
     */
    CommonrouteBean.DataBean.RouteBean routeBean;

    /**
     * 删除已添加的推荐Maker
     */
    private void clearRecommendMarkers() {
        // Markers that are null or already removed are skipped. The list is emptied in any case,
        // so no marker is removed twice.
        if (recommendMarkers.isEmpty()) return;
        for (Marker marker : recommendMarkers) {
            if (marker != null && !marker.isRemoved()) {
                marker.remove();
                marker.destroy();
            }
        }
        recommendMarkers.clear();
    }

    /**
     * 拖动位置时marker跳动动画
     */
    private void animateMarkerToCenter() {
        // Moves the marker 50dp up in screen space and turns that back into a LatLng. The
        // translate animation then heads toward this point.
        final LatLng latLng = startMarker.getPosition();
        Point startPoint = aMap.getProjection().toScreenLocation(latLng);
        startPoint.y -= DensityUtils2.dp2px(getApplicationContext(), 50);
        LatLng target = aMap.getProjection().fromScreenLocation(startPoint);

        TranslateAnimation animation = new TranslateAnimation(target);
        // DropInterpolator returns to 0 at the end. The marker rises toward the target and settles
        // back where it started.
        if (interpolator == null) interpolator = new DropInterpolator();
        animation.setInterpolator(interpolator);
        //整个移动所需要的时间
        animation.setDuration(500);

        startMarker.setAnimation(animation);
        startMarker.startAnimation();


        //当是搜索完毕后操作change时不访问搜索接口
        if (presenter.enabled) presenter.enabled = false;
        else presenter.searchNearbyPoi(latLng.latitude, latLng.longitude);
    }

    private void showTimePicker() {
        if (timePicker == null) {
            // HOURS_MINS: only the time of day is picked. The date is always taken as today when
            // it is selected.
            timePicker = new TimePickerView(this, TimePickerView.Type.HOURS_MINS);
            timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date) {
                    String time = DateUtils.formatTime(date);
                    timeView.setText(time);

                    // Joins today's date with the chosen time, for example "<today> 08:30". That
                    // string is parsed as "yyyy-MM-dd HH:mm" into a timestamp.
                    String date1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
                    String dateTime = date1 + " " + time;
                    startTime = Long.parseLong(DateParseUtil.parseTimestampToString(dateTime, "yyyy-MM-dd HH:mm"));
                }
            });
        }
        timePicker.show();
    }

    public void exit() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == startRequestCode || requestCode == endRequestCode) {
            // 1001 is the success code the picker returns. Any other code, such as a cancel,
            // leaves the state unchanged. Missing lat or lng extras read as 0.
            if (resultCode == 1001) {
                double lat = data.getDoubleExtra("lat", 0);
                double lng = data.getDoubleExtra("lng", 0);

                String city = data.getStringExtra("city");
                String adCode = data.getStringExtra("adCode");
                String address = data.getStringExtra("address");

                if (requestCode == startRequestCode) {
                    // Only the start moves the map and triggers a nearby search. The end is just
                    // displayed and stored.
                    moveMapTo(lat, lng);
                    showStartAddress(city, address);
                    saveStartLocation(lat, lng, city, data.getStringExtra("cityCode"), data.getStringExtra("district"), address,adCode);

                    presenter.searchNearbyPoi(lat, lng);

                } else if (requestCode == endRequestCode) {
                    showEndAddress(city, address);
                    saveEndLocation(lat, lng, city, data.getStringExtra("cityCode"), data.getStringExtra("district"), address,adCode);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_start_address) {
            chooseAddress(startRequestCode);
        } else if (v.getId() == R.id.tv_end_address) {
            chooseAddress(endRequestCode);
        } else if (v.getId() == R.id.tv_time) {
            showTimePicker();
        } else if (v.getId() == R.id.route_reversing) {

        } else if (v.getId() == R.id.add_route_commit) {
            // A remark is the only required input. Start, end and time are not checked here, so
            // unset coordinates go out as 0 and an unset startTime as 0.
            if (TextUtils.isEmpty(remarkEdit.getText().toString())) {
                ToastUtil.showShort(getBaseContext(), "请输入常用路线备注");
                return;
            }
            showDefaultLoading();

            // Edit mode sends the origin and destination fields and the route id. Add mode sends
            // the start and end fields with id -1. The adcodes come from the same fields in both
            // cases.
            if (routeBean != null) {
                presenter.saveCommonRoute(originLat, originLng, originName, destinationLat, destinationLng, destinationName, startTime, remarkEdit.getText().toString(), isDriver, routeBean.getId(),originAdcode,destinationAdcode);
            } else {
                presenter.saveCommonRoute(startLat, startLng, originAddress, endLat, endLng, endAddress, startTime, remarkEdit.getText().toString(), isDriver, -1,originAdcode,destinationAdcode);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The MapView must get each lifecycle call. onDestroy reaches it before super.onDestroy.
        mapView.onCreate(savedInstanceState);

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

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_common_route;
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        // The preference value is cast to int, so a stored value of another type would throw
        // ClassCastException.
        isDriver = (int) PreferenceUtil.getObjectWithDefault(this, "is_driver", 0);

        routeBean = (CommonrouteBean.DataBean.RouteBean) getIntent().getSerializableExtra("routeBean");

        if (aMap == null) aMap = mapView.getMap();

        UiSettings uiSettings = aMap.getUiSettings();
        //隐藏高德Logo
        uiSettings.setLogoBottomMargin(-50);
        // 隐藏缩放控制
        uiSettings.setZoomControlsEnabled(false);
        //禁止地图旋转
        uiSettings.setRotateGesturesEnabled(false);

        presenter.startLocation();
        presenter.initGeocodeSearch();

        // 手势操作时设置mapTouched的值，以区别地图的手势操作和其它原因引起的地图移动
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Only ACTION_UP counts, so the flag marks a finished gesture. The camera-finish
                // callback then reads it.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    mapTouched = true;
                }
            }
        });

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                //若起点marker还未添加，则此次拖动和自己定位模式搜周边POI不作响应
                if (startMarker == null) return;
                // The move goes on only if the user dragged the map or enabled is set. In the
                // enabled case animateMarkerToCenter just clears the flag without searching.
                if (!mapTouched && !presenter.enabled) return;
                mapTouched = false;

                animateMarkerToCenter();
            }
        });

        if (routeBean != null) {
            headLayout.setTitle("修改常用路线");
            commitView.setText("确认修改");
            startAddressView.setText(routeBean.getOrigin());
            endAddressView.setText(routeBean.getDestination());
            timeView.setText(DateUtils.formatTimestamp(routeBean.getStart_time()));
            remarkEdit.setText(routeBean.getLabel());

            startTime = routeBean.getStart_time();
            originName = routeBean.getOrigin();
            // The coordinates arrive as strings. A non-numeric value makes parseDouble throw here.
            originLat = Double.parseDouble(routeBean.getOrigin_lat());
            originLng = Double.parseDouble(routeBean.getOrigin_lon());

            destinationName = routeBean.getDestination();
            destinationLat = Double.parseDouble(routeBean.getDestination_lat());
            destinationLng = Double.parseDouble(routeBean.getDestination_lon());

            originAdcode = routeBean.getOrigin_adcode();
            destinationAdcode = routeBean.getDestination_adcode();

        } else {
            headLayout.setTitle("添加常用路线");
        }

    }

    @Override
    protected void initView() {
        super.initView();
        mapView = (MapView) findViewById(R.id.map);
        headLayout = (HeadLayout) findViewById(R.id.hl_head);
        startAddressView = (TextView) findViewById(R.id.tv_start_address);
        endAddressView = (TextView) findViewById(R.id.tv_end_address);
        timeView = (TextView) findViewById(R.id.tv_time);
        remarkEdit = (EditText) findViewById(R.id.tv_remark);
        routeReversingView = (ImageView) findViewById(R.id.route_reversing);
        commitView = (TextView) findViewById(R.id.add_route_commit);


        startAddressView.setOnClickListener(this);
        endAddressView.setOnClickListener(this);
        timeView.setOnClickListener(this);
        routeReversingView.setOnClickListener(this);
        commitView.setOnClickListener(this);

        remarkEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean has) {
                if (!has) {
                    // When the remark field loses focus, it makes itself focusable and requests
                    // focus again, so the field keeps focus.
                    remarkEdit.setFocusable(true);
                    remarkEdit.setFocusableInTouchMode(true);
                    remarkEdit.requestFocus();
                }
            }
        });
    }

    private void saveStartLocation(double lat, double lng, String city, String cityCode, String district, String address,String adCode) {
        // Fills both field sets from one pick, so add mode (start*) and edit mode (origin*) both
        // see the latest start.
        originAddress = address;
        currentAddress = city;
        currentCityCode = cityCode;
        currentDistrict = district;
        startLat = lat;
        startLng = lng;

        originAdcode = adCode;
        originName = address;
        originLat = lat;
        originLng = lng;

    }
    /**
     * The end pick likewise fills the end* and destination* fields. endCity also becomes the
     * default city for the next end search.
     */
    private void saveEndLocation(double lat, double lng, String city, String cityCode, String district, String address,String adCode) {
        endAddress = address;
        endCity = city;
        endCityCode = cityCode;
        endDistrict = district;
        endLat = lat;
        endLng = lng;

        destinationName = address;
        endCity = city;

        destinationLat = lat;
        destinationLng = lng;

        destinationAdcode = adCode;
    }


    /**
     * 跳转到选择地址页面
     */
    private void chooseAddress(int requestCode) {
        // currentAddress is set only by saveStartLocation. The picker stays blocked until a start
        // location has been found.
        if (TextUtils.isEmpty(currentAddress)) {
            ToastUtil.showShort(getApplicationContext(), "正在获取当前位置，请稍候...");
            return;
        }
        if (requestCode == startRequestCode) {
            SelectAddressActivity.start(AddCommonRouteAty.this, 2, currentAddress, requestCode);
        } else if (requestCode == endRequestCode) {
            // The end picker opens in the previously chosen end city, or in the start city if none
            // has been chosen.
            SelectAddressActivity.start(AddCommonRouteAty.this, 2, TextUtils.isEmpty(endCity) ? currentAddress : endCity, requestCode);
        }

    }


    public void showStartAddress(String city, String address) {
        // With an empty city it shows only currentAddress, the start's city. Otherwise it shows
        // "city · address".
        startAddressView.setText(TextUtils.isEmpty(city) ? currentAddress : (city + " · " + address));

    }

    @Override
    protected CommonRoutePresenter createPresenter() {
        return new CommonRoutePresenter();
    }

    /**
     * Stores and displays a located start without moving the map or searching.
     */
    public void onLocationPicked(double lat, double lng, String city, String cityCode, String district, String address,String adCode) {
        saveStartLocation(lat, lng, city, cityCode, district, address,adCode);
        showStartAddress(city, address);
    }


    /**
     * Recentres the map and refreshes the nearby POIs. Only lat and lng are read.
     */
    public void onPoiPicked(double lat, double lng, String city, String cityCode, String district, String address) {
        moveMapTo(lat, lng);
        presenter.searchNearbyPoi(lat, lng);
    }


    private void moveMapTo(final double lat, final double lng) {
        final LatLng latLng = new LatLng(lat, lng);
        // Zooms to two levels below the map's maximum.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, aMap.getMaxZoomLevel() - 2));
        // The marker is added one second after the camera move. It is placed at the screen point
        // of the camera target and then positioned by pixels, so it marks the map's centre.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (startMarker == null) {
                    startMarker = aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.starting_address))));

                    Point startPoint = aMap.getProjection().toScreenLocation(aMap.getCameraPosition().target);
                    startMarker.setPositionByPixels(startPoint.x, startPoint.y);
                }
            }
        }, 1000);
    }

    public void showEndAddress(String city, String address) {
        endAddressView.setText(city + " · " + address);

    }

    private void addRecommendMarker(double lat, double lng, String title) {
        LayoutInflater layoutInflater = getLayoutInflater();
        View markerView = layoutInflater.inflate(R.layout.view_recommend_marker, null);
        TextView addressView = (TextView) markerView.findViewById(R.id.tv_recommend_poi_name);
        addressView.setText(title);
        // Anchor (0.5, 0) puts the point at the horizontal centre of the view's top edge.
        Marker marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0f)
                .position(new LatLng(lat, lng))
                .title(title).snippet(title)
                .icon(BitmapDescriptorFactory.fromView(markerView)));
        recommendMarkers.add(marker);
    }

    public void showRecommendPois(List<SearchPoiBean.DataBean> list) {
        clearRecommendMarkers();

        // An empty result only clears the old markers. The start point and the map stay as they
        // were.
        if (list.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            SearchPoiBean.DataBean data = list.get(i);
            addRecommendMarker(data.getGaodeLat(), data.getGaodeLon(), data.getBriefAddress());
        }

        //设置enabled为true，不获取推荐的POI点
        presenter.enabled = true;
        SearchPoiBean.DataBean data = list.get(0);
        moveMapTo(data.getGaodeLat(), data.getGaodeLon());
        ToastUtil.showShort(this, "已为您定位附近顺风车站点");
        //将第一个推荐站点设为起点
        onLocationPicked(data.getGaodeLat(), data.getGaodeLon(), data.getCityName(), data.getCityCode(), data.getAdName(), data.getBriefAddress(), data.getAdCode());
    }


    /**
     * Goes from 0 up to a peak and back to 0. For input 0 it gives 0, for 0.25 it gives 0.375, for
     * 0.5 it gives 0.5, and for 1 it gives 0.5 − √0.25 = 0. The first half is a parabola and the
     * second half a circular arc.
     */
    private static class DropInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float input) {
            double ratio;
            double factor = 0.5;
            if (input <= factor) {
                ratio = 0.5 - 2 * (factor - input) * (factor - input);
            } else {
                ratio = 0.5 - Math.sqrt((input - 0.5f) * (1.5f - input));
            }

            return (float) ratio;
        }
    }


}
