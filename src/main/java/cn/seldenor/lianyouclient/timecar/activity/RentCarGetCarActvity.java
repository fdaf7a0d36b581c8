/*
 * Shows the pickup screen for a rented car: order and car details from the launching Intent, a map
 * with pickup and return markers and a single driving route, the parking branch's contact phone,
 * and the step on to photo pickup. setFirstLoadDone fills the views from two serialized extras,
 * requests the branch info and tries to plan the route. Each location fix also offers itself as
 * the route start until one query has been sent. The route callbacks redraw the map by clearing
 * it, re-adding the markers and laying a textured polyline. onClick dispatches taps by view id to
 * back, locate, navigate, pickup check or the phone popup.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;

import com.alibaba.idst.nls.internal.utils.L;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RideStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.pro.ErrorTransformer;
import com.umeng.pro.RentCarApiClient;
import com.umeng.pro.ResponseSubscriber;

import ezcx.seldenor.thirdlibrary.permissionlib.EasyPermissions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarParkInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.utils.AmapHelper;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.NewMapNavigationHelper;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;
import vellanix.ezcx.net.apublic.utils.UrlUtils;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

/**
 * 取车界面
 */
public class RentCarGetCarActvity extends OldBaseActivity implements RouteSearch.OnRouteSearchListener {
    private static final String TAG = "RentCarGetCarActvity";

    @Bind(R.id.iv_rentcar_img)
    ImageView iv_rentcar_img;// 用车图片
    @Bind(R.id.mapView)
    MapView mapView;// 地图
    @Bind(R.id.iv_location)
    ImageView iv_location;// 定位图标
    @Bind(R.id.tv_plateNumber)
    TextView tv_plateNumber;// 车牌号
    @Bind(R.id.tv_carName)
    TextView tv_carName;// 车辆名称
    @Bind(R.id.tv_carColor)
    TextView tv_carColor;// 车辆颜色
    @Bind(R.id.tv_batteryLift)
    TextView tv_batteryLift;// 电池续航程度
    @Bind(R.id.tv_introduction)
    TextView tv_introduction;// 描述
    @Bind(R.id.tv_carpark)
    TextView tv_carpark;// 停车场
    @Bind(R.id.tv_caraddress)
    TextView tv_caraddress;// 停车场详细地址
    @Bind(R.id.ll_main_view)
    LinearLayout ll_main_view;//主要显示视图
    @Bind(R.id.ll_car_phone)
    LinearLayout ll_car_phone;// 电话号码总视图
    /**
     * Divider that applyParkInfo shows only when both the return section and the contact section
     * are visible.
     */
    @Bind(R.id.view_linr1)
    View view_linr1;

    /**
     * Return-point section. It is visible when the order has a return address, and applyParkInfo
     * centers it or aligns it right depending on whether the contact section shows beside it.
     */
    @Bind(R.id.ll_givecartype)
    LinearLayout ll_givecartype;
    /**
     * Opens the phone popup through onClick. It is shown only when the branch returned a usable
     * contact number.
     */
    @Bind(R.id.ll_contactmanager)
    LinearLayout ll_contactmanager;

    @Bind(R.id.ll_takeResidualMiles)
    LinearLayout ll_takeResidualMiles;//续航视图
    /**
     * Remaining battery as a percentage. It is filled only when the order's surplus fraction is
     * above zero.
     */
    @Bind(R.id.tv_takeResidualBattery)
    TextView tv_takeResidualBattery;
    @Bind(R.id.tv_takeResidualMiles)
    TextView tv_takeResidualMiles;
    /**
     * Its background is one of ten battery-level images, chosen in refreshOrderView.
     */
    @Bind(R.id.iv_takeResidualBattery)
    ImageView iv_takeResidualBattery;


    //订单信息
    private RentCarOderInfoBean.DataBean orderInfo;
    //用车信息
    private RentCarInfoBean carInfo;
    //停车场电话
    private String phoneNumber = "";

    /**
     * Cached popup. Closing it through cancel or call sets this back to null, so the next open
     * rebuilds it with the current phoneNumber.
     */
    private BuilderPopupWindow phoneDialog;

