/*
 * Runs the passenger's screen for an order in progress, from waiting for the driver through the
 * trip to payment. onCreate centres the map, reads the order id and an optional initial detail
 * from the Intent, and asks OrderDoingPresenter for fresh detail. showOrderDetail redraws markers
 * and texts for the order's sub-status, and in driver-related states it also requests the driver's
 * last position. Driver fixes from onLastDriverPosition and from socket events both go through
 * updateDriverRoute, which requests a route to the current target and animates the car marker from
 * the previous fix to the new one. Five EventBus events only refetch the detail, so every status
 * change goes through the same redraw. Buttons open dialogs for cancelling, calling the driver, an
 * emergency call and sharing; calls pass a CALL_PHONE permission check first.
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
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.online.car.common.event.ArriveDestinationEvent;
import app.online.car.common.event.ConfirmEvent;
import app.online.car.common.event.PassengerArriveEvent;
import app.online.car.common.event.WaitPassengerEvent;
import app.online.car.common.presenter.OrderDoingPresenter;
import app.online.car.common.util.CoordinateUtils;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.onlinecar.bean.CancleOrderBean;
import cn.seldenor.lianyouclient.onlinecar.bean.DriverPositionSocketBean;
import cn.seldenor.lianyouclient.onlinecar.bean.LastDriverPositionBean;
import cn.seldenor.lianyouclient.onlinecar.bean.OrderDetailBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.GoingPassengerBean;
import cn.seldenor.lianyouclient.utils.RouteOverlayManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.CancelableCallback;
import com.amap.api.maps.AMap.OnCameraChangeListener;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.LatLonPoint;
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
 * MVP activity bound to OrderDoingPresenter; it handles its own view clicks and map camera
 * changes, though both camera callbacks are empty.
 */
