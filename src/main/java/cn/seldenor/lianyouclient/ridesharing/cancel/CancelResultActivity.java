/*
 * Shows the result screen for a cancelled ride-sharing order: the driver's profile, the fare, who
 * is responsible for the cancellation, and a map with the trip's origin, destination and driving
 * route. setFirstLoadDone reads the order id and stroke status from the launching Intent and asks
 * CancelPresenter to load the order. showOrderInfo takes the loaded order, fills the views, drops
 * two markers and fits the camera, then asks the presenter to plan a route between the two points.
 * showDriveRoute draws a driving route result over the map. Both methods use the views and aMap,
 * so initView must already have bound them, and the MapView lifecycle is forwarded from the
 * activity's own callbacks.
 */
package cn.seldenor.lianyouclient.ridesharing.cancel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ridesharing.myutils.HeadImageUtils;
import cn.seldenor.lianyouclient.ridesharing.myutils.TimeFormatUtils;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;
import cn.seldenor.lianyouclient.ui.tmp.RouteDrawer;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcOrderInfoBean;
import vellanix.ezcx.net.apublic.utils.UrlUtils;

/**
 * Passes itself and CancelPresenter as the base activity's type arguments, and handles clicks for
 * the back key and the cancel-rule link through the single onClick below.
 */
public class CancelResultActivity extends OldBaseActivity<CancelResultActivity, CancelPresenter> implements View.OnClickListener {

    // UI组件
    private MapView mapView;
    /**
     * Null until initMap fetches it from mapView. After that, every marker, the camera and the
     * route overlay go through this instance.
     */
    private AMap aMap;

    /**
     * Screen size in pixels, captured in initMap. showOrderInfo uses the full width and a quarter
     * of the height as the box the route bounds are fitted into.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Becomes true when the user lifts a finger off the map.
     */
    private boolean mapTouched;

    private TextView originText, destinationText;   // 起终点显示文本
    private TextView originDstText, destinationDstText; // 起终点距离
    private TextView driverNameText;                // 司机姓名

    private TextView commentRateText;
    private TextView tripCountText;
    private TextView passengerTimeText;
    private TextView similarityText;
    private TextView poolingText;
    private TextView thankFeeText;
    private TextView priceText;
    private TextView dutyText;
    private TextView payText;
    private TextView cancelRuleText;
    private LinearLayout passengerMsgLayout;
    private LinearLayout highScoreLayout;
    private ImageView avatarImage;      // 司机头像

    private ImageView backButton;

    // 数据
    private String orderId;
    /**
     * Taken from the Intent and defaults to 0. It selects the duty and payment messages in
     * showOrderInfo: 999, 95/100 and 0/90 are handled, and any other value leaves the duty text
     * empty and the payment text as the layout sets it.
     */
    private int strokeStatus;
    /**
     * Keeps the route overlay currently on the map so a later route result can remove it before
     * drawing its own.
     */
    private RouteDrawer routePlanner;

    /**
     * Looks up every widget once. It must run before initMap and bindListeners, which dereference
     * mapView and the clickable views.
     */
    private void bindViews() {
        mapView = (MapView) findViewById(R.id.map);
        backButton = (ImageView) findViewById(R.id.backkey);

        driverNameText = (TextView) findViewById(R.id.tv_invitePsgName);
        commentRateText = (TextView) findViewById(R.id.tv_invitePsgCommentRate);
        tripCountText = (TextView) findViewById(R.id.tv_invitePsgTimes);
        passengerTimeText = (TextView) findViewById(R.id.tv_passengerTime);
        similarityText = (TextView) findViewById(R.id.tv_passengerSimilarity);
        poolingText = (TextView) findViewById(R.id.tv_poolingNum);
        originText = (TextView) findViewById(R.id.tv_psgInviteOrigin);
        destinationText = (TextView) findViewById(R.id.tv_psgInviteDestination);
        originDstText = (TextView) findViewById(R.id.tv_psgInviteOriginDst);
        destinationDstText = (TextView) findViewById(R.id.tv_psgInviteDestinationDst);
        priceText = (TextView) findViewById(R.id.tv_price);
        thankFeeText = (TextView) findViewById(R.id.tv_thankFee);
        dutyText = (TextView) findViewById(R.id.tv_duty);
        payText = (TextView) findViewById(R.id.tv_pay);
        cancelRuleText = (TextView) findViewById(R.id.tv_cancelRule);
        highScoreLayout = (LinearLayout) findViewById(R.id.ll_driverHighScore);
        avatarImage = (ImageView) findViewById(R.id.portrait);
        passengerMsgLayout = (LinearLayout) findViewById(R.id.ll_passengerMsg);

    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        cancelRuleText.setOnClickListener(this);
        passengerMsgLayout.setOnClickListener(this);

    }

