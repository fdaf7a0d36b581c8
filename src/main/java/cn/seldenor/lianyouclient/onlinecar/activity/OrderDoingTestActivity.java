/*
 * Shows the passenger an order in progress. It loads the order through OrderDoingPresenter, which
 * answers through showOrderStatus, showRouteResult, drawDriveRoute and onCancelOrderSuccess.
 * EventBus events about order changes each trigger a fresh loadOrder. Driver position events move
 * a car marker on the AMap map and re-plan the driver's route toward the pickup point or the
 * destination. orderBean is the shared state: it starts from the Intent, is replaced by every
 * showOrderStatus, and several handlers return early while it is null. onCreate sets up mapView,
 * aMap and both overlay managers, which the handlers then use without null checks; onDestroy
 * unregisters from EventBus and stops the moving car.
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
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.online.car.common.event.ArriveDestinationEvent;
import app.online.car.common.event.ConfirmEvent;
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
import cn.seldenor.lianyouclient.onlinecar.socket.bean.GoingPassengerBean;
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
import com.amap.api.maps.utils.SpatialRelationUtil;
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

/**
 * 进行中订单界面
 */
public class OrderDoingTestActivity extends OldBaseActivity<OrderDoingTestActivity, OrderDoingPresenter> implements View.OnClickListener, AMap.OnCameraChangeListener {

    /**
     * Filled by OrderDoingTestActivity$$ViewBinder from R.id.line and set back to null on unbind.
     */
    @Bind(R.id.line)
    View line;
    private TextView topMsgText;
    private ImageView locationView;
    private ImageView headView;
    private TextView nameText;
    private TextView scoreText;
    private TextView danText;
    private TextView carNumberText;
    private TextView carTypeText;
    private ImageView phoneView;
    private TextView fastHelpText;
    private TextView orderShareText;
    private TextView needHelpText;
    private HeadLayout_White headLayout;
    /**
     * Obtained from mapView in onCreate; all markers, camera moves and the driver route are drawn
     * through it.
     */
    private AMap aMap;
    private String orderId;
    private String userId;
    /**
     * Set from the Intent extra in onCreate, which may leave it null, and replaced by each
     * showOrderStatus. Its sub-status decides what showOrderStatus, routeDriverTo and
     * getDriverLocation do.
     */
    private OrderDetailBean.DataBean orderBean;
    private final String tag = "OrderDoingActivity";
    private MapView mapView;
    /**
     * Holds the single pickup or destination marker (endMarker) and the car marker that
     * drawDriveRoute attaches. It is kept apart from destOverlay so that each can be cleared on
     * its own.
     */
    private MapOverlayManager originOverlay;
    /**
     * Holds the first origin and destination markers and the route drawn by showRouteResult.
     */
    private MapOverlayManager destOverlay;
    private Marker originMarker;
    private Marker destMarker;
    private TextView cleanOrderText;
    /**
     * Pickup marker while the driver is on the way (20200), replaced by the destination marker
     * once the trip starts (20400).
     */
    private Marker endMarker;
    /**
     * Static car from the first position update. Once it is set, getDriverLocation animates later
     * positions with moveCar instead of drawing a new static car. moveCar removes it from the map
     * but leaves the field set, so animation continues.
     */
    private Marker carMarker;
    private String hint = "";
    //司机经纬度对象
    private LatLng lastCarPosition;
    /**
     * Latest position from the socket; moveCar animates from lastCarPosition to it, then copies it
     * into lastCarPosition.
     */
    private LatLng newCarPosition;
    /**
     * Reused two-point path: the previous and the new car position.
     */
    private List<LatLng> carPoints = new ArrayList<LatLng>();
    private DriveRouteOverlay routeOverlay;
    private CommonDialog cancelOrderDialog;
    private TextView titleText;
    private TextView messageText;
    private TextView okText;
    private ImageView carLogoView;
    private CommonDialog shareDialog;
    private Context context;
    /**
     * Recreated on every moveCar call, so only one animated car exists at a time.
     */
    private SmoothMoveMarker smoothCarMarker;
    /**
     * Kept by prepareCall because the call may start later, from onRequestPermissionsResult, after
     * the permission dialog.
     */
    private String callNumber;
    Handler handler = new Handler();

