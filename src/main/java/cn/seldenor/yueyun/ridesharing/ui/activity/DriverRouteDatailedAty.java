/*
 * Shows a driver's ride with its passengers: a map with the current order's route, that
 * passenger's details, and buttons that move the order through its pickup and drop-off steps.
 * After the first load, the presenter fetches the ride, and showRouteDetail stores its orders,
 * appending an empty placeholder order while seats remain. It then renders the first order through
 * showOrderDetail, which places markers, starts a drive-route search and calls updateStrokeStatus.
 * That method turns the stroke status code into button texts, enabled states and voice prompts.
 * The button texts then decide what onClick reports, so they act as the screen's state. Broadcasts
 * and presenter pushes edit the shared orders list and re-render from it.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.adapter.RoutePassengerListAdapter;
import cn.seldenor.yueyun.ridesharing.bean.DriverRouteDetailedBean;
import cn.seldenor.yueyun.ridesharing.bean.MeethimBean;
import cn.seldenor.yueyun.ridesharing.service.LocationService;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.tencent.imsdk.TIMConversationType;
import com.umeng.pro.ScreenRouter;
import com.umeng.pro.AppGlobals;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.pro.RouteMapUtils;
import com.umeng.pro.DriverRouteDetailedPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.ui.ComplainAty;
import vellanix.ezcx.net.apublic.utils.ArithUtil;
import vellanix.ezcx.net.apublic.utils.DateUtils;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import com.galtenex.baselibrary.tools.DensityUtils2;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;
import vellanix.ezcx.net.apublic.utils.TtsController;
import vellanix.ezcx.net.apublic.widget.HeadLayout;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;
import vellanix.ezcx.net.apublic.widget.DrivingRouteOverlay;

/**
 * 司机跑单详情
 */
