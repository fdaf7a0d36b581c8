package cn.seldenor.lianyouclient.ridesharing.strokedetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.jpush.JPushAppKeyHelper;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcDriverAcceptBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcDriverCancelOrderBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcDriverRefusePsgInviteBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcPsgCancelOrderBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcPsgInviteDriverBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcPsgPrePayBean;
import cn.seldenor.lianyouclient.ridesharing.myutils.DriverAcceptPopup;
import cn.seldenor.lianyouclient.ridesharing.myutils.HeadImageUtils;
import cn.seldenor.lianyouclient.ridesharing.myutils.PaymentPopup;
import cn.seldenor.lianyouclient.ridesharing.myutils.RefusePayPopup;
import cn.seldenor.lianyouclient.ridesharing.myutils.StrokeActionHelper;
import cn.seldenor.lianyouclient.ridesharing.myutils.TimeFormatUtils;
import cn.seldenor.lianyouclient.timecar.activity.RentCarCouponActivity;
import cn.seldenor.lianyouclient.ui.tmp.RouteDrawer;
import cn.seldenor.lianyouclient.widget.conversation.ConversationActivity;
import cn.seldenor.yueyun.ridesharing.widget.LabelsView;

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
import com.umeng.pro.AliPayResultListener;
import com.umeng.pro.MoneyUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarCouponBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.WxPayDepositBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.CouponReplyBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcOrderInfoBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.StrokeDetailBean;
import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.PayUtils;

