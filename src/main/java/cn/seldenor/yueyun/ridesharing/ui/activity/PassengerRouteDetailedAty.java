/*
 * Shows a passenger's posted trip to a driver and lets the driver call, chat, open the profile or
 * invite the passenger. initView reads the "stroke", "from" and "driver_store_id" extras and fills
 * the card. setFirstLoadDone sets up AMap, adds the start and end markers and starts an async
 * driving-route search, which onDriveRouteSearched draws. The invite button branches on
 * fromSource. "driverMain" goes straight to a confirm popup that calls inviteByStroke with 0
 * seats. "nearby" and "search" first open a seat picker, then a confirm popup that calls
 * inviteByStroke or inviteByRoute with the chosen seat count.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.FellowtravelerBean;
import cn.seldenor.yueyun.ridesharing.bean.InviteBean;

import com.amap.api.maps.AMap;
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
import com.tencent.imsdk.TIMConversationType;
import com.umeng.pro.ScreenRouter;
import com.umeng.pro.AppGlobals;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.pro.PassengerRouteDetailedPresenter;
import com.umeng.pro.RouteMapUtils;

import java.util.ArrayList;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.DateUtils;
import vellanix.ezcx.net.apublic.utils.NumberUtil;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;
import vellanix.ezcx.net.apublic.widget.DrivingRouteOverlay;

/*
 * 拼车乘客路线详情
 * */
public class PassengerRouteDetailedAty extends OldBaseActivity<PassengerRouteDetailedAty, PassengerRouteDetailedPresenter> implements AMap.OnMapClickListener, AMap.OnMarkerClickListener, RouteSearch.OnRouteSearchListener, View.OnClickListener {
    TextView routeSimilarView, startView, originDistanceView, endView, destinationDistanceView, remarkView, statusRemarkView, inviteView;
    LinearLayout strokeFunctionLayout;
    /**
     * The passenger trip taken from the "stroke" extra; it supplies every displayed field and the
     * ids sent to the presenter.
     */
    FellowtravelerBean.DataBean.StrokeBean stroke;
    /**
     * From the "driver_store_id" extra, default 0. It is passed to inviteByStroke on the
     * driverMain path and as the first argument of inviteByRoute on the search path.
     */
    int driverStoreId;

    private AMap aMap;
    private RouteSearch routeSearch;
    /**
     * Built in initView from the stroke's coordinates; addRouteMarkers and searchDriveRoute both
     * depend on them.
     */
    private LatLonPoint originPoint, destinationPoint;
    /**
     * Set in initView from is_pooling; reused in the seat line and in the driverMain invite popup
     * text.
     */
    String poolingText;
    /**
     * Each popup is built once and cached. Its cancel button nulls the field, so the next show
     * rebuilds it.
     */
    private BuilderPopupWindow driverInvitePopup, inviteConfirmPopup;
    DynamicReceiver receiver;
    private LinearLayout driverInfoLayout;
    Drawable remarkDrawable;
    MapView mapView;
    ImageView avatarView, genderView, telView, chatView, markedStatusView, bottomMarkedStatusView;
    TextView nameView, creditView, ageView, releaseTimeView, priceView, bottomPriceView, thankFeeView, bottomThankFeeView;
    RelativeLayout moneyLayout, bottomMoneyLayout;

    private OptionsPickerView seatPicker = null;
    /**
     * This default is overwritten in initView by the "from" extra. If that extra is absent it
     * becomes null, and the invite button matches no branch.
     */
    String fromSource = "driverMain";
    /**
     * Seat count chosen in the picker as index + 1; stays 0 on the driverMain path, which sends a
     * literal 0 instead.
     */
    int selectedSeatCount = 0;