    /**
     * True when the order has a non-empty return address. refreshOrderView sets it and
     * applyParkInfo reads it to choose the layout of the contact row.
     */
    private boolean hasGiveCar = false;// 还车点信息

    /**
     * Pickup coordinates parsed from the order. They stay 0 until parsing succeeds.
     */
    private double takeLat = 0;
    private double takeLng = 0;

    /**
     * Start point for the route attempt made from refreshOrderView. It is set to the pickup point
     * only when a return point exists; otherwise it stays 0, planDriveRoute rejects that attempt,
     * and a location fix becomes the start instead.
     */
    private double routeLat = 0;
    private double routeLng = 0;
    /**
     * Route end point: the return point when there is one, otherwise the pickup point.
     * planDriveRoute needs both values above zero.
     */
    private double giveCarLat;
    private double giveCarLng;
    private RouteSearch routeSearch;

    /**
     * Kept so addMarkers can remove the previous markers before adding new ones.
     */
    private Marker giveCarMarker;
    private Marker takeCarMarker;
    /*返回当前地图区域中心位置的经纬度*/
    private LatLng cameraTarget;
    // 定位参数
    public AMapLocationClientOption locationOption = null;
    /**
     * Handed to the map in initMap. The map calls activate when its my-location layer turns on and
     * deactivate when it turns off.
     */
    private LocationSource locationSource = new LocationSource() {
        @Override
        public void activate(OnLocationChangedListener onLocationChangedListener) {
            // Stored so each location fix can be passed back to the map to draw the user's
            // position.
            locationChangedListener = onLocationChangedListener;
            // The client is built only once. A later activate while a client exists only swaps the
            // stored listener.
            if (locationClient == null) {
                locationClient = new AMapLocationClient(RentCarGetCarActvity.this);
                locationOption = new AMapLocationClientOption();
                //设置定位监听
                locationClient.setLocationListener(locationListener);
                //设置为高精度定位模式
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位间隔,单位毫秒
                locationOption.setInterval(2000);
                //设置定位参数
                locationClient.setLocationOption(locationOption);
                // 此方法为每隔固定时间会发起一次定位请求
                locationClient.startLocation();

                locationStyle = new MyLocationStyle();
                locationStyle.myLocationIcon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.ic_location5));
                // Stroke and fill use alpha 0, so the accuracy circle is invisible and only the
                // icon shows.
                locationStyle.strokeColor(Color.argb(0, 0, 0, 0));
                locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
                // 将自定义的 myLocationStyle 对象添加到地图上

                locationStyle.anchor(0.5f, 0.576f);
                locationStyle.myLocationType(5);
                aMap.setMyLocationStyle(locationStyle);

            }
        }

        @Override
        public void deactivate() {
            locationChangedListener = null;
            if (locationClient != null) {
                locationClient.stopLocation();
                locationClient.onDestroy();
            }
            locationClient = null;
        }
    };

    /**
     * Receives fixes every 2000 ms while active and ignores any fix with a nonzero error code.
     * Each good fix moves the map dot and stores the coordinates as strings under "lon" and "lat"
     * for moveToCurrentLocation. It then offers the point to planDriveRoute.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {

                    if (locationChangedListener != null) {
                        locationChangedListener.onLocationChanged(amapLocation);// 显示定位点
                    }//获取纬度
                     double   lat = amapLocation.getLatitude();
                    //获取经度
                     double  lon = amapLocation.getLongitude();
                    //存储用户当前位置经纬度
                    PreferenceUtil.putObject(getApplicationContext(), "lon", lon + "");
                    PreferenceUtil.putObject(getApplicationContext(), "lat", lat + "");
                    // With a return point, the query from refreshOrderView clears routePending, so
                    // this call returns early. Without one, the first fix with positive
                    // coordinates becomes the start of a route to the pickup point.
                    planDriveRoute(lat, lon);
                }
            }
        }
    };
    private LocationSource.OnLocationChangedListener locationChangedListener;
    public AMapLocationClient locationClient;
    private MyLocationStyle locationStyle;
    private AMap aMap;
    /**
     * The map is cleared and the markers re-added, then only the first bus path is drawn. For each
     * step, its walking leg (when present) and its bus-line points are laid as separate textured
     * polylines, so one step can add two lines.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
        L.i(TAG, "onBusRouteSearched: " + i);
        aMap.clear();
        addMarkers();
        List<BusPath> busPaths = busRouteResult.getPaths();
        BusPath busPath = busPaths.get(0);
        List<BusStep> busSteps = busPath.getSteps();
        for(BusStep busStep : busSteps) {
            // 步行
            WalkPath walkPath = busStep.getWalk();
            if(walkPath != null) {
                List<WalkStep> walkSteps = walkPath.getSteps();
                List<LatLng> latLongs = new ArrayList<>();
                for(WalkStep walkStep : walkSteps) {
                    List<LatLonPoint> polyLine = walkStep.getPolyline();
                    for(LatLonPoint latlonPoint : polyLine){
                        latLongs.add(new LatLng(latlonPoint.getLatitude(), latlonPoint.getLongitude()));
                    }
                }
                aMap.addPolyline(new PolylineOptions().
                        addAll(latLongs).width(40).setUseTexture(true).
                        geodesic(false)
                        .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.map_alr))
                        .color(Color.argb(200, 0, 0, 0)));
            }
            // 公交
            List<RouteBusLineItem> busLines = busStep.getBusLines();
            List<LatLng> latLongs = new ArrayList<>();
            for(RouteBusLineItem line : busLines) {
                List<LatLonPoint> polyLine = line.getPolyline();
                for(LatLonPoint latlonPoint : polyLine){
                    latLongs.add(new LatLng(latlonPoint.getLatitude(), latlonPoint.getLongitude()));
                }
            }
            aMap.addPolyline(new PolylineOptions().
                    addAll(latLongs).width(40).setUseTexture(true).
                    geodesic(false)
                    .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.map_alr))
                    .color(Color.argb(200, 0, 0, 0)));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.actvity_rentcargetcar;
    }

    /**
     * No presenter; this activity loads its data itself.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Format of the order's planned start time, used in checkAndGetCar. A string in any other form
     * makes parse throw, and the early-pickup check is skipped.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * The caller must put both extras under these keys, and goToPhotoGetCar forwards them under
     * the same keys. Either may be null; refreshOrderView then skips the matching part.
     */
    @Override
    public void setFirstLoadDone() {
        Intent it = getIntent();
        orderInfo = (RentCarOderInfoBean.DataBean) it.getSerializableExtra("RentCarOderInfoBean");
        carInfo = (RentCarInfoBean) it.getSerializableExtra("RentCarInfoBean");
        refreshOrderView();
    }
    /**
     * Cleared once a drive query is sent, so at most one route is requested per activity.
     */
    private boolean routePending = true;

    /**
     * 获取用车点停车场信息
     */
    public void loadParkInfo(String rentBranchId) {
        // Requests the branch by id. Only a response code of "ok" reaches applyParkInfo; any other
        // code shows the server message. Errors are ignored, so the contact row keeps the state
        // refreshOrderView gave it.
        RentCarApiClient.getInstance()
                .getRentBranchInfo(rentBranchId)
                .compose(new ErrorTransformer(context))
                .subscribe(new ResponseSubscriber<RentCarParkInfoBean>() {
                    @Override
                    public void onNext(RentCarParkInfoBean rentCarParkInfoBean) {
                        if ("ok".equals(rentCarParkInfoBean.getCode())) {
                            applyParkInfo(rentCarParkInfoBean);
                        } else {
                            showToast(rentCarParkInfoBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Called only from the route callbacks, right after aMap.clear(), so the remove calls just
     * drop stale marker references. orderInfo is set by then, because a route is requested only
     * once giveCarLat is positive, and that value comes from orderInfo. The return marker is drawn
     * only when there is a return address; the pickup marker is always drawn at takeLat/takeLng.
     */
    private void addMarkers() {
        if (takeCarMarker != null) takeCarMarker.remove();
        if (giveCarMarker != null) giveCarMarker.remove();

        String giveCarAddress = orderInfo.getGiveCarAddress();
        if (giveCarAddress != null && !"".equals(giveCarAddress)) {
            // Parsed again from the order; these locals hide the fields of the same name.
            double giveCarLat = Double.valueOf(orderInfo.getGiveCarLat());
            double giveCarLng = Double.valueOf(orderInfo.getGiveCarLng());

            BitmapDescriptor dot = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_rentcar_givemarker));
            giveCarMarker = aMap.addMarker(new MarkerOptions().position(new LatLng(giveCarLat, giveCarLng)).icon(dot));
        }

        // 取车位置坐标
        BitmapDescriptor dot = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.iv_rentcar_carlogo));
        takeCarMarker = aMap.addMarker(new MarkerOptions().position(new LatLng(takeLat, takeLng)).icon(dot));
    }

    /**
     * 应用停车场信息展示
     */
    private void applyParkInfo(RentCarParkInfoBean rentCarParkInfoBean) {
        // has is true only for a contact number that is non-null, non-empty and not the text
        // "null". Three layouts follow: both sections with the divider, the return section alone
        // and centered, or the contact section alone and centered. When neither exists, nothing
        // changes here.
        boolean has = false;
        if (rentCarParkInfoBean != null && rentCarParkInfoBean.getData() != null) {
            phoneNumber = rentCarParkInfoBean.getData().getContractTel();
            if (phoneNumber != null && !"".equals(phoneNumber) && !"null".equals(phoneNumber)) {
                has = true;
            }
        }

        if (hasGiveCar && has) {
            ll_car_phone.setVisibility(View.VISIBLE);
            ll_givecartype.setVisibility(View.VISIBLE);
            ll_contactmanager.setVisibility(View.VISIBLE);
            view_linr1.setVisibility(View.VISIBLE);

            ll_givecartype.setGravity(Gravity.RIGHT);
            ll_contactmanager.setGravity(Gravity.LEFT);
        }
        if (hasGiveCar && !has) {// 只有还车点并且没有联系电话
            ll_car_phone.setVisibility(View.VISIBLE);
            ll_givecartype.setVisibility(View.VISIBLE);
            ll_contactmanager.setVisibility(View.GONE);
            view_linr1.setVisibility(View.GONE);
            ll_givecartype.setGravity(Gravity.CENTER);
        }
        if (!hasGiveCar && has) {
            ll_car_phone.setVisibility(View.VISIBLE);
            ll_givecartype.setVisibility(View.GONE);
            ll_contactmanager.setVisibility(View.VISIBLE);
            ll_contactmanager.setGravity(Gravity.CENTER);
            view_linr1.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    /**
     * mapView.onCreate runs before initMap, because initMap calls getMap and the MapView needs its
     * saved state first.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mapView.onCreate(savedInstanceState);
        initMap();
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        //初始化路径规划类
        routeSearch = new RouteSearch(this);
        // This activity receives all four route callbacks, though planDriveRoute issues only drive
        // queries.
        routeSearch.setRouteSearchListener(this);

        // aMap is set up only once. Setting the LocationSource and then setMyLocationEnabled(true)
        // makes the map call locationSource.activate, which starts location updates.
        if (aMap == null) {
            aMap = mapView.getMap();
            new AmapHelper().bindMap(context, aMap);
            aMap.setLocationSource(locationSource);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setMyLocationEnabled(true);
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                    cameraTarget = cameraPosition.target;
                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {

                }
            });
            aMap.setMyLocationType(1);
        }
    }

    /**
     * 刷新显示订单信息
     */
    private void refreshOrderView() {
        // Fills the order part: texts, coordinates, route, branch lookup and battery row. All
        // parsing sits in one try block. If lat or lng fails to parse, the return branch is
        // skipped and hasGiveCar stays false.
        if (orderInfo != null) {
            String address = orderInfo.getAddress();
            String lat = orderInfo.getTakeLat();
            String lng = orderInfo.getTakeLng();
            // 停车场详细地址
            tv_caraddress.setText(address );
            // 停车场
            tv_carpark.setText(orderInfo.getRentBranchName());
            try{
                String giveCarAddress = orderInfo.getGiveCarAddress();
                // Reset before parsing, so a failed parse leaves the order treated as having no
                // return point.
                hasGiveCar = false;
                takeLat = Double.valueOf(lat);
                takeLng = Double.valueOf(lng);
                // With a return address, the route runs from the pickup point to the return point.
                // Without one, the end is the pickup point and the start comes later from a
                // location fix.
                if (giveCarAddress != null && !"".equals(giveCarAddress)) {// 有还车点
                    routeLat = takeLat;
                    routeLng = takeLng;
                    giveCarLat = Double.valueOf(orderInfo.getGiveCarLat());
                    giveCarLng = Double.valueOf(orderInfo.getGiveCarLng());

                    // Shows the contact row early, with the return section centered and no
                    // divider. applyParkInfo adjusts it once the branch phone is known.
                    ll_car_phone.setVisibility(View.VISIBLE);
                    view_linr1.setVisibility(View.GONE);
                    ll_givecartype.setGravity(Gravity.CENTER);
                    hasGiveCar = true;
                }else{
                    giveCarLat = takeLat;
                    giveCarLng = takeLng;
                }
            }catch (Exception e){}

            // 规划取车点到还车点的驾车路线
            planDriveRoute(routeLat, routeLng);


            // 获取停车场
            loadParkInfo(String.valueOf(orderInfo.getRentbranchid()));

            tv_batteryLift.setText("标准续航" + orderInfo.getBatteryLift() + "KM");
            tv_introduction.setText(orderInfo.getIntroduction());
            tv_plateNumber.setText(orderInfo.getPlateNumber());

            // getSurplusPercent is a fraction: 0.3 is multiplied by 100 and shown through
            // formatTwoDecimal with a "%" sign. At zero or below, the row is hidden.
            double residualBattery = orderInfo.getSurplusPercent();
            if (residualBattery > 0) {// 展示电池续航信息
                ll_takeResidualMiles.setVisibility(View.VISIBLE);
                tv_takeResidualBattery.setText(CommonUtils.formatTwoDecimal(residualBattery * 100) + "%");
                tv_takeResidualMiles.setText("约" + orderInfo.getSurplusResidualMiles() + "KM");
                // Picks one of ten images in 0.1-wide bands from 0.15 upward. For example, 0.3
                // falls in [0.25, 0.35) and picks image 3, anything below 0.15 picks image 1, and
                // 0.95 or more picks image 10.
                if (residualBattery > 0 && residualBattery < 0.15) {
                    iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery1);
                } else if (residualBattery >= 0.15 && residualBattery < 0.25) {
                    iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery2);
                } else if (residualBattery >= 0.25 && residualBattery < 0.35) {
                    iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery3);
                } else if (residualBattery >= 0.35 && residualBattery < 0.45) {
                    iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery4);
                } else if (residualBattery >= 0.45 && residualBattery < 0.55) {
                    iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery5);
                } else if (residualBattery >= 0.55 && residualBattery < 0.65) {
                    iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery6);
                } else if (residualBattery >= 0.65 && residualBattery < 0.75) {
                    iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery7);
                } else if (residualBattery >= 0.75 && residualBattery < 0.85) {
                    iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery8);
                } else if (residualBattery >= 0.85 && residualBattery < 0.95) {
                    iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery9);
                } else {
                    iv_takeResidualBattery.setBackgroundResource(R.mipmap.iv_residualbattery10);
                }
            } else {
                ll_takeResidualMiles.setVisibility(View.GONE);
            }
        }

        // Fills the car part. The image loads through Glide and falls back to iv_rentcar_bg on
        // error. The car's own plate number replaces the order's only when it is not blank.
        if (carInfo != null && carInfo.getData() != null) {
            RentCarInfoBean.DataBean carInfoData = carInfo.getData();
            String imgUrl = carInfoData.getUploadImgUrl();
            ((RequestBuilder) Glide.with(this)
                    .load(imgUrl)
                    .apply(RequestOptions.errorOf(R.mipmap.iv_rentcar_bg)))
                    .into(iv_rentcar_img);
            if (!CommonUtils.isBlank(carInfoData.getPlateNumber()))
                tv_plateNumber.setText(carInfoData.getPlateNumber());
            tv_carName.setText(carInfoData.getCarName());
            tv_carColor.setText(carInfoData.getCarColor());
        }
    }

    /**
     * Taps arrive here from the view binder. Each listed id maps to one action; any other id does
     * nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_location, R.id.bt_navigation, R.id.bt_getcar, R.id.ll_contactmanager})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_location:
                moveToCurrentLocation();
                break;
            case R.id.bt_navigation:
                navigateToTakeLocation();
                break;
            case R.id.bt_getcar:
                checkAndGetCar();
                break;
            case R.id.ll_contactmanager:// 联系停车场管理人员
                showPhoneWindow();
                break;
        }
    }

    /**
     * 移至定位地点
     */
    private void moveToCurrentLocation() {
        // Reads the last fix stored by locationListener. Before any fix the empty default comes
        // back, and a failure toast shows instead of the camera moving to that point at zoom 15.
        String lon =  (String) PreferenceUtil.getObjectWithDefault(getApplicationContext(), "lon", "");
        String lat =  (String) PreferenceUtil.getObjectWithDefault(getApplicationContext(), "lat", "");
        if ("".equals(lat) || "".equals(lon)) {
            showToast("当前定位失败!");
        } else {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(lat), Double.valueOf(lon)), 15));
        }
    }

    /**
     * 展示订单提示
     */
    private void showOrderMessageDialog() {
        // Shown when pickup is more than an hour early. The width is set after show, to 80% of the
        // display width; for example, a 1080 px screen gives 864 px.
        final Dialog orderDialog = new Dialog(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_order_message_car, null);
        bindOrderDialogButtons(contentView, orderDialog);
        orderDialog.setContentView(contentView);
        orderDialog.show();

        Window dialogWindow = orderDialog.getWindow();
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (display.getWidth() * 0.8);
        dialogWindow.setAttributes(lp);
    }

    /**
     * 展示联系电话窗口
     */
    private void showPhoneWindow() {
        L.i(TAG, "phone:::::showPhoneWindow:::::" + phoneNumber);
        // Built once and cached. The number is written into its text at build time, so it reflects
        // phoneNumber at the first open after each close.
        if (phoneDialog == null) {
            BuilderPopupWindow phoneDialog = new BuilderPopupWindow(this);
            phoneDialog.layoutResource(R.layout.dialog_tell_phone);
            phoneDialog.inflateFixedHeight();
            this.phoneDialog = phoneDialog;
            View contentView = phoneDialog.getContentView();
            LinearLayout ll_tellPhone = (LinearLayout) contentView.findViewById(R.id.ll_tellPhone);
            TextView tv_phone_txt = (TextView) contentView.findViewById(R.id.tv_phone_txt);
            tv_phone_txt.setText("呼叫   " + phoneNumber);
            TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing the field here makes the next open build a fresh popup.
                    RentCarGetCarActvity.this.phoneDialog.dismiss();
                    RentCarGetCarActvity.this.phoneDialog = null;
                }
            });
            ll_tellPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RentCarGetCarActvity.this.phoneDialog.dismiss();
                    RentCarGetCarActvity.this.phoneDialog = null;
                    // Dialing goes through callPhone, which checks the CALL_PHONE permission
                    // first.
                    callPhone();
                }
            });
        }
        phoneDialog.show();
    }

    /**
     * 拨号
     */
    private void dialPhone() {
        // The Handler uses the current thread's looper, so the call intent starts after the
        // current click handling finishes. ACTION_CALL dials directly rather than opening the
        // dialer.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                Intent it = new Intent();
                it.setAction(Intent.ACTION_CALL);
                String phone = "tel:" + phoneNumber;
                it.setData(Uri.parse(phone));
                startActivity(it);
            }
        });
    }

    /**
     * 检查是否允许取车
     */
    private void checkAndGetCar() {
        // Pickup needs identity and driver status both "2" and a deposit type of "1" or "2";
        // otherwise the same toast shows. When these hold, an order whose planned start is more
        // than an hour away opens showOrderMessageDialog. Every other case goes straight to photo
        // pickup, including a start time that fails to parse.
        RentCarUserInfo.DataBean.UserInfoBean userInfo = App.getUserInfo();
        if (userInfo == null) {
            showToast("用户信息获取失败!");
            return;
        }
        String identityStatus = userInfo.getIdentityStatus();
        String driverStatus = userInfo.getDriverStatus();
        String depositType = userInfo.getDepositType();
        if ("2".equals(identityStatus) && "2".equals(driverStatus)) {// 身份证+驾照认证
            if ("1".equals(depositType) || "2".equals(depositType)) {
                try {
                    String startTimeStr = orderInfo.getPlanusingstartdate();
                    Date startDate = dateFormat.parse(startTimeStr);
                    if (System.currentTimeMillis() < startDate.getTime()) {// 当前时间小于开始用车时间
                        // Example: at 10:00 with a start of 11:30, 11:00 is below 11:30, so the
                        // dialog shows. With a start of 10:45, 11:00 is not below it, so pickup
                        // proceeds.
                        if (System.currentTimeMillis() + (60 * 60 * 1000) < startDate.getTime()) {
                            showOrderMessageDialog();
                            return;
                        }
                    }
                } catch (Exception e) {
                }
                goToPhotoGetCar();
            } else {
                showToast("请先完成身份认证及驾照认证/支付保证金!");
            }
        } else {
            showToast("请先完成身份认证及驾照认证/支付保证金!");
        }
    }


    /**
     * 定位调转到取车点位
     */
    private void navigateToTakeLocation() {
        // The destination label joins the pickup address and the return branch name. A coordinate
        // of exactly 0, including the parse-failure fallback, counts as missing and shows a toast
        // instead of opening navigation.
        String address = orderInfo.getAddress() + orderInfo.getReturnBranchName();
        double lat;
        double lon;
        try {
            lat = Double.valueOf(orderInfo.getTakeLat());
            lon = Double.valueOf(orderInfo.getTakeLng());
        } catch (Exception e) {
            lat = 0;
            lon = 0;
        }
        if (lat == 0 || lon == 0) {
            showToast("订单位置获取失败");
        } else {
            NewMapNavigationHelper.getInstance().openMapNavigation(this, 0, 0, lat, lon, address, ll_main_view);
        }
    }

    /**
     * 跳转到拍照取车界面
     */
    private void goToPhotoGetCar() {
        // Passes both beans on under the keys setFirstLoadDone reads, then finishes this activity,
        // so going back skips this screen.
        Bundle bd = new Bundle();
        bd.putSerializable("RentCarOderInfoBean", orderInfo);
        bd.putSerializable("RentCarInfoBean", carInfo);
        openActivityWithBundle(RentCarPhotoGetCarActivity.class, bd);
        finish();
    }

    public void callPhone() {
        checkCallPermission("android.permission.CALL_PHONE");
    }

    /**
     * Collects every point of every path and step into one polyline and one bounds box. A null or
     * empty result returns before touching the map, so the old markers and line stay. Otherwise
     * the map is cleared, the markers re-added and the line drawn, and the camera animates over
     * 500 ms to fit the bounds with 30 px padding.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int i) {
        L.i(TAG,"onDriveRouteSearched: " + i);
        if (result == null || result.getPaths() == null) return;

        List<DrivePath> drivePaths = result.getPaths();

        List<LatLng> coords = new ArrayList<>();
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (DrivePath path : drivePaths) {
            List<DriveStep> steps = path.getSteps();
            for(DriveStep step : steps) {
                List<LatLonPoint> polyline = step.getPolyline();
                for(LatLonPoint point: polyline) {
                    LatLng latLngPoint = new LatLng(point.getLatitude(), point.getLongitude());
                    builder.include(latLngPoint);
                    coords.add(latLngPoint);
                }
            }
        }

        if (coords.isEmpty()) return;

        aMap.clear();
        addMarkers();
        aMap.addPolyline(new PolylineOptions().
                addAll(coords).width(40).setUseTexture(true).
                geodesic(false)
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.map_alr))
                .color(Color.argb(200, 0, 0, 0)));
        LatLngBounds bounds = builder.build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 30), 500, null);
    }

    /**
     * Stops and releases the location client, then destroys the MapView, before the base class
     * tears down.
     */
    @Override
    protected void onDestroy() {
        locationClient.stopLocation();
        locationClient.onDestroy();
        locationClient = null;

        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

    /**
     * The MapView needs pause, resume and save-state forwarded from the activity lifecycle.
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * Ride results are drawn like drive results, without fitting the camera; planDriveRoute never
     * requests this kind.
     */
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
        L.i(TAG, "onRideRouteSearched: " + i);
        List<RidePath> ridePaths = rideRouteResult.getPaths();

        List<LatLng> coords = new ArrayList<>();
        for (RidePath path : ridePaths) {
            List<RideStep> steps = path.getSteps();
            for(RideStep step : steps) {
                List<LatLonPoint> polyline = step.getPolyline();
                for(LatLonPoint point: polyline) {
                    LatLng latLngPoint = new LatLng(point.getLatitude(), point.getLongitude());
                    coords.add(latLngPoint);
                }
            }
        }

        aMap.clear();
        addMarkers();
        aMap.addPolyline(new PolylineOptions().
                addAll(coords).width(40).setUseTexture(true).
                geodesic(false)
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.map_alr))
                .color(Color.argb(200, 0, 0, 0)));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Drawn the same way as onRideRouteSearched, but over walk steps.
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
        L.i(TAG, "onWalkRouteSearched: " + i);
        List<WalkPath> walkPaths = walkRouteResult.getPaths();

        List<LatLng> coords = new ArrayList<>();
        for (WalkPath path : walkPaths) {
            List<WalkStep> steps = path.getSteps();
            for(WalkStep step : steps) {
                List<LatLonPoint> polyline = step.getPolyline();
                for(LatLonPoint point: polyline) {
                    LatLng latLngPoint = new LatLng(point.getLatitude(), point.getLongitude());
                    coords.add(latLngPoint);
                }
            }
        }
        aMap.clear();
        addMarkers();
        aMap.addPolyline(new PolylineOptions().
                addAll(coords).width(40).setUseTexture(true).
                geodesic(false)
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.map_alr))
                .color(Color.argb(200, 0, 0, 0)));
    }

    /**
     * 绑定订单dialog的按钮
     */
    private void bindOrderDialogButtons(View contentView, final Dialog orderDialog) {
        // Each button dismisses the dialog first. The rule button opens the fee-rule page, ok goes
        // on to photo pickup, and cancel leaves the user on this screen.
        contentView.findViewById(R.id.tv_look_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderDialog != null) {
                    orderDialog.dismiss();
                }
                openWebPage("费用规则", "3", "/#/rule");
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderDialog != null) {
                    orderDialog.dismiss();
                }
            }
        });
        contentView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderDialog != null) {
                    orderDialog.dismiss();
                }
                goToPhotoGetCar();
            }
        });
    }

    /**
     * The current time in milliseconds is appended as a timestamp query, so each opened URL
     * differs. The title, rule type and fixed type "CDZ" travel in the bundle.
     */
    private void openWebPage(String Title, String ruleType, String path) {
        Bundle bundle = new Bundle();
        bundle.putString("Title", Title);
        bundle.putString("URL", UrlUtils.getBaseUrl(context) + path + "?timestamp=" + System.currentTimeMillis());
        bundle.putString("ruleType", ruleType);
        bundle.putString("type", "CDZ");
        openActivityWithBundle(RentCarWebActivity.class, bundle);
    }

    /**
     * Dials at once when the permission is already granted. Otherwise it requests the permission
     * with request code 600 and an empty rationale, and does not dial here.
     */
    private void checkCallPermission(String... permission) {
        if (EasyPermissions.hasPermissions(this, permission)) {
            dialPhone();
        } else {
            EasyPermissions.requestPermissions(this, "", 600, permission);
        }
    }

    // 只规划一次驾车路线
    private void planDriveRoute(double startLat, double startLng) {
        // Any zero or negative coordinate blocks the query. routePending is cleared as soon as the
        // query is sent, before the asynchronous result arrives, so a search that yields nothing
        // is not repeated. Example: with no return point, a first fix at (31.2, 121.5) plans a
        // route from there to the pickup point.
        if (!(routePending &&
                startLat > 0 &&
                startLng > 0 &&
                giveCarLat > 0 &&
                giveCarLng > 0)) return;

        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                new LatLonPoint(startLat, startLng),
                new LatLonPoint(giveCarLat, giveCarLng));
        // Uses the DrivingDefault strategy with no waypoints or avoid areas. The result arrives in
        // onDriveRouteSearched.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DrivingDefault, null, null, "");
        routeSearch.calculateDriveRouteAsyn(query);

        routePending = false;
    }
}
