/*
 * Passenger screen for an order in progress: it shows the driver, a map with the passenger's saved
 * location, the driver's car and a driving route, and it changes the UI as the order's sub-status
 * changes. Order data first comes from the intent and is then refreshed through
 * OrderDoingPresenter.getOrderDetail, which every EventBus order event requests again.
 * onOrderDetailLoaded stores the new bean and switches titles, banners and dialogs by sub-status.
 * Driver position events place or animate the car marker and request a route, and route results
 * handed to onRouteSearched are drawn and fitted on screen. orderBean, driverLat/driverLng and
 * driverArrived are the state these paths share, and phone calls pass through a permission check
 * before dialing.
 */
package cn.seldenor.lianyouclient.onlinecar.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.online.car.common.event.ArriveDestinationEvent;
import app.online.car.common.event.ConfirmEvent;
import app.online.car.common.event.MyLocationEvent;
import app.online.car.common.event.PassengerArriveEvent;
import app.online.car.common.event.WaitPassengerEvent;
import app.online.car.common.presenter.OrderDoingPresenter;
import app.online.car.common.util.CoordinateUtils;

import butterknife.Bind;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.onlinecar.bean.CancleOrderBean;
import cn.seldenor.lianyouclient.onlinecar.bean.DriverPositionSocketBean;
import cn.seldenor.lianyouclient.onlinecar.bean.OrderDetailBean;
import cn.seldenor.lianyouclient.ui.tmp.DriveRouteOverlay;
import cn.seldenor.lianyouclient.ui.tmp.PointMarkerInfo;
import cn.seldenor.lianyouclient.utils.MapOverlayManager;

import com.alibaba.idst.nls.internal.utils.L;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.umeng.socialize.bean.SHARE_MEDIA;

import ezcx.seldenor.thirdlibrary.permissionlib.EasyPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.AmapHelper;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ShareHelper;
import vellanix.ezcx.net.apublic.widget.CommonDialog;
import vellanix.ezcx.net.apublic.widget.DialogUtils;
import vellanix.ezcx.net.apublic.widget.HeadLayout_White;