    /**
     * Offers to call the driver's mobile through a confirm dialog. It does nothing before the
     * order is loaded and shows a toast when the driver or the number is missing.
     */
    private void callDriver() {
        if (this.orderBean == null) {
            return;
        }
        String mobile = this.orderBean.getDriver() != null ? this.orderBean.getDriver().getMobile() : null;
        if (!TextUtils.isEmpty(mobile)) {
            this.showCallDialog(mobile, false, "立即拨打");
        } else {
            this.showToast("获取司机手机号失败!");
        }
    }

    private void openNeedHelp() {
        // Passes the order id to NeedHelpActivity, started with request code 100.
        Intent intent = new Intent(OrderDoingTestActivity.this, NeedHelpActivity.class);
        intent.putExtra("orderId", orderId);
        this.startActivityForResult(intent, 100);
    }

    /**
     * 填充司机信息
     */
    private void fillDriverInfo() {
        // Called from onCreate with the Intent bean, which may still be null, and again from every
        // showOrderStatus.
        if (this.orderBean == null) {
            return;
        }
        OrderDetailBean.DataBean.DriverEntity driver = this.orderBean.getDriver();
        if (driver != null) {
            nameText.setText(driver.getName());
            scoreText.setText(String.valueOf(driver.getScore()));
            // For example, a completed count of 12 is shown as "12单".
            danText.setText(String.valueOf(driver.getCountComplete() + "单"));
            carNumberText.setText(driver.getVehicleNo());
            // The car type text view shows the vehicle color.
            carTypeText.setText(driver.getVehicleColor());
        }
    }

    /**
     * Animates the car from lastCarPosition to newCarPosition with a fresh SmoothMoveMarker over a
     * total duration of 5. It expects both positions to be non-null, which getDriverLocation
     * ensures by drawing a static car first.
     */
    private void moveCar() {
        if (carMarker != null) {
            carMarker.remove();
        }
        // The previous animation is stopped and its marker removed, and originOverlay drops its
        // car marker, so two cars never show at once; drawDriveRoute later attaches the new one.
        if (smoothCarMarker != null) {
            smoothCarMarker.stopMove();
            smoothCarMarker.destroy();
            smoothCarMarker.removeMarker();
            originOverlay.removeCarMarker();
            smoothCarMarker = null;
        }
        carPoints.clear();

        carPoints.add(lastCarPosition);
        carPoints.add(newCarPosition);

        BitmapDescriptor cardesc = BitmapDescriptorFactory
                .fromResource(R.drawable.car);
        smoothCarMarker = new SmoothMoveMarker(this.aMap);
        Log.e("TAG", "moveCar: 滑动车实例化完成====");
        smoothCarMarker.setDescriptor(cardesc);
        LatLng drivePoint = carPoints.get(0);
        // drivePoint is the path's own first point, so the nearest segment starts at index 0.
        // Setting index 0 leaves the list unchanged, and subList(0, 2) is the full two-point path.
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(carPoints, drivePoint);
        carPoints.set(pair.first, drivePoint);
        List<LatLng> subList = carPoints.subList(pair.first, carPoints.size());
        smoothCarMarker.setPoints(subList);
        smoothCarMarker.setTotalDuration(5);
        smoothCarMarker.startSmoothMove();
        //更新最后的经纬度
        lastCarPosition = newCarPosition;
    }