public class DriverRouteDatailedAty
		extends
		OldBaseActivity<DriverRouteDatailedAty, DriverRouteDetailedPresenter>
		implements
		AMap.OnMapClickListener,
		AMap.OnMarkerClickListener,
		RouteSearch.OnRouteSearchListener,
		View.OnClickListener {

	MapView mapView;
	TextView routeRemark;
	ImageView markedStatusRemark;
	TextView markedStatusRemark2;
	TextView inviteButton;
	LinearLayout strokeFunctionLayout;
	ImageView avatarImage;
	ImageView telImage;
	ImageView chatImage;

	HeadLayout headLayout;
	TextView priceText;
	TextView priceBottomText;
	RelativeLayout   moneyLayout;
	RelativeLayout   moneyBottomLayout;
	TextView nameText;
	ImageView genderImage;
	TextView creditText;
	TextView ageText;
	ImageView cancelGoImage;

	TextView navigationButton;
	TextView complainButton;
	TextView cancelButton;
	TextView             startText;
	TextView originDistrictAndDistance;
	TextView             endAddress;
	TextView destinationDistrictAndDistance;
	TextView             releaseTimeText;
	TextView             routeSimilarText;
	TextView             thankFeeText;
	TextView             thankFeeBottomText;
	RecyclerView         passengerRecycler;
	LinearLayout         passengerListLayout;
	private LinearLayout         driverInfoLayout;
	private RoutePassengerListAdapter passengerListAdapter;
	int driverStoreId;
	/**
	 * Passenger orders for this ride, shared with passengerListAdapter; while seats remain the
	 * list ends with an empty placeholder order, so its size is one more than the real passenger
	 * count.
	 */
	List<DriverRouteDetailedBean.DataBean.OrdersBean> orders    = new ArrayList<>();
	/**
	 * Passenger of the order now shown; used for the homepage and complaint screens.
	 */
	int                                               userId    = 0;
	/**
	 * Order now shown; the target of reportOrderStep and cancellation, and the order removed when
	 * a cancel broadcast arrives.
	 */
	int                                               orderId   = 0;
	/**
	 * Selects the remark popup text (1 to 5); it starts at 1 and becomes 5 once the stroke status
	 * reaches 130.
	 */
	int                                               remarkStatus = 1;
	private AMap               aMap;
	private LatLonPoint        startPoint;
	private LatLonPoint        endPoint;
	private RouteSearch        routeSearch;
	double originLat;
	double       originLon;
	double       destinationLat;
	double       destinationLon;
	String       poolingText;
	private Marker             locationMarker;
	private LatLng             lastLatLng;
	double                       locationLat;
	double                       locationLng;
	//司机已空座位
	int                                               remainingSeats;
	/**
	 * Stroke status of the order shown, copied in showOrderDetail.
	 */
	int                                               strokeStatus  = 0;
	private LinearLayoutManager   layoutManager;


	/**
	 * Registered in setFirstLoadDone and unregistered in onDestroy.
	 */
	DynamicReceiver dynamicReceiver;
	/**
	 * Created on first use and set back to null on dismiss, so the next show rebuilds it with the
	 * current remarkStatus.
	 */
	private BuilderPopupWindow              remarkPopup;
	/**
	 * Passenger phone number, used for calling when axbMobile is empty and as the chat identity.
	 */
	String                                  mobile = "";
	private String                          axbMobile;
	protected TtsController voicePlayer;
	/**
	 * Guards LocationService so it is started at most once while running and stopped only if
	 * started.
	 */
	boolean serviceStopped = true;

	/**
	 * Uses startPoint and endPoint, so it may run only after showOrderDetail has set both and aMap
	 * exists.
	 */
	private void addRouteMarkers() {
		aMap.addMarker(new MarkerOptions().position(RouteMapUtils.toLatLng(startPoint))
		                                  .icon(BitmapDescriptorFactory.fromResource(R.mipmap.route_staring_point)));
		aMap.addMarker(new MarkerOptions().position(RouteMapUtils.toLatLng(endPoint))
		                                  .icon(BitmapDescriptorFactory.fromResource(R.mipmap.route_end_point)));
	}

	/**
	 * The dialog cannot be cancelled, so its confirm button is the only way out, and it closes
	 * this screen.
	 */
	private void showCancelOrderDialog () {
		View dialog = View.inflate(DriverRouteDatailedAty.this, R.layout.dialog_driver_cancel_order, null);
		AlertDialog mDialog = new AlertDialog.Builder(this).setView(dialog).setCancelable(false).create();
		TextView tvDesc = dialog.findViewById(R.id.tv_desc);
		tvDesc.setText("乘客取消了订单");
		dialog.findViewById(R.id.tv_ensure).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mDialog.dismiss();
				finish();
			}
		});
		mDialog.show();
	}

	/**
	 * Exactly one of the two price layouts is visible: true shows the bottom one, false the top
	 * one.
	 */
	private void setMoneyVisible(boolean  isShowBottom){
		moneyLayout.setVisibility(isShowBottom? View.GONE:View.VISIBLE);
		moneyBottomLayout.setVisibility(isShowBottom? View.VISIBLE:View.GONE);
	}

	/**
	 * Branches on stroke status ranges: up to 90 is heading to pick up, 100 is arrived and
	 * waiting, 105 is passenger on board, 106 to 129 is on the way, and 130 or more is finished.
	 * Values from 91 to 99 and from 101 to 104 match no branch, so the UI is left as it was. For
	 * example, 120 falls into the fourth branch and sets the invite text to
	 * arrive_passenger_destination, so the next invite click reports step 3.
	 */
	private void updateStrokeStatus(final int strokeStatus) {
		if (strokeStatus <= 90) {
			// Stopping first drops any queued prompt, so only the prompt for the current state is
			// heard.
			voicePlayer.stop();
			voicePlayer.enqueue(AppGlobals.driverPromptGoPickUp);
			// onClick compares against this exact text to choose step 1, so the text and the
			// reported step must stay in step.
			inviteButton.setText(getString(R.string.driver_arrive2));
			inviteButton.setBackgroundResource(R.drawable.bg_blue_circle_general);
			inviteButton.setTextColor(Color.parseColor("#ffffff"));
			inviteButton.setEnabled(true);
			cancelButton.setEnabled(true);
			cancelGoImage.setImageResource(R.mipmap.icon_xc_cancel_ysuj);
			navigationButton.setText(getString(R.string.navigation_join_passenger));
			navigationButton.setEnabled(true);
		} else if (strokeStatus == 100) {
			voicePlayer.stop();
			voicePlayer.enqueue(AppGlobals.driverPromptArrived);
			inviteButton.setText(getString(R.string.passenger_confirm_and_pay));
			inviteButton.setBackgroundResource(R.drawable.bg_gray_circle_general);
			inviteButton.setTextColor(Color.parseColor("#575757"));
			inviteButton.setEnabled(false);
			cancelButton.setEnabled(true);
			cancelGoImage.setImageResource(R.mipmap.icon_xc_cancel_ysuj);
			navigationButton.setText(getString(R.string.navigation_join_passenger));
			navigationButton.setEnabled(true);
		} else if (strokeStatus == 105) {
			voicePlayer.stop();
			voicePlayer.enqueue(AppGlobals.driverPromptPassengerOnBoard);
			inviteButton.setText(getString(R.string.passenger_confirm_and_pay));
			inviteButton.setBackgroundResource(R.drawable.bg_blue_circle_general);
			inviteButton.setTextColor(Color.parseColor("#ffffff"));
			inviteButton.setEnabled(true);
			cancelButton.setTextColor(getResources().getColor(R.color.gray_999));
			cancelButton.setEnabled(false);
			cancelGoImage.setImageResource(R.mipmap.icon_xc_cancel);
			navigationButton.setText(getString(R.string.navigation_connect_passenger));
			navigationButton.setEnabled(true);
		} else if (strokeStatus > 105 && strokeStatus < 130) {
			voicePlayer.stop();
			voicePlayer.enqueue(AppGlobals.driverPromptTripOngoing);
			inviteButton.setText(getString(R.string.arrive_passenger_destination));
			inviteButton.setBackgroundResource(R.drawable.bg_blue_circle_general);
			inviteButton.setTextColor(Color.parseColor("#ffffff"));
			inviteButton.setEnabled(true);
			cancelButton.setTextColor(getResources().getColor(R.color.gray_999));
			cancelButton.setEnabled(false);
			cancelGoImage.setImageResource(R.mipmap.icon_xc_cancel);
			navigationButton.setText(getString(R.string.navigation_connect_passenger));
			navigationButton.setEnabled(true);
		} else if (strokeStatus >= 130) {
			// Exactly 130 gets no voice prompt and does not stop the player; higher values queue
			// the get-off prompt.
			if (strokeStatus != 130) {
				voicePlayer.enqueue(getString(R.string.passenger_arrive_and_get_off));
			}
			inviteButton.setText(getString(R.string.passenger_arrive_and_get_off));
			inviteButton.setBackgroundResource(R.drawable.bg_gray_circle_general);
			inviteButton.setTextColor(Color.parseColor("#575757"));
			inviteButton.setEnabled(false);
			cancelButton.setTextColor(getResources().getColor(R.color.gray_999));
			cancelButton.setEnabled(false);
			cancelGoImage.setImageResource(R.mipmap.icon_xc_cancel);
			navigationButton.setText(getString(R.string.navigation));
			navigationButton.setTextColor(getResources().getColor(R.color.gray_999));
			navigationButton.setEnabled(false);
			remarkStatus = 5;
		}
	}

	/**
	 * The status only sets the text when the popup is built; if one still exists it is shown again
	 * with its old text.
	 */
	private void showRemarkPopup(int status) {
		if (remarkPopup == null) {
			remarkPopup = new BuilderPopupWindow(DriverRouteDatailedAty.this);
			remarkPopup.layoutResource(R.layout.pop_remark);
			remarkPopup.anchorView(markedStatusRemark);
			remarkPopup.alpha(1f);
			remarkPopup.height(ViewGroup.LayoutParams.WRAP_CONTENT);
			remarkPopup.gravity(Gravity.TOP);
			remarkPopup.inflateFixedHeight();
			TextView remark = remarkPopup.getContentView().findViewById(R.id.remark);
			if (status == 1) {
				remark.setText(getString(R.string.wait_passenger_arrive));
			} else if (status == 2) {
				remark.setText(getString(R.string.remind_passenger_pay));
			} else if (status == 3) {
				remark.setText(getString(R.string.open_stroke));
			} else if (status == 4) {
				remark.setText(getString(R.string.passenger_money_arrive));
			} else if (status == 5) {
				remark.setText(getString(R.string.passenger_arrive_and_get_off));
			}
			// Negative y offset of anchor height plus content height minus 20dp, so the popup sits
			// above the icon and overlaps it by 20dp. For example, with a 60px icon, 100px content
			// and 20dp equal to 60px, the offset is -100.
			int[] measureContent = remarkPopup.measureContent();
			remarkPopup.offset(0, -(markedStatusRemark.getHeight() + measureContent[1]
					- DensityUtils2.dp2px(DriverRouteDatailedAty.this, 20.0F)));
			remarkPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					remarkPopup.dismiss();
					remarkPopup = null;
				}
			});
			remarkPopup.show();
		} else {
			remarkPopup.show();
		}
	}

	/**
	 * Null until setFirstLoadDone has fetched the map from mapView.
	 */
	public AMap getAMap() {
		return aMap;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 comes from the trip detail button in the header. Codes 2 and 3 are
		// accepted and ignored.
		if (requestCode == 2 && resultCode == RESULT_OK) {

		} else if (requestCode == 3 && resultCode == RESULT_OK) {

		} else if (requestCode == 1 && resultCode == RESULT_OK) {
			// The detail screen can hand back a refreshed ride, which is rendered again from
			// scratch.
			DriverRouteDetailedBean.DataBean mstrokeListBean = (DriverRouteDetailedBean.DataBean)data.getSerializableExtra(
					"mstrokeListBean");
			if (mstrokeListBean != null) {
				showRouteDetail(mstrokeListBean);
			}

		}
	}


	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
		// Hides the loading that searchDriveRoute showed, then clears every map overlay before
		// drawing the new route.
		dismissLoading();
		aMap.clear();
		if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
			if (result != null && result.getPaths() != null) {
				if (result.getPaths().size() > 0) {
					// Only the first returned path is drawn; the overlay moves its marker along it
					// and zooms to fit with 150 padding.
					final DrivePath drivePath = result.getPaths().get(0);
					DrivingRouteOverlay drivingRouteOverlay =
							new DrivingRouteOverlay(DriverRouteDatailedAty.this, aMap, drivePath,
									result.getStartPos(), result.getTargetPos(), null);
					drivingRouteOverlay.setNodeIconVisibility(false);
					drivingRouteOverlay.setBubbleVisible(false);
					drivingRouteOverlay.setMarkerIcon(vellanix.ezcx.net.apublic.R.mipmap.map_alr);
					drivingRouteOverlay.addToMap();
					drivingRouteOverlay.startMove();
					drivingRouteOverlay.zoomToSpan(150);

				} else if (result != null && result.getPaths() == null) {
					ToastUtil.showShort(getApplicationContext(), "未查询到路线");
				}

			}
		} else {
			// Any non-success code is shown to the driver together with the code number.
			ToastUtil.showShort(this, "路线查询失败：" + errorCode);
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.iv_avatar) {
			MyHomepageAty.start(DriverRouteDatailedAty.this, userId, 2);
		} else if (view.getId() == R.id.tv_invite) {
			// The step to report is taken from the invite button's current text: driver_arrive2
			// sends 1, passenger_confirm_and_pay sends 2, and arrive_passenger_destination sends
			// 3. The text comes from updateStrokeStatus.
			if (DriverRouteDatailedAty.this.getString(R.string.driver_arrive2).equals(inviteButton.getText()
			                                                                                  .toString())) {
				presenter.reportOrderStep(orderId, 1);
			} else if (DriverRouteDatailedAty.this.getString(R.string.passenger_confirm_and_pay).equals(inviteButton.getText()
			                                                                                                     .toString())) {
				presenter.reportOrderStep(orderId, 2);
			} else if (DriverRouteDatailedAty.this.getString(R.string.arrive_passenger_destination).equals(inviteButton.getText()
			                                                                                                        .toString())) {
				presenter.reportOrderStep(orderId, 3);
			}

		} else if (view.getId() == R.id.tv_cancel) {
			DriverCancelOrderActivity.start(DriverRouteDatailedAty.this,orderId);

		} else if (view.getId() == R.id.marked_status_remark) {
			showRemarkPopup(remarkStatus);
		} else if (view.getId() == R.id.tv_navigation) {
			// Location updates are stopped before handing off to navigation. The start is the last
			// position from updateLocation, which stays 0,0 until a position arrives.
			presenter.stopLocation();
			if (DriverRouteDatailedAty.this.getString(R.string.navigation_join_passenger)
			                              .equals(navigationButton.getText()
			                                                      .toString())) {

				// Before boarding, navigation runs from the driver to the passenger's origin;
				// after boarding, it runs to the destination.
				NavigateActivity.start(DriverRouteDatailedAty.this, locationLat,
						locationLng,originLat, originLon, 1, 2);
			}
			if (DriverRouteDatailedAty.this.getString(R.string.navigation_connect_passenger)
			                              .equals(navigationButton.getText()
			                                                      .toString())) {
				NavigateActivity.start(DriverRouteDatailedAty.this, locationLat,
						locationLng,destinationLat, destinationLon, 2, 3);
			}
		} else if (view.getId() == R.id.iv_tel) {
			// The axb number is preferred whenever it is non-empty.
			if (!TextUtils.isEmpty(axbMobile)) {
				callPhone2(axbMobile);
			}else{
				callPhone2(mobile);
			}
		} else if (view.getId() == R.id.iv_chat) {
			// The passenger's phone number is the chat identity and the shown name is the nickname
			// for a one-to-one conversation.
			Intent intent = (Intent) ScreenRouter.buildIntent(DriverRouteDatailedAty.this,"activity://app.ChatActivity");
			intent.putExtra("identify", mobile);
			intent.putExtra("nickName", nameText.getText().toString());
			intent.putExtra("type", TIMConversationType.C2C);
			startActivity(intent);

		} else if (view.getId() == R.id.tv_complain) {
			Intent intent = new Intent(DriverRouteDatailedAty.this, ComplainAty.class);
			intent.putExtra("user_id", userId);
			intent.putExtra("order_id", orderId);
			// Type 1 tags the complaint as coming from the driver's screen for this order.
			intent.putExtra("type", 1);
			startActivity(intent);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mapView is used right after super.onCreate, so it must already be bound by then.
		mapView.onCreate(savedInstanceState);
		voicePlayer = TtsController.getInstance(getApplicationContext());
	}



	@Override
	protected void onDestroy() {
		// Stops the location service only if showRouteDetail started it.
		if(!serviceStopped){
			Intent intent = new Intent(DriverRouteDatailedAty.this, LocationService.class);
			stopService(intent);
			serviceStopped = true;
		}
		mapView.onDestroy();
		super.onDestroy();
		if (dynamicReceiver != null) {
			unregisterReceiver(dynamicReceiver);
		}
		// The voice player is stopped, released and set to null so it is not used again after
		// teardown.
		if(null != voicePlayer){
			voicePlayer.stop();
			voicePlayer.release();
			voicePlayer = null;
		}
	}

	@Override
	public void onBusRouteSearched(BusRouteResult result, int errorCode) {

	}

	@Override
	protected void onPause() {
		super.onPause();
		// MapView needs the host's pause and resume forwarded to it.
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_ride_passenger_route;
	}

	/**
	 * Sets up aMap and routeSearch, which showOrderDetail needs through addRouteMarkers and
	 * searchDriveRoute, so any order rendering has to come after this method.
	 */
	@Override
	protected void setFirstLoadDone() {
		super.setFirstLoadDone();
		if (aMap == null) {
			aMap = mapView.getMap();
		}
		aMap.getUiSettings().setLogoBottomMargin(-50);//隐藏logo
		aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏缩放按钮
		aMap.getUiSettings().setRotateGesturesEnabled(false);//禁止旋转

		// Drive route results come back on this activity through onDriveRouteSearched.
		routeSearch = new RouteSearch(DriverRouteDatailedAty.this);
		routeSearch.setRouteSearchListener(DriverRouteDatailedAty.this);
		presenter.initLocationClient();
		presenter.startLocation();

		presenter.e();
		presenter.f();
		// Starts as the id passed in (0 if missing), and showRouteDetail later replaces it with
		// the ride's stroke id.
		driverStoreId = getIntent().getIntExtra("driver_store_id", 0);
		presenter.loadRouteDetail(driverStoreId);
		IntentFilter intentFilter = new IntentFilter();
		// The passenger on-board event action and the cancel action, which the receiver tells
		// apart.
		intentFilter.addAction("cn.seldenor.lianyouclient.PASSENGER_GET_ON");
		intentFilter.addAction("DriverCancelorder");
		dynamicReceiver = new DynamicReceiver();
		registerReceiver(dynamicReceiver, intentFilter);

	}
	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void initView() {
		super.initView();
		moneyLayout = (RelativeLayout) findViewById(R.id.rl_momey);
		moneyBottomLayout = (RelativeLayout) findViewById(R.id.rl_momey_bottom);
		priceText = (TextView) findViewById(R.id.tv_price);
		thankFeeText =(TextView) findViewById(R.id.tv_thank_fee);
		priceBottomText = (TextView) findViewById(R.id.tv_price_bottom);
		thankFeeBottomText =(TextView) findViewById(R.id.tv_thank_fee_bottom);
		// The price starts in the top layout.
		setMoneyVisible(false);

		mapView = (MapView) findViewById(R.id.map);
		avatarImage = (ImageView) findViewById(R.id.iv_avatar);
		nameText = (TextView) findViewById(R.id.tv_name);
		genderImage = (ImageView) findViewById(R.id.iv_gender);
		creditText = (TextView) findViewById(R.id.tv_credit);
		ageText = (TextView) findViewById(R.id.tv_age);
		telImage = (ImageView) findViewById(R.id.iv_tel);
		chatImage = (ImageView) findViewById(R.id.iv_chat);
		releaseTimeText = (TextView) findViewById(R.id.tv_release_time);
		routeSimilarText = (TextView) findViewById(R.id.tv_route_similar);
		startText = (TextView) findViewById(R.id.tv_start);
		originDistrictAndDistance = (TextView) findViewById(R.id.tv_origin_district_and_distance);
		endAddress = (TextView) findViewById(R.id.tv_end);
		destinationDistrictAndDistance = (TextView) findViewById(R.id.tv_destination_district_and_distance);
		routeRemark = (TextView) findViewById(R.id.route_remark);
		markedStatusRemark = (ImageView) findViewById(R.id.marked_status_remark);
		markedStatusRemark2 = (TextView) findViewById(R.id.marked_status_remark2);

		markedStatusRemark.setVisibility(View.VISIBLE);
		markedStatusRemark2.setVisibility(View.GONE);

		telImage.setOnClickListener(this);
		// Chat is hidden when disabled, but its click listener is still set.
		if(!AppGlobals.chatEnabled){
			chatImage.setVisibility(View.GONE);
		}
		chatImage.setOnClickListener(this);

		inviteButton = (TextView) findViewById(R.id.tv_invite);
		routeRemark.setVisibility(View.GONE);
		strokeFunctionLayout = (LinearLayout) findViewById(R.id.stroke_function);
		strokeFunctionLayout.setVisibility(View.VISIBLE);
		navigationButton = (TextView) findViewById(R.id.tv_navigation);
		complainButton = (TextView) findViewById(R.id.tv_complain);
		cancelGoImage = (ImageView) findViewById(R.id.img_cancel_go);
		cancelButton = (TextView) findViewById(R.id.tv_cancel);

		markedStatusRemark.setOnClickListener(this);
		navigationButton.setOnClickListener(this);
		complainButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		inviteButton.setOnClickListener(this);

		avatarImage.setOnClickListener(this);
		passengerListLayout = (LinearLayout) findViewById(R.id.passenger_list);
		passengerListLayout.setVisibility(View.VISIBLE);

		passengerRecycler = (RecyclerView) findViewById(R.id.rv_passenger);
		headLayout = (HeadLayout) findViewById(R.id.hl_head);
		headLayout.setTitle("接乘客");
		headLayout.getRightTextView().setVisibility(View.VISIBLE);
		headLayout.getRightTextView().setText("行程详情");
		// Opens the trip detail with request code 1; a ride returned from it is handled in
		// onActivityResult.
		headLayout.getRightTextView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(DriverRouteDatailedAty.this, DriverOrderDeailedAty.class);
				intent.putExtra("driver_store_id", driverStoreId);
				startActivityForResult(intent, 1);
			}
		});
		//添加司机头像空白点击事件
		driverInfoLayout = (LinearLayout) findViewById(R.id.lin_ride_driver_info_bg);
		driverInfoLayout.setVisibility(View.GONE);
		// Returning true consumes every touch on the info panel, so touches do not reach the views
		// behind it.
		driverInfoLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				return true;
			}
		});

		//获取屏幕尺寸
		DisplayMetrics metrics = new DisplayMetrics();
		DriverRouteDatailedAty.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
	}

	@Override
	protected DriverRouteDetailedPresenter createPresenter() {
		return new DriverRouteDetailedPresenter();
	}

	/**
	 * Handles the on-board event (16), the cancel events (5 and 17) and the finish event (15) from
	 * the PASSENGER_GET_ON action, and treats any other registered action as a cancel of the shown
	 * order.
	 */
	public class DynamicReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("cn.seldenor.lianyouclient.PASSENGER_GET_ON".equals(intent.getAction())) {
				Log.i("收到广播", "onReceive: 收到广播");
				int orderId = intent.getIntExtra("order_id", 0);
				int eventType = intent.getIntExtra("event_type", 0);
				// Event 16 marks the matching order as on board (105) in the local list.
				if (eventType == 16) {//已接乘客
					for (int i = 0; i < orders.size(); i++) {
						if (orderId == orders.get(i).getOrder_id()) {
							DriverRouteDetailedBean.DataBean.OrdersBean ordersBean = orders.get(
									i);
							ordersBean.setStroke_status(105);
							int size = passengerListAdapter.getCount();
							if (orderId == orders.get(size)
							                     .getOrder_id()) {
								updateStrokeStatus(ordersBean.getStroke_status());
								passengerListAdapter.notifyDataSetChanged();
							}

						}
					}
				} else if (eventType == 5 || eventType == 17) {
					// With free seats, the list holds a placeholder, so a size of 2 or less means
					// one real passenger and the whole ride ends. For example, with remainingSeats
					// 0 and orders [A, B], cancelling B leaves [A], raises the seats to 1 and
					// appends a placeholder, giving [A, empty] with A shown.
					if (remainingSeats > 0) {
						if (orders.size() <= 2) {
							showCancelOrderDialog();
						} else if (orders.size() > 2) {
							for (int i = 0; i < orders.size(); i++) {
								if (orderId == orders.get(i).getOrder_id()) {
									orders.remove(orders.get(i));
								}
							}
							remainingSeats++;
							showOrderDetail(orders.get(0), 1);
						}

					} else if (remainingSeats == 0) {

						if (orders.size() == 1) {
							showCancelOrderDialog();
						} else if (orders.size() > 1) {

							for (int i = 0; i < orders.size(); i++) {
								if (orders.get(i).getOrder_id() == orderId) {
									orders.remove(orders.get(i));
								}
							}
							remainingSeats++;
							orders.add(new DriverRouteDetailedBean.DataBean.OrdersBean());
							showOrderDetail(orders.get(0), 1);
						}
					}
				} else if (eventType == 15) {
					for (int i = 0; i < orders.size(); i++) {
						if (orderId == orders.get(i).getOrder_id()) {
							int orderStatus = orders.get(i).getOrder_status();
							if (orderStatus == 5 || orderStatus == 7) {
								Intent intent1 = new Intent(getBaseContext(), EvaluateFinishAty.class);
								intent1.putExtra("ordersBean", orders.get(i));
								intent1.putExtra("order_id", orderId);
								intent1.putExtra("user_id", orders.get(i)
								                                  .getUser_id());
								intent1.putExtra("allOrders", (Serializable)orders);
								startActivity(intent1);
							} else if (orderStatus == 4 || orderStatus == 6) {
								Intent intent1 = new Intent(getBaseContext(), EvaluatingAty.class);
								intent1.putExtra("ordersBean", orders.get(i));
								intent1.putExtra("allOrders", (Serializable)orders);
								startActivity(intent1);
							}
						}
					}
				}
			} else {
				// Here orderId is the activity's field, the order now shown, because the local
				// read from the extra exists only inside the other branch.
				removeOrder(orderId);
			}
		}
	}

	/**
	 * Uses the same seat and placeholder arithmetic as the cancel events in DynamicReceiver, but
	 * closes the screen instead of showing a dialog when the last real passenger is removed.
	 */
	public void removeOrder(int orderId) {
		if (remainingSeats > 0) {
			if (orders.size() <= 2) {
				finish();
			} else if (orders.size() > 2) {
				for (int i = 0; i < orders.size(); i++) {
					if (orderId == orders.get(i).getOrder_id()) {
						orders.remove(orders.get(i));
					}
				}
				remainingSeats++;
				showOrderDetail(orders.get(0), 1);
			}

		} else if (remainingSeats == 0) {

			if (orders.size() == 1) {
				finish();
			} else if (orders.size() > 1) {

				for (int i = 0; i < orders.size(); i++) {
					if (orders.get(i).getOrder_id() == orderId) {
						orders.remove(orders.get(i));
					}
				}
				remainingSeats++;
				orders.add(new DriverRouteDetailedBean.DataBean.OrdersBean());
				showOrderDetail(orders.get(0), 1);
			}
		}
	}

	/**
	 * The marker is created on the first call and only moved after that; the camera is re-centred
	 * on every update.
	 */
	public void showLocationMarker(LatLng latLng) {
		lastLatLng = latLng;
		if (locationMarker == null) {
			MarkerOptions locationMarkOptions = new MarkerOptions();
			locationMarkOptions.position(lastLatLng).icon(BitmapDescriptorFactory.fromResource(
					R.mipmap.location_marker2)).title("");
			locationMarker = aMap.addMarker(locationMarkOptions);
		} else {
			locationMarker.setPosition(latLng);
		}
		aMap.animateCamera(CameraUpdateFactory.newLatLng(lastLatLng));
	}

	public void updateLocation(double lat, double lng, String province, String city, String district, String address) {
		// Stored only as the start point for navigation.
		locationLat = lat;
		locationLng = lng;
		LatLng cord_map = new LatLng(locationLat, locationLng);
	}

	/**
	 * Only routeType 2 (drive) starts a search; mode is passed through as the drive query mode.
	 * The result arrives in onDriveRouteSearched, which closes the loading shown here.
	 */
	public void searchDriveRoute(int routeType, int mode) {
		if (startPoint == null) {
			ToastUtil.showShort(DriverRouteDatailedAty.this, "起点未设置");
			return;
		}
		if (endPoint == null) {
			ToastUtil.showShort(DriverRouteDatailedAty.this, "终点未设置");
		}
		showDefaultLoading();
		RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
		if (routeType == 2) {// 驾车路径规划
			RouteSearch.DriveRouteQuery query =
					new RouteSearch.DriveRouteQuery(fromAndTo, mode, null,
							null, "");
			routeSearch.calculateDriveRouteAsyn(query); // 异步路径规划驾车模式查询
		}
	}

	/**
	 * tpye 1 refreshes the adapter first and is used after the orders list has changed; the first
	 * render passes 0 because the adapter may not exist yet.
	 */
	public void showOrderDetail(DriverRouteDetailedBean.DataBean.OrdersBean ordersBean, int tpye) {

		if (tpye == 1) {
			passengerListAdapter.notifyDataSetChanged();
		}
		originLat = ordersBean.getOrigin_lat();
		originLon = ordersBean.getOrigin_lon();
		destinationLat = ordersBean.getDestination_lat();
		destinationLon = ordersBean.getDestination_lon();
		startPoint = new LatLonPoint(ordersBean.getOrigin_lat(), ordersBean.getOrigin_lon());
		endPoint = new LatLonPoint(ordersBean.getDestination_lat(), ordersBean.getDestination_lon());
		LatLng cord_map = new LatLng(ordersBean.getOrigin_lat(), ordersBean.getOrigin_lon());
		// Both numbers are kept so the call button can prefer axbMobile.
		mobile = ordersBean.getMobile();
		axbMobile = ordersBean.getAxb_mobile();
		addRouteMarkers();
		//令司机加载路线
		searchDriveRoute(2, 0);
		userId = ordersBean.getUser_id();
		orderId = ordersBean.getOrder_id();

		((RequestBuilder) Glide.with(DriverRouteDatailedAty.this).load(ordersBean.getAvatar())
				.apply(RequestOptions.circleCropTransform())).apply(RequestOptions.skipMemoryCacheOf(true)).into(avatarImage);
		nameText.setText(ordersBean.getNickname());
		// Gender 1 shows the male icon; any other value shows the female icon.
		genderImage.setImageResource(ordersBean.getGender() == 1 ? R.mipmap.male_sex : R.mipmap.girl_sex);
		creditText.setText(getString(R.string.credit_value) + ordersBean.getCredit() + getString(R.string.score));

		ageText.setVisibility(View.VISIBLE);
		ageText.setText(ordersBean.getDecade() + getString(R.string.after));

		priceText.setText(ordersBean.getPrice());
		thankFeeText.setText(getString(R.string.tip)+"  "+ordersBean.getThank_fee()+getString(R.string.rmb_yuan));
		String time = String.valueOf(ordersBean.getStart_time());
		releaseTimeText.setText(DateUtils.formatTime(ordersBean.getStart_time()));
		// Only is_pooling 0 counts as not pooling; every other value is shown as pooling.
		if (ordersBean.getIs_pooling() == 0) {
			poolingText = getString(R.string.not_car_pooling);
		} else if (ordersBean.getIs_pooling() == 1) {
			poolingText = getString(R.string.car_pooling);
		} else {
			poolingText = getString(R.string.car_pooling);
		}
		String allContent = ordersBean.getSeat_num() + getString(R.string.person) + "  " + poolingText + "   " + getString(
				R.string.the_way_similar) + ordersBean.getSimilarity();
		String keyword1 = getString(R.string.the_way_similar) + ordersBean.getSimilarity();

		// Only the similarity part of the line is highlighted.
		routeSimilarText.setText(SpannableUtil.highlight(DriverRouteDatailedAty.this,1,R.color.btn_blue_pressed, allContent, new String[]{keyword1}));
		startText.setText(ordersBean.getOrigin_city() + "·" + ordersBean.getOrigin());
		// Distances come in metres and are shown in km to one decimal place; for example, 2345 is
		// shown as 2.3km.
		originDistrictAndDistance.setText(
				ordersBean.getOrigin_district() + "  " + ArithUtil.div(ordersBean.getOrigin_distance(), 1000.0, 1) + "km");
		endAddress.setText(ordersBean.getDestination_city() + "·" + ordersBean.getDestination());
		destinationDistrictAndDistance.setText(ordersBean.getDestination_district() + "  " + ArithUtil.div(
				ordersBean.getDestination_distance(), 1000.0, 1) + "km");
		strokeStatus = ordersBean.getStroke_status();
		int isService = ordersBean.getIs_service();

		updateStrokeStatus(strokeStatus);

	}

	/**
	 * Copies the pushed stroke status onto the matching local order and refreshes the UI. Push
	 * type 3 also opens the not-evaluated screen and stops at the first match.
	 */
	public void updateOrderStatus(MeethimBean.DataBean.OrderBean ordersBean, int pushType) {
		for (int i = 0; i < orders.size(); i++) {
			if (ordersBean.getOrder_id() == orders.get(i).getOrder_id()) {
				DriverRouteDetailedBean.DataBean.OrdersBean ordersBean2 = orders.get(i);
				ordersBean2.setStroke_status(ordersBean.getStroke_status());
				updateStrokeStatus(ordersBean2.getStroke_status());
				passengerListAdapter.notifyDataSetChanged();
				if (pushType == 3) {
					Intent intent = new Intent(getBaseContext(), NotEvaluateAty.class);
					intent.putExtra("ordersBean", ordersBean2);
					intent.putExtra("allOrders", (Serializable) orders);
					intent.putExtra("jiFen",ordersBean.getGet_points());
					startActivity(intent);
					return;
				}
			}
		}
	}

	/**
	 * Starts LocationService with the ride's stroke id if it is not already running. It then takes
	 * the orders and seat count from the ride and appends an empty placeholder order when seats
	 * remain. Finally it renders the first order and rebuilds the passenger adapter on the updated
	 * list.
	 */
	public void showRouteDetail(DriverRouteDetailedBean.DataBean  mstrokeListBean) {
		passengerListLayout.setVisibility(View.VISIBLE);
		driverInfoLayout.setVisibility(View.VISIBLE);
		if(serviceStopped){
			int strokeId = mstrokeListBean.getDriver_stroke().getStroke_id();
			Intent intent = new Intent(DriverRouteDatailedAty.this, LocationService.class);
			intent.putExtra("stroke_id","" + strokeId);
			startService(intent);
			serviceStopped = false;
		}
		orders = mstrokeListBean.getOrders();
		remainingSeats = mstrokeListBean.getDriver_stroke().getSeat_num();
		// A ride without an orders list closes the screen.
		if (orders == null) {
			finish();
			return;
		} else if (remainingSeats > 0) {// 有空座时追加一个空的乘客项
			orders.add(new DriverRouteDetailedBean.DataBean.OrdersBean());
		}
		driverStoreId = mstrokeListBean.getDriver_stroke().getStroke_id();
		// Passes 0 because on the first call passengerListAdapter is still null.
		showOrderDetail(mstrokeListBean.getOrders().get(0), 0);
		// The horizontal layout manager is set up only once; the adapter is rebuilt on every call.
		if (passengerListAdapter == null) {
			layoutManager = new LinearLayoutManager(DriverRouteDatailedAty.this);
			passengerRecycler.setLayoutManager(layoutManager);
			// 设置布局管理器
			layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
			passengerListAdapter =
					new RoutePassengerListAdapter(DriverRouteDatailedAty.this, orders, driverStoreId);
			passengerRecycler.setAdapter(passengerListAdapter);
		} else {
			passengerListAdapter =
					new RoutePassengerListAdapter(DriverRouteDatailedAty.this, orders, driverStoreId);
			passengerRecycler.setAdapter(passengerListAdapter);
		}
	}

	@Override
	public void onRideRouteSearched(RideRouteResult result, int errorCode) {

	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

	}

	public void onZoomChanged(float zoom, int level) {

	}

	@Override
	public void onMapClick(LatLng latLng) {

	}


	@Override
	public boolean onMarkerClick(Marker marker) {
		// Returning false leaves marker clicks to the map's default handling.
		return false;
	}
}