public class TravelDoingActivity extends OldBaseActivity<TravelDoingActivity, OrderDoingPresenter>
    implements OnClickListener, OnCameraChangeListener
{
  private Context context;

  private MapView mapView;

  private AMap aMap;

  private TextView cleanOrderView;

  private TextView topMsgView;

  private ImageView locationView;

  private ImageView headView;

  private TextView driverNameView;

  private TextView driverScoreView;

  private TextView driverCompleteView;

  private TextView carNumberView;

  private TextView carTypeView;

  private ImageView phoneView;

  private TextView fastHelpView;

  private TextView orderShareView;

  private TextView needHelpView;

  private HeadLayout_White headLayout;

  private CommonDialog cancelOrderDialog;

  private ImageView carLogoView;

  private TextView titleView;

  private TextView msgView;

  private TextView okView;

  private CommonDialog shareDialog;

  /**
   * Number the delayed call dials; written by setPhoneAndCall and read only when callPhone's
   * runnable runs.
   */
  private String driverPhone;

  private String orderId;

  private String userId;

  /**
   * Latest order detail; starts as the Intent extra, which may be null, and is replaced on every
   * showOrderDetail call. Its sub-status decides where socket driver fixes are routed.
   */
  private OrderDetailBean.DataBean orderData;

  private Marker destMarker;

  /**
   * Created lazily on the first driver fix, reused afterwards and destroyed in onDestroy.
   */
  private SmoothMoveMarker carMarker;

  /**
   * Start point of the latest route request: the driver's very first fix, and after that the fix
   * before the current one.
   */
  private LatLonPoint lastPoint;

  /**
   * Scratch list rebuilt on each fix with exactly two points, previous and current, for the marker
   * animation.
   */
  private List<LatLng> pathPoints = new ArrayList<>();

  /**
   * Driver fix from the previous update; null until the first one arrives.
   */
  private LatLng lastLatLng;

  /**
   * Assigned only in sub-status 20100; showOrderDetail removes both markers before each redraw so
   * they don't pile up.
   */
  private Marker originMarker;

  /**
   * Reads the number from the current order detail rather than from the driverPhone field; does
   * nothing while no detail is loaded and shows a toast when the number is empty.
   */
  private void callDriver() {
    if (orderData != null) {
      String driverPhone = orderData.getDriver().getMobile();
      if (!TextUtils.isEmpty(driverPhone)) {
        showCallDialog(driverPhone, false, "立即拨打");
      } else {
        showToast("获取司机手机号失败!");
      }
    }
  }

  /**
   * Passes only the order id on, with request code 100.
   */
  private void openNeedHelp() {
    Intent i = new Intent(this, NeedHelpActivity.class);
    i.putExtra("orderId", orderId);
    startActivityForResult(i, 100);
  }

  /**
   * Copies driver and vehicle fields into the card; skipped while the detail or its driver is
   * null, so calling it before any detail loads is harmless. The completed-count label gets a unit
   * suffix appended.
   */
  private void fillDriverInfo() {
    if (orderData != null) {
      OrderDetailBean.DataBean.DriverEntity driverInfo = orderData.getDriver();
      if (driverInfo != null) {
        driverNameView.setText(driverInfo.getName());
        driverScoreView.setText(String.valueOf(driverInfo.getScore()));
        driverCompleteView.setText(String.valueOf(driverInfo.getCountComplete()) + "单");
        carNumberView.setText(driverInfo.getVehicleNo());
        carTypeView.setText(driverInfo.getVehicleColor());
      }
    }
  }

  /**
   * Non-cancelable confirmation; confirming opens a second, cancelable dialog that offers to dial
   * 110 through the same permission path as calling the driver.
   */
  private void showFastHelpDialog() {
    DialogUtils.instance
        .showDialog(this, "发送求助信息", "点击确定，将发送求助信息到平台，必要时我们将为您报警，请谨慎操作。", false, true, null, null, "确定",
            new OnClickListener()
            {
              @Override
              public void onClick(View v) {
                showCallDialog("110", true, "呼叫");
              }
            });
  }

  /**
   * The number is the dialog body and confirmText is the button label; confirming stores the
   * number and goes through the permission check before dialing.
   */
  private void showCallDialog(String phone, boolean cancelable, String confirmText) {
    DialogUtils.instance.showDialog(this, "", phone, cancelable, true, null, null, confirmText, new OnClickListener()
    {
      @Override
      public void onClick(View v) {
        setPhoneAndCall(phone);
      }
    });
  }

  /**
   * Built on first use, once orderData is known. The share link is captured then
   * and not rebuilt if orderData later changes. Only the origin coordinates pass through
   * CoordinateUtils.format; destination values are concatenated raw.
   */
  private void showShareDialog() {
    // Returns only when no dialog exists and there is no detail to build one from; once built, the
    // dialog is reused even if orderData is null.
    if (shareDialog == null && orderData == null) {
      return;
    }
    if (shareDialog == null) {
      shareDialog = new CommonDialog(context, true, R.layout.dialog_olc_usecar_share);
      View dialogView = shareDialog.getView();
      RelativeLayout wxView = (RelativeLayout) dialogView.findViewById(R.id.rl_weiXin);
      RelativeLayout qqView = (RelativeLayout) dialogView.findViewById(R.id.rl_qq);
      RelativeLayout smsView = (RelativeLayout) dialogView.findViewById(R.id.rl_msg);
      TextView cancelView = (TextView) dialogView.findViewById(R.id.tv_cancel);
      // Each endpoint is written as longitude, latitude, address, in that order.
      String shareUrl =
          "http://uri.amap.com/navigation?from=" + CoordinateUtils.format(orderData.getOriginLng()) + "," +
              CoordinateUtils.format(orderData.getOriginLat()) + "," + orderData.getOriginAddress() + "&" +
              "to=" + orderData.getDestLng() + "," + orderData.getDestLat() + "," + orderData.getDestAddress() +
              "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0";
      // All three share targets send the same title, text and link, then close the dialog.
      wxView.setOnClickListener(new OnClickListener()
      {
        @Override
        public void onClick(View v) {
          Log.e("TAG", "onClick: 当前的经纬度地址是==========" + shareUrl);
          ShareHelper.shareWebPage(TravelDoingActivity.this, SHARE_MEDIA.WEIXIN, "我正在使用示例出行网约车", "点击查看行程规划", shareUrl);
          shareDialog.dismiss();
        }
      });
      qqView.setOnClickListener(new OnClickListener()
      {
        @Override
        public void onClick(View v) {
          ShareHelper.shareWebPage(TravelDoingActivity.this, SHARE_MEDIA.QQ, "我正在使用示例出行网约车", "点击查看行程规划", shareUrl);
          shareDialog.dismiss();
        }
      });
      smsView.setOnClickListener(new OnClickListener()
      {
        @Override
        public void onClick(View v) {
          ShareHelper.shareWebPage(TravelDoingActivity.this, SHARE_MEDIA.SMS, "我正在使用示例出行网约车", "点击查看行程规划", shareUrl);
          shareDialog.dismiss();
        }
      });
      cancelView.setOnClickListener(new OnClickListener()
      {
        @Override
        public void onClick(View v) {
          shareDialog.dismiss();
        }
      });
    }

    // Prevents showing an already visible dialog a second time on repeated taps.
    if (!shareDialog.isShowing()) {
      shareDialog.show();
    }
  }

  /**
   * Posts the ACTION_CALL intent 300 ms later on the calling thread's looper. The number is read
   * when the runnable runs, so the last value set by setPhoneAndCall is dialed. Both callers reach
   * it only after CALL_PHONE is held or has just been granted.
   */
  private void callPhone() {
    new Handler().postDelayed(new Runnable()
    {
      @Override
      public void run() {
        Intent phoneIntent = new Intent();
        phoneIntent.setAction(Intent.ACTION_CALL);
        phoneIntent.setData(Uri.parse("tel:" + driverPhone));
        startActivity(phoneIntent);
      }
    }, 300);
  }

  /**
   * Builds the dialog once and caches its views in fields. Every call after that only refreshes
   * the icon, title, message and the label of the dismiss-only button. A carLogo of -1 selects the
   * default car icon, which is what the click handler always passes.
   */
  private void showCancelOrderDialog(int carLogo, String title, String msg, String buttons) {
    if (cancelOrderDialog == null) {
      cancelOrderDialog = new CommonDialog(context, true, R.layout.dialog_olc_usecar_canelorder);
      View dialogView = cancelOrderDialog.getView();
      ImageView tipView = (ImageView) dialogView.findViewById(R.id.img_tip);
      carLogoView = (ImageView) dialogView.findViewById(R.id.img_carLogo);
      titleView = (TextView) dialogView.findViewById(R.id.tv_title);
      msgView = (TextView) dialogView.findViewById(R.id.tv_msg);
      TextView cancelView = (TextView) dialogView.findViewById(R.id.tv_cancel);
      okView = (TextView) dialogView.findViewById(R.id.tv_ok);
      tipView.setOnClickListener(new OnClickListener()
      {
        @Override
        public void onClick(View v) {
          cancelOrderDialog.dismiss();
        }
      });
      // The secondary button is the one that cancels. It sends the order id, the cached location
      // read from preferences (empty strings when none is stored) and the user id, with longitude
      // passed before latitude.
      cancelView.setOnClickListener(new OnClickListener()
      {
        @Override
        public void onClick(View v) {
          cancelOrderDialog.dismiss();
          String lat = (String) PreferenceUtil.get(context, "lat", "");
          String lon = (String) PreferenceUtil.get(context, "lon", "");
          presenter.cancelOrder(orderId, lon, lat, App.getUser().getId());
        }
      });
      // The primary button only closes the dialog and leaves the order untouched.
      okView.setOnClickListener(new OnClickListener()
      {
        @Override
        public void onClick(View v) {
          cancelOrderDialog.dismiss();
        }
      });
    }

    if (carLogo != -1) {
      carLogoView.setImageResource(carLogo);
    } else {
      carLogoView.setImageResource(R.mipmap.ic_olc_car);
    }

    titleView.setText(title);
    msgView.setText(msg);
    okView.setText(buttons);
    if (!cancelOrderDialog.isShowing()) {
      cancelOrderDialog.show();
    }
  }

  /**
   * After a successful cancel, the cancel-feedback screen opens for the same order, and finish
   * removes this screen from the back stack.
   */
  public void onCancelOrderSuccess(CancleOrderBean.DataBean authAnswerBean) {
    showToast("取消订单成功！");
    Intent intent = new Intent(context, FeedbackCancleActivity.class);
    intent.putExtra("orderId", orderId);
    startActivity(intent);
    finish();
  }

  @Override
  public void onCameraChange(CameraPosition cameraPosition) {
  }

  @Override
  public void onCameraChangeFinish(CameraPosition cameraPosition) {
  }

  /**
   * Uses a 10 ms animation, so the camera moves almost at once; callback may be null.
   */
  private void animateCamera(CameraUpdate cameraUpdate, CancelableCallback callback) {
    aMap.animateCamera(cameraUpdate, 10L, callback);
  }

  /**
   * Picks the route target from the status passed in, not from orderData. 20200 and 20300 aim at
   * the pickup point, 20400 and 20500 at the destination, and any other status does nothing.
   * orderData must already be loaded for a known status, since its coordinates are read directly.
   */
  public void onLastDriverPosition(LastDriverPositionBean.DataBean locationBean, int subStatus) {
    LatLng driverLatLng = new LatLng(locationBean.getLat(), locationBean.getLng());
    LatLonPoint destPoint;
    switch (subStatus) {
      case 20200: {
        destPoint = new LatLonPoint(orderData.getOriginLat(), orderData.getOriginLng());
        updateDriverRoute(driverLatLng, destPoint);
        break;
      }
      case 20300: {
        destPoint = new LatLonPoint(orderData.getOriginLat(), orderData.getOriginLng());
        updateDriverRoute(driverLatLng, destPoint);
        break;
      }
      case 20400: {
        destPoint = new LatLonPoint(orderData.getDestLat(), orderData.getDestLng());
        updateDriverRoute(driverLatLng, destPoint);
        break;
      }
      case 20500: {
        destPoint = new LatLonPoint(orderData.getDestLat(), orderData.getDestLng());
        updateDriverRoute(driverLatLng, destPoint);
        break;
      }
    }
  }

  /**
   * Each fix both requests a fresh route and animates the car one step. Example: the first fix D1
   * gives lastPoint D1, path [D1, D1] and a route from D1. The next fix D2 gives lastPoint D1,
   * path [D1, D2], a route from D1 to the target and a slide from D1 to D2, and then D2 becomes
   * lastLatLng.
   */
  private void updateDriverRoute(LatLng driver, LatLonPoint destPoint) {
    pathPoints.clear();
    if (lastPoint == null) {
      lastPoint = new LatLonPoint(driver.latitude, driver.longitude);
      pathPoints.add(driver);
    } else {
      lastPoint = new LatLonPoint(lastLatLng.latitude, lastLatLng.longitude);
      pathPoints.add(lastLatLng);
    }
    pathPoints.add(driver);
    // The index pair 100 and 170 differs from the 100 and 200 used for the pre-departure route in
    // showOrderDetail.
    presenter.searchDriveRoute(lastPoint, destPoint, 100, 170);
    moveCarAlongRoute(pathPoints);
    // Stored last, so the next fix starts its path and route request from this one.
    lastLatLng = driver;
  }

  /**
   * Dispatches taps from the views wired in initView and initListeners; cancel opens the dialog
   * with the default car icon and a free-cancel message.
   */
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_cleanOrder: {
        showCancelOrderDialog(-1, "司机正在赶来，请耐心等一等!", "本次您可以免费取消订单", "再等等");
      }
      break;
      case R.id.img_phone: {
       callDriver();
      }
      break;
      case R.id.tv_fastHelp: {
        showFastHelpDialog();
      }
      break;
      case R.id.tv_orderShare: {
        showShareDialog();
      }
      break;
      case R.id.tv_needHelp: {
        openNeedHelp();
      }
      break;
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_orderdoing;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = this;

    // Registered before any request is made, so status events that arrive while the first detail
    // loads are still delivered.
    EventBus.getDefault().register(this);

    mapView = (MapView) findViewById(R.id.map);
    // MapView needs its lifecycle forwarded, starting with the saved state here; onDestroy mirrors
    // this call.
    mapView.onCreate(savedInstanceState);
    aMap = mapView.getMap();
    aMap.setOnCameraChangeListener(this);
    aMap.showBuildings(true);
    aMap.showMapText(true);
    aMap.showIndoorMap(true);
    new AmapHelper().setUpMap(context, aMap);

    // Centres on the last location held by the app-wide locator at zoom 17 with no tilt or
    // bearing, before any order data exists.
    LatLng lastLocation =
        new LatLng(App.wsLocation.getaMapLocation().getLatitude(), App.wsLocation.getaMapLocation().getLongitude());
    animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(lastLocation, 17.0f, 0f, 0f)),
        null);

    Intent intent = getIntent();
    orderId = intent.getStringExtra("orderId");
    // The Intent may carry a detail so the driver card fills at once; a missing extra leaves
    // orderData null, which fillDriverInfo tolerates. Fresh detail is requested right after in
    // either case.
    orderData = (OrderDetailBean.DataBean) intent.getSerializableExtra("OrderDetailBean");
    fillDriverInfo();
    userId = String.valueOf(App.getUser().getId());
    presenter.getOrderDetail(orderId, userId);
  }

  @Override
  protected void onDestroy() {
    // The moving marker is released before the map it draws on is destroyed.
    if (carMarker != null) {
      carMarker.destroy();
    }
    mapView.onDestroy();
    super.onDestroy();
    // Unregistered only after super.onDestroy, so subscribers stay registered through the whole
    // teardown.
    EventBus.getDefault().unregister(this);
  }

  /**
   * All five handlers ignore the event's content and just reload the detail, so the screen's state
   * always comes from the fetched sub-status.
   */
  @Subscribe
  public void passengerArriveCar(PassengerArriveEvent event) {
    presenter.getOrderDetail(orderId, userId);
  }

  @Subscribe
  public void goingPassenger(GoingPassengerBean event) {
    presenter.getOrderDetail(orderId, userId);
  }

  @Subscribe
  public void confirmConst(ConfirmEvent event) {
    presenter.getOrderDetail(orderId, userId);
  }

  @Subscribe
  public void waitPassenger(WaitPassengerEvent event) {
    presenter.getOrderDetail(orderId, userId);
  }

  @Subscribe
  public void arriveDestination(ArriveDestinationEvent event) {
    presenter.getOrderDetail(orderId, userId);
  }

  /**
   * Markers are removed first because each status adds its own. Only 20100 marks both ends and
   * requests the origin-to-destination route. 20200 and 20300 mark the pickup point, 20400 and
   * 20500 mark the destination, and 30100 hands over to the payment screen for the same order. Any
   * other status only refreshes the driver card.
   */
  public void showOrderDetail(OrderDetailBean.DataBean data) {
    if (originMarker != null) {
      originMarker.remove();
    }
    if (destMarker != null) {
      destMarker.remove();
    }
    orderData = data;
    fillDriverInfo();
    int subStatus = data.getSubStatus();
    switch (subStatus) {
      case 20100: {
        topMsgView.setText("司机还未出发，请合理安排时间");
        originMarker = RouteOverlayManager.getInstance().addMarker(new LatLng(orderData.getOriginLat(), orderData.getOriginLng()),
            orderData.getOriginAddress(), 1, mapView);
        destMarker = RouteOverlayManager.getInstance().addMarker(new LatLng(orderData.getDestLat(), orderData.getDestLng()),
            orderData.getDestAddress(), 2, mapView);
        presenter.searchDriveRoute(new LatLonPoint(orderData.getOriginLat(), orderData.getOriginLng()),
            new LatLonPoint(orderData.getDestLat(), orderData.getDestLng()),
            100, 200);
      }
      break;
      case 20200: {
        //司机正在前往上车点
        presenter.getLastDriverPosition(orderId, 20200);
        destMarker = RouteOverlayManager.getInstance().addMarker(new LatLng(orderData.getOriginLat(), orderData.getOriginLng()),
            orderData.getOriginAddress(), 2, mapView);
        topMsgView.setText("司机正在路上，请做好上车准备");
        headLayout.setTitle("等待接驾");
      }
      break;
      case 20300: {
        //司机到达等待中
        presenter.getLastDriverPosition(orderId, 20300);
        destMarker = RouteOverlayManager.getInstance().addMarker(new LatLng(orderData.getOriginLat(), orderData.getOriginLng()),
            orderData.getOriginAddress(), 2, mapView);
        topMsgView.setText("司机已到达，请尽快上车");
        headLayout.setTitle("等待接驾");
      }
      break;
      case 20400: {
        //行程中
        presenter.getLastDriverPosition(orderId, 20400);
        destMarker = RouteOverlayManager.getInstance().addMarker(new LatLng(orderData.getDestLat(), orderData.getDestLng()),
            orderData.getDestAddress(), 2, mapView);
        topMsgView.setText("行程开始，请系好安全带");
        headLayout.setTitle("行程中");
        // From trip start on, the free-cancel button is hidden; nothing here shows it again.
        cleanOrderView.setVisibility(View.GONE);
      }
      break;
      case 20500: {
        //到达目的地
        presenter.getLastDriverPosition(orderId, 20500);
        destMarker = RouteOverlayManager.getInstance().addMarker(new LatLng(orderData.getDestLat(), orderData.getDestLng()),
            orderData.getDestAddress(), 2, mapView);
        topMsgView.setText("司机已到达目的地");
        headLayout.setTitle("待支付");
        cleanOrderView.setVisibility(View.GONE);
      }
      break;
      case 30100: {
        //支付中
        Intent intent = new Intent(this, WaitPayActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
        // finish removes this screen, so going back does not return to a trip that has moved on to
        // payment.
        finish();
      }
      break;
    }
  }

  /**
   * Pass-through: the two index values reach RouteOverlayManager.drawRoute unchanged, together
   * with this activity's map.
   */
  public void drawDriveRoute(DriveRouteResult result, int startPointIndex, int endPointIndex) {
    RouteOverlayManager.getInstance().drawRoute(result, aMap, startPointIndex, endPointIndex);
  }

  /**
   * The cancel button's listener is set separately in initListeners, which a subclass can
   * override.
   */
  @Override
  protected void initView() {
    cleanOrderView = (TextView) findViewById(R.id.tv_cleanOrder);
    topMsgView = (TextView) findViewById(R.id.tv_topMsg);
    locationView = (ImageView) findViewById(R.id.img_location);
    headView = (ImageView) findViewById(R.id.img_head);
    driverNameView = (TextView) findViewById(R.id.tv_name);
    driverScoreView = (TextView) findViewById(R.id.tv_fen);
    driverCompleteView = (TextView) findViewById(R.id.tv_dan);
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
    initListeners();
  }

  protected void initListeners() {
    cleanOrderView.setOnClickListener(this);
  }

  @Override
  protected OrderDoingPresenter createPresenter() {
    return new OrderDoingPresenter();
  }

  /**
   * Takes the first point as the car's position and asks SpatialRelationUtil for the point on the
   * list nearest to it. It overwrites the entry at the returned index with the car's position and
   * animates only from that index to the end. For the two-point lists from updateDriverRoute, the
   * nearest point to the first point is that point itself, so the car slides from the previous fix
   * to the new one. The list is changed in place, and a subList view of it goes to the marker.
   */
  public void moveCarAlongRoute(List<LatLng> readLatLngs) {
    Log.e("TAG", "readLatLngs01: 当前执集合大小是是======" + readLatLngs.size());
    if (this.carMarker == null) {
      BitmapDescriptor bitmapDescriptor =
          BitmapDescriptorFactory.fromResource(R.drawable.car);
      carMarker = new SmoothMoveMarker(aMap);
      carMarker.setDescriptor(bitmapDescriptor);
    }
    // Stops any running animation, so a new fix restarts the slide instead of continuing the old
    // one.
    carMarker.stopMove();

    LatLng driverLatLng = readLatLngs.get(0);
    Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(readLatLngs, driverLatLng);
    readLatLngs.set(pair.first, driverLatLng);
    List<LatLng> subList = readLatLngs.subList(pair.first, readLatLngs.size());

    carMarker.setPoints(subList);
    // The fixed duration covers the whole subList however far apart the fixes are, so the apparent
    // speed varies with the distance between them.
    carMarker.setTotalDuration(10);
    carMarker.startSmoothMove();
  }

  /**
   * Stores the number first, because a permission grant may arrive later through
   * onRequestPermissionsResult, where only the field is available.
   */
  public void setPhoneAndCall(String driverPhone) {
    this.driverPhone = driverPhone;
    requestCallPermission(Manifest.permission.CALL_PHONE);
  }

  /**
   * Request code 600 must match the check in onRequestPermissionsResult.
   */
  private void requestCallPermission(String... permissions) {
    if (EasyPermissions.hasPermissions(this, permissions)) {
      callPhone();
    } else {
      EasyPermissions.requestPermissions(this, "", 600, permissions);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    // Only the first result is checked, which matches the single CALL_PHONE permission requested;
    // a denial does nothing.
    if (requestCode == 600 && grantResults.length > 0
        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      callPhone();
    }
  }

  /**
   * Uses the status from the last loaded order detail; fixes arriving before it is set are ignored. Only
   * 20400 (to destination) and 20200 (to pickup) move the car. Fixes in any other status are
   * ignored.
   */
  @Subscribe
  public void getDriverLocation(DriverPositionSocketBean response) {
    LatLng driverLatLng = null;
    LatLonPoint destPoint = null;
    if (orderData == null) {
      return;
    }
    DriverPositionSocketBean.DataBean dataBean = response.getData();
    DriverPositionSocketBean.DataBean.DriverPositionBeanBean locationBean =
        dataBean.getDriverPositionBean();
    driverLatLng = new LatLng(locationBean.getLat(), locationBean.getLng());
    // Unlike onLastDriverPosition, this reads the stored sub-status, so a socket fix during 20300
    // or 20500 does not move the car even though those codes are handled there.
    switch (orderData.getSubStatus()) {
      case 20400: {
        //行程中
        destPoint = new LatLonPoint(orderData.getDestLat(), orderData.getDestLng());
        updateDriverRoute(driverLatLng, destPoint);
      }
      break;
      case 20200: {
        //司机开始接驾，前往上车点
        destPoint = new LatLonPoint(orderData.getOriginLat(), orderData.getOriginLng());
        updateDriverRoute(driverLatLng, destPoint);
      }
      break;
    }
  }
}