public class OrderDoingActivity extends OldBaseActivity<OrderDoingActivity, OrderDoingPresenter> implements View.OnClickListener, AMap.OnCameraChangeListener {
    @Bind(R.id.line)
    View line;
    private String orderId;
    private String passengerId;
    private HeadLayout_White headLayout;
    private TextView cleanOrderView;
    private TextView topMsgView;
    private ImageView locationView;
    /**
     * Current order. It starts as the intent extra, which may be null, and every loaded detail
     * replaces it. Map, share, call and dialog paths check it and stop or skip while it is null.
     */
    private OrderDetailBean.DataBean orderBean;
    private ImageView headView;
    private TextView nameView;
    private TextView scoreView;
    private TextView countView;
    private TextView carNumberView;
    private TextView carTypeView;
    private ImageView phoneView;
    private TextView fastHelpView;
    private TextView orderShareView;
    private TextView needHelpView;
    private AMap aMap;
    private MapView mapView;
    private Context context;
    /**
     * Animated car marker. It is rebuilt on each driver move and stays null until the first move.
     */
    private SmoothMoveMarker smoothMoveMarker;
    private DriveRouteOverlay drivingRouteOverlay;
    private final String tag = "OrderDoingActivity";
    private CommonDialog shareDialog;
    private CommonDialog cancelOrderDialog;
    private ImageView carLogoView;
    private TextView titleView;
    private TextView messageView;
    private TextView okView;
    /**
     * Static car marker from the first position fix. A later fix removes it from the map, but the
     * field keeps the reference, so from then on every fix takes the animated path.
     */
    private Marker driverMarker;
    /**
     * Last driver position as text from String.valueOf(double), for example "30.1". It is null
     * until getDriverLocation completes a fix in a tracked sub-status.
     */
    private String driverLat;
    private String driverLng;
    /**
     * Built anew on each route result and cleared when the animated marker is rebuilt. The camera
     * callback uses it to refit the view.
     */
    private MapOverlayManager mapOverlayManager;
    /**
     * Hands the number from setPhoneAndCall to callPhone, which may run only after the permission
     * result comes back.
     */
    private String phoneNumber;
    private String defaultText = "";
    /**
     * Set by a WaitPassengerEvent or by sub-status 20300. It only selects the message shown in the
     * cancel dialog.
     */
    private boolean driverArrived = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderdoing;
    }

    @Override
    protected void initListeners() {
        // The other buttons get their listeners at the end of initViews.
        cleanOrderView.setOnClickListener(this);
    }

    @Override
    protected OrderDoingPresenter createPresenter() {
        return new OrderDoingPresenter();
    }

    @Override
    protected void initViews() {
        cleanOrderView = (TextView) findViewById(R.id.tv_cleanOrder);
        topMsgView = (TextView) findViewById(R.id.tv_topMsg);
        locationView = (ImageView) findViewById(R.id.img_location);
        headView = (ImageView) findViewById(R.id.img_head);
        nameView = (TextView) findViewById(R.id.tv_name);
        scoreView = (TextView) findViewById(R.id.tv_fen);
        countView = (TextView) findViewById(R.id.tv_dan);
        carNumberView = (TextView) findViewById(R.id.tv_carNumber);
        carTypeView = (TextView) findViewById(R.id.tv_carType);
        phoneView = (ImageView) findViewById(R.id.img_phone);
        fastHelpView = (TextView) findViewById(R.id.tv_fastHelp);
        orderShareView = (TextView) findViewById(R.id.tv_orderShare);
        needHelpView = (TextView) findViewById(R.id.tv_needHelp);
        headLayout = (HeadLayout_White) findViewById(R.id.fl_head);

        locationView.setOnClickListener(this);
        phoneView.setOnClickListener(this);
        fastHelpView.setOnClickListener(this);
        orderShareView.setOnClickListener(this);
        needHelpView.setOnClickListener(this);
    }

    //============================================事件============================================

    @Override
    public void onClick(View v) {
        // Every click goes through this one switch by view id, and ids not listed do nothing.
        switch (v.getId()) {
            case R.id.tv_cleanOrder:
                // -1 selects the default car image. The message depends on whether the driver has
                // been marked as arrived yet.
                showCancelDialog(-1, "司机正在赶来，请耐心等一等!", !driverArrived ? "本次您可以免费取消订单" : "本次您需支付取消费用-xx元-超时等待费-xx元", "再等等");
                break;
            case R.id.img_location:
                moveToMyLocation();
                break;
            case R.id.img_phone:
                callDriver();
                break;
            case R.id.tv_fastHelp:
                showFastHelpDialog();
                break;
            case R.id.tv_orderShare:
                showShareDialog();
                break;
            case R.id.tv_needHelp:
                startNeedHelp();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the dialogs, preference reads and the overlay manager that are built later.
        context = this;
        // Registered for the activity's whole life and unregistered in onDestroy, so each
        // @Subscribe handler below can fire while the activity exists.
        EventBus.getDefault().register(this);
        mapView = (MapView) findViewById(R.id.map);
        // The MapView receives onCreate with the saved state before getMap and the listeners are
        // used.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.setOnCameraChangeListener(this);
        new AmapHelper().setupMap(context, aMap);
        showCurrentLocation();

        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        // The bean may be absent. showDriverInfo then leaves the views empty until
        // onOrderDetailLoaded supplies one.
        orderBean = (OrderDetailBean.DataBean) intent.getSerializableExtra("OrderDetailBean");
        showDriverInfo();
        passengerId = App.getUser().getId();
        // passengerId is set first because this request and every later refresh reuse it.
        presenter.getOrderDetail(orderId, passengerId);

        // One adapter serves all markers. The view is inflated once and reused, and its text is a
        // distance the presenter computes from the driver's last fix to the order's origin
        // (pickup) coordinates.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            View infoView = null;
            TextView infoTextView = null;

            @Override
            public View getInfoWindow(Marker marker) {
                if (infoView == null) {
                    infoView = LayoutInflater.from(OrderDoingActivity.this).inflate(R.layout.marker_infowindow_location, null);
                }
                if (infoTextView == null) {
                    infoTextView = (TextView) infoView.findViewById(R.id.tv_info);
                }
                // Without a stored driver fix or a loaded order there is nothing to measure, so
                // null is returned instead of the custom window.
                if (driverLat != null && driverLng != null && (!"".equals(driverLat)) && !"".equals(driverLng) && orderBean != null) {
                    double destLat = orderBean.getOriginLat();
                    double destLng = orderBean.getOriginLng();
                    presenter.showDistanceInfo(Double.valueOf(driverLat), Double.valueOf(driverLng), destLat, destLng, infoTextView);
                } else {
                    return null;
                }
                return infoView;
            }

            @Override
            public View getInfoContents(Marker marker) {
                L.i(tag, "getInfoContents:::::::::marker:::::::::::" + marker.toString());
                return null;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. Without it, EventBus would keep delivering
        // events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 跳转到我的当前位置
     */
    private void moveToMyLocation() {
        // Reads the last location saved under the keys lat and lon. A missing value comes back as
        // the empty default, which leads to the toast.
        String lat = (String) PreferenceUtil.get(OrderDoingActivity.this, "lat", "");
        String lng = (String) PreferenceUtil.get(OrderDoingActivity.this, "lon", "");
        if (lat == null || lng == null || "".equals(lat) || "".equals(lng)) {
            showToast("当前定位失败");
            return;
        }

        double currentLat = Double.parseDouble(lat);
        double currentLng = Double.parseDouble(lng);
        LatLng point = new LatLng(currentLat, currentLng);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(point).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location5));
        aMap.addMarker(markerOptions);
        //移动到当前位置
        aMap.animateCamera(CameraUpdateFactory.newLatLng(point));
        //设置缩放值
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
    }


    /**
     * 展示司机信息
     */
    private void showDriverInfo() {
        // Both the bean and its driver may be null, and then the views keep their old text. Score
        // and completed count go through String.valueOf so that setText receives text rather than
        // an int resource id.
        if (orderBean != null) {
            OrderDetailBean.DataBean.DriverEntity driverInfo = orderBean.getDriver();
            if (driverInfo != null) {
                nameView.setText(driverInfo.getName());
                scoreView.setText(String.valueOf(driverInfo.getScore()));
                countView.setText(String.valueOf(driverInfo.getCountComplete()) + "单");
                carNumberView.setText(driverInfo.getVehicleNo());
                carTypeView.setText(driverInfo.getVehicleColor());
            }
        }
    }

    /**
     * 展示当前定位
     */
    private void showCurrentLocation() {
        // Same steps as moveToMyLocation, run once from onCreate so the map opens centred on the
        // saved location at zoom 17.
        String lng = (String) PreferenceUtil.get(OrderDoingActivity.this, "lon", "");
        String lat = (String) PreferenceUtil.get(OrderDoingActivity.this, "lat", "");
        if (lat != null && lng != null && !"".equals(lat) && !"".equals(lng)) {
            double currentLng = Double.parseDouble(lng);
            double currentLat = Double.parseDouble(lat);
            LatLng point = new LatLng(currentLat, currentLng);
            //向地图上添加Marker，并显示
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(point).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location5));
            aMap.addMarker(markerOptions);
            //移动到当前位置
            aMap.animateCamera(CameraUpdateFactory.newLatLng(point));
            //设置缩放值
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        } else {
            showToast("当前定位失败");
        }
    }

    /**
     * 展示司机到达的提示
     */
    private void showDriverArrivedTip() {
        // Shows nothing while no order is loaded. The address in the message is the order's
        // origin.
        if (orderBean != null) {
            String startAddress = orderBean.getOriginAddress();
            DialogUtils.INSTANCE.showDialog(this, "订单变动", "司机已在" + startAddress + "等待，请您准时上车，若超过5分钟未上车，可能向您收取等待费用。", false, true, "我知道了", null, defaultText, null);
        }
    }

    /**
     * 急救帮助
     */
    private void showFastHelpDialog() {
        // Confirming opens the cancelable call dialog for a fixed number. That dialog then uses
        // the same permission and dial path as calling the driver.
        DialogUtils.INSTANCE.showDialog(this, "发送求助信息", "点击确定，将发送求助信息到平台，必要时我们将为您报警，请谨慎操作。", false, true, null, null, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCallDialog("110", true, "呼叫");
            }
        });
    }

    /**
     * 分享行程弹窗
     */
    private void showShareDialog() {
        // The dialog and its share URL are built once, on first open, from the order at that
        // moment. Later order updates do not change the shared link. Nothing opens until the order
        // is known.
        if (shareDialog == null && orderBean == null) {
            return;
        }
        if (shareDialog == null) {
            shareDialog = new CommonDialog(context, true, R.layout.dialog_olc_usecar_share);
            View dialogView = shareDialog.getContentView();
            RelativeLayout wx_layout = (RelativeLayout) dialogView.findViewById(R.id.rl_weiXin);
            RelativeLayout qq_layout = (RelativeLayout) dialogView.findViewById(R.id.rl_qq);
            RelativeLayout msg_layout = (RelativeLayout) dialogView.findViewById(R.id.rl_msg);
            TextView cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);

            // The query string carries each point as longitude, then latitude, then address. The
            // origin values are formatted by CoordinateUtils, while the destination values are
            // plain string concatenation of the doubles.
            String originLat = CoordinateUtils.format(orderBean.getOriginLng());
            String originLon = CoordinateUtils.format(orderBean.getOriginLat());
            String startAddress = orderBean.getOriginAddress();
            String destLat = "" + orderBean.getDestLng();
            String destLon = "" + orderBean.getDestLat();
            String destAddress = orderBean.getDestAddress();
            final String navigationUrl = "http://uri.amap.com/navigation?from=" + originLat + "," + originLon + "," + startAddress + "&" + "to=" + destLat + "," + destLon + "," + destAddress + "&" + "mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0";

            String text = "点击查看行程规划";

            // Each channel shares the same title, text and URL, then closes the dialog.
            wx_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("TAG", "onClick: 当前的经纬度地址是==========" + navigationUrl);
                    ShareHelper.shareWebPage(OrderDoingActivity.this, SHARE_MEDIA.WEIXIN,
                            "我正在使用飞鸟网约车", text, navigationUrl);
                    shareDialog.dismiss();
                }
            });
            qq_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareHelper.shareWebPage(OrderDoingActivity.this, SHARE_MEDIA.QQ,
                            "我正在使用飞鸟网约车", text, navigationUrl);
                    shareDialog.dismiss();
                }
            });
            msg_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareHelper.shareWebPage(OrderDoingActivity.this, SHARE_MEDIA.SMS,
                            "我正在使用飞鸟网约车", text, navigationUrl);
                    shareDialog.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.dismiss();
                }
            });
        }
        // Reopening an already built dialog only shows it again and does not rebuild it.
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }


    /**
     * This handler and the order handlers below never read the event. They only request a fresh
     * detail, and the visible change happens in onOrderDetailLoaded.
     */
    @Subscribe
    public void confirmConst(ConfirmEvent event) {
        presenter.getOrderDetail(orderId, passengerId);
    }


    @Subscribe
        //乘客已上车
    public void passengerArriveCar(PassengerArriveEvent event) {
        presenter.getOrderDetail(orderId, passengerId);
    }


    @Subscribe
        //行程结束
    public void arriveDestination(ArriveDestinationEvent event) {
        presenter.getOrderDetail(orderId, passengerId);
    }


    @Subscribe
        //司机已到达，等待乘客
    public void waitPassenger(WaitPassengerEvent event) {
        // Set before the refresh, so the cancel dialog's message changes even before the new
        // detail arrives.
        driverArrived = true;
        presenter.getOrderDetail(orderId, passengerId);
    }


    @Subscribe
    public void getMyLocation(MyLocationEvent event) {
    }


    /**
     * 呼叫司机
     */
    private void callDriver() {
        // Does nothing without an order. An empty driver number shows a toast instead of the
        // dialog.
        if (orderBean != null) {
            String mobile = orderBean.getDriver().getMobile();
            if (!TextUtils.isEmpty(mobile)) {
                showCallDialog(mobile, false, "立即拨打");
            } else {
                showToast("获取司机手机号失败!");
            }
        }
    }

    /**
     * The number is stored first because callPhone reads the field, possibly only after the
     * permission dialog returns.
     */
    public void setPhoneAndCall(String phone) {
        this.phoneNumber = phone;
        requestCallPermission(Manifest.permission.CALL_PHONE);
    }

    /**
     * 600 is the request code that onRequestPermissionsResult checks, so both places must use the
     * same value.
     */
    private void requestCallPermission(String... perms) {
        if (EasyPermissions.hasPermissions(this, perms)) {
            callPhone();
        } else {
            EasyPermissions.requestPermissions(this, "", 600, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is read, which matches the single permission requested. A denial
        // or an empty result does nothing.
        if (requestCode == 600 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callPhone();
        }
    }

    /**
     * 呼叫
     */
    private void callPhone() {
        // Dials 300 ms later through a Handler on the current thread's looper. ACTION_CALL starts
        // the call directly, which is why CALL_PHONE is checked before this runs.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent();
                //系統定義的Action
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
            }
        }, 300);
    }

    private void startNeedHelp() {
        Intent intent = new Intent(this, NeedHelpActivity.class);
        intent.putExtra("orderId", orderId);
        startActivityForResult(intent, 100);
    }

    /**
     * The stored order is replaced first because drawRoute and later position events read the
     * sub-status from this field. Sub-statuses not listed below only refresh the driver info.
     */
    public void onOrderDetailLoaded(OrderDetailBean.DataBean orderBean) {
        this.orderBean = orderBean;
        showDriverInfo();
        int subStatus = orderBean.getSubStatus();
        switch (subStatus) {
            case 20100:
            case 20200:
                topMsgView.setText("司机正在路上，请做好上车准备");
                headLayout.setTitle("等待接驾");
                break;
            case 20300:
                // Closes any open DialogUtils dialog before showing the arrival tip. It also hides
                // the car's distance window if that window is open.
                driverArrived = true;
                topMsgView.setText("司机已到达，请尽快上车");
                headLayout.setTitle("等待接驾");
                DialogUtils.INSTANCE.dismissDialog();
                showDriverArrivedTip();
                if (smoothMoveMarker != null) {
                    Marker infoWindowMarker = smoothMoveMarker.getMarker();
                    if (infoWindowMarker.isInfoWindowShown()) {
                        infoWindowMarker.hideInfoWindow();
                    }
                }
                break;
            case 20400:
                topMsgView.setText("行程开始，请系好安全带");
                headLayout.setTitle("行程中");
                // The cancel button stays hidden from this status on.
                cleanOrderView.setVisibility(View.GONE);
                DialogUtils.INSTANCE.dismissDialog();
                DialogUtils.INSTANCE.showDialog(this, "订单变动", "乘客已上车了哦。", false, true, "我知道了", null, defaultText, null);
                // Worked case: with 20400 now stored, drawRoute targets the order's destination,
                // so the route runs from the passenger's saved location to the drop-off point.
                // With no saved location, no route is drawn.
                String originLat = (String) PreferenceUtil.get(context, "lat", "");
                String originLon = (String) PreferenceUtil.get(context, "lon", "");
                if (!"".equals(originLat) && !"".equals(originLon)) {
                    double startLat = Double.valueOf(originLat);
                    double startLon = Double.valueOf(originLon);
                    //画出当前位置到目的地的路线
                    drawRoute(startLat, startLon);
                }
                break;
            case 20500:
                topMsgView.setText("司机已到达目的地");
                headLayout.setTitle("行程中");
                cleanOrderView.setVisibility(View.GONE);
                DialogUtils.INSTANCE.dismissDialog();
                DialogUtils.INSTANCE.showDialog(this, "订单变动", "司机已到达目的地，请确认是否已送到。", false, true, "我知道了", null, defaultText, null);
                break;
            case 30100:
                // After 1000 ms this opens the payment screen for the same order and finishes this
                // activity.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(OrderDoingActivity.this, WaitPayActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                        finish();
                    }
                }, 1000);
                break;
        }
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        Log.e("TAG", "onCameraChangeFinish: 相机移动了========");
        // Three seconds after each camera move ends, the view is refitted around the overlay
        // markers with padding 100 and 50, but only once a route result has built the manager.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (mapOverlayManager != null) {
                    mapOverlayManager.zoomToSpan(100, 50);
                }
            }
        }, 3000);
    }

    /**
     * 显示司机当前的位置
     */
    private void showDriverMarker(String endLat, String endLon) {
        // Despite the parameter names, the given point is the driver's position. It becomes the
        // static car marker and the start of a route.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.car);
        double startLng = Double.valueOf(endLon);
        double startLat = Double.valueOf(endLat);
        //向地图上添加Marker，并显示
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(startLat, startLng)).icon(bitmapDescriptor);
        driverMarker = aMap.addMarker(markerOptions);

        drawRoute(startLat, startLng);

    }

    /**
     * Picks the target by the stored sub-status: 20400 routes to the order's destination, and any
     * other value routes to its origin. For example, in 20200 a driver fix gives a route from the
     * car to the pickup point.
     */
    private void drawRoute(double startLat, double startLon) {
        if (orderBean != null) {
            double destLat = -1;
            double destLng = -1;
            if (orderBean == null) return;
            if (orderBean.getSubStatus() != 20400) {
                destLat = orderBean.getOriginLat();
                destLng = orderBean.getOriginLng();
                L.i(tag, "开始试试画线.....其他........endlat......" + destLat);
                presenter.searchDriveRoute(new LatLonPoint(startLat, startLon), new LatLonPoint(destLat, destLng));
            } else {
                destLat = orderBean.getDestLat();
                destLng = orderBean.getDestLng();
                L.i(tag, "开始试试画线.....CODE_20400........endlat......" + destLat);
                presenter.searchDriveRoute(new LatLonPoint(startLat, startLon), new LatLonPoint(destLat, destLng));
            }
        }
    }


    /**
     * Only called once driverMarker exists. By then driverLat and driverLng hold the previous fix,
     * which becomes the start of the animation.
     */
    private void moveDriverMarker(String endLat, String endLon) {
        List<LatLng> latLngs = new ArrayList<>();

        double startLng = Double.valueOf(driverLng);
        double startLat = Double.valueOf(driverLat);
        if (smoothMoveMarker != null) {
            // The old animated marker and the overlay manager's markers are removed first, so one
            // car is shown at a time.
            smoothMoveMarker.stopMove();
            smoothMoveMarker.destroy();
            smoothMoveMarker.removeMarker();
            if (mapOverlayManager != null) {
                mapOverlayManager.clear();
            }
            smoothMoveMarker = null;
        }

        smoothMoveMarker = new SmoothMoveMarker(aMap);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.car);
        smoothMoveMarker.setDescriptor(bitmapDescriptor);

        // If the new marker already reports a position, that position replaces the stored start.
        LatLng drivePoint = smoothMoveMarker.getPosition();
        if (drivePoint != null) {
            startLng = drivePoint.longitude;
            startLat = drivePoint.latitude;
        }

        double endLat1 = Double.valueOf(endLat);
        double endLon1 = Double.valueOf(endLon);

        Log.i(tag, "当前的位置重新话");
        LatLng startPoint = new LatLng(startLat, startLng);
        LatLng endPoint = new LatLng(endLat1, endLon1);
        latLngs.add(startPoint);
        latLngs.add(endPoint);
        smoothMoveMarker.setPoints(latLngs);

        // Animates the two-point path over 5, which SmoothMoveMarker counts in seconds.
        smoothMoveMarker.setTotalDuration(5);

        smoothMoveMarker.startSmoothMove();
        if (orderBean != null) {
            // Opening the info window makes the adapter set in onCreate compute the distance text.
            smoothMoveMarker.getMarker().showInfoWindow();
        }
        // The new position becomes the start of the next route.
        drawRoute(endLat1, endLon1);
    }


    //============================================画路线回调============================================

    /**
     * 画路线
     */
    public void onRouteSearched(DriveRouteResult result) {
        Log.i(tag, "OrderDoingActivity::::startSearchRouterSuccess::::::" + result.toString());
        // Only the first returned path is drawn. The result's own start and target positions give
        // the overlay's ends.
        DrivePath drivePath = result.getPaths().get(0);
        LatLonPoint startLatLonPoint = result.getStartPos();
        LatLonPoint destLatLonPoint = result.getTargetPos();
        LatLng originLatlng = new LatLng(startLatLonPoint.getLatitude(), startLatLonPoint.getLongitude());
        LatLng destLatlng = new LatLng(destLatLonPoint.getLatitude(), destLatLonPoint.getLongitude());
        Log.i(tag, "OrderDoingActivity::::originLatlng::::::" + originLatlng.toString());
        Log.i(tag, "OrderDoingActivity::::destLatlng::::::" + destLatlng.toString());
        //清除之前的线
        if (drivingRouteOverlay != null) {
            drivingRouteOverlay.removeFromMap();
            drivingRouteOverlay = null;
        }
        drivingRouteOverlay = new DriveRouteOverlay(aMap, drivePath, originLatlng, destLatlng, null);
        drivingRouteOverlay.addToMap();

        PointMarkerInfo endPointInfo = new PointMarkerInfo(originLatlng, "地点", PointMarkerInfo.PointType.ORIGIN);
        // Each result builds a new manager that holds the animated car, which is null before the
        // first move, and the route's start point. zoomToSpan fits them with padding 100 and 50.
        mapOverlayManager = new MapOverlayManager(context, mapView);
        mapOverlayManager.addMarkers(smoothMoveMarker, endPointInfo);
        mapOverlayManager.zoomToSpan(100, 50);
    }

    //============================================取消订单============================================

    /**
     * 取消订单成功
     */
    public void onCancelOrderSuccess(CancleOrderBean.DataBean data) {
        showToast("取消订单成功！");
        // The activity closes 1500 ms after the success toast.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1500);
    }

    //============================================dialog============================================

    /**
     * 取消订单对话框
     */
    private void showCancelDialog(int type, String title, String message, String okText) {

        // Built once. The image, title, message and ok views are kept in fields, so later calls
        // only refresh their content.
        if (cancelOrderDialog == null) {
            cancelOrderDialog = new CommonDialog(context, true, R.layout.dialog_olc_usecar_canelorder);
            View dialogView = cancelOrderDialog.getContentView();
            ImageView tip = (ImageView) dialogView.findViewById(R.id.img_tip);
            carLogoView = (ImageView) dialogView.findViewById(R.id.img_carLogo);
            titleView = (TextView) dialogView.findViewById(R.id.tv_title);
            messageView = (TextView) dialogView.findViewById(R.id.tv_msg);
            TextView cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
            okView = (TextView) dialogView.findViewById(R.id.tv_ok);
            //提示 关闭
            tip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelOrderDialog.dismiss();
                }
            });
            //取消订单
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelOrderDialog.dismiss();
                    // Cancels with the saved location, passing longitude before latitude, or empty
                    // strings when none is saved.
                    String lat = (String) PreferenceUtil.get(context, "lat", "");
                    String lng = (String) PreferenceUtil.get(context, "lon", "");
                    presenter.cancelOrder(orderId, lng, lat, App.getUser().getId());
                }
            });
            //再等等，关闭
            okView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelOrderDialog.dismiss();
                }
            });
        }

        // type is used as a drawable resource id, and -1 picks the default car image.
        if (type != -1) {
            carLogoView.setImageResource(type);
        } else {
            carLogoView.setImageResource(R.mipmap.ic_olc_car);
        }

        titleView.setText(title);
        messageView.setText(message);

        okView.setText(okText);

        if (!cancelOrderDialog.isShowing()) {
            cancelOrderDialog.show();
        }
    }


    /**
     * 拨打电话对话框
     */
    private void showCallDialog(final String phone, boolean isCancelable, String okText) {
        // Uses an empty title with the number as the message. Confirming stores the number and
        // starts the permission check before dialing.
        DialogUtils.INSTANCE.showDialog(this, "", phone, isCancelable, true, null, null, okText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPhoneAndCall(phone);
            }
        });
    }

    @Subscribe
    public void getDriverLocation(DriverPositionSocketBean driverPositionSocketBean) {
        // Without an order the sub-status is unknown, so the position is dropped.
        if (orderBean == null) {
            return;
        }
        int orderStatus = orderBean.getSubStatus();
        String lat = "";
        String lng = "";
        // Only 20200, 20300 and 20400 track the driver. Any other status returns before the stored
        // fix is updated.
        switch (orderStatus) {
            case 20200:
            case 20300:
                DriverPositionSocketBean.DataBean data = driverPositionSocketBean.getData();
                if (data == null) return;
                DriverPositionSocketBean.DataBean.DriverPositionBeanBean driverPositionBean = data.getDriverPositionBean();
                if (driverPositionBean == null) return;
                lat = String.valueOf(driverPositionBean.getLat());
                lng = String.valueOf(driverPositionBean.getLng());
                if (lat == null || lng == null) {
                    return;
                }
                if ("".equals(lat) || "".equals(lng)) {
                    return;
                }
                // The first fix places a static marker. Later fixes replace it with an animated
                // move, but only when both the latitude and longitude strings differ from the
                // stored ones. For example, stored 30.1/120.2 and new 30.1/120.3 skip the move
                // because the latitude is equal, yet the new values are still stored below.
                if (driverMarker == null) {
                    showDriverMarker(lat, lng);
                } else {
                    if (!driverLat.equals(lat) && !driverLng.equals(lng)) {
                        if (driverMarker != null) {
                            driverMarker.remove();
                        }
                        moveDriverMarker(lat, lng);
                    }
                }
                break;
            case 20400:
                // Same handling while the trip runs. Because the status is 20400, drawRoute now
                // targets the destination.
                DriverPositionSocketBean.DataBean dataB = driverPositionSocketBean.getData();
                if (dataB == null) return;
                DriverPositionSocketBean.DataBean.DriverPositionBeanBean beanBean = dataB.getDriverPositionBean();
                if (beanBean == null) return;
                lat = String.valueOf(beanBean.getLat());
                lng = String.valueOf(beanBean.getLng());
                if (lat == null || lng == null) {
                    return;
                }
                if ("".equals(lat) || "".equals(lng)) {
                    return;
                }
                if (driverMarker == null) {
                    showDriverMarker(lat, lng);
                } else {
                    if (!driverLat.equals(lat) && !driverLng.equals(lng)) {
                        if (driverMarker != null) {
                            driverMarker.remove();
                        }
                        moveDriverMarker(lat, lng);
                    }
                }
                break;
            default:
                return;
        }
        // Reached only after a break, so dropped or incomplete data leaves the previous fix in
        // place for the next comparison.
        driverLat = lat;
        driverLng = lng;
    }
}