    /**
     * Configures the map once the views are bound and records the screen size for later camera
     * fitting.
     */
    private void initMap() {

        if (aMap == null) {
            aMap = mapView.getMap();
        }

        aMap.getUiSettings().setLogoBottomMargin(-50);  // 不显示高德logo
        aMap.getUiSettings().setZoomControlsEnabled(false); // 不显示地图控制控件
        aMap.getUiSettings().setRotateGesturesEnabled(false);   // 取消手势旋转地图

        // 用户触摸地图
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Only ACTION_UP counts, so a drag or pinch sets the flag once, when the gesture
                // ends, not on every move event.
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    mapTouched = true;
                }
            }
        });

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }

    /**
     * Converts a distance string in metres to kilometres with two decimals, e.g. "1500" becomes
     * 1.5 and is shown as "1.50". A null or non-numeric string makes Double.parseDouble throw,
     * which aborts showOrderInfo.
     */
    private String formatKm(String distance) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format((Double.parseDouble(distance) / 1000));
    }

    /**
     * Inflates the origin label layout without a parent so the standalone view can be rendered
     * into a marker bitmap by BitmapDescriptorFactory.fromView.
     */
    public View createOriginMarkerView(Context context, String address) {
        View markerView = LayoutInflater.from(context).inflate(R.layout.map_infomarker_origin, null);
        TextView textView = (TextView) markerView.findViewById(R.id.tv_address);
        textView.setText(address);
        return markerView;
    }

    /**
     * Same as the origin view but with the destination layout, used for markers of type 1.
     */
    public View createDestinationMarkerView(Context context, String address) {
        View markerView = LayoutInflater.from(context).inflate(R.layout.map_infomarker_destination, null);
        TextView textView = (TextView) markerView.findViewById(R.id.tv_address);
        textView.setText(address);
        return markerView;
    }

    @Override
    public void onClick(View view) {

        // Clicks on any other view fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.backkey:
                finish();
                break;
            case R.id.tv_cancelRule:

                Bundle bundle = new Bundle();
                bundle.putString("Title", "取消规则");
                // The current time in milliseconds is appended so each opening builds a different
                // URL for the rule page.
                String webUrl = UrlUtils.getWebBaseUrl(context) + "/#/rule?timestamp=" + System.currentTimeMillis();
                bundle.putString("URL", webUrl);
                // ruleType and type are passed to the web activity unchanged, next to the title
                // and URL.
                bundle.putString("ruleType", "3");
                bundle.putString("type", "SFC");

                openActivityWithBundle(RentCarWebActivity.class, bundle);
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mapView is dereferenced right after the super call, so it must already be bound by then
        // or this throws.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MapView needs each activity lifecycle event forwarded so it can manage its rendering
        // resources. These overrides call it after the base class.
        mapView.onDestroy();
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
    protected void setFirstLoadDone() {
        // Loading starts here rather than in onCreate. Without an Intent, nothing loads and the
        // screen keeps its layout defaults.
        super.setFirstLoadDone();

        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("ORDER_ID");
            strokeStatus = intent.getIntExtra("ORDER_STROKE_STATUS", 0);

            // orderId is passed even if the extra was missing, in which case it is null.
            presenter.loadOrderInfo(orderId);
        }
    }

    @Override
    protected void initView() {
        super.initView();

        // The order matters: initMap reads mapView, and bindListeners reads the views that
        // bindViews assigns.
        bindViews();
        initMap();
        bindListeners();
    }

    @Override
    protected CancelPresenter createPresenter() {
        return new CancelPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancelresult;
    }

    /**
     * Reads everything through long getData() chains, so a missing driver or similarity section
     * throws a NullPointerException partway through, leaving some views filled and others not.
     */
    public void showOrderInfo(SfcOrderInfoBean sfcOrderInfoBean) {
        String passengerTime = TimeFormatUtils.formatTripRange(sfcOrderInfoBean.getData().getDriverInfo().getStartTime(), -1L);

        driverNameText.setText(sfcOrderInfoBean.getData().getDriverInfo().getUserName());

        commentRateText.setText("好评率" + sfcOrderInfoBean.getData().getDriverInfo().getHighOpinionRate() + "%");
        tripCountText.setText("出行" + sfcOrderInfoBean.getData().getDriverInfo().getDrivingCountSj() + "次");

        passengerTimeText.setText(passengerTime);
        similarityText.setText(sfcOrderInfoBean.getData().getSimilarityInfo().getSimilarity()+"顺路");

        originText.setText(sfcOrderInfoBean.getData().getDriverInfo().getOrigin());
        destinationText.setText(sfcOrderInfoBean.getData().getDriverInfo().getDestination());
        priceText.setText(sfcOrderInfoBean.getData().getPayPrice() + "元");
        thankFeeText.setText("含感谢费"+String.valueOf(sfcOrderInfoBean.getData().getThankFee()) +"元");
        originDstText.setText(formatKm(sfcOrderInfoBean.getData().getSimilarityInfo().getOriginDistance()) + "KM");
        destinationDstText.setText(formatKm(sfcOrderInfoBean.getData().getSimilarityInfo().getDestinationDistance()) + "KM");
        HeadImageUtils.setHeadImage(avatarImage, sfcOrderInfoBean.getData().getDriverInfo().getAvatar());
		//是否高分用户,1:是
        if(sfcOrderInfoBean.getData().getDriverInfo().getIsHighScoreUser()==1){
            highScoreLayout.setVisibility(View.VISIBLE);
        }else if (sfcOrderInfoBean.getData().getDriverInfo().getIsHighScoreUser()==0){
            highScoreLayout.setVisibility(View.GONE);
        }

        // This local variable shadows the field of the same name, which is why the field is
        // reached through this.poolingText below.
        String poolingText = String.valueOf(sfcOrderInfoBean.getData().getSeatNum()) + "人";

        //是否拼车，1:是
        String pooling = sfcOrderInfoBean.getData().getIsPooling()==1? "已拼车" + poolingText : "不拼车";
        this.poolingText.setText(pooling);

        String dutyStr = "";
        switch (strokeStatus) {
            case 999:
                dutyStr = "很抱歉，本次行程因车主原因取消 ";
                payText.setText("请重新发起行程");
                break;

            case 95:
            case 100:
                // The resource is a format string with three slots, filled here with the paid
                // label, an amount and an empty string. The result contains HTML markup, hence
                // Html.fromHtml.
                String dutyStrStr = String.format(getResources().getString(R.string.sfc_duty_text2), "已支付补偿金", "3元", "");
                payText.setText(Html.fromHtml(dutyStrStr));
                dutyStr = "本次取消是你的责任";
                break;

            case 0:
            case 90:
                payText.setText("请遵守平台规则，频繁取消将降低你的行为分");
                dutyStr = "你主动取消了订单";
                break;
        }

        dutyText.setText(dutyStr);

        // Add marker on map
        LatLng originLatlng = new LatLng(Double.parseDouble(sfcOrderInfoBean.getData().getDriverInfo().getOriginLat()), Double.parseDouble(sfcOrderInfoBean.getData().getDriverInfo().getOriginLon()));
        addMarker(originLatlng,0,sfcOrderInfoBean.getData().getDriverInfo().getOrigin());

        LatLng destinationLatlng = new LatLng(Double.parseDouble(sfcOrderInfoBean.getData().getDriverInfo().getDestinationLat()) ,Double.parseDouble(sfcOrderInfoBean.getData().getDriverInfo().getDestinationLon()) );
        addMarker(destinationLatlng,1,sfcOrderInfoBean.getData().getDriverInfo().getDestination());

        // Move camera
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        List<LatLng> latLngList = new ArrayList<>();
        latLngList.add(originLatlng);
        latLngList.add(destinationLatlng);
        for (int i = 0; i < latLngList.size(); i++) {
            boundsBuilder.include(latLngList.get(i));
        }

        LatLngBounds bounds = boundsBuilder.build();

        // Fits the bounds into a box of screen width by a quarter of the screen height with 100 px
        // padding, e.g. 1080×1920 gives a 1080×480 box.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, screenWidth, screenHeight / 4, 100));

        // Plan route

        presenter.planRoute(new LatLonPoint(originLatlng.latitude, originLatlng.longitude),
                new LatLonPoint(destinationLatlng.latitude, destinationLatlng.longitude));

    }

    /**
     * Type 1 gets the destination style; any other value, 0 as used above included, gets the
     * origin style. markerTile becomes the label text.
     */
    private void addMarker(LatLng location, int type, String markerTile) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(location);
        markerOptions.draggable(false);

        if (1 == type) {
            markerOptions.icon(BitmapDescriptorFactory.fromView(createDestinationMarkerView(this, markerTile)));
            aMap.addMarker(markerOptions);
        } else {
            markerOptions.icon(BitmapDescriptorFactory.fromView(createOriginMarkerView(this, markerTile)));
            aMap.addMarker(markerOptions);
        }
    }

    /**
     * Uses the result's own start and target positions, not the order's coordinates, as the
     * route's endpoints.
     */
    public void showDriveRoute(DriveRouteResult driveRouteResult) {
        Log.i("InviteDriverActivity", "InviteDriverActivity::::startSearchRouterSuccess::::::" + driveRouteResult.toString());

        // Only the first path is drawn. An empty path list throws here before the old overlay is
        // touched.
        DrivePath path = driveRouteResult.getPaths().get(0);
        LatLonPoint startLatlon = driveRouteResult.getStartPos();
        LatLonPoint endLatlon = driveRouteResult.getTargetPos();
        LatLng startLatLng = new LatLng(startLatlon.getLatitude(), startLatlon.getLongitude());
        LatLng endLatLng = new LatLng(endLatlon.getLatitude(), endLatlon.getLongitude());

        Log.i("InviteDriverActivity", "InviteDriverActivity::::originLatlng::::::" + startLatLng.toString());
        Log.i("InviteDriverActivity", "InviteDriverActivity::::destLatlng::::::" + endLatLng.toString());

        // Removing the previous overlay first keeps repeated route results from stacking lines on
        // the map.
        if (routePlanner != null) {
            routePlanner.clearOverlays();
            routePlanner = null;
        }

        routePlanner = new RouteDrawer(aMap, path, startLatLng, endLatLng, null);
        routePlanner.drawRoute();
    }

}