    /**
     * Reads the last stored lat/lon strings from preferences, adds a location marker there and
     * centres the camera at zoom 17. It shows a toast if either value is empty.
     */
    private void showOwnLocation() {
        String lat = (String) PreferenceUtil.get(this, "lat", "");
        String lon = (String) PreferenceUtil.get(this, "lon", "");
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
            showToast("当前定位失败");
            return;
        }
        LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.ic_location5));
        aMap.addMarker(markerOption);
        // The camera is centred first; the zoom to 17 is applied as a separate update.
        aMap.animateCamera(CameraUpdateFactory
                .newLatLng(latLng));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17f));

    }

    /**
     * 显示默认定位
     */
    private void showCurrentLocation() {
        // Same marker-and-centre logic as showOwnLocation, also checking for null. Called once
        // from onCreate, before the order is loaded.
        String lon = (String) PreferenceUtil.get(this, "lon", "");
        String lat = (String) PreferenceUtil.get(this, "lat", "");
        if (lat == null || lon == null || "".equals(lat) || "".equals(lon)) {
            showToast("当前定位失败");
        } else {
            LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(latLng)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.ic_location5));
            aMap.addMarker(markerOption);
            aMap.animateCamera(CameraUpdateFactory
                    .newLatLng(latLng));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17f));

        }


    }

    /**
     * 显示等待订单弹出框
     */
    private void showWaitingDialog() {
        // Shown when the driver has arrived (20300), naming the pickup address from orderBean;
        // nothing is shown without an order.
        if (this.orderBean == null) {
            return;
        }
        String address = this.orderBean.getOriginAddress();
        DialogUtils.instance.show(this, "订单变动", "司机已在" + address + "等待，请您准时上车，若超过5分钟未上车，" + "可能向您收取等待费用。", false, true, "我知道了",
                null, "", null);
    }

    /**
     * 显示求助弹出框
     */
    private void showHelpDialog() {
        // The confirm button only opens showCallDialog with a cancel option, so the call needs a
        // second confirmation and then goes through the permission check.
        DialogUtils.instance.show(this, "发送求助信息", "点击确定，将发送求助信息到平台，" + "必要时我们将为您报警，请谨慎操作。", false, true, null,
                null, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCallDialog("110", true, "呼叫");
                    }
                });
    }

    private void showShareDialog() {
        // The dialog and its listeners are built once and then reused. show is skipped if it is
        // already visible. Nothing opens until the order is known.
        if (shareDialog == null && orderBean == null) {
            return;
        }
        if (shareDialog == null) {
            shareDialog = new CommonDialog(context, true, R.layout.dialog_olc_usecar_share);
            View contentView = shareDialog.getContentView();

            RelativeLayout weChatLayout = (RelativeLayout) contentView.findViewById(R.id.rl_weiXin);
            RelativeLayout qqLayout = (RelativeLayout) contentView.findViewById(R.id.rl_qq);
            RelativeLayout smsLayout = (RelativeLayout) contentView.findViewById(R.id.rl_msg);

            TextView cancelView = (TextView) contentView.findViewById(R.id.tv_cancel);
            // Built only when the dialog is first created. Later changes to orderBean do not reach
            // the shared link. Only the origin coordinates go
            // through CoordinateUtils.format. The destination ones are appended as they are.
            String format = "http://uri.amap.com/navigation?from=" + CoordinateUtils.format(orderBean.getOriginLng())
                    + "," + CoordinateUtils.format(orderBean.getOriginLat()) + "," + orderBean.getOriginAddress() +
                    "&to=" + orderBean.getDestLng() + "," + orderBean.getDestLat() + "," + orderBean.getDestAddress()
                    + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0";

            // All three share targets send the same title, description and link, then close the
            // dialog.
            weChatLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("TAG", "onClick: 当前的经纬度地址是==========" + format);
                    ShareHelper.shareWebPage(OrderDoingTestActivity.this, SHARE_MEDIA.WEIXIN, "我正在使用如意行网约车", "点击查看行程规划", format);
                    shareDialog.dismiss();
                }
            });
            qqLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareHelper.shareWebPage(OrderDoingTestActivity.this, SHARE_MEDIA.QQ, "我正在使用如意行网约车", "点击查看行程规划", format);
                    shareDialog.dismiss();
                }
            });
            smsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareHelper.shareWebPage(OrderDoingTestActivity.this, SHARE_MEDIA.SMS, "我正在使用如意行网约车", "点击查看行程规划", format);
                    shareDialog.dismiss();
                }
            });
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.dismiss();
                }
            });
        }
        if (shareDialog.isShowing() == false) {
            shareDialog.show();
        }

    }

    private void callPhone() {
        // Starts ACTION_CALL for callNumber after a 300 ms delay. It is reached only from
        // requestCallPermission when CALL_PHONE is already granted, or from
        // onRequestPermissionsResult when it is granted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + callNumber));
                startActivity(intent);
            }
        }, 300);
    }

    /**
     * 规划司机到上车点或终点的路线
     */
    private void routeDriverTo(double latitude, double longitude) {
        // Routes to the destination only in sub-status 20400, which showOrderStatus titles as the
        // trip in progress; any other status routes to the pickup point. It is called only from
        // getDriverLocation for 20200 and 20400. It passes mode 1 to searchRoute, where
        // showOrderStatus passes 0.
        if (orderBean.getSubStatus() != 20400) {
            double toLatitude = orderBean.getOriginLat();
            double toLongitude = orderBean.getOriginLng();
            //绘制路线
            presenter.searchRoute(new LatLonPoint(latitude, longitude), new LatLonPoint(toLatitude, toLongitude), 1);
        } else {
            double toLatitude = orderBean.getDestLat();
            double toLongitude = orderBean.getDestLng();
            //绘制路线
            presenter.searchRoute(new LatLonPoint(latitude, longitude), new LatLonPoint(toLatitude, toLongitude), 1);
        }
    }

    private void showCancelDialog(int carLogoResId, String title, String msg, String ok) {
        // The dialog and its view references are built once and kept in fields; later calls only
        // change the logo, title, message and ok text.
        if (cancelOrderDialog == null) {
            cancelOrderDialog = new CommonDialog(context, true, R.layout.dialog_olc_usecar_canelorder);
            View contentView = cancelOrderDialog.getContentView();

            ImageView imgTip = (ImageView) contentView.findViewById(R.id.img_tip);
            carLogoView = (ImageView) contentView.findViewById(R.id.img_carLogo);
            titleText = (TextView) contentView.findViewById(R.id.tv_title);
            messageText = (TextView) contentView.findViewById(R.id.tv_msg);
            TextView cancelText = (TextView) contentView.findViewById(R.id.tv_cancel);
            okText = (TextView) contentView.findViewById(R.id.tv_ok);
            imgTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelOrderDialog.dismiss();
                }
            });
            // The cancel button confirms the cancellation, while the ok button ("再等等") only closes
            // the dialog.
            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelOrderDialog.dismiss();
                    String lat = (String) PreferenceUtil.get(context, "lat", "");
                    String lon = (String) PreferenceUtil.get(context, "lon", "");
                    // Sends the last stored position, longitude first, with the order and user
                    // ids; on success the presenter calls onCancelOrderSuccess.
                    presenter.cancelOrder(orderId, lon, lat, App.getUser().getId());
                }
            });
            okText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelOrderDialog.dismiss();
                }
            });
        }
        // -1 selects the default car icon; onClick always passes -1.
        if (carLogoResId != -1) {
            this.carLogoView.setImageResource(carLogoResId);
        } else {
            this.carLogoView.setImageResource(R.mipmap.ic_olc_car);
        }
        this.titleText.setText(title);
        this.messageText.setText(msg);
        this.okText.setText(ok);

        if (cancelOrderDialog.isShowing() == false) {
            cancelOrderDialog.show();
        }
    }

    /**
     * Shows a toast, then after 500 ms opens FeedbackCancleActivity for this order and finishes
     * this screen.
     */
    public void onCancelOrderSuccess(CancleOrderBean.DataBean bean) {

        showToast("取消订单成功！");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, FeedbackCancleActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                finish();
            }
        }, 500);


    }


    /**
     * Presenter callback after loadOrder. It replaces orderBean, refreshes the driver info, then
     * updates the map, texts and dialogs for the sub-status. An unlisted status changes nothing
     * beyond the driver info.
     */
    public void showOrderStatus(OrderDetailBean.DataBean bean) {
        orderBean = bean;
        fillDriverInfo();

        int subStatus = bean.getSubStatus();
        switch (subStatus) {
            case 20100://待出发
                topMsgText.setText("司机还未出发，请合理安排时间");
                LatLng originPoint = new LatLng(bean.getOriginLat(), bean.getOriginLng());
                LatLng destPoint = new LatLng(bean.getDestLat(), bean.getDestLng());
                //绘制起始、终点
                LatLonPoint originLatLng = new LatLonPoint(bean.getOriginLat(), bean.getOriginLng());
                LatLonPoint destLatLng = new LatLonPoint(bean.getDestLat(), bean.getDestLng());

                // Both point markers go on destOverlay, so the 20200 branch can clear them along
                // with the route.
                this.originMarker = this.destOverlay.addPointMarker(originPoint, bean.getOriginAddress(), PointMarkerInfo.PointType.ORIGIN);
                this.destMarker = this.destOverlay.addPointMarker(destPoint, bean.getDestAddress(), PointMarkerInfo.PointType.DEST);

                //绘制路线
                presenter.searchRoute(originLatLng, destLatLng, 0);
                break;
            case 20200://待上车
                // Clears both overlays, which removes the route and the car marker, and keeps only
                // the pickup point, stored as endMarker so that 20400 can swap it for the
                // destination.
                if (originOverlay != null) {
                    originOverlay.clear();
                }
                if (destOverlay != null) {
                    destOverlay.clear();
                }
                LatLng originPoint1 = new LatLng(bean.getOriginLat(), bean.getOriginLng());
                //绘制上车点
                this.endMarker = this.originOverlay.addPointMarker(originPoint1, bean.getOriginAddress(), PointMarkerInfo.PointType.DEST);
                if (originMarker != null) {
                    originMarker.remove();
                }
                if (destMarker != null) {
                    destMarker.remove();
                }


                topMsgText.setText("司机正在路上，请做好上车准备");
                headLayout.setTitle("等待接驾");
                break;
            case 20300://司机已到达
                topMsgText.setText("司机已到达，请尽快上车");
                headLayout.setTitle("等待接驾");
                // Any earlier DialogUtils dialog is dismissed first so the waiting notice replaces
                // it.
                DialogUtils.instance.dismiss();
                showWaitingDialog();
                // Hides an info window left open on the moving car; the branch is skipped before
                // the first animation.
                if (smoothCarMarker != null) {
                    Marker marker = smoothCarMarker.getMarker();
                    if (marker.isInfoWindowShown()) {
                        marker.hideInfoWindow();
                    }
                }
                break;
            case 20400:
                topMsgText.setText("行程开始，请系好安全带");
                headLayout.setTitle("行程中");
                // Swaps the pickup marker for the destination marker. Cancellation is no longer
                // offered once the trip has started.
                if (endMarker != null) {
                    endMarker.remove();
                }
                LatLng destPoint2 = new LatLng(bean.getDestLat(), bean.getDestLng());
                this.endMarker = this.originOverlay.addPointMarker(destPoint2, bean.getDestAddress(), PointMarkerInfo.PointType.DEST);
                cleanOrderText.setVisibility(View.GONE);
                DialogUtils.instance.dismiss();
                DialogUtils.instance.show(this, "订单变动", "您已上车，请与车主确定行程", false, true, "我知道了", null, "", null);

                String lat = (String) PreferenceUtil.get(context, "lat", "");
                String lon = (String) PreferenceUtil.get(context, "lon", "");
                if ("".equals(lat) || "".equals(lon)) {

                } else {
                }

                break;
            // Driver at the destination: the cancel button is hidden and the passenger is asked to
            // confirm arrival.
            case 20500:
                topMsgText.setText("司机已到达目的地");
                headLayout.setTitle("待支付");
                cleanOrderText.setVisibility(View.GONE);
                DialogUtils.instance.dismiss();
                DialogUtils.instance.show(this, "订单变动", "司机已到达目的地，请确认是否已送到。", false, true, "我知道了", null, "", null);
                break;
            case 30100:
                // After a 1 second delay this screen hands over to WaitPayActivity with the same
                // order id and finishes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(OrderDoingTestActivity.this, WaitPayActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                        finish();
                    }
                }, 1000);
                break;
        }
    }

    public void showRouteResult(DriveRouteResult result) {
        // Draws the route on destOverlay and zooms the camera to fit it, with arguments 100 and
        // 50.
        this.destOverlay.showRoute(result);
        this.destOverlay.zoomToFit(100, 50);
    }

    /**
     * This handler, like the other order-event handlers, only reloads the order; the screen
     * changes when showOrderStatus receives the result.
     */
    @Subscribe
    public void arriveDestination(ArriveDestinationEvent event) {
        presenter.loadOrder(orderId, userId);
    }

    /**
     * 绘制驾车路线
     */
    public void drawDriveRoute(DriveRouteResult result) {
        // Only the first path of the result is drawn.
        DrivePath drivePath = result.getPaths().get(0);
        LatLonPoint start = result.getStartPos();
        LatLonPoint target = result.getTargetPos();

        LatLng start2 = new LatLng(start.getLatitude(), start.getLongitude());
        LatLng target2 = new LatLng(target.getLatitude(), target.getLongitude());


        // The previous driver route is removed first, so each position update leaves a single
        // route on the map.
        if (routeOverlay != null) {
            routeOverlay.removeFromMap();
            routeOverlay = null;
        }

        routeOverlay = new DriveRouteOverlay(this.aMap, drivePath, start2, target2, null);
        routeOverlay.addToMap();
        PointMarkerInfo pointMarkerInfo = new PointMarkerInfo(start2, "地点", PointMarkerInfo.PointType.ORIGIN);
        // Ties the current animated car, with a start-point info, to originOverlay, then zooms the
        // camera around the car.
        originOverlay.addCarMarker(smoothCarMarker, pointMarkerInfo);
        originOverlay.zoomToCar(100, 50);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderdoing;
    }

    @Override
    protected void bindListeners() {
        // Only the cancel button is wired here; the other click targets are wired in initViews.
        this.cleanOrderText.setOnClickListener(this);
    }

    @Override
    protected OrderDoingPresenter createPresenter() {
        return new OrderDoingPresenter();
    }

    @Override
    protected void initViews() {
        cleanOrderText = (TextView) findViewById(R.id.tv_cleanOrder);
        topMsgText = (TextView) findViewById(R.id.tv_topMsg);
        locationView = (ImageView) findViewById(R.id.img_location);
        headView = (ImageView) findViewById(R.id.img_head);
        nameText = (TextView) findViewById(R.id.tv_name);
        scoreText = (TextView) findViewById(R.id.tv_fen);
        danText = (TextView) findViewById(R.id.tv_dan);
        carNumberText = (TextView) findViewById(R.id.tv_carNumber);
        carTypeText = (TextView) findViewById(R.id.tv_carType);
        phoneView = (ImageView) findViewById(R.id.img_phone);
        fastHelpText = (TextView) findViewById(R.id.tv_fastHelp);
        orderShareText = (TextView) findViewById(R.id.tv_orderShare);
        needHelpText = (TextView) findViewById(R.id.tv_needHelp);
        headLayout = (HeadLayout_White) findViewById(R.id.fl_head);
        // All these clicks go to this activity's onClick, which switches on the view id.
        locationView.setOnClickListener(this);
        phoneView.setOnClickListener(this);
        fastHelpText.setOnClickListener(this);
        orderShareText.setOnClickListener(this);
        needHelpText.setOnClickListener(this);

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        Log.e("TAG", "onCameraChangeFinish: 相机移动了========");
    }

    /**
     * 画静态车
     */
    private void drawStaticCar(String latitude, String longitude) {
        // Adds a plain car marker at the first reported position and records that position as
        // lastCarPosition, so the next update can animate from it.
        BitmapDescriptor cardesc = BitmapDescriptorFactory
                .fromResource(R.drawable.car);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(Double.valueOf(latitude), (Double.valueOf(longitude))))
                .icon(cardesc);
        carMarker = aMap.addMarker(markerOptions);
        lastCarPosition = new LatLng(Double.valueOf(latitude), (Double.valueOf(longitude)));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_location://显示当前定位坐标
                showOwnLocation();
                break;
            case R.id.tv_fastHelp://快速求助
                showHelpDialog();
                break;
            case R.id.tv_orderShare://分享行程
                showShareDialog();
                break;
            case R.id.tv_needHelp://我需要帮助
                openNeedHelp();
                break;
            case R.id.img_phone://打电话
                callDriver();
                break;
            case R.id.tv_cleanOrder://取消订单
                // Opens the cancel dialog with the default logo; its cancel button performs the
                // cancellation.
                showCancelDialog(-1, "司机正在赶来，请耐心等一等!", "本次您可以免费取消订单", "再等等");
                break;
        }
    }

    /**
     * 弹出拨打电话确认框
     *
     * @param phoneNum 电话号码
     */
    private void showCallDialog(final String phoneNum, boolean isShowCancel, String okText) {
        // The title is empty and the message is the number itself. Confirming goes through
        // prepareCall, so the call still depends on the CALL_PHONE permission.
        DialogUtils.instance.show(this, "", phoneNum, isShowCancel, true, null,
                null, okText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        prepareCall(phoneNum);
                    }
                });
    }

    public void prepareCall(String callNumber) {
        // The number is stored before the permission request because the grant may arrive later,
        // in onRequestPermissionsResult.
        this.callNumber = callNumber;
        requestCallPermission(Manifest.permission.CALL_PHONE);
    }

    private void requestCallPermission(String... permissions) {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            callPhone();
        } else {
            // Request code 600 must match the check in onRequestPermissionsResult; the rationale
            // text is empty.
            EasyPermissions.requestPermissions(this, "", 600, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked; a denial or another request code does nothing.
        if (requestCode == 600 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callPhone();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Registered before the first loadOrder so that order and position events are received
        // from the start; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        this.mapView = (MapView) this.findViewById(R.id.map);
        // The MapView lifecycle call must come before getMap so the map is ready for the camera
        // and marker calls that follow.
        this.mapView.onCreate(savedInstanceState);
        //地图控制器
        this.aMap = this.mapView.getMap();
        this.aMap.setOnCameraChangeListener(this);
        this.aMap.showBuildings(true);
        this.aMap.showMapText(true);
        this.aMap.showIndoorMap(true);
        new AmapHelper().setupMap(context, aMap);
        showCurrentLocation();
        //Activity Intent 实例化对象
        Intent intent = getIntent();
        //获取订单Id
        orderId = intent.getStringExtra("orderId");
        //获取订单详情实体类
        orderBean = (OrderDetailBean.DataBean) intent.getSerializableExtra("OrderDetailBean");
        //填充司机信息
        fillDriverInfo();

        // The user id is kept for every later loadOrder call made by the event handlers.
        userId = App.getUser().getId();
        //加载订单
        this.presenter.loadOrder(orderId, userId);


        this.aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {

            // The inflated info window view and its text view are cached in the adapter's fields
            // across calls.
            View infoView = null;

            TextView infoTextView = null;

            @Override
            public View getInfoContents(final Marker marker) {
                L.i(tag, "getInfoContents" + ":::::::::" + "marker" + ":::::::::::" + marker.toString());
                return null;
            }

            @Override
            public View getInfoWindow(Marker marker) {

                if (infoView == null) {
                    infoView = LayoutInflater.from(OrderDoingTestActivity.this).inflate(
                            R.layout.marker_infowindow_location, null);
                }
                if (infoTextView == null) {
                    infoTextView = (TextView) infoView.findViewById(R.id.tv_info);
                }
                return null;
            }
        });


        // Two separate managers let the first origin-destination markers and route be cleared
        // without touching the pickup marker and the car.
        this.originOverlay = new MapOverlayManager(context, this.mapView);
        this.destOverlay = new MapOverlayManager(context, this.mapView);
    }

    @Subscribe
    public void waitPassenger(WaitPassengerEvent event) {
        // Reloads the order; the new sub-status is applied in showOrderStatus.
        presenter.loadOrder(orderId, userId);
    }

    /**
     * 接驾
     *
     * @param event 乘客到达上车点事件
     */
    @Subscribe
    public void passengerArriveCar(PassengerArriveEvent event) {
        // Reloads the order; the new sub-status is applied in showOrderStatus.
        presenter.loadOrder(orderId, userId);
    }


    @Subscribe
    public void confirmConst(ConfirmEvent event) {
        // Reloads the order; the new sub-status is applied in showOrderStatus.
        presenter.loadOrder(orderId, userId);
    }


    /**
     * 获取司机位置信息
     */
    @Subscribe
    public void getDriverLocation(DriverPositionSocketBean bean) {
        // Positions arriving before orderBean is loaded, from the Intent or from loadOrder, are
        // ignored. The coordinates go through String only because drawStaticCar takes strings.
        if (orderBean == null) {
            return;
        }
        DriverPositionSocketBean.DataBean.DriverPositionBeanBean driverPositionBean = bean.getData().getDriverPositionBean();
        String latitude = String.valueOf(driverPositionBean.getLat());
        String longitude = String.valueOf(driverPositionBean.getLng());
        int subStatus = orderBean.getSubStatus();
        // Only 20200 and 20400 draw the car and then reach the route re-planning below. 20300
        // removes the driver route and returns. 20100 and any other status ignore the position.
        switch (subStatus) {
            case 20200://待上车
                // The first position draws a static car; later ones animate from lastCarPosition.
                if (this.carMarker != null) {
                    Log.e("TAG", "getDriverLocation: 我开始画动态车");
                    newCarPosition = new LatLng(Double.valueOf(latitude), (Double.valueOf(longitude)));
                    if (lastCarPosition.latitude == newCarPosition.latitude || lastCarPosition.longitude == newCarPosition.longitude) {
                        return;
                    }
                    moveCar();
                } else {
                    Log.e("TAG", "getDriverLocation: 我开始画静态车");
                    drawStaticCar(latitude, longitude);
                }
                break;
            case 20300://司机已到达
                if (routeOverlay != null) {
                    routeOverlay.removeFromMap();
                }
                return;
            case 20400:
                if (this.carMarker != null) {
                    Log.e("TAG", "getDriverLocation: 开始画动态车==222222");
                    newCarPosition = new LatLng(Double.valueOf(latitude), (Double.valueOf(longitude)));
                    if (lastCarPosition.latitude == newCarPosition.latitude || lastCarPosition.longitude == newCarPosition.longitude) {
                        return;
                    }
                    Log.e("TAG", "getDriverLocation: 开始画移动车辆==222222");
                    moveCar();
                } else {
                    Log.e("TAG", "getDriverLocation: 开始画静态车==1111111");
                    drawStaticCar(latitude, longitude);
                }
                break;
            case 20100://待出发
            default:
                return;
        }
        // Re-plans the route from the driver's position to the target that routeDriverTo picks
        // from the sub-status; the result comes back through the presenter.
        routeDriverTo(Double.valueOf(latitude), Double.valueOf(longitude));
    }

    /**
     * 开始行程
     */
    @Subscribe
    public void goingPassenger(GoingPassengerBean goingPassengerBean) {
        // Reloads the order so that showOrderStatus applies the trip-started state.
        presenter.loadOrder(orderId, userId);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered so that events arriving after destruction do not touch views or the map.
        EventBus.getDefault().unregister(this);
        if (smoothCarMarker != null) {
            // Stops the car animation before the map it draws on is destroyed.
            smoothCarMarker.stopMove();
        }
        // Ends the MapView lifecycle begun in onCreate.
        this.mapView.onDestroy();
    }
}