public class InviteDriverActivity extends OldBaseActivity<InviteDriverActivity, InviteDriverPresenter>
        implements View.OnClickListener {

    private Button inviteDriverButton;
    private Button invitePassengerButton;
    private LinearLayout inviteSuccessLayout;
    private TextView poolingCountText;
    private TextView inviteTimeText;
    private TextView originText;
    private TextView destinationText;
    private TextView originDstText;
    private TextView destinationDstText;
    private TextView similarityText;
    private TextView driverNameText;
    private TextView driverRateText;
    private TextView driverDriveTimeText;
    private LinearLayout driverInfoLayout;
    private LinearLayout passengerInfoLayout;
    private RelativeLayout invitePassengerLayout;
    private TextView psgOriginDstText;
    private TextView psgDestinationDstText;
    private TextView psgNameText;
    private TextView psgRateText;
    private TextView psgTimesText;
    private TextView passengerTimeText;
    private TextView passengerSimilarityText;
    private TextView psgOriginText;
    private TextView psgDestinationText;
    private TextView priceText;
    private TextView thankFeeText;
    private TextView seatNumText;
    private TextView poolingText;
    private LinearLayout payLayout;
    private TextView waitPassengerText;

    /**
     * 是否是乘客发出的邀请（即询问卡片）
     */
    private boolean isPsgInvite;
    private RelativeLayout psgInviteLayout;
    private LinearLayout acceptLayout;
    private Button refuseButton;
    private Button acceptInviteButton;
    private View inviteLine;
    private LabelsView driverLabels;
    private LabelsView psgLabels;
    private ImageView backButton;
    private PaymentPopup inviteDialog;
    private ImageView portraitView;
    private LinearLayout driverHighScoreLayout;
    private ImageView psgPortraitView;
    private LinearLayout psgHighScoreLayout;
    private int clickStrokeId;
    private int myStrokeId;
    private int mySeatNum;
    private String originDst;
    private String destinationDst;
    private boolean isDriver;
    private MapView mapView;
    private AMap aMap;
    private RouteDrawer routeOverlay;
    private boolean userTouched;
    private int screenWidth;
    private int screenHeight;
    private SfcOrderInfoBean orderInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitedriver;
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        JMessageClient.registerEventReceiver(this);
        bindViews();
        initMap();
        bindListeners();
    }

    private void bindViews() {
        mapView = findViewById(R.id.map);
        backButton = findViewById(R.id.backkey);
        inviteTimeText = findViewById(R.id.tv_inviteTime);
        similarityText = findViewById(R.id.tv_inviteSimilarity);
        originText = findViewById(R.id.tv_inviteOrigin);
        originDstText = findViewById(R.id.tv_inviteOriginDst);
        destinationText = findViewById(R.id.tv_inviteDestination);
        destinationDstText = findViewById(R.id.tv_inviteDestinationDst);
        poolingCountText = findViewById(R.id.tv_invitePoolingCount);
        driverNameText = findViewById(R.id.tv_inviteDriverName);
        inviteDriverButton = findViewById(R.id.btn_inviteDriver);
        invitePassengerButton = findViewById(R.id.btn_invitePassenger);
        inviteSuccessLayout = findViewById(R.id.ll_inviteSuccess);
        driverRateText = findViewById(R.id.tv_inviteCommentRate);
        driverDriveTimeText = findViewById(R.id.tv_inviteDriveTime);
        invitePassengerLayout = findViewById(R.id.rl_invitePassenger);
        driverInfoLayout = findViewById(R.id.ll_drivermsg);
        passengerInfoLayout = findViewById(R.id.ll_passengerMsg);
        payLayout = findViewById(R.id.ll_pay);
        psgOriginDstText = findViewById(R.id.tv_psgInviteOriginDst);
        psgDestinationDstText = findViewById(R.id.tv_psgInviteDestinationDst);
        psgNameText = findViewById(R.id.tv_invitePsgName);
        psgRateText = findViewById(R.id.tv_invitePsgCommentRate);
        psgTimesText = findViewById(R.id.tv_invitePsgTimes);
        passengerTimeText = findViewById(R.id.tv_passengerTime);
        passengerSimilarityText = findViewById(R.id.tv_passengerSimilarity);
        psgOriginText = findViewById(R.id.tv_psgInviteOrigin);
        psgDestinationText = findViewById(R.id.tv_psgInviteDestination);
        priceText = findViewById(R.id.tv_price);
        thankFeeText = findViewById(R.id.tv_thankFee);
        seatNumText = findViewById(R.id.tv_seatNum);
        poolingText = findViewById(R.id.tv_pooling);
        waitPassengerText = findViewById(R.id.tv_waitPassenger);
        psgInviteLayout = findViewById(R.id.rl_psgInvite);
        inviteLine = findViewById(R.id.lineInvite);
        acceptLayout = findViewById(R.id.ll_accept);
        refuseButton = findViewById(R.id.btn_refuse);
        acceptInviteButton = findViewById(R.id.btn_acceptInvite);
        driverLabels = findViewById(R.id.labels);
        psgLabels = findViewById(R.id.psgLabels);
        driverHighScoreLayout = findViewById(R.id.ll_driverHighScore);
        psgHighScoreLayout = findViewById(R.id.ll_psgHighScore);
        portraitView = findViewById(R.id.portrait);
        psgPortraitView = findViewById(R.id.psgPortrait);
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        inviteDriverButton.setOnClickListener(this);
        invitePassengerButton.setOnClickListener(this);
        invitePassengerLayout.setOnClickListener(this);
        refuseButton.setOnClickListener(this);
        acceptInviteButton.setOnClickListener(this);
        driverInfoLayout.setOnClickListener(this);
        passengerInfoLayout.setOnClickListener(this);
    }

    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        //删除logo
        aMap.getUiSettings().setLogoBottomMargin(-50);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    userTouched = true;
                }
            }
        });
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("cn.seldenor.lianyouclient.WX_PAY_SECCSESS".equals(intent.getAction())) {
                int errCode = intent.getIntExtra("errCode", -1);
                Log.i("SFC_wxPay", "onReceive:::::::::::::::::::: 收到广播::errCode:::" + errCode);
                if (errCode == 0) {
                    showToast("支付成功!");
                    Intent intent1 = new Intent(InviteDriverActivity.this, InStrokeActivity.class);
                    intent1.putExtra("ORDER_ID", orderId);
                    intent1.putExtra("IS_DRIVER", isDriver ? 1 : 0);
                    startActivity(intent1);
                    InviteDriverActivity.this.setResult(6661);
                    finish();
                }
            }
        }
    };

    private String formatKm(String distance) {
        double r = Double.parseDouble(distance) / 1000;
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(r);
    }

    public void resetInviteDialog() {
        if (inviteDialog == null) {
            return;
        }
        inviteDialog.setUnreadVisible(false);
    }

    public void onOrderCanceled() {
        showToast("已取消订单");
        finish();
    }

    public void onInviteRefused() {
        showToast("已拒绝乘客邀请");
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 999 && resultCode == 1) {
            RentCarCouponBean.DataBean dataBean = (RentCarCouponBean.DataBean) data.getSerializableExtra("RentCarCouponBean");
            int sfcOrderID = data.getIntExtra("SFC_ORDER_ID", 0);
            String type = dataBean.getCpnType();
            String discount = "未选择优惠券";
            if ("1".equals(type)) {
                discount = "已选" + dataBean.getCredit() + "元优惠券";
            } else if ("2".equals(type)) {
                discount = "已选" + dataBean.getDiscount() + "折优惠券";
            }
            inviteDialog.setDiscount(discount);
            presenter.applyCoupon(dataBean.getId(), String.valueOf(sfcOrderID));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backkey:
                finish();
                break;
            case R.id.btn_inviteDriver:
                presenter.confirmOrder(myStrokeId, clickStrokeId);
                break;
            case R.id.btn_refuse:
                presenter.checkOrderStatus(clickStrokeId, myStrokeId);
                break;
            case R.id.btn_acceptInvite:
            case R.id.btn_invitePassenger:
                presenter.invitePassenger(clickStrokeId, myStrokeId, String.valueOf(mySeatNum));
                break;
            case R.id.rl_invitePassenger:
                Intent intent = new Intent(this, AddPassengerActivity.class);
                intent.putExtra("MY_STROKE_ID", myStrokeId);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        JMessageClient.unRegisterEventReceiver(this);
        mapView.onDestroy();
    }

    public void onEventMainThread(MessageEvent event) {
        Message message = event.getMessage();
        if (message.getTargetType() == ConversationType.single
                && orderInfo != null
                && ((UserInfo) message.getTargetInfo()).getUserName().equals(orderInfo.getData().getDriverInfo().getUserId())) {
            if (inviteDialog == null) {
                return;
            }
            inviteDialog.setUnreadVisible(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (inviteDialog != null && inviteDialog.isShowing()) {
            //再次获取最新未读消息数
            presenter.loadConversations();
        }
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    String orderId;

    @Subscribe
    public void sfcDriverAccept(SfcDriverAcceptBean bean) {
        orderId = String.valueOf(bean.getData().getOrderId());
        presenter.loadOrderInfo(orderId, false);
    }

    @Subscribe
    public void sfcDriverCancelOrder(SfcDriverCancelOrderBean bean) {
        showToast("司机已取消订单");
        finish();
    }

    @Subscribe
    public void sfcDriverRefusePsgInvite(SfcDriverRefusePsgInviteBean bean) {
        showToast("司机拒绝了你的邀请");
        finish();
    }

    @Subscribe
    public void sfcPsgCancelOrder(SfcPsgCancelOrderBean bean) {
        showToast("乘客已取消订单");
        finish();
    }

    /**
     * 收到乘客弹框、是否支付弹框
     */
    @Subscribe
    public void sfcPsgInvite(SfcPsgInviteDriverBean bean) {
        finish();
        StrokeActionHelper.getInstance().showPayOrInviteDialog(ActivityUtils.getTopActivity(), bean.getData().getCkStrokeInfo().getUsername(), null, bean.getData(), false);
    }

    @Subscribe
    public void sfcPsgPrePay(SfcPsgPrePayBean bean) {
        Intent intent = new Intent(InviteDriverActivity.this, InStrokeActivity.class);
        intent.putExtra("ORDER_ID", String.valueOf(bean.getData().getOrderId()));
        intent.putExtra("IS_DRIVER", isDriver ? 1 : 0);
        startActivity(intent);
        setResult(6661);
        finish();
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        Intent intent = getIntent();
        if (intent != null) {
            originDst = intent.getStringExtra("ORIGIN_DST");
            destinationDst = intent.getStringExtra("DESTINATION_DST");
            originDstText.setText(originDst);
            destinationDstText.setText(destinationDst);
            psgOriginDstText.setText(originDst);
            psgDestinationDstText.setText(destinationDst);
            isDriver = intent.getIntExtra("IS_DRIVER", 0) == 1;
            if (isDriver) {
                isPsgInvite = intent.getBooleanExtra("IS_PSG_IV", false);
            }
            clickStrokeId = intent.getIntExtra("CLICK_STROKE_ID", 0);
            myStrokeId = intent.getIntExtra("MY_STROKE_ID", 0);
            mySeatNum = intent.getIntExtra("MY_SEAT_NUM", 0);
            if (clickStrokeId != 0) {
                presenter.loadStrokeDetail(clickStrokeId, myStrokeId);
            }
        }
    }

    private List<String> buildLabels(int tollFee, String remark) {
        List<String> labels = new ArrayList<String>();
        if (tollFee == 1) {
            labels.add("我愿意承担高速费");
        } else {
            labels.add("我不承担高速费");
        }
        if (remark == null || remark.isEmpty()) {
            return labels;
        }
        String[] labels1 = remark.split(",");
        labels.addAll(Arrays.asList(labels1));
        return labels;
    }

    public void onInviteAccepted(String orderId) {
        setResult(6661);
        if (isDriver) {
            //跳转到行程中页面
            if (orderId == null || orderId.isEmpty()) {
                showToast("服务器出问题了");
                return;
            }
            Intent intent = new Intent(this, InStrokeActivity.class);
            intent.putExtra("ORDER_ID", orderId);
            intent.putExtra("IS_DRIVER", 1);
            startActivity(intent);
            finish();
        } else {
            inviteDriverButton.setVisibility(View.GONE);
            inviteSuccessLayout.setVisibility(View.VISIBLE);
            acceptLayout.setVisibility(View.GONE);
            invitePassengerButton.setVisibility(View.GONE);
            waitPassengerText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected InviteDriverPresenter createPresenter() {
        return new InviteDriverPresenter();
    }

    public View createOriginMarkerView(Context context, String title) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.map_infomarker_origin, null);
        TextView marker = itemView.findViewById(R.id.tv_address);
        marker.setText(title);
        return itemView;
    }

    public void showStrokeDetail(StrokeDetailBean.DataBean bean) {
        if (isDriver) {
            String timeRange = TimeFormatUtils.formatTripRange(bean.getStartTime(), bean.getLatestTime());
            psgNameText.setText(bean.getUsername());
            psgRateText.setText("好评率" + bean.getHighOpinionRate() + "%");
            psgTimesText.setText("出行" + bean.getDrivingCountSj() + "次");
            passengerTimeText.setText(timeRange);
            passengerSimilarityText.setText(bean.getSimilarity() + "顺路");
            psgOriginText.setText(bean.getOrigin());
            psgDestinationText.setText(bean.getDestination());
            priceText.setText(MoneyUtils.roundToFen(bean.getPrice() + bean.getThankFee()) + "元");
            thankFeeText.setText("含感谢费" + bean.getThankFee() + "元");
            seatNumText.setText(bean.getSeatNum() + "人");
            poolingText.setText(1 == bean.getIsPooling() ? "拼座" : "不拼座");
            if (bean.getIsHighScoreUser() == 1) {
                psgHighScoreLayout.setVisibility(View.VISIBLE);
            } else if (bean.getIsHighScoreUser() == 0) {
                psgHighScoreLayout.setVisibility(View.GONE);
            }
            String remark = bean.getRemark();
            List<String> labels = buildLabels(bean.getTollFee(), remark);
            if (labels.size() > 0) {
                psgLabels.setLabels(labels);
            } else {
                psgLabels.setVisibility(View.GONE);
            }
            HeadImageUtils.setHeadImage(psgPortraitView, bean.getAvatar());
            passengerInfoLayout.setVisibility(View.VISIBLE);
            payLayout.setVisibility(View.VISIBLE);

            if (isPsgInvite) {
                invitePassengerButton.setVisibility(View.GONE);
                psgInviteLayout.setVisibility(View.VISIBLE);
                inviteLine.setVisibility(View.VISIBLE);
                acceptLayout.setVisibility(View.VISIBLE);
            }
        } else {
            String timeRange = TimeFormatUtils.formatTripRange(bean.getStartTime(), -1L);
            String pinkCount = bean.getPinkeCount();
            inviteTimeText.setText(timeRange);
            originText.setText(bean.getOrigin());
            destinationText.setText(bean.getDestination());
            String pClient;
            if (pinkCount != null && !"0".equals(pinkCount)) {
                pClient = "有同行乘客" + pinkCount + "位";
            } else {
                pClient = "暂无拼客";
            }
            poolingCountText.setText(pClient);
            similarityText.setText(bean.getSimilarity() + "顺路");
            originDstText.setText(formatKm(bean.getOriginDistance()) + "KM");
            destinationDstText.setText(formatKm(bean.getDestinationDistance()) + "KM");
            driverNameText.setText(bean.getUsername());
            driverRateText.setText("好评率" + bean.getHighOpinionRate() + "%");
            driverDriveTimeText.setText("出行" + bean.getDrivingCountSj() + "次");
            if (bean.getIsHighScoreUser() == 1) {
                driverHighScoreLayout.setVisibility(View.VISIBLE);
            } else if (bean.getIsHighScoreUser() == 0) {
                driverHighScoreLayout.setVisibility(View.GONE);
            }
            List<String> tagLists = buildTagLabels(bean.getComTagInfo());
            if (tagLists.size() > 0) {
                driverLabels.setLabels(tagLists);
            } else {
                driverLabels.setVisibility(View.GONE);
            }
            HeadImageUtils.setHeadImage(portraitView, bean.getAvatar());

            driverInfoLayout.setVisibility(View.VISIBLE);
        }
        dismissLoading();
        LatLng originLat = new LatLng(Double.parseDouble(bean.getOriginLat()), Double.parseDouble(bean.getOriginLon()));
        addStrokeMarker(originLat, 0, bean.getOrigin());
        LatLng destinationLat = new LatLng(Double.parseDouble(bean.getDestinationLat()), Double.parseDouble(bean.getDestinationLon()));
        addStrokeMarker(destinationLat, 1, bean.getDestination());
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        List<LatLng> latLngs = new ArrayList<>();
        latLngs.add(originLat);
        latLngs.add(destinationLat);
        for (int i = 0; i < latLngs.size(); i++) {
            boundsBuilder.include(latLngs.get(i));
        }
        LatLngBounds bounds = boundsBuilder.build();
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, screenWidth, screenHeight / 4, 100));
        presenter.planDriveRoute(
                new LatLonPoint(originLat.latitude, originLat.longitude),
                new LatLonPoint(destinationLat.latitude, destinationLat.longitude));
    }

    private void showPayDialog(int type, SfcOrderInfoBean orderInfo) {
        RefusePayPopup popup = new RefusePayPopup(this);
        popup.setListener(new RefusePayPopup.RefusePayListener() {
            @Override
            public void onRefuse() {
                presenter.cancelStroke(orderId, "0");
            }

            @Override
            public void onClose() {
                showInviteDialog(1, orderInfo);
            }
        });
        popup.show();
    }

    private List<String> buildTagLabels(List<StrokeDetailBean.DataBean.ComTagInfoBean> comTagInfo) {
        List<String> tags = new ArrayList<>();
        if (comTagInfo.size() > 0) {
            if (comTagInfo.size() <= 3) {
                for (int i = 0; i < comTagInfo.size(); i++) {
                    tags.add(comTagInfo.get(i).getLabel() + "(" + comTagInfo.get(i).getLabelCount() + ")");
                }
            } else {
                for (int i = 0; i < 3; i++) {
                    tags.add(comTagInfo.get(i).getLabel() + "(" + comTagInfo.get(i).getLabelCount() + ")");
                }
            }
        }
        return tags;
    }

    public void onConversationsLoaded(List<Conversation> conversations) {
        if (inviteDialog == null) {
            return;
        }
        for (Conversation conv : conversations) {
            if (((UserInfo) conv.getTargetInfo()).getUserName().equals(orderInfo.getData().getDriverInfo().getUserId())) {
                inviteDialog.setUnreadVisible(conv.getUnReadMsgCnt() > 0);
            }
        }
    }

    // type 1 marks the destination, anything else the origin
    private void addStrokeMarker(LatLng latLng, int type, String title) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.draggable(false);
        if (1 == type) {
            markerOptions.icon(BitmapDescriptorFactory.fromView(createDestMarkerView(this, title)));
            aMap.addMarker(markerOptions);
        } else {
            markerOptions.icon(BitmapDescriptorFactory.fromView(createOriginMarkerView(this, title)));
            aMap.addMarker(markerOptions);
        }
    }

    public View createDestMarkerView(Context context, String title) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.map_infomarker_destination, null);
        TextView marker = itemView.findViewById(R.id.tv_address);
        marker.setText(title);
        return itemView;
    }

    public void onRouteSearched(DriveRouteResult driveRouteResult) {
        Log.i("InviteDriverActivity", "InviteDriverActivity::::startSearchRouterSuccess::::::" + driveRouteResult.toString());
        DrivePath path = driveRouteResult.getPaths().get(0);
        LatLonPoint startPoint = driveRouteResult.getStartPos();
        LatLonPoint destPoint = driveRouteResult.getTargetPos();
        LatLng originLatlng = new LatLng(startPoint.getLatitude(), startPoint.getLongitude());
        LatLng destLatlng = new LatLng(destPoint.getLatitude(), destPoint.getLongitude());
        Log.i("InviteDriverActivity", "InviteDriverActivity::::originLatlng::::::" + originLatlng.toString());
        Log.i("InviteDriverActivity", "InviteDriverActivity::::destLatlng::::::" + destLatlng.toString());
        if (routeOverlay != null) {
            routeOverlay.clearOverlays();
            routeOverlay = null;
        }
        routeOverlay = new RouteDrawer(aMap, path, originLatlng, destLatlng, null);
        routeOverlay.drawRoute();
    }

    public void onPayPriceReady(SfcOrderInfoBean bean, boolean invite) {
        if (invite) {
            inviteDialog.setPayPrice(String.valueOf(bean.getData().getPayPrice()));
        } else {
            if (!isDriver) {
                showDriverDialog(bean.getData().getDriverInfo().getUserName(), bean);
            }
        }
    }

    public void showDriverDialog(String dirverName, SfcOrderInfoBean bean) {
        showMatchDialog(dirverName, bean, null, true);
    }

    private void showMatchDialog(String dirverName, SfcOrderInfoBean bean, StrokeDetailBean.DataBean data, boolean isPay) {
        DriverAcceptPopup popup = new DriverAcceptPopup(this);
        popup.setMessage(dirverName, isPay);
        popup.setListener(new DriverAcceptPopup.DriverAcceptListener() {
            @Override
            public void onAcceptClick() {
                if (isPay) {
                    showInviteDialog(0, bean);
                } else {
                    Intent intent = new Intent(InviteDriverActivity.this, InviteDriverActivity.class);
                    intent.putExtra("CLICK_STROKE_ID", data.getId());
                    intent.putExtra("MY_STROKE_ID", myStrokeId);
                    intent.putExtra("MY_SEAT_NUM", data.getSeatNum());
                    intent.putExtra("IS_DRIVER", 1);
                    intent.putExtra("ORIGIN_DST", data.getOriginDistance());
                    intent.putExtra("DESTINATION_DST", data.getDestinationDistance());
                    startActivity(intent);
                }
            }

            @Override
            public void onCancelClick() {
                finish();
            }
        });
        popup.computeContentHeight();
        popup.show();
    }

    private void showInviteDialog(int inviteOrDriver, SfcOrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
        if (inviteDialog == null) {
            inviteDialog = new PaymentPopup(this);
            inviteDialog.setPayPrice(String.valueOf(orderInfo.getData().getPayPrice()));
        }
        PaymentPopup dialog = inviteDialog;
        dialog.showPayLayout(inviteOrDriver);
        dialog.setOrderInfo(
                orderInfo.getData().getDriverInfo().getLicensePlate(),
                orderInfo.getData().getDriverInfo().getCarColor() + orderInfo.getData().getDriverInfo().getCarVersion(),
                orderInfo.getData().getDriverInfo().getUserName(),
                "好评率" + orderInfo.getData().getDriverInfo().getHighOpinionRate() + "%",
                "出行" + orderInfo.getData().getDriverInfo().getDrivingCountSj() + "次",
                TimeFormatUtils.formatTripRange(orderInfo.getData().getDriverInfo().getStartTime(), -1L),
                orderInfo.getData().getSimilarityInfo().getSimilarity() + "顺路",
                (orderInfo.getData().getPinkeCount() != null && !"0".equals(orderInfo.getData().getPinkeCount()))
                        ? ("有同行乘客" + orderInfo.getData().getPinkeCount() + "位") : "暂无拼客",
                orderInfo.getData().getDriverInfo().getOrigin(),
                orderInfo.getData().getDriverInfo().getDestination(),
                formatKm(orderInfo.getData().getSimilarityInfo().getOriginDistance()) + "KM",
                formatKm(orderInfo.getData().getSimilarityInfo().getDestinationDistance()) + "KM",
                "含感谢费" + String.valueOf(orderInfo.getData().getThankFee()) + "元",
                orderInfo.getData().getDriverInfo().getAvatar());
        dialog.setPrice(String.valueOf(MoneyUtils.roundToFen(orderInfo.getData().getPrice() + orderInfo.getData().getThankFee())));
        dialog.setDriverInfo(orderInfo);
        dialog.setListener(new PaymentPopup.PayActionListener() {
            @Override
            public void onPayConfirm(int state, int payType) {
                if (inviteOrDriver == 0) {
                    showInviteDialog(1, orderInfo);
                } else {
                    if (-1 == payType) {
                        return;
                    }
                    presenter.payDeposit(orderId, payType);
                }
            }

            @Override
            public void onChatClick() {
                Intent intent = new Intent(InviteDriverActivity.this, ConversationActivity.class);
                intent.putExtra("TARGET_ID", orderInfo.getData().getDriverInfo().getUserId());
                intent.putExtra("TARGET_NAME", orderInfo.getData().getDriverInfo().getUserName());
                intent.putExtra("TARGET_APPKEY", JPushAppKeyHelper.getAppKey(InviteDriverActivity.this));
                startActivity(intent);
            }

            @Override
            public void onPayCancel(int state) {
                showPayDialog(state, orderInfo);
            }

            @Override
            public void onCouponClick() {
                Intent intent1 = new Intent(InviteDriverActivity.this, RentCarCouponActivity.class);
                intent1.putExtra("SFC_CP", true);
                startActivityForResult(intent1, 999);
            }
        });
        dialog.show();
        presenter.loadConversations();
    }

    public void onCouponReply(CouponReplyBean bean, String orderId) {
        presenter.loadOrderInfo(orderId, true);
    }

    public void onDepositPaid(WxPayDepositBean bean, int payType) {
        if ("0元订单免单支付成功".equals(bean.getMessage())) {
            Intent intent = new Intent(InviteDriverActivity.this, InStrokeActivity.class);
            intent.putExtra("ORDER_ID", orderId);
            intent.putExtra("IS_DRIVER", isDriver ? 1 : 0);
            startActivity(intent);
            setResult(6661);
            finish();
        } else {
            switch (payType) {
                case 3:
                    try {
                        PayUtils.payWithSign(this, bean.getData().getSign(), new AliPayResultListener() {
                            @Override
                            public void onAliPayResult(boolean success) {
                                if (success) {
                                    Intent intent1 = new Intent(InviteDriverActivity.this, InStrokeActivity.class);
                                    intent1.putExtra("ORDER_ID", orderId);
                                    intent1.putExtra("IS_DRIVER", isDriver ? 1 : 0);
                                    startActivity(intent1);
                                    setResult(6661);
                                    finish();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    PayUtils.startWxPay(bean, this);
                    break;
                case 0:
                    Intent intent = new Intent(InviteDriverActivity.this, InStrokeActivity.class);
                    intent.putExtra("ORDER_ID", orderId);
                    intent.putExtra("IS_DRIVER", isDriver ? 1 : 0);
                    startActivity(intent);
                    setResult(6661);
                    finish();
                    break;
            }
        }
        inviteDialog.dismiss();
        inviteDialog = null;

    }


}