    /**
     * Places the start and end icons at the two LatLonPoints, converted to map LatLng by
     * RouteMapUtils.
     */
    private void addRouteMarkers() {
        aMap.addMarker(new MarkerOptions()
                .position(RouteMapUtils.toLatLng(originPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.route_staring_point)));
        aMap.addMarker(new MarkerOptions()
                .position(RouteMapUtils.toLatLng(destinationPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.route_end_point)));

    }

    /**
     * The popup text is composed once from the start time, seat count, poolingText and remark, and
     * then reused until cancel discards the popup.
     */
    private void showInvitePopup() {
        if (driverInvitePopup == null) {
            BuilderPopupWindow popupWindow = new BuilderPopupWindow(this);
            popupWindow.layoutResource(R.layout.pop_ride_driver_invite);
            popupWindow.inflateFixedHeight();
            driverInvitePopup = popupWindow;
            View contentView = driverInvitePopup.getContentView();
            TextView remarkText = (TextView) contentView.findViewById(R.id.passenger_remark);
            TextView cancelActionView = (TextView) contentView.findViewById(R.id.cancel_action);
            TextView commitView = (TextView) contentView.findViewById(R.id.cancel_commit);

            remarkText.setText("乘客" + DateUtils.formatTime(stroke.getStart_time())    + "出发," + stroke.getSeat_num() + "人" + poolingText + "," + stroke.getRemark() + " 是否确认同行？");
            cancelActionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    driverInvitePopup.dismiss();
                    driverInvitePopup = null;
                }
            });
            commitView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the invite with seat count 0. The popup stays open; only the cancel
                    // button dismisses it here.
                    presenter.inviteByStroke(stroke.getId(), driverStoreId, 0);
                }
            });
        }
        driverInvitePopup.show();
    }

    /**
     * Public entry that ends this screen.
     */
    public void closePage() {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_invite) {
            // Routes the invite tap by where the screen was opened from. nearby and search share
            // the seat-picker path, and the picker keeps the source it first received.
            if ("driverMain".equals(fromSource)) {
                showInvitePopup();
            } else if ("nearby".equals(fromSource)) {
                showSeatPicker(fromSource);
            } else if ("search".equals(fromSource)) {
                showSeatPicker(fromSource);
            }
        } else if (v.getId() == R.id.iv_avatar) {
            // Opens the passenger's profile by user id, with 2 as the mode argument.
            MyHomepageAty.start(this, stroke.getUser_id(), 2);
        } else if (v.getId() == R.id.iv_tel) {
            callPhone2(stroke.getMobile());
        } else if (v.getId() == R.id.iv_chat) {
            // 发起聊天
            Intent intent = (Intent) ScreenRouter.buildIntent(this, "activity://app.ChatActivity");
            // The chat peer is identified by the passenger's mobile number; the nickname is taken
            // from the on-screen name view, and the conversation is one-to-one (C2C).
            intent.putExtra("identify", stroke.getMobile());
            intent.putExtra("nickName", nameView.getText().toString());
            intent.putExtra("type", TIMConversationType.C2C);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is assigned only in initView, so initView must already have run inside
        // super.onCreate for this forwarding to work.
        mapView.onCreate(savedInstanceState);
        IntentFilter filter_dynamic = new IntentFilter();
        // The receiver is registered for this action here and unregistered in onDestroy.
        filter_dynamic.addAction("cn.seldenor.lianyouclient.SEND_ORDERS");
        receiver = new DynamicReceiver();
        registerReceiver(receiver, filter_dynamic);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs each activity lifecycle call forwarded to it, as in onCreate, onPause and
        // onDestroy.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Ends the loading indicator that searchDriveRoute showed before the async query.
        dismissLoading();
        // The map is cleared before drawing, which also removes the markers placed by
        // addRouteMarkers.
        aMap.clear();
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    // Only the first returned path is drawn; any alternatives are ignored.
                    final DrivePath drivePath = result.getPaths().get(0);
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(this,
                            aMap, drivePath,
                            result.getStartPos(),
                            result.getTargetPos(), null);
                    // The overlay draws a single textured line without per-step node icons, then
                    // zoomToSpan fits the camera to the route.
                    drivingRouteOverlay.setNodeIconVisible(false);
                    drivingRouteOverlay.setColorfulLine(false);
                    drivingRouteOverlay.setRouteTexture(vellanix.ezcx.net.apublic.R.mipmap.map_alr);
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                } else if (result != null && result.getPaths() == null) {
                    ToastUtil.showShort(getApplicationContext(), "未查询到路线");
                }
            }
        } else {
            // A failed search shows its error code as text in the toast.
            ToastUtil.showShort(this, "路线查询失败：" + errorCode);
        }
    }

    /**
     * Empty, but required by AMap.OnMapClickListener.
     */
    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves AMap's default marker-click handling in place.
        return false;
    }

    /**
     * Bus, walk and ride results are not used; only driving queries are issued.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ride_passenger_route;
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        if (aMap == null) {
            // The map is fetched only once and then reused.
            aMap = mapView.getMap();
        }
        // Pushes the AMap logo down and turns off the zoom buttons and rotate gestures.
        aMap.getUiSettings().setLogoBottomMargin(-50);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        addRouteMarkers();
        // Mode 2 is the only mode searchDriveRoute handles; the 0 becomes the DriveRouteQuery
        // driving mode.
        searchDriveRoute(2, 0);
    }


    @Override
    protected void initView() {
        super.initView();

        moneyLayout = (RelativeLayout) findViewById(R.id.rl_momey);
        bottomMoneyLayout = (RelativeLayout) findViewById(R.id.rl_momey_bottom);
        priceView = (TextView) findViewById(R.id.tv_price);
        thankFeeView = (TextView) findViewById(R.id.tv_thank_fee);
        bottomPriceView = (TextView) findViewById(R.id.tv_price_bottom);
        bottomThankFeeView = (TextView) findViewById(R.id.tv_thank_fee_bottom);
        // Passing true shows the bottom price block and hides the top one.
        setMoneyVisible(true);

        mapView = (MapView) findViewById(R.id.map);
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        nameView = (TextView) findViewById(R.id.tv_name);
        genderView = (ImageView) findViewById(R.id.iv_gender);
        creditView = (TextView) findViewById(R.id.tv_credit);
        ageView = (TextView) findViewById(R.id.tv_age);
        telView = (ImageView) findViewById(R.id.iv_tel);
        chatView = (ImageView) findViewById(R.id.iv_chat);
        releaseTimeView = (TextView) findViewById(R.id.tv_release_time);
        routeSimilarView = (TextView) findViewById(R.id.tv_route_similar);
        startView = (TextView) findViewById(R.id.tv_start);
        originDistanceView = (TextView) findViewById(R.id.tv_origin_district_and_distance);
        endView = (TextView) findViewById(R.id.tv_end);
        destinationDistanceView = (TextView) findViewById(R.id.tv_destination_district_and_distance);
        remarkView = (TextView) findViewById(R.id.route_remark);
        markedStatusView = (ImageView) findViewById(R.id.marked_status_remark);
        bottomMarkedStatusView = (ImageView) findViewById(R.id.marked_status_remark_bottom);
        statusRemarkView = (TextView) findViewById(R.id.marked_status_remark2);
        // Both marked-status images are hidden, and the text status line shows instead.
        markedStatusView.setVisibility(View.GONE);
        bottomMarkedStatusView.setVisibility(View.GONE);
        statusRemarkView.setVisibility(View.VISIBLE);
        inviteView = (TextView) findViewById(R.id.tv_invite);
        strokeFunctionLayout = (LinearLayout) findViewById(R.id.stroke_function);
        strokeFunctionLayout.setVisibility(View.GONE);


        inviteView.setOnClickListener(this);
        telView.setOnClickListener(this);
        chatView.setOnClickListener(this);

        driverInfoLayout = (LinearLayout) findViewById(R.id.lin_ride_driver_info_bg);
        // Hidden by default and shown only once a stroke is found in the intent.
        driverInfoLayout.setVisibility(View.GONE);

        // The chat button is shown only when AppGlobals.chatEnabled is true.
        if (AppGlobals.chatEnabled) {
            chatView.setVisibility(View.VISIBLE);
        } else {
            chatView.setVisibility(View.GONE);
        }

        // The tap listener for this view was attached above.
        telView.setEnabled(true);

        fromSource = getIntent().getStringExtra("from");
        stroke = (FellowtravelerBean.DataBean.StrokeBean) getIntent().getSerializableExtra("stroke");

        Log.i("qqjjbb", "dianhua ==: " + stroke.getMobile());
        driverStoreId = getIntent().getIntExtra("driver_store_id", 0);
        // The stroke's coordinates become the route endpoints used by the markers and the drive
        // search.
        originPoint = new LatLonPoint(stroke.getOrigin_lat(), stroke.getOrigin_lon());
        destinationPoint = new LatLonPoint(stroke.getDestination_lat(), stroke.getDestination_lon());
        if (stroke != null) {
            driverInfoLayout.setVisibility(View.VISIBLE);
            // The avatar is circle-cropped, and skipMemoryCache makes Glide reload it rather than
            // reuse a cached bitmap.
            Glide.with(this).load(stroke.getAvatar()).apply(RequestOptions.circleCropTransform()).apply(RequestOptions.skipMemoryCacheOf(true)).into(avatarView);
            nameView.setText(stroke.getNickname());

            // Gender 1 selects the male icon; every other value selects the other icon.
            genderView.setImageResource(stroke.getGender() == 1 ? R.mipmap.male_sex : R.mipmap.girl_sex);
            creditView.setText(getString(R.string.credit_value) + stroke.getCredit() + getString(R.string.score));
            ageView.setVisibility(View.VISIBLE);
            ageView.setText(stroke.getDecade() + getString(R.string.after));
            priceView.setText(stroke.getPrice());
            thankFeeView.setText(getString(R.string.tip) + "  " + stroke.getThank_fee() + getString(R.string.rmb_yuan));
            bottomPriceView.setText(stroke.getPrice());
            bottomThankFeeView.setText(getString(R.string.tip) + "  " + stroke.getThank_fee() + getString(R.string.rmb_yuan));
            releaseTimeView.setText(DateUtils.formatTime(stroke.getStart_time()));
            if (stroke.getIs_pooling() == 1) {
                poolingText = "愿拼座";
            } else {
                poolingText = "不拼座";
            }
            // Builds a line such as seat count + person + pooling text + similarity label +
            // similarity value. similarInfo is the same text as its tail, so only that tail is
            // highlighted in sf_like.
            String seatInfo = stroke.getSeat_num()
                    + getString(R.string.person)
                    + "  "
                    + poolingText
                    + "   "
                    + getString(R.string.the_way_similar)
                    + stroke.getSimilarity();
            String similarInfo = getString(R.string.the_way_similar) + stroke.getSimilarity();
            routeSimilarView.setText(SpannableUtil.highlight(this, 1, R.color.sf_like, seatInfo, new String[]{similarInfo}));
            startView.setText(stroke.getOrigin_city() + "·" + stroke.getOrigin());//起点
            // Distance divided by 1000 to one decimal place and suffixed with km; for example,
            // 1500 shows as 1.5km.
            originDistanceView.setText(stroke.getOrigin_district() + "  " + NumberUtil.divide(stroke.getOrigin_distance(), 1000f, 1) + "km");
            endView.setText(stroke.getDestination_city() + "·" + stroke.getDestination());
            destinationDistanceView.setText(stroke.getDestination_district() + "  " + NumberUtil.divide(stroke.getDestination_distance(), 1000f, 1) + "km");
            // TextUtils.isEmpty covers both null and "", so either hides the remark row.
            if (TextUtils.isEmpty(stroke.getRemark())) {
                remarkView.setVisibility(View.GONE);
            } else {
                remarkView.setVisibility(View.VISIBLE);
                remarkView.setText(stroke.getRemark());
            }
            statusRemarkView.setText("乘客正在寻找司机");
            inviteView.setText("立即同行");
            // The avatar's click listener is attached only when the stroke is present.
            avatarView.setOnClickListener(this);

        }
    }

    /**
     * Built once. The confirm listener keeps the fromSource passed on that first build.
     */
    private void showInviteConfirmPopup(final String fromSource) {
        if (inviteConfirmPopup == null) {
            BuilderPopupWindow popupWindow = new BuilderPopupWindow(this);
            popupWindow.layoutResource(R.layout.pop_ride_invite_confirm);
            popupWindow.inflateFixedHeight();
            inviteConfirmPopup = popupWindow;
            View contentView = inviteConfirmPopup.getContentView();
            TextView titleView = (TextView) contentView.findViewById(R.id.pop_invite_title);
            AppCompatTextView releaseTimeView = (AppCompatTextView) contentView.findViewById(R.id.tv_release_time);
            TextView seatNumberView = (TextView) contentView.findViewById(R.id.tv_seat_number);
            AppCompatTextView startAddressView = (AppCompatTextView) contentView.findViewById(R.id.tv_start);
            AppCompatTextView endAddressView = (AppCompatTextView) contentView.findViewById(R.id.tv_end);

            TextView priceView = (TextView) contentView.findViewById(R.id.tv_stroke_price);
            TextView thankFeeView = (TextView) contentView.findViewById(R.id.tv_stroke_tip);
            TextView remarkView = (TextView) contentView.findViewById(R.id.pop_ride_remark);
            ImageView cancelView = (ImageView) contentView.findViewById(R.id.tv_cancel);
            TextView confirmInviteView = (TextView) contentView.findViewById(R.id.tv_confirm_invite);

            titleView.setText("请确认行程信息");
            releaseTimeView.setText(DateUtils.formatTime(stroke.getStart_time()));
            // Here is_pooling 0 means no pooling and any other value means pooling, whereas
            // initView treats only 1 as pooling.
            seatNumberView.setText(stroke.getSeat_num() + "人·" + (stroke.getIs_pooling() == 0 ? "不拼座" : "拼座"));

            // The district-and-distance tail of each address line is highlighted in gray_999, and
            // the place name keeps the default style.
            startAddressView.setText(
                    SpannableUtil.highlight(getBaseContext(), 3, R.color.gray_999, 10,
                            stroke.getOrigin() + "  " + stroke.getOrigin_district() + "  " + NumberUtil.divide(stroke.getOrigin_distance(), 1000f, 1) + "km",
                            new String[]{stroke.getOrigin_district() + "  " + NumberUtil.divide(stroke.getOrigin_distance(), 1000f, 1) + "km"}
                    ));

            endAddressView.setText(
                    SpannableUtil.highlight(getBaseContext(), 3, R.color.gray_999, 10,
                            stroke.getDestination() + "  " + stroke.getDestination_district() + "  " + NumberUtil.divide(stroke.getDestination_distance(), 1000f, 1) + "km",
                            new String[]{stroke.getDestination_district() + "  " + NumberUtil.divide(stroke.getDestination_distance(), 1000f, 1) + "km"}
                    ));
            priceView.setText(stroke.getPrice());
            thankFeeView.setVisibility(View.VISIBLE);
            thankFeeView.setText(getString(R.string.tip) + "   " + stroke.getThank_fee() + getString(R.string.rmb_yuan));

            if (TextUtils.isEmpty(stroke.getRemark())) {
                this.remarkView.setVisibility(View.GONE);
            } else {
                this.remarkView.setVisibility(View.VISIBLE);
                // The remark icon is drawn on the left of the text and also stored in
                // remarkDrawable.
                remarkView.setCompoundDrawablesWithIntrinsicBounds(remarkDrawable = getResources().getDrawable(R.mipmap.order_remarks), null, null, null);
                remarkView.setText("  " + stroke.getRemark());
            }
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inviteConfirmPopup.dismiss();
                    inviteConfirmPopup = null;
                }
            });
            confirmInviteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // nearby sends the passenger's stroke id with seat count; search sends
                    // driverStoreId first, then the stroke id and seat count. Any other source
                    // sends nothing.
                    if ("nearby".equals(fromSource)) {
                        presenter.inviteByStroke(stroke.getId(), 0, selectedSeatCount);
                    } else if ("search".equals(fromSource)) {
                        presenter.inviteByRoute(driverStoreId, stroke.getId(), selectedSeatCount);
                    }
                }
            });
        }
        inviteConfirmPopup.show();
    }

    /**
     * true shows the bottom money block and hides the top; false does the reverse. The only call
     * passes true.
     */
    private void setMoneyVisible(boolean isSoloLayout) {
        moneyLayout.setVisibility(isSoloLayout ? View.GONE : View.VISIBLE);
        bottomMoneyLayout.setVisibility(isSoloLayout ? View.VISIBLE : View.GONE);

    }

    @Override
    protected PassengerRouteDetailedPresenter createPresenter() {
        return new PassengerRouteDetailedPresenter();
    }

    /**
     * The picker is built once with the list from presenter.getSeatOptions(), starting at index 0.
     * Its listener keeps the fromSource passed on that first call.
     */
    private void showSeatPicker(final String fromSource) {
        if (seatPicker == null) {
            seatPicker = new OptionsPickerView<String>(this);
            ArrayList<String> seatNumberList = presenter.getSeatOptions();
            seatPicker.setPicker(seatNumberList);
            seatPicker.setCyclic(false);
            seatPicker.setTitle("剩余座位数");
            seatPicker.setSelectOptions(0);
            seatPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // Picker options are 0-based, so picking index 2 gives selectedSeatCount 3.
                    selectedSeatCount = options1 + 1;
                    showInviteConfirmPopup(fromSource);

                }
            });
        }
        seatPicker.show();
    }


    /**
     * Starts an async route query whose result arrives in onDriveRouteSearched. A missing origin
     * shows a toast and returns before any loading indicator. Only mode 2 builds a query, and type
     * is used as the driving mode.
     */
    public void searchDriveRoute(int mode, final int type) {
        if (originPoint == null) {
            ToastUtil.showShort(this, "起点未设置");
            return;
        }
        if (destinationPoint == null) {
            ToastUtil.showShort(this, "终点未设置");
        }
        showDefaultLoading();
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                originPoint, destinationPoint);
        if (mode == 2) {
            RouteSearch.DriveRouteQuery query = null;
            query = new RouteSearch.DriveRouteQuery(fromAndTo, type, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    /**
     * The new screen receives the stroke id from the invite response under "driver_store_id", and
     * this screen finishes so that Back does not return to it.
     */
    public void navigateToDriverRoute(InviteBean userInfoBean) {
        Intent intent = new Intent(this, DriverRouteDatailedAty.class);
        intent.putExtra("driver_store_id", userInfoBean.getData().getStroke_id());
        startActivity(intent);
        finish();
    }

    /**
     * On each broadcast it re-reads fromSource and stroke. getIntent() here is the activity's
     * launch intent, not the broadcast's intent parameter. Nothing in this receiver redraws the
     * views.
     */
    public class DynamicReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("收到广播", "onReceive: 收到广播");
            fromSource = getIntent().getStringExtra("from");
            stroke = (FellowtravelerBean.DataBean.StrokeBean) getIntent().getSerializableExtra("stroke");
        }
    }
}
