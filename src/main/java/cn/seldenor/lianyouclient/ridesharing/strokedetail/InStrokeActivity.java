/*
 * Runs the in-trip screen of a ride-sharing order for both the driver and the passenger, choosing
 * the role from the launching intent. It loads order state through StrokeDetailPresenter, and the
 * presenter's results come back through the public callbacks (onOrderInfoLoaded,
 * onOrderListLoaded, onRouteSearched and others), which switch panels, place AMap markers and draw
 * a route. Socket events arrive over EventBus, chat notices over JMessageClient, and both simply
 * trigger a fresh order load. The fields orderId, orderIdNum, the status flags and the driver
 * coordinates are shared between these callbacks and the click handler, so a load callback has to
 * run before most buttons can act. The driver also uploads each location change over StompManager
 * once a stroke id is known.
 */
package cn.seldenor.lianyouclient.ridesharing.strokedetail;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.jpush.JPushAppKeyHelper;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcDriverArriveDestinationBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcDriverArriveOriginBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcDriverCancelOrderBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcDriverConfrimGoBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcDriverGotoPsgBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcPsgArriveConfirmBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcPsgCancelOrderBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcPsgGetOnCarBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcPsgPrePayBean;
import cn.seldenor.lianyouclient.ridesharing.adapter.InStrokePsgAdapter;
import cn.seldenor.lianyouclient.ridesharing.adapter.OtherPassengerAdapter;
import cn.seldenor.lianyouclient.ridesharing.adapter.SpaceItemDecoration;
import cn.seldenor.lianyouclient.ridesharing.cancel.CancelResultActivity;
import cn.seldenor.lianyouclient.ridesharing.cancel.CancelStrokeActivity;
import cn.seldenor.lianyouclient.ridesharing.myutils.CommentPopup;
import cn.seldenor.lianyouclient.ridesharing.myutils.HeadImageUtils;
import cn.seldenor.lianyouclient.ridesharing.myutils.MyNavigateActivity;
import cn.seldenor.lianyouclient.ridesharing.myutils.PassengerInfoDialog;
import cn.seldenor.lianyouclient.ridesharing.myutils.PriceDetailPopup;
import cn.seldenor.lianyouclient.ridesharing.myutils.RefusePayPopup;
import cn.seldenor.lianyouclient.ridesharing.myutils.RouteReviewPopup;
import cn.seldenor.lianyouclient.ridesharing.myutils.TimeFormatUtils;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;
import cn.seldenor.lianyouclient.ui.tmp.RouteDrawer;
import cn.seldenor.lianyouclient.widget.conversation.ConversationActivity;
import cn.seldenor.yueyun.ridesharing.widget.LabelsView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.galtenex.baselibrary.tools.DensityUtils2;
import com.umeng.pro.StompManager;
import com.umeng.pro.LocationChangeEvent;
import com.umeng.pro.MoneyUtils;

import ezcx.seldenor.thirdlibrary.permissionlib.EasyPermissions;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.CommentDetailsBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.CommentTagsBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.PointOriginSortBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcListOrderInfoBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcOrderCarFriendsBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcOrderInfoBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcRouteReviewBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcSendLocationBean;
import vellanix.ezcx.net.apublic.utils.AmapHelper;
import vellanix.ezcx.net.apublic.utils.JsonUtils;
import vellanix.ezcx.net.apublic.utils.ShareHelper;
import vellanix.ezcx.net.apublic.utils.UrlUtils;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

/**
 * Every network request goes through the inherited presenter field, and the presenter's results
 * come back through the public methods of this class; since those methods change views directly,
 * they are expected on the UI thread.
 */
public class InStrokeActivity extends OldBaseActivity<InStrokeActivity, StrokeDetailPresenter> implements View.OnClickListener {

    /**
     * Used only as the tag of the two debug logs written by the socket event handlers below.
     */
    private static String logTag = "InStrokeActivity";

    // Checks whether current user is a driver or not.
    private boolean isDriver;
    /**
     * Set to true by stroke status 105 in either load callback or by the boarding socket event;
     * the driver's start button will not send status "2" until it is true. No code sets it back to
     * false, so it stays true for the rest of the activity even after another passenger is
     * selected.
     */
    private boolean psgGotOn; // 乘客已上车
    /**
     * Becomes true when a loaded order reports stroke status 130 and gates the passenger's
     * confirm-arrival button; like the other status flags it is never cleared.
     */
    private boolean driverArrivedDest; // 司机已到达终点
    /**
     * Becomes true when a loaded order reports stroke status 100 and gates the passenger's
     * confirm-boarding button; once true it stays true.
     */
    private boolean driverArrivedOrigin; // 司机已到达起点
    /**
     * Set to true when a touch gesture on the map ends with ACTION_UP; no code shown here resets
     * it.
     */
    private boolean mapTouched;
    private ImageView backIcon;
    private Button confirmIntoCarButton;
    private Button confirmArriveButton;
    private LinearLayout expendLayout;
    private LinearLayout confirmIntoCarLayout;
    private LinearLayout beforeIntoCarLayout;
    private TextView strokePriceDetailView;
    private Button goCommentButton;
    private LinearLayout commentResultLayout;
    private LinearLayout driverCommentResultLayout;
    private LinearLayout driverMsgLayout;
    private LinearLayout psgMsgLayout;
    private TextView strokeStatusView;
    private TextView timeDeadLineView;
    private ImageView portraitImage;
    private TextView plateView;
    private TextView carLookView;
    private TextView unreadView;
    private TextView unreadDriverView;
    //thankFeeView 感谢费
    private TextView priceView, thankFeeView;
    private ImageView chatToDriverIcon;
    private ImageView chatToPsgIcon;
    private ImageView callPsgIcon, callDriverIcon;
    private RelativeLayout payDetailLayout;

    private TextView inviteDriverNameView;
    private TextView inviteCommentRateView;
    private RecyclerView otherPassengerList;
    private View otherPsgLine;
    private RecyclerView psgList;
    private OtherPassengerAdapter otherPassengerAdapter;
    private TextView inviteDriveTimeView;

    private LinearLayout psgResultDetailLayout;
    private TextView psgResultTextView;
    private LinearLayout psgRankStarLayout;
    private LinearLayout driverResultDetailLayout;
    private TextView driverResultTextView;
    private LinearLayout driverRankStarLayout;
    private LinearLayout afterNoticeLayout, noticePsgLayout, waitPsgLayout, commentToPsgLayout;
    private RelativeLayout addPsgLayout;
    private TextView inviteTimeView;
    private TextView inviteSimilarityView;
    private TextView inviteOriginView;
    private TextView inviteOriginDstView;

    private TextView inviteDestinationView;
    private TextView inviteDestinationDstView;

    private Button goButton, arriveDestinationButton;
    private TextView totalPriceView;
    private TextView checkRouteView;

    private Button psgCancelOrderButton;
    private Button arrivePsgOriginButton;

    private Button cancelPassengerButton; // 取消乘客订单
    private Button noticePassengerButton; // 通知乘客
    private Button waitCancelPassengerButton; // 等待乘客时取消订单
    private Button cancelPsgBeforeNoticeButton; // 通知乘客前取消订单
    private Button cancelPsgBeforePayButton; // 乘客未付款时取消订单

    private Button goCommentPsgButton;
    private TextView cancelOrderView; // 取消订单
    private TextView contactServiceView; // 联系客服
    private ImageView navigateIcon; // 导航

    private LinearLayout waitPsgPayLayout;// 乘客等待支付布局
    private View cancelLineView; // 取消订单上面的分割线
    private Button cancelDoneButton;// 订单取消后显示的完成按钮

    private TextView insuranceView; // 保险
    private TextView psgShareView; // 分享
    private TextView callPoliceView; // 报警
    private TextView callPoliceDriverView; // 报警
    private TextView driverInsuranceView; // 保险
    private TextView driverShareView; // 分享
    private TextView contactView; // 联系客服
    private LinearLayout driverHighScoreLayout; // 高分车主标识
    private LinearLayout textBarLayout;
    private TextView seatNumView;
    private TextView poolingView;
    private View textLineView;
    private View topLineView;
    private LabelsView labelsView;
    /**
     * Mobile number of the currently selected passenger, filled in onOrderListLoaded; while it is
     * null the call-passenger icon does nothing.
     */
    private String psgPhone;
    /**
     * Filled only in the passenger branch of onOrderInfoLoaded; it is also passed as PHONE_NUM
     * when the passenger opens the cancel screen.
     */
    private String driverPhone;
    /**
     * The chat user id is compared with incoming messages and conversation targets to decide
     * whether the unread badge on the passenger panel is shown.
     */
    private String psgUserId, psgName;
    /**
     * Counterpart of psgUserId for the passenger's view; both this id and the chat name must be
     * non-empty before a chat can be opened.
     */
    private String driverUserId, driverChatName;
    /**
     * Order id string taken from the intent; requests made on the passenger side use it as is.
     */
    private String orderId;
    /**
     * Numeric id of the order the driver is working on. It starts as the parsed intent id and then
     * follows the selected passenger, a cancel result or the first order of a list, so driver-side
     * requests read it instead of orderId.
     */
    private int orderIdNum;
    /**
     * Last stroke status seen by onOrderInfoLoaded, forwarded to the cancel screen as
     * ORDER_STROKE_STATUS.
     */
    private int strokeStatusCode;
    private int serviceType;
    /**
     * Stays 0 until the first order info arrives; location upload is skipped while it is 0, and it
     * is handed to AddPassengerActivity as MY_STROKE_ID.
     */
    private int strokeId;
    /**
     * These three values are filled by onCommentDetailsLoaded and read back when a comment result
     * section is tapped.
     */
    private String commentContent;
    private String commentLabel;
    private int commentRank;
    /**
     * Kept as strings and parsed with Double.parseDouble when navigating or planning the driver
     * route, so they must hold numeric text by then, or the parse throws.
     */
    private String driverOriginLat;
    private String driverOriginLon;
    private String driverDestLat;
    private String driverDestLon;
    private String licensePlate;
    private String driverName;
    /**
     * Stored only for the passenger role; the price detail popup refuses to open while this is
     * null.
     */
    private SfcOrderInfoBean orderInfo;
    /**
     * Built in onOrderListLoaded; while it is null the route review click shows a toast and
     * reloads instead.
     */
    private List<SfcRouteReviewBean.DataBean> routeReviewList;
    /**
     * Reused between calls while it is not null; both buttons of the dialog set it back to null so
     * the next call builds a new one.
     */
    private BuilderPopupWindow phoneDialog;
    /**
     * The route currently drawn on the map; onRouteSearched clears it before drawing a new one so
     * routes do not pile up.
     */
    private RouteDrawer routeOverlay;
    /**
     * Last position received from LocationChangeEvent, written only in the driver branch right
     * before it is uploaded.
     */
    private Double currentLng;
    private Double currentLat;
    //地图
    private MapView mapView;
    //高德地图
    private AMap aMap;


    /**
     * Lists the driver's passengers; its selectedPosition is set by onOrderListLoaded to the index
     * of the current order.
     */
    private InStrokePsgAdapter psgAdapter;

    /**
     * Driver-side passenger switcher: hides every action panel, then reloads the tapped order, so
     * buttons from the previous passenger are not shown until the reload's callbacks set them
     * again.
     */
    private InStrokePsgAdapter.InStrokePassengerListener psgAdapterListener = new InStrokePsgAdapter.InStrokePassengerListener() {
        @Override
        public void onPassengerSelected(SfcListOrderInfoBean.DataBean passengerInfo) {
            //切换乘客时先隐藏操作按钮
            afterNoticeLayout.setVisibility(View.GONE);
            waitPsgLayout.setVisibility(View.GONE);
            goButton.setVisibility(View.GONE);
            arriveDestinationButton.setVisibility(View.GONE);
            commentToPsgLayout.setVisibility(View.GONE);
            noticePsgLayout.setVisibility(View.GONE);
            addPsgLayout.setVisibility(View.GONE);
            // Updating orderIdNum before the load means cancel, notice, status updates and
            // comments now target the tapped passenger's order.
            orderIdNum = passengerInfo.getOrderId();
            //加载乘客详情
            presenter.loadOrderInfo(String.valueOf(passengerInfo.getOrderId()));
        }
    };

    /**
     * Opens a read-only info dialog for a fellow passenger using the ckInfo part of the list
     * entry; it changes no state of this screen.
     */
    private OtherPassengerAdapter.OtherPassengerListener otherPsgListener = new OtherPassengerAdapter.OtherPassengerListener() {
        @Override
        public void onPassengerSelected(SfcOrderCarFriendsBean.DataBean passengerInfo) {
            String name = passengerInfo.getCkInfo().getUserName();
            String originAddress = passengerInfo.getCkInfo().getOriginAddress();
            String destinationAddress = passengerInfo.getCkInfo().getDestinationAddress();
            String seatNum = String.valueOf(passengerInfo.getCkInfo().getSeatNum());
            int userHeadImg = passengerInfo.getCkInfo().getUserHeadImg();
            showInvitePopup(name, originAddress, destinationAddress, seatNum, userHeadImg);
        }
    };
    /**
     * Ordered waypoints returned by presenter.extractDestinationPoints; until a passenger list has
     * loaded it is empty and navigation runs without waypoints.
     */
    List<LatLonPoint> routePoints = new ArrayList<>();

    /**
     * Builds one star for the rating row; each star gets 10 dp of margin on the left and right,
     * converted to pixels for the current display.
     */
    private ImageView createStarIcon() {
        ImageView star = new ImageView(this);
        LinearLayout.LayoutParams llayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        star.setImageResource(R.mipmap.icon_star_evaluation);
        int margin10 = DensityUtils2.dpToPx(this, 10.0F);
        llayoutParams.setMargins(margin10, 0, margin10, 0);
        star.setLayoutParams(llayoutParams);
        return star;
    }

    /**
     * The map view needs its lifecycle calls forwarded; mapView must already be assigned by
     * findViews when mapView.onCreate runs, or the call hits a null field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }

    /**
     * Unregisters what initView registered and then lets the map view release its resources.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除订阅以防住内存泄漏
        EventBus.getDefault().unregister(this);
        // Pairs with registerEventReceiver in initView.
        JMessageClient.unRegisterEventReceiver(this);
        mapView.onDestroy();
    }

    /**
     * Called by JMessageClient for incoming chat messages, because this object was registered as
     * an event receiver. Only single chats count, and the cast to UserInfo relies on that. The
     * badge is only turned on here; hideUnreadBadges or updateUnreadBadges turn it off.
     */
    public void onEventMainThread(MessageEvent event) {
        Message msg = event.getMessage();
        if (msg.getTargetType() == ConversationType.single) {
            String UserName = ((UserInfo) msg.getTargetInfo()).getUserName();
            if (isDriver) {
                // The driver only sees a badge for the selected passenger, so messages from other
                // passengers leave it unchanged.
                if (UserName.equals(psgUserId)) {
                    unreadView.setVisibility(View.VISIBLE);
                }
            } else {
                if (UserName.equals(driverUserId)) {
                    unreadDriverView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 定位改变事件
     *
     * @param locationChangeEvent
     */
    @Subscribe
    public void onLocationChange(LocationChangeEvent locationChangeEvent) {
        // Only the driver uploads, and only once a stroke id is known; a passenger, or a driver
        // before the first load, ignores the event.
        if (isDriver && strokeId != 0) {
            //司机上传当前位置
            currentLng = locationChangeEvent.getLongitude();
            currentLat = locationChangeEvent.getLatitude();
            SfcSendLocationBean sfcSendLocationBean = new SfcSendLocationBean();
            SfcSendLocationBean.DataBean dataBean = new SfcSendLocationBean.DataBean();
            // The envelope fields are fixed: code "0", type "0" and success "true" are sent with
            // every upload.
            sfcSendLocationBean.setCode("0");
            sfcSendLocationBean.setType("0");
            sfcSendLocationBean.setSuccess("true");
            dataBean.setLat(String.valueOf(currentLat));
            dataBean.setLng(String.valueOf(currentLng));
            // Epoch milliseconds divided by 1000 gives whole seconds; for example 12345 ms becomes
            // "12".
            dataBean.setLocationTime(String.valueOf(System.currentTimeMillis() / 1000));
            // App.getUser() must return a logged-in user here, since its id is read without a
            // check.
            dataBean.setSjUserId(String.valueOf(App.getUser().getId()));
            dataBean.setSjStrokeId(String.valueOf(strokeId));
            sfcSendLocationBean.setData(dataBean);
            // Each location event produces one message to the fixed destination path;
            // JsonUtils.toJsonOrEmpty supplies the body.
            StompManager.sendMessage("/app/sfc/driver/upload/position", JsonUtils.toJsonOrEmpty(sfcSendLocationBean));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Every return to this screen, for example after cancelling, commenting or chatting, reloads
     * the order and the chat conversations so that panels and badges match the server state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // The driver reloads the order currently selected (orderIdNum), and the passenger reloads
        // the intent order (orderId).
        if (isDriver) {
            //加载乘客详情
            presenter.loadOrderInfo(String.valueOf(orderIdNum));
        } else {
            presenter.loadOrderInfo(orderId);
        }
        // The conversation list arrives in updateUnreadBadges, which sets the unread badges again.
        presenter.loadConversations();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    /**
     * These driver-side events do not read the payload; they reload the intent's orderId, which is
     * the passenger's own order.
     */
    @Subscribe
    public void sfcDriverArriveDestination(SfcDriverArriveDestinationBean bean) {
        // 司机到达终点
        presenter.loadOrderInfo(orderId);
    }

    @Subscribe
    public void sfcDriverArriveOrigin(SfcDriverArriveOriginBean bean) {
        // 顺风车 司机到达乘客起点
        Log.d(logTag, "顺风车司机到达乘客起点");
        presenter.loadOrderInfo(orderId);
    }

    /**
     * The order id is taken from the event payload and the cancel result screen is opened; this
     * screen stays open under it.
     */
    @Subscribe
    public void sfcDriverCancelOrder(SfcDriverCancelOrderBean bean) {
        // 司机取消订单
        String orderIdNum = String.valueOf(bean.getData().getOrderId());
        Intent intent = new Intent(this, CancelResultActivity.class);
        intent.putExtra("ORDER_ID", orderIdNum);
        intent.putExtra("ORDER_STROKE_STATUS", 999);//司机取消
        startActivity(intent);
    }

    @Subscribe
    public void sfcDriverConfirmGo(SfcDriverConfrimGoBean bean) {
        // 司机确认出发
        presenter.loadOrderInfo(orderId);
    }

    @Subscribe
    public void sfcDriverGotoPsg(SfcDriverGotoPsgBean bean) {
        // 司机出发去接乘客
        Log.d(logTag, "司机出发去接乘客");
        presenter.loadOrderInfo(orderId);
    }

    /**
     * Passenger-side events reload the order id carried in the payload, which on the driver side
     * may differ from the passenger currently selected.
     */
    @Subscribe
    public void sfcPsgCancelOrder(SfcPsgCancelOrderBean bean) {
        // 乘客取消订单
        showToast("乘客已取消订单");
        presenter.loadOrderInfo(String.valueOf(bean.getData().getOrderId()));

    }

    /**
     * Despite the shared method name, this overload receives the passenger's arrival confirmation;
     * EventBus picks the handler by parameter type.
     */
    @Subscribe
    public void sfcPsgCancelOrder(SfcPsgArriveConfirmBean bean) {
        // 乘客确认到达
        showToast("乘客已确认到达");
        presenter.loadOrderInfo(String.valueOf(bean.getData().getOrderId()));
    }

    /**
     * The flag is set before the reload so the driver's start button works at once, even if the
     * reloaded status is not yet 105.
     */
    @Subscribe
    public void sfcPsgGetOnCarBean(SfcPsgGetOnCarBean bean) {
        // 乘客确认上车
        psgGotOn = true;
        showToast("乘客确认上车通知");
        presenter.loadOrderInfo(String.valueOf(bean.getData().getOrderId()));
    }

    @Subscribe
    public void sfcPsgPrePay(SfcPsgPrePayBean bean) {
        // 乘客支付成功通知
        showToast("乘客已付费");
        presenter.loadOrderInfo(String.valueOf(bean.getData().getOrderId()));
    }

    /**
     * Reads the role and order id from the intent and sets up both horizontal passenger lists. If
     * the intent is null, neither list gets a layout manager or adapter.
     */
    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        Intent intent = getIntent();
        if (intent != null) {
            // Only an IS_DRIVER extra of exactly 1 selects the driver role; a missing extra gives
            // 0, which selects the passenger role.
            isDriver = intent.getIntExtra("IS_DRIVER", 0) == 1;
            orderId = intent.getStringExtra("ORDER_ID");
            if (orderId != null) {
                // Integer.parseInt throws NumberFormatException if the intent carries a
                // non-numeric id; with no ORDER_ID, orderIdNum stays 0.
                orderIdNum = Integer.parseInt(orderId);
            }

            LinearLayoutManager otherPsgLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            otherPassengerList.setLayoutManager(otherPsgLayoutManager);
            // The fellow-passenger list uses 20 dp spacing converted to pixels, while the driver's
            // list below uses a raw value of 10.
            otherPassengerList.addItemDecoration(new SpaceItemDecoration(DensityUtils2.dpToPx(this, 20.0F), 1));
            otherPassengerAdapter = new OtherPassengerAdapter(this, otherPsgListener);
            otherPassengerList.setAdapter(otherPassengerAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            psgList.setLayoutManager(linearLayoutManager);
            psgList.addItemDecoration(new SpaceItemDecoration(10));
            psgAdapter = new InStrokePsgAdapter(this, psgAdapterListener);
            psgList.setAdapter(psgAdapter);
        }
    }

    /**
     * The order matters: findViews assigns the views, initMap needs mapView, and
     * setOnClickListeners needs every clickable view to be non-null.
     */
    @Override
    protected void initView() {
        super.initView();
        //注册事件订阅
        EventBus.getDefault().register(this);
        JMessageClient.registerEventReceiver(this);
        findViews();
        initMap();
        setOnClickListeners();
    }

    private void setOnClickListeners() {
        backIcon.setOnClickListener(this);
        confirmIntoCarButton.setOnClickListener(this);
        confirmArriveButton.setOnClickListener(this);
        goCommentButton.setOnClickListener(this);
        strokePriceDetailView.setOnClickListener(this);
        callPoliceView.setOnClickListener(this);
        cancelOrderView.setOnClickListener(this);
        noticePassengerButton.setOnClickListener(this);
        cancelPassengerButton.setOnClickListener(this);
        waitCancelPassengerButton.setOnClickListener(this);
        arrivePsgOriginButton.setOnClickListener(this);
        goButton.setOnClickListener(this);
        arriveDestinationButton.setOnClickListener(this);
        goCommentPsgButton.setOnClickListener(this);
        cancelPsgBeforeNoticeButton.setOnClickListener(this);
        psgCancelOrderButton.setOnClickListener(this);
        addPsgLayout.setOnClickListener(this);
        cancelPsgBeforePayButton.setOnClickListener(this);

        contactServiceView.setOnClickListener(this);
        psgShareView.setOnClickListener(this);
        insuranceView.setOnClickListener(this);
        callPoliceDriverView.setOnClickListener(this);
        driverShareView.setOnClickListener(this);
        driverInsuranceView.setOnClickListener(this);
        contactView.setOnClickListener(this);

        driverResultDetailLayout.setOnClickListener(this);
        psgResultDetailLayout.setOnClickListener(this);
        callPsgIcon.setOnClickListener(this);
        callDriverIcon.setOnClickListener(this);
        payDetailLayout.setOnClickListener(this);
        checkRouteView.setOnClickListener(this);
        //导航点击监听
        navigateIcon.setOnClickListener(this);
        driverMsgLayout.setOnClickListener(this);
        psgMsgLayout.setOnClickListener(this);
        chatToPsgIcon.setOnClickListener(this);
        chatToDriverIcon.setOnClickListener(this);
    }

    /**
     * Gets the map only once, then hides the zoom controls, turns off rotation gestures and lets
     * AmapHelper finish the setup.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // A negative bottom margin moves the logo down, partly below the edge of the map.
        aMap.getUiSettings().setLogoBottomMargin(-50);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        AmapHelper helper = new AmapHelper();
        helper.configure(context, aMap);
        // Only the end of a gesture (ACTION_UP) is recorded; moves and downs are ignored.
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    mapTouched = true;
                }
            }
        });
    }

    /**
     * 评论成功回调
     */
    public void onCommentSuccess() {
        // Shows the result section for the current role, then finish() closes the screen after the
        // toast.
        if (isDriver) {
            driverCommentResultLayout.setVisibility(View.VISIBLE);
            commentToPsgLayout.setVisibility(View.GONE);
        } else {
            commentResultLayout.setVisibility(View.VISIBLE);
            goCommentButton.setVisibility(View.GONE);
            expendLayout.setVisibility(View.VISIBLE);
        }
        showToast("评论成功");
        finish();
    }

    /**
     * 隐藏未读消息
     */
    public void hideUnreadBadges() {
        // Hides both badges whatever the role, because only one of them is ever in use.
        unreadDriverView.setVisibility(View.GONE);
        unreadView.setVisibility(View.GONE);
    }

    /**
     * 订单取消后刷新当前界面
     */
    public void onOrderCancelled() {
        // Reloads the driver's selected order so the panels switch to the cancelled state.
        showToast("已取消订单");
        //刷新当前界面
        presenter.loadOrderInfo(String.valueOf(orderIdNum));
    }

    /**
     * 显示通知乘客之后的布局
     */
    public void showAfterNoticeLayout() {
        // Shown after a passenger is notified: the add-passenger and notice panels go away and the
        // waiting panel appears.
        addPsgLayout.setVisibility(View.GONE);
        noticePsgLayout.setVisibility(View.GONE);
        afterNoticeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 comes from the passenger's cancel link; result 1 forwards the returned intent,
        // extras included, to CancelResultActivity and closes this screen. Other result codes keep
        // this screen as it is.
        if (requestCode == 0) {
            if (resultCode == 1) {
                data.setClass(this, CancelResultActivity.class);
                startActivity(data);
                finish();
            }
        } else if (requestCode == 1) {
            if (resultCode == 1) {
                // Request 1 comes from the driver's cancel buttons; the returned order id becomes
                // the selected order and is reloaded in the driver role.
                String orderId = data.getStringExtra("ORDER_ID");
                orderIdNum = Integer.parseInt(orderId);
                isDriver = true;
                presenter.loadOrderInfo(String.valueOf(orderIdNum));
            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Passenger boarding confirmation; it only proceeds once a status 100 load has set
            // driverArrivedOrigin.
            case R.id.btn_confirmIntoCar:
                if (driverArrivedOrigin) {
                    // 确认上车
                    presenter.queryOrderDetail(orderId);
                } else {
                    showToast("司机还未确认到达您的起点");
                }
                break;
            // Passenger arrival confirmation; it only proceeds once status 130 has set
            // driverArrivedDest.
            case R.id.btn_confirmArrive:
                if (driverArrivedDest) {
                    // 确认到达
                    presenter.loadRentCarOrder(orderId);
                } else {
                    showToast("司机还未确认到达您的终点");
                }
                break;
            // Both the price text and the pay detail row open the same popup from the stored order
            // info.
            case R.id.tv_strokePriceDetail:
                //显示账单明细对话框
                openPriceDetail(orderInfo);
                break;

            case R.id.rl_payDetail:
                // 账单明细
                openPriceDetail(orderInfo);
                break;
            case R.id.btn_goComment:
            case R.id.btn_goCommentPsg:

                // Type "1" asks for the tags a passenger uses to rate a driver, "2" for those a
                // driver uses to rate a passenger; the tags come back in onCommentTagsLoaded.
                String type = "1";
                if (isDriver) {
                    type = "2";
                }
                //乘客或司机评论对方
                presenter.loadCommentTags(type, "1");
                break;
            // Both role panels have their own police button, and both open the same screen.
            case R.id.tv_callPolice:
            case R.id.tv_callPoliceDriver:
                // 报警
                Intent intentCallPolice = new Intent(this, CallPoliceActivity.class);
                startActivity(intentCallPolice);

                break;
            // The passenger cancel flow sends the intent order id, the current stroke status and
            // the driver's phone; it is started with request code 0 so onActivityResult can
            // forward the outcome.
            case R.id.tv_cancelOrder:
                //取消订单
                Intent intent = new Intent(this, CancelStrokeActivity.class);
                intent.putExtra("ORDER_ID", orderId);
                intent.putExtra("IS_DRIVER", isDriver);
                intent.putExtra("ORDER_STROKE_STATUS", strokeStatusCode);
                intent.putExtra("SERVICE_TYPE", serviceType);
                intent.putExtra("PHONE_NUM", driverPhone);
                startActivityForResult(intent, 0);
                break;
            // The three driver cancel buttons share request code 1 and send the selected order id
            // and the passenger's phone, but no stroke status.
            case R.id.btn_cancelPassenger:
            case R.id.btn_cancelPsgBfNotice:
            case R.id.btn_waitCancelPassenger:
                //取消订单
                Intent intent1 = new Intent(this, CancelStrokeActivity.class);
                intent1.putExtra("ORDER_ID", String.valueOf(orderIdNum));
                intent1.putExtra("IS_DRIVER", isDriver);
                intent1.putExtra("SERVICE_TYPE", serviceType);
                intent1.putExtra("PHONE_NUM", psgPhone);
                startActivityForResult(intent1, 1);
                break;
            // Cancelling before the passenger pays skips the cancel screen and uses a confirmation
            // popup instead.
            case R.id.btn_cancelPsgBfPay:
                //乘客未付款时取消订单
                showCancelDialog(String.valueOf(orderIdNum));
                break;
            case R.id.tv_contactService:
            case R.id.tv_contact:
                //联系客服
                Bundle bundle = new Bundle();
                bundle.putString("Title", "客服中心");
                // The current time in milliseconds is appended as a query parameter, so each
                // opening requests a different URL.
                bundle.putString("URL", UrlUtils.getH5BaseUrl(context) + "/#/customerService?timestamp=" + System.currentTimeMillis());
                openActivityWithBundle(RentCarWebActivity.class, bundle);
                break;
            // The strings "1", "2" and "3" sent by these three buttons are the same ones
            // updateStepUi maps to panel changes.
            case R.id.btn_arrivePsgOrigin:
                //到达乘客起点
                presenter.updateStrokeStatus(String.valueOf(orderIdNum), "1");

                break;
            // Starting the trip requires boarding to be confirmed first, either through a status
            // 105 load or the boarding socket event.
            case R.id.btn_go:
                //出发
                if (psgGotOn) {
                    presenter.updateStrokeStatus(String.valueOf(orderIdNum), "2");
                } else {
                    showToast("乘客还未确认上车");
                }
                break;
            case R.id.btn_arrivePsgDestination:
                //到达终点
                presenter.updateStrokeStatus(String.valueOf(orderIdNum), "3");
                break;
            case R.id.btn_noticePassenger:
                //通知乘客
                presenter.noticePassenger(String.valueOf(orderIdNum));
                break;
            case R.id.iv_back:
                finish();
                break;
            // The add-passenger screen receives the stroke id; it is 0 if no order info has loaded
            // yet.
            case R.id.rl_addPsg:
                Intent intent4 = new Intent(this, AddPassengerActivity.class);
                intent4.putExtra("MY_STROKE_ID", strokeId);
                startActivity(intent4);
                break;
            case R.id.iv_callDriver:
                // Returning here has the same effect as break, since nothing follows the switch.
                if (driverPhone == null) {
                    return;
                }
                showCallDialog(driverPhone);
                break;
            case R.id.iv_callPsg:
                if (psgPhone == null) {
                    return;
                }
                showCallDialog(psgPhone);
                break;
            case R.id.tv_psgShare:
            case R.id.tv_driverShare:
                // Both values come from onOrderInfoLoaded; before the first load they are null and
                // only a toast is shown. The link uses orderIdNum for the driver and orderId for
                // the passenger.
                if (licensePlate != null && driverName != null) {
                    if (isDriver) {
                        ShareHelper.showShareBoardWithThumb(this, "我正在使用示例出行顺风车，车牌：" + licensePlate + "车主：" + driverName, "点击可查看行程", UrlUtils.getH5BaseUrl(context) + "/#/travelDynamics?id=" + orderIdNum, "");
                    } else {
                        ShareHelper.showShareBoardWithThumb(this, "我正在使用示例出行顺风车，车牌：" + licensePlate + "车主：" + driverName, "点击可查看行程", UrlUtils.getH5BaseUrl(context) + "/#/travelDynamics?id=" + orderId, "");
                    }
                } else {
                    showToast("数据出错");
                    return;
                }
                break;
            //查看保险详情
            case R.id.tv_driverInsurance:
            case R.id.tv_insurance:
                showToast("暂未开放");
                break;
            // The list is built by onOrderListLoaded, so this only works once the driver's
            // passenger list has loaded.
            case R.id.tv_checkRoute:
                // 查看路线
                showRouteReview(routeReviewList);
                break;
            // Gets a single location fix, then starts navigation from there to the driver's
            // destination, passing the ordered passenger points as waypoints.
            case R.id.iv_navigate:
                //跳转导航
                presenter.startLocation(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation amapLocation) {
                        if (amapLocation != null) {
                            // An error code of 0 means the fix succeeded; any other code is only
                            // logged and navigation does not start.
                            if (amapLocation.getErrorCode() == 0) {
                                //可在其中解析amapLocation获取相应内容。
                                ArrayList<NaviLatLng> wayList = new ArrayList<>();
                                if (routePoints.size() > 0) {
                                    for (LatLonPoint point : routePoints) {
                                        NaviLatLng n = new NaviLatLng();
                                        n.setLatitude(point.getLatitude());
                                        n.setLongitude(point.getLongitude());
                                        wayList.add(n);
                                    }
                                }
                                // The destination strings are parsed here, so driverDestLat and
                                // driverDestLon must have been loaded; the 2 and 368 arguments are
                                // passed through to MyNavigateActivity unchanged.
                                MyNavigateActivity.startNavigate(InStrokeActivity.this, amapLocation.getLatitude(), amapLocation.getLongitude(), Double.parseDouble(driverDestLat), Double.parseDouble(driverDestLon), 2, 368, wayList);
                            } else {
                                Log.e("AmapError", "location Error, ErrCode:"
                                        + amapLocation.getErrorCode() + ", errInfo:"
                                        + amapLocation.getErrorInfo());
                            }
                        }
                    }
                });

                break;
            // Both result sections show the comment kept from onCommentDetailsLoaded; an empty or
            // missing comment gives a toast instead.
            case R.id.ll_driverResultDetail:
            case R.id.ll_psgResultDetail:
                if (commentContent == null || commentContent.isEmpty()) {
                    showToast("获取评论失败了");
                } else {
                    showCommentDetail(commentLabel, commentContent, commentRank);
                }
                break;
            // A chat opens only when the passenger's id and name are both known; otherwise the tap
            // does nothing.
            case R.id.iv_chatToPsg: {
                Intent intent5 = new Intent(this, ConversationActivity.class);
                if (!TextUtils.isEmpty(psgUserId) && !TextUtils.isEmpty(psgName)) {
                    intent5.putExtra("TARGET_ID", psgUserId);
                    intent5.putExtra("TARGET_NAME", psgName);
                    intent5.putExtra("TARGET_APPKEY", JPushAppKeyHelper.getAppKey(this));
                    startActivity(intent5);
                }
                break;
            }
            case R.id.iv_chatToDriver: {
                if (!TextUtils.isEmpty(driverUserId) && !TextUtils.isEmpty(driverChatName)) {
                    Intent intent6 = new Intent(this, ConversationActivity.class);
                    intent6.putExtra("TARGET_ID", driverUserId);
                    intent6.putExtra("TARGET_NAME", driverChatName);
                    intent6.putExtra("TARGET_APPKEY", JPushAppKeyHelper.getAppKey(this));
                    startActivity(intent6);
                }
                break;
            }

        }
    }

    /**
     * A null list shows a toast and reloads the selected order so the list can be built; an empty
     * but non-null list still opens the popup.
     */
    private void showRouteReview(List<SfcRouteReviewBean.DataBean> routeReviewList) {
        if (routeReviewList != null) {
            RouteReviewPopup routeReviewPopup = new RouteReviewPopup(this, routeReviewList);
            routeReviewPopup.show();
        } else {
            showToast("数据错误");
            presenter.loadOrderInfo(String.valueOf(orderIdNum));
        }
    }

    /**
     * Submitting rates the counterpart of the current role: the driver comments on the selected
     * order (orderIdNum), the passenger on the intent order (orderId).
     */
    private void showCommentTags(List<CommentTagsBean.DataBean> commentTags) {
        CommentPopup commentPopup = new CommentPopup(this);
        commentPopup.setCommentTags(commentTags);
        commentPopup.setCallback(new CommentPopup.CommentSubmitListener() {
            @Override
            public void onSubmit(String extraComment, String tags, String rank) {
                if (isDriver) {
                    //评论乘客
                    presenter.submitComment(String.valueOf(orderIdNum), tags, rank, extraComment);
                } else {
                    //评论司机
                    presenter.submitComment(orderId, tags, rank, extraComment);
                }
            }
        });
        commentPopup.show();
    }

    /**
     * Converts a metre count in text form to kilometres with exactly two decimals; for example
     * "1500" gives "1.50" and "860" gives "0.86". A null or non-numeric input makes parseDouble
     * throw.
     */
    private String formatKilometers(String kilometerStr) {
        double meters = Double.parseDouble(kilometerStr);
        DecimalFormat df = new DecimalFormat("0.00");
        //距离处理
        return df.format(meters / 1000);
    }

    //popup交互
    // 拨打电话前请求权限
    public void requestCallPermission(String phoneNum) {
        // CALL_PHONE is a runtime permission, so the dial goes through a permission check first.
        callPhoneWithPermission(phoneNum, Manifest.permission.CALL_PHONE);
    }

    /**
     * A dialog that is still cached is shown again without rebuilding, so the number label keeps
     * whatever it was set to when the dialog was built.
     */
    private void showCallDialog(final String phoneNum) {
        if (phoneDialog == null) {
            BuilderPopupWindow popupWindow = new BuilderPopupWindow(this);
            popupWindow.layoutResource(R.layout.dialog_tell_phone);
            popupWindow.inflateFixedHeight();
            phoneDialog = popupWindow;
            View view = phoneDialog.getContentView();
            LinearLayout try_call = (LinearLayout) view.findViewById(R.id.ll_tellPhone);
            TextView phone = (TextView) view.findViewById(R.id.tv_phone_txt);
            // The number is written only while the dialog is being built.
            phone.setText("呼叫   " + phoneNum);
            TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    phoneDialog.dismiss();
                    // Clearing the cached dialog makes the next call build a new one with the
                    // number passed at that time.
                    phoneDialog = null;
                }
            });
            try_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    phoneDialog.dismiss();
                    phoneDialog = null;
                    // The popup is dismissed before the permission check or the dial starts.
                    requestCallPermission(phoneNum);

                }
            });
        }
        phoneDialog.show();
    }

    /**
     * Refusing cancels the given order with reason "1"; closing the popup does nothing.
     */
    private void showCancelDialog(final String orderId) {
        RefusePayPopup popup = new RefusePayPopup(this);
        popup.computeContentHeight();
        popup.setListener(new RefusePayPopup.RefusePayListener() {
            @Override
            public void onRefuse() {
                presenter.cancelStroke(orderId, "1");
            }

            @Override
            public void onClose() {
                //关闭
            }
        });
        popup.show();


    }

    // popup交互end

    // permission
    private void dialPhone(final String phoneNum) {
        // The call intent is posted to run 300 ms later on the looper of the current thread, so
        // the tapped popup has already been dismissed when it starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                // ACTION_CALL dials at once instead of opening the dialler, which is why
                // callPhoneWithPermission checks CALL_PHONE before calling this.
                intent.setAction("android.intent.action.CALL");
                intent.setData(Uri.parse("tel:" + phoneNum));
                startActivity(intent);
            }
        }, 300);
    }

    /**
     * 确认上车后显示行程中状态
     */
    public void showInTripState(BaseRentCarBean baseRentCarBean) {
        // Switches the passenger panel to the in-trip state after boarding is confirmed, hiding
        // the cancel link and its divider so the trip can no longer be cancelled here.
        confirmIntoCarLayout.setVisibility(View.GONE);
        confirmArriveButton.setVisibility(View.VISIBLE);
        strokeStatusView.setText("行程中，请到达终点后再确认");
        timeDeadLineView.setText("车费将于到达终点后，支付到司机账户");
        cancelLineView.setVisibility(View.GONE);
        cancelOrderView.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_instroke;
    }

    @Override
    protected StrokeDetailPresenter createPresenter() {
        return new StrokeDetailPresenter();
    }


    /**
     * Casts each view looked up from activity_instroke; a missing id would leave a field null, and
     * setOnClickListeners would then fail on it.
     */
    private void findViews() {
        mapView = (MapView) findViewById(R.id.map);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        confirmIntoCarButton = (Button) findViewById(R.id.btn_confirmIntoCar);
        confirmArriveButton = (Button) findViewById(R.id.btn_confirmArrive);
        goCommentButton = (Button) findViewById(R.id.btn_goComment);
        waitPsgPayLayout = (LinearLayout) findViewById(R.id.ll_waitPsgPay);
        confirmIntoCarLayout = (LinearLayout) findViewById(R.id.ll_confirmIntoCar);
        beforeIntoCarLayout = (LinearLayout) findViewById(R.id.ll_beforeIntoCar);
        expendLayout = (LinearLayout) findViewById(R.id.ll_expend);
        strokePriceDetailView = (TextView) findViewById(R.id.tv_strokePriceDetail);
        commentResultLayout = (LinearLayout) findViewById(R.id.ll_commentResult);
        driverCommentResultLayout = (LinearLayout) findViewById(R.id.ll_driverCommentResult);
        driverMsgLayout = (LinearLayout) findViewById(R.id.ll_drivermsg);
        psgMsgLayout = (LinearLayout) findViewById(R.id.ll_psgMsg);
        strokeStatusView = (TextView) findViewById(R.id.tv_strokeStatus);
        timeDeadLineView = (TextView) findViewById(R.id.tv_timeDeadLine);
        plateView = (TextView) findViewById(R.id.tv_plate);
        carLookView = (TextView) findViewById(R.id.tv_carLook);
        inviteDriverNameView = (TextView) findViewById(R.id.tv_inviteDriverName);
        inviteCommentRateView = (TextView) findViewById(R.id.tv_inviteCommentRate);
        inviteDriveTimeView = (TextView) findViewById(R.id.tv_inviteDriveTime);
        otherPassengerList = (RecyclerView) findViewById(R.id.otherPassenger);
        otherPsgLine = findViewById(R.id.lineOthPsg);
        psgList = (RecyclerView) findViewById(R.id.rvPsg);
        callPoliceView = (TextView) findViewById(R.id.tv_callPolice);
        cancelOrderView = (TextView) findViewById(R.id.tv_cancelOrder);
        contactServiceView = (TextView) findViewById(R.id.tv_contactService);
        psgShareView = (TextView) findViewById(R.id.tv_psgShare);
        insuranceView = (TextView) findViewById(R.id.tv_insurance);
        callPoliceDriverView = (TextView) findViewById(R.id.tv_callPoliceDriver);
        driverShareView = (TextView) findViewById(R.id.tv_driverShare);
        driverInsuranceView = (TextView) findViewById(R.id.tv_driverInsurance);
        contactView = (TextView) findViewById(R.id.tv_contact);
        inviteTimeView = (TextView) findViewById(R.id.tv_inviteTime);
        inviteSimilarityView = (TextView) findViewById(R.id.tv_inviteSimilarity);
        inviteOriginView = (TextView) findViewById(R.id.tv_inviteOrigin);
        inviteOriginDstView = (TextView) findViewById(R.id.tv_inviteOriginDst);
        inviteDestinationView = (TextView) findViewById(R.id.tv_inviteDestination);
        inviteDestinationDstView = (TextView) findViewById(R.id.tv_inviteDestinationDst);
        cancelPsgBeforeNoticeButton = (Button) findViewById(R.id.btn_cancelPsgBfNotice);
        noticePassengerButton = (Button) findViewById(R.id.btn_noticePassenger);
        cancelPassengerButton = (Button) findViewById(R.id.btn_cancelPassenger);
        waitCancelPassengerButton = (Button) findViewById(R.id.btn_waitCancelPassenger);
        arrivePsgOriginButton = (Button) findViewById(R.id.btn_arrivePsgOrigin);
        psgCancelOrderButton = (Button) findViewById(R.id.btn_psgCancelOrder);
        noticePsgLayout = (LinearLayout) findViewById(R.id.ll_noticePsg); //通知乘客布局
        afterNoticeLayout = (LinearLayout) findViewById(R.id.ll_afterNotice); //通知乘客后布局
        goButton = (Button) findViewById(R.id.btn_go); //出发
        arriveDestinationButton = (Button) findViewById(R.id.btn_arrivePsgDestination);
        goCommentPsgButton = (Button) findViewById(R.id.btn_goCommentPsg);
        commentToPsgLayout = (LinearLayout) findViewById(R.id.ll_commentToPsg);
        waitPsgLayout = (LinearLayout) findViewById(R.id.ll_waitPsg);
        addPsgLayout = (RelativeLayout) findViewById(R.id.rl_addPsg);
        cancelPsgBeforePayButton = (Button) findViewById(R.id.btn_cancelPsgBfPay);
        cancelLineView = findViewById(R.id.cancelLine);
        cancelDoneButton = (Button) findViewById(R.id.btn_cancelDone);
        driverHighScoreLayout = (LinearLayout) findViewById(R.id.ll_driverHighScore);
        driverRankStarLayout = (LinearLayout) findViewById(R.id.ll_driverRankStar);
        driverResultDetailLayout = (LinearLayout) findViewById(R.id.ll_driverResultDetail);
        driverResultTextView = (TextView) findViewById(R.id.tv_driverResultText);
        psgRankStarLayout = (LinearLayout) findViewById(R.id.ll_psgRankStar);
        psgResultDetailLayout = (LinearLayout) findViewById(R.id.ll_psgResultDetail);
        psgResultTextView = (TextView) findViewById(R.id.tv_resultText);
        priceView = (TextView) findViewById(R.id.tv_price);
        thankFeeView = (TextView) findViewById(R.id.tv_thankFee);
        callPsgIcon = (ImageView) findViewById(R.id.iv_callPsg);
        callDriverIcon = (ImageView) findViewById(R.id.iv_callDriver);
        portraitImage = (ImageView) findViewById(R.id.portrait);
        textBarLayout = (LinearLayout) findViewById(R.id.ll_textBar);
        seatNumView = (TextView) findViewById(R.id.tv_seatNum);
        poolingView = (TextView) findViewById(R.id.tv_pooling);
        textLineView = findViewById(R.id.textLine);
        labelsView = (LabelsView) findViewById(R.id.labels);
        topLineView = findViewById(R.id.lineTop);
        payDetailLayout = (RelativeLayout) findViewById(R.id.rl_payDetail);
        totalPriceView = (TextView) findViewById(R.id.tv_total);
        checkRouteView = (TextView) findViewById(R.id.tv_checkRoute);
        navigateIcon = (ImageView) findViewById(R.id.iv_navigate);
        chatToPsgIcon = (ImageView) findViewById(R.id.iv_chatToPsg);
        chatToDriverIcon = (ImageView) findViewById(R.id.iv_chatToDriver);
        unreadView = (TextView) findViewById(R.id.tv_unread);
        unreadDriverView = (TextView) findViewById(R.id.tv_unreadDv);
    }

    /**
     * Handles one loaded order for either role. The driver's map is cleared and only the driver's
     * own start and end are marked, while the passenger list is requested next. The passenger's
     * driver card and status panel are filled from the order, and the passenger's points are
     * marked with a route planned through them. The driver coordinate fields, the stroke id and
     * the share data are refreshed for both roles.
     */
    public void onOrderInfoLoaded(SfcOrderInfoBean orderInfo) {
        serviceType = orderInfo.getData().getServiceType();
        // 司机起点纬度
        driverOriginLat = orderInfo.getData().getDriverInfo().getOriginLat();
        // 司机起点经度
        driverOriginLon = orderInfo.getData().getDriverInfo().getOriginLon();
        //司机终点纬度
        driverDestLat = orderInfo.getData().getDriverInfo().getDestinationLat();
        //司机终点经度
        driverDestLon = orderInfo.getData().getDriverInfo().getDestinationLon();
        //licensePlate 车牌
        licensePlate = orderInfo.getData().getDriverInfo().getLicensePlate();
        //driverName 司机姓名
        driverName = orderInfo.getData().getDriverInfo().getUserName();
        //订单状态
        int orderStatusCode = orderInfo.getData().getOrderStatus();
        //strokeStatusCode 行程状态
        strokeStatusCode = orderInfo.getData().getStrokeStatus();
        //strokeId 行程Id
        strokeId = orderInfo.getData().getStrokeId();
        orderInfo.getData().getCkStrokeId();
        // The map is cleared first because the markers and route of the previous passenger would
        // otherwise stay when the driver switches orders.
        if (isDriver) {
            // The true argument keeps the my-location layer while clearing all other overlays.
            aMap.clear(true);
            checkRouteView.setVisibility(View.VISIBLE);
            navigateIcon.setVisibility(View.VISIBLE);
            // The driver version passes both the stroke id and this order's id; the rest of the
            // driver's screen is filled when the passenger list comes back.
            presenter.loadCarFriends(String.valueOf(strokeId), String.valueOf(orderInfo.getData().getOrderId()));
            //在地图上标记自己的起点终点
            addMarker(new LatLng(Double.parseDouble(orderInfo.getData().getDriverInfo().getOriginLat()), Double.parseDouble(orderInfo.getData().getDriverInfo().getOriginLon())), 0, orderInfo.getData().getDriverInfo().getOrigin());
            addMarker(new LatLng(Double.parseDouble(orderInfo.getData().getDriverInfo().getDestinationLat()), Double.parseDouble(orderInfo.getData().getDriverInfo().getDestinationLon())), 1, orderInfo.getData().getDriverInfo().getDestination());
        } else {
            // Only the passenger keeps the whole order, because the price detail popup needs it.
            this.orderInfo = orderInfo;
            //乘客拨打司机电话前提存储司机电话
            driverPhone = orderInfo.getData().getDriverInfo().getMobile();
            driverUserId = orderInfo.getData().getDriverInfo().getUserId();
            driverChatName = orderInfo.getData().getDriverInfo().getUserName();
            HeadImageUtils.setHeadImage(portraitImage,orderInfo.getData().getDriverInfo().getAvatar());
            //司机出车时间
            String time = TimeFormatUtils.formatTripRange(orderInfo.getData().getDriverInfo().getStartTime(), -1);
            //车辆颜色
            String carColor = orderInfo.getData().getDriverInfo().getCarColor();
            //车辆型号
            String carVer = orderInfo.getData().getDriverInfo().getCarVersion();
            //好评率
            String highOpinionRatet = "好评率" + orderInfo.getData().getDriverInfo().getHighOpinionRate() + "%";
            //司机活跃度
            String drivingCountSj = "出行" + orderInfo.getData().getDriverInfo().getDrivingCountSj() + "次";
            // Colour and model are joined with no separator, so "white" plus "X5" shows as
            // "whiteX5".
            plateView.setText(orderInfo.getData().getDriverInfo().getLicensePlate());
            carLookView.setText(carColor + carVer);
            inviteDriverNameView.setText(orderInfo.getData().getDriverInfo().getUserName());
            inviteCommentRateView.setText(highOpinionRatet);
            inviteDriveTimeView.setText(drivingCountSj);
            // The total shows the raw pay price with the currency suffix; no rounding is applied
            // here.
            totalPriceView.setText("共" + orderInfo.getData().getPayPrice() + "元");
            // 处理司机是否是高分用户
            if (orderInfo.getData().getDriverInfo().getIsHighScoreUser() == 1) {
                //是高分用户
                driverHighScoreLayout.setVisibility(View.VISIBLE);
            } else if (orderInfo.getData().getDriverInfo().getIsHighScoreUser() == 0) {
                // Only 1 shows the high-score badge and only 0 hides it; any other value leaves it
                // as it was.
                driverHighScoreLayout.setVisibility(View.GONE);
            }

            // The passenger version sends only the stroke id; the fellow passengers arrive in
            // onCarFriendsLoaded.
            presenter.loadCarFriends(strokeId);
            // Order status 8 is the cancelled state: a toast is shown, the chat icon is hidden and
            // no status panel is updated.
            if (orderStatusCode == 8) {
                showToast("订单已被取消");
                chatToDriverIcon.setVisibility(View.GONE);
            } else {
                chatToDriverIcon.setVisibility(View.VISIBLE);
                // Statuses 90 to 100 keep the boarding panel visible, 105 to 130 show the arrival
                // button, and 135 shows the end-of-trip panel; any other status leaves the panels
                // unchanged.
                switch (strokeStatusCode) {
                    case 90://待出发
                        strokeStatusView.setText("待出发");
                        timeDeadLineView.setText("请于" + time + "前到达起点");
                        confirmIntoCarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 95://车主正在接乘客
                        strokeStatusView.setText("车主正在接你，上车前请核验车主信息");
                        timeDeadLineView.setText("请于" + time + "前到达起点");
                        confirmIntoCarLayout.setVisibility(View.VISIBLE);//确定上车按钮出现
                        showToast("司机正向你出发");
                        break;
                    case 100: //车主已到达起点
                        // This flag unlocks the boarding button, and the white text on a blue
                        // background marks it as active.
                        driverArrivedOrigin = true;
                        strokeStatusView.setText("车主已到达起点，上车前请核验车主信息");
                        timeDeadLineView.setText("请于" + time + "前到达起点");
                        confirmIntoCarLayout.setVisibility(View.VISIBLE);
                        confirmIntoCarButton.setTextColor(getResources().getColor(R.color.white));
                        confirmIntoCarButton.setBackground(getDrawable(R.drawable.bg_round_blue));
                        showToast("顺风车司机到达乘客起点");
                        break;
                    case 105: //乘客上车
                        // Status 105 marks boarding done; the cancel link stays visible here,
                        // while statuses 110 to 130 hide it.
                        psgGotOn = true;
                        strokeStatusView.setText("行程中，请到达终点后再确认");
                        timeDeadLineView.setText("车费将于到达终点后，支付到司机账户");
                        confirmArriveButton.setVisibility(View.VISIBLE);
                        break;
                    // Statuses 110 and 120 produce the same panel and toast.
                    case 110: //顺风车司机确认出发
                        strokeStatusView.setText("行程中，请到达终点后再确认");
                        timeDeadLineView.setText("车费将于到达终点后，支付到司机账户");
                        cancelLineView.setVisibility(View.GONE);
                        cancelOrderView.setVisibility(View.GONE);
                        confirmArriveButton.setVisibility(View.VISIBLE);
                        showToast("顺风车司机确认出发，乘客已上车");
                        break;
                    case 120:
                        strokeStatusView.setText("行程中，请到达终点后再确认");
                        timeDeadLineView.setText("车费将于到达终点后，支付到司机账户");
                        cancelLineView.setVisibility(View.GONE);
                        cancelOrderView.setVisibility(View.GONE);
                        confirmArriveButton.setVisibility(View.VISIBLE);
                        showToast("顺风车司机确认出发，乘客已上车");
                        break;
                    // Status 130 unlocks the arrival button and colours it as active, just as
                    // status 100 does for boarding.
                    case 130:
                        //司机到达终点
                        driverArrivedDest = true;
                        strokeStatusView.setText("行程中，请到达终点后再确认");
                        timeDeadLineView.setText("车费将于到达终点后，支付到司机账户");
                        cancelLineView.setVisibility(View.GONE);
                        cancelOrderView.setVisibility(View.GONE);
                        confirmArriveButton.setVisibility(View.VISIBLE);
                        confirmArriveButton.setTextColor(getResources().getColor(R.color.white));
                        confirmArriveButton.setBackground(getDrawable(R.drawable.bg_round_blue));
                        break;
                    // Status 135 ends the trip: a passenger who has not rated yet (getIsCkReply is
                    // 0) gets the rating button, otherwise the saved comment is loaded and chat is
                    // hidden.
                    case 135: //行程结束
                        timeDeadLineView.setVisibility(View.GONE);
                        cancelLineView.setVisibility(View.GONE);
                        cancelOrderView.setVisibility(View.GONE);
                        expendLayout.setVisibility(View.VISIBLE);
                        //未评论，展示待评论界面
                        if (orderInfo.getData().getIsCkReply() == 0) {
                            strokeStatusView.setText("行程结束，待评价");
                            goCommentButton.setVisibility(View.VISIBLE);
                        }
                        //乘客已经评论过
                        else {
                            strokeStatusView.setText("行程结束，已评价");
                            //显示评论内容
                            presenter.loadCommentDetails(orderInfo.getData().getOrderId(), false);
                            chatToDriverIcon.setVisibility(View.GONE);
                        }
                        break;

                }
            }
            // The map part runs for every status, cancelled orders included.
            driverMsgLayout.setVisibility(View.VISIBLE);
            // The route is planned from the driver's start to the passenger's destination, with
            // the passenger's origin as the only waypoint.
            LatLonPoint driverOrigin = new LatLonPoint(Double.parseDouble(orderInfo.getData().getDriverInfo().getOriginLat()), Double.parseDouble(orderInfo.getData().getDriverInfo().getOriginLon()));
            LatLonPoint chengKeDestAdmin = new LatLonPoint(Double.parseDouble(orderInfo.getData().getMemberInfo().getDestinationLat()), Double.parseDouble(orderInfo.getData().getMemberInfo().getDestinationLon()));
            List<LatLonPoint> dests = new ArrayList<>();
            LatLonPoint chengKeOrigin = new LatLonPoint(Double.parseDouble(orderInfo.getData().getMemberInfo().getOriginLat()), Double.parseDouble(orderInfo.getData().getMemberInfo().getOriginLon()));
            dests.add(chengKeOrigin);
            //显示司机起点
            addMarker(new LatLng(driverOrigin.getLatitude(), driverOrigin.getLongitude()), 0, orderInfo.getData().getDriverInfo().getOrigin());
            // Marker titles have two lines: the address, then the user name with a start or end
            // tag.
            String originInfoMarker = orderInfo.getData().getMemberInfo().getOrigin() + "\n" + orderInfo.getData().getMemberInfo().getUserName() + "(起点)";
            String destInfoMarker = orderInfo.getData().getMemberInfo().getDestination() + "\n" + orderInfo.getData().getMemberInfo().getUserName() + "(终点)";
            //显示乘客起点
            addMarker(new LatLng(chengKeOrigin.getLatitude(), chengKeOrigin.getLongitude()), 0, originInfoMarker);
            //显示乘客终点
            addMarker(new LatLng(chengKeDestAdmin.getLatitude(), chengKeDestAdmin.getLongitude()), 1, destInfoMarker);
            //规划路线(起点 ,终点 )
            presenter.planDriveRoute(driverOrigin, chengKeDestAdmin, dests);
        }
    }

    /**
     * The check is on the stored field, not the parameter; in the driver role the field is never
     * set, so the popup always falls back to a toast and a reload.
     */
    private void openPriceDetail(SfcOrderInfoBean orderInfo) {
        if (this.orderInfo == null) {
            showToast("服务器数据错误");
            presenter.loadOrderInfo(orderId);
            return;
        }
        PriceDetailPopup pdp = new PriceDetailPopup(this);
        pdp.bindOrderInfo(orderInfo);
        pdp.show();
    }

    /**
     * Inflates the origin marker layout with the address text; addMarker turns the view into the
     * marker's bitmap.
     */
    public View createOriginMarkerView(Context context, String address, LatLng achorPoint) {
        View markerView = LayoutInflater.from(context).inflate(R.layout.map_infomarker_origin, null);
        TextView addressView = (TextView) markerView.findViewById(R.id.tv_address);
        addressView.setText(address);
        return markerView;
    }

    /**
     * Sets each badge from the live unread count: it is shown when the counterpart's conversation
     * has more than 0 unread messages and hidden at 0. Conversations with anyone else are ignored,
     * and the cast assumes single chats.
     */
    public void updateUnreadBadges(List<Conversation> conversations) {
        for (Conversation conv : conversations) {
            String targetId = ((UserInfo) conv.getTargetInfo()).getUserName();
            if (isDriver && targetId.equals(psgUserId)) {
                if (conv.getUnReadMsgCnt() > 0) unreadView.setVisibility(View.VISIBLE);
                else unreadView.setVisibility(View.GONE);
            } else if (!isDriver && targetId.equals(driverUserId)) {
                if (conv.getUnReadMsgCnt() > 0) unreadDriverView.setVisibility(View.VISIBLE);
                else unreadDriverView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 加载乘客列表
     *
     * @param bean
     */
    public void onOrderListLoaded(SfcListOrderInfoBean bean, String orderId) {
        // Driver-side handler for the passenger list of a stroke. It decides whether seats can
        // still be added, fills the detail panel for the order that matches orderId, and then
        // fills the adapter, markers, route review and route. If no entry matches, it selects the
        // first order and reloads instead.
        List<SfcListOrderInfoBean.DataBean> orderList = bean.getData();
        // With no passengers left the screen shows a toast and closes.
        if (orderList.size() == 0) {
            showToast("暂无乘客");
            finish();
            return;
        }
        // The add-passenger row stays visible only if no order triggers the check below.
        boolean isCarFull = false;
        for (SfcListOrderInfoBean.DataBean orderInfo : orderList) {
            // && binds tighter than ||, so an order triggers the check when its stroke status is
            // not 90 and it is not cancelled (8), or the driver has 0 seats, or it does not allow
            // pooling. Example: a status-95 active order triggers it, a status-90 pooled order
            // with 2 seats does not.
            if (orderInfo.getStrokeStatus() != 90 && orderInfo.getOrderStatus() != 8 || orderInfo.getDriverInfo().getSeatNum() == 0 || orderInfo.getIsPooling() == 0) {
                isCarFull = true;
                break;
            }
        }

        addPsgLayout.setVisibility(isCarFull ? View.GONE : View.VISIBLE);

        boolean findOrder = false;
        for (SfcListOrderInfoBean.DataBean orderInfo : orderList) {
            // The match is done on the decimal string of the order id, so "0042" would not match
            // order 42.
            if (orderId.equals(String.valueOf(orderInfo.getOrderId()))) {

                findOrder = true;

                int orderStatusCode = orderInfo.getOrderStatus();
                //乘客出行时间
                String orderTripStartTime = TimeFormatUtils.formatTripRange(orderInfo.getMemberInfo().getStartTime(), orderInfo.getMemberInfo().getLatestTime());
                //乘客起点距离司机起点
                String oGDistance = formatKilometers(orderInfo.getSimilarityInfo().getOriginDistance()) + "KM";
                //乘客终点距离司机终点
                String dGDistance = formatKilometers(orderInfo.getSimilarityInfo().getDestinationDistance()) + "KM";
                // The distance strings come from formatKilometers, so each server value is read as
                // metres.
                inviteTimeView.setText(orderTripStartTime);
                inviteOriginView.setText(orderInfo.getMemberInfo().getOrigin());
                inviteDestinationView.setText(orderInfo.getMemberInfo().getDestination());
                inviteSimilarityView.setText(orderInfo.getSimilarityInfo().getSimilarity() + "顺路");
                inviteOriginDstView.setText(oGDistance);
                inviteDestinationDstView.setText(dGDistance);
                //带上感谢费总
                priceView.setText(MoneyUtils.roundToFen(orderInfo.getPrice() + orderInfo.getThankFee()) + "元");
                //感谢费
                thankFeeView.setText("含感谢费" + orderInfo.getThankFee() + "元");
                seatNumView.setText(orderInfo.getSeatNum() + "人");
                poolingView.setText(1 == orderInfo.getIsPooling() ? "愿拼车" : "不拼车");
                //设置选中
                psgAdapter.selectedPosition = orderList.indexOf(orderInfo);
                orderIdNum = orderInfo.getOrderId();
                //设置手机号,用于拨打电话
                psgPhone = orderInfo.getMemberInfo().getMobile();
                psgUserId = orderInfo.getMemberInfo().getUserId();
                psgName = orderInfo.getMemberInfo().getUserName();

                String remark = orderInfo.getRemark();
                // buildLabels always returns at least the toll-fee label, so the labels view is
                // filled for every order.
                List<String> labels = buildLabels(orderInfo.getTollFee(), remark);
                if (labels.size() > 0) {
                    labelsView.setLabels(labels);
                } else {
                    labelsView.setVisibility(View.GONE);
                }
                // A cancelled order (status 8) hides every action panel and shows only the done
                // button, whatever its stroke status.
                if (orderStatusCode == 8) {
                    //订单已取消
                    textBarLayout.setVisibility(View.VISIBLE);
                    textLineView.setVisibility(View.VISIBLE);
                    waitPsgPayLayout.setVisibility(View.GONE);
                    noticePsgLayout.setVisibility(View.GONE);
                    afterNoticeLayout.setVisibility(View.GONE);
                    waitPsgLayout.setVisibility(View.GONE);
                    goButton.setVisibility(View.GONE);
                    arriveDestinationButton.setVisibility(View.GONE);
                    commentToPsgLayout.setVisibility(View.GONE);

                    //显示完成按钮
                    cancelDoneButton.setVisibility(View.VISIBLE);
                    driverCommentResultLayout.setVisibility(View.GONE);
                    //隐藏聊天按钮
                    chatToPsgIcon.setVisibility(View.GONE);
                } else {
                    cancelDoneButton.setVisibility(View.GONE);
                    driverCommentResultLayout.setVisibility(View.GONE);
                    // 设置订单状态
                    int strokeStatusCode = orderInfo.getStrokeStatus();
                    // Order status 0 means the passenger has not paid yet: only the
                    // waiting-for-payment panel is shown and the status bar is hidden.
                    if (orderStatusCode == 0) {
                        //待乘客支付
                        textBarLayout.setVisibility(View.GONE);
                        textLineView.setVisibility(View.GONE);
                        waitPsgPayLayout.setVisibility(View.VISIBLE);
                        noticePsgLayout.setVisibility(View.GONE);
                        afterNoticeLayout.setVisibility(View.GONE);
                        waitPsgLayout.setVisibility(View.GONE);
                        goButton.setVisibility(View.GONE);
                        arriveDestinationButton.setVisibility(View.GONE);
                        commentToPsgLayout.setVisibility(View.GONE);
                        chatToPsgIcon.setVisibility(View.VISIBLE);
                    } else {
                        textBarLayout.setVisibility(View.VISIBLE);
                        textLineView.setVisibility(View.VISIBLE);
                        waitPsgPayLayout.setVisibility(View.GONE);
                        //显示聊天按钮
                        chatToPsgIcon.setVisibility(View.VISIBLE);
                        // Each case hides the other action panels before showing its own, so a
                        // panel left over from another passenger or status does not stay visible.
                        switch (strokeStatusCode) {
                            case 90://待出发
                                afterNoticeLayout.setVisibility(View.GONE);
                                waitPsgLayout.setVisibility(View.GONE);
                                goButton.setVisibility(View.GONE);
                                arriveDestinationButton.setVisibility(View.GONE);
                                commentToPsgLayout.setVisibility(View.GONE);
                                // Status 90 offers the notice button; showAfterNoticeLayout later
                                // swaps it for the waiting panel.
                                noticePsgLayout.setVisibility(View.VISIBLE);
                                break;
                            case 95://接乘客
                                waitPsgLayout.setVisibility(View.GONE);
                                goButton.setVisibility(View.GONE);
                                arriveDestinationButton.setVisibility(View.GONE);
                                commentToPsgLayout.setVisibility(View.GONE);
                                noticePsgLayout.setVisibility(View.GONE);
                                addPsgLayout.setVisibility(View.GONE);
                                afterNoticeLayout.setVisibility(View.VISIBLE);
                                break;
                            // Reaching the origin also sets the shared flag, though only the
                            // passenger's boarding button reads it.
                            case 100: //司机已到达乘客起点
                                driverArrivedOrigin = true;
                                goButton.setVisibility(View.GONE);
                                arriveDestinationButton.setVisibility(View.GONE);
                                commentToPsgLayout.setVisibility(View.GONE);
                                noticePsgLayout.setVisibility(View.GONE);
                                addPsgLayout.setVisibility(View.GONE);
                                afterNoticeLayout.setVisibility(View.GONE);
                                waitPsgLayout.setVisibility(View.VISIBLE);
                                break;
                            case 105: //乘客确认上车
                                psgGotOn = true;
                                arriveDestinationButton.setVisibility(View.GONE);
                                commentToPsgLayout.setVisibility(View.GONE);
                                noticePsgLayout.setVisibility(View.GONE);
                                addPsgLayout.setVisibility(View.GONE);
                                afterNoticeLayout.setVisibility(View.GONE);
                                waitPsgLayout.setVisibility(View.GONE);
                                // Status 105 shows the start button with a filled background;
                                // tapping it sends status "2", which psgGotOn allows.
                                goButton.setVisibility(View.VISIBLE);
                                goButton.setBackground(getDrawable(R.drawable.bg_round_blue_fill));
                                break;
                            // After departure only the arrival button remains, and tapping it
                            // sends status "3".
                            case 110: //顺风车司机确认出发
                            case 120: //顺风车出行途中
                                commentToPsgLayout.setVisibility(View.GONE);
                                noticePsgLayout.setVisibility(View.GONE);
                                addPsgLayout.setVisibility(View.GONE);
                                afterNoticeLayout.setVisibility(View.GONE);
                                waitPsgLayout.setVisibility(View.GONE);
                                goButton.setVisibility(View.GONE);
                                arriveDestinationButton.setVisibility(View.VISIBLE);
                                break;
                            // Statuses 130 and 135 share the rating logic: if the driver has not
                            // rated yet (getIsSjReply is 0) the rating panel appears, otherwise
                            // the saved comment is loaded; status 135 also hides the chat icon in
                            // that case.
                            case 130://乘客到达终点
                                driverArrivedDest = true;
                                noticePsgLayout.setVisibility(View.GONE);
                                addPsgLayout.setVisibility(View.GONE);
                                afterNoticeLayout.setVisibility(View.GONE);
                                waitPsgLayout.setVisibility(View.GONE);
                                goButton.setVisibility(View.GONE);
                                arriveDestinationButton.setVisibility(View.GONE);
                                //未评论时出现评论乘客
                                if (orderInfo.getIsSjReply() == 0) {
                                    commentToPsgLayout.setVisibility(View.VISIBLE);
                                    showToast("司机已点到达终点");
                                } else {
                                    //司机已经评论
                                    //显示乘客评论内容
                                    presenter.loadCommentDetails(orderInfo.getOrderId(), true);
                                }
                                break;
                            case 135: //行程结束
                                noticePsgLayout.setVisibility(View.GONE);
                                addPsgLayout.setVisibility(View.GONE);
                                afterNoticeLayout.setVisibility(View.GONE);
                                waitPsgLayout.setVisibility(View.GONE);
                                goButton.setVisibility(View.GONE);
                                arriveDestinationButton.setVisibility(View.GONE);
                                if (orderInfo.getIsSjReply() == 0) {
                                    commentToPsgLayout.setVisibility(View.VISIBLE);
                                    showToast("司机已点到达终点");
                                } else {
                                    chatToPsgIcon.setVisibility(View.GONE);
                                    presenter.loadCommentDetails(orderInfo.getOrderId(), true);
                                }
                                break;
                        }
                    }
                }

            }
        }
        // The earlier size check already returned on an empty list, so this branch always runs
        // here.
        if (orderList.size() > 0) {
            // When the requested order is not in the list, the first order is selected and
            // reloaded, and this call returns before touching the adapter or the map.
            if (!findOrder) {
                orderIdNum = orderList.get(0).getOrderId();
                presenter.loadOrderInfo(String.valueOf(orderIdNum));
                return;
            }
            // The adapter's list is replaced, not appended to, so repeated loads do not duplicate
            // passengers.
            psgAdapter.dataList.clear();
            psgAdapter.dataList.addAll(orderList);
            psgAdapter.notifyDataSetChanged();
            // 添加Marker
            List<PointOriginSortBean> pointOriginSortBeans = new ArrayList<>();
            // Every passenger that is not cancelled gets a start and an end marker and one entry
            // in the list used to order the route; cancelled orders are left off both.
            for (int i = 0; i < orderList.size(); i++) {
                String lat = bean.getData().get(i).getMemberInfo().getOriginLat();
                String lng = bean.getData().get(i).getMemberInfo().getOriginLon();
                String dLat = bean.getData().get(i).getMemberInfo().getDestinationLat();
                String dLng = bean.getData().get(i).getMemberInfo().getDestinationLon();
                if (orderList.get(i).getOrderStatus() != 8) {
                    String originTitle = bean.getData().get(i).getMemberInfo().getOrigin() + "\n" + bean.getData().get(i).getMemberInfo().getUserName() + "(起点)";
                    addMarker(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)), 0, originTitle);
                    String destinationTitle = bean.getData().get(i).getMemberInfo().getDestination() + "\n" + bean.getData().get(i).getMemberInfo().getUserName() + "(终点)";
                    addMarker(new LatLng(Double.parseDouble(dLat), Double.parseDouble(dLng)), 1, destinationTitle);

                    //计算最优线路
                    PointOriginSortBean pointOriginSortBean = new PointOriginSortBean();
                    pointOriginSortBean.setOriginLatLonPoint(new LatLonPoint(Double.parseDouble(lat), Double.parseDouble(lng)));
                    pointOriginSortBean.setDestinationLatLonPoint(new LatLonPoint(Double.parseDouble(dLat), Double.parseDouble(dLng)));
                    pointOriginSortBean.setOrderStatus(bean.getData().get(i).getOrderStatus());
                    pointOriginSortBean.setStrokeStatus(bean.getData().get(i).getStrokeStatus());
                    pointOriginSortBean.setUserName(bean.getData().get(i).getMemberInfo().getUserName());
                    pointOriginSortBean.setOriginAddress(bean.getData().get(i).getMemberInfo().getOrigin());
                    pointOriginSortBean.setDestinationAddress(bean.getData().get(i).getMemberInfo().getDestination());
                    pointOriginSortBeans.add(pointOriginSortBean);
                }
            }
            // The route starts at the driver's origin taken from the first order; the driver info
            // is expected to be the same for every order on the stroke.
            String lat = orderList.get(0).getDriverInfo().getOriginLat();
            String lng = orderList.get(0).getDriverInfo().getOriginLon();
            LatLonPoint startPoint = new LatLonPoint(Double.parseDouble(lat), Double.parseDouble(lng));
            // The presenter turns the passengers into ordered waypoints for navigation and into
            // the route review list, both starting from the driver's origin.
            routePoints = presenter.extractDestinationPoints(startPoint, pointOriginSortBeans);
            routeReviewList = presenter.buildRouteReviewData(startPoint, pointOriginSortBeans);
            psgMsgLayout.setVisibility(View.VISIBLE);
            // Planning ends at the driver's destination, which must have been loaded by
            // onOrderInfoLoaded before this list arrives, or the parse throws.
            presenter.planDriveRoute(startPoint, new LatLonPoint(Double.parseDouble(driverDestLat), Double.parseDouble(driverDestLon)), routePoints);
        }
        // With more than one passenger the top divider is hidden.
        if (orderList.size() > 1) {
            topLineView.setVisibility(View.GONE);
        }
    }

    /**
     * 加载同乘朋友
     *
     * @param bean
     */
    public void onCarFriendsLoaded(SfcOrderCarFriendsBean bean) {
        // A null or empty list leaves the current fellow passengers and the divider as they are;
        // otherwise the list is replaced and the divider is shown.
        List<SfcOrderCarFriendsBean.DataBean> datas = bean.getData();
        if (datas != null && datas.size() > 0) {
            otherPassengerAdapter.dataList.clear();
            otherPassengerAdapter.dataList.addAll(datas);
            otherPassengerAdapter.notifyDataSetChanged();
            otherPsgLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps the status string sent by the driver's buttons to a panel change: "1" shows the waiting
     * panel, "2" shows the arrival button and reloads the order, "3" shows the rating panel. Any
     * other string matches no case and changes nothing.
     */
    public void updateStepUi(String status, String orderId) {
        int result = -1;
        switch (status) {
            case "1":
                result = 0;
                break;
            case "2":
                result = 1;
                break;
            case "3":
                result = 2;
                break;
            default:
                break;
        }
        switch (result) {
            case 0: //已到乘客起点
                afterNoticeLayout.setVisibility(View.GONE);
                waitPsgLayout.setVisibility(View.VISIBLE);
                break;
            case 1: //已出发
                goButton.setVisibility(View.GONE);
                arriveDestinationButton.setVisibility(View.VISIBLE);
                //刷新当前界面
                presenter.loadOrderInfo(orderId);
                break;
            case 2: //到达目的地
                arriveDestinationButton.setVisibility(View.GONE);
                commentToPsgLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 顺风车：结束行程
     *
     * @param baseRentCarBean
     */
    public void showTripDoneState(BaseRentCarBean baseRentCarBean) {
        // Switches the passenger panel to the finished state, offering a rating and hiding the
        // deadline text.
        confirmArriveButton.setVisibility(View.GONE);
        goCommentButton.setVisibility(View.VISIBLE);
        expendLayout.setVisibility(View.VISIBLE);
        strokeStatusView.setText("行程结束，待评价");
        timeDeadLineView.setVisibility(View.GONE);
    }

    /**
     * An empty tag list only shows a toast, so the rating popup opens only when there is at least
     * one tag.
     */
    public void onCommentTagsLoaded(CommentTagsBean bean) {
        if (bean.getData().size() == 0) {
            showToast("暂无评价数据");
            return;
        }
        showCommentTags(bean.getData());
    }

    /**
     * drawableId 1 selects the destination marker view; any other value selects the origin view.
     * The view is rendered into a bitmap icon, and markers cannot be dragged.
     */
    private void addMarker(LatLng latlng, int drawableId, String title) {
        MarkerOptions mo = new MarkerOptions();
        mo.position(latlng);
        mo.draggable(false);
        if (1 == drawableId) {
            mo.icon(BitmapDescriptorFactory.fromView(createDestinationMarkerView(this, title, latlng)));
            aMap.addMarker(mo);
        } else {
            mo.icon(BitmapDescriptorFactory.fromView(createOriginMarkerView(this, title, latlng)));
            aMap.addMarker(mo);
        }
    }

    /**
     * Same as the origin marker, but with the destination layout.
     */
    public View createDestinationMarkerView(Context context, String title, LatLng achorPoint) {
        View markerView = LayoutInflater.from(context).inflate(R.layout.map_infomarker_destination, null);
        TextView titleView = (TextView) markerView.findViewById(R.id.tv_address);
        titleView.setText(title);
        return markerView;
    }

    /**
     * Keeps the comment for the result detail popup and shows it in the section for the current
     * role with one star per rank point; a missing or empty comment only shows a toast, and the
     * label and rank keep their previous values.
     */
    public void onCommentDetailsLoaded(CommentDetailsBean bean) {
        //更新评论label rank comment
        commentContent = bean.getData().getMyCommentAppDto().getContent();
        if (commentContent == null || commentContent.isEmpty()) {
            showToast("获取评论失败了");
        } else {
            commentLabel = bean.getData().getMyCommentAppDto().getLabel();
            commentRank = bean.getData().getMyCommentAppDto().getRank();
            if (isDriver) {
                driverResultTextView.setText(commentContent);
                //显示评论页
                driverCommentResultLayout.setVisibility(View.VISIBLE);
                // Old stars are removed first, so loading again does not add stars on top of the
                // earlier ones; a rank of 4 gives exactly 4 stars and a rank of 0 gives none.
                driverRankStarLayout.removeAllViews();
                for (int i = 0; i < commentRank; i++) {
                    driverRankStarLayout.addView(createStarIcon());
                }
            } else {
                psgResultTextView.setText(commentContent);
                //显示评论页
                commentResultLayout.setVisibility(View.VISIBLE);
                psgRankStarLayout.removeAllViews();
                for (int i = 0; i < commentRank; i++) {
                    psgRankStarLayout.addView(createStarIcon());
                }
            }
        }
    }

    /**
     * Dials immediately when the permission is granted; otherwise it asks for it with request code
     * 600 and an empty rationale, and this method does not dial.
     */
    private void callPhoneWithPermission(String phoneNum, String... perms) {
        if (EasyPermissions.hasPermissions(this, perms))
            dialPhone(phoneNum);
        else
            EasyPermissions.requestPermissions(this, "", 600, perms);
    }

    /**
     * Opens the comment popup in read-only mode with the stored label, text and rank.
     */
    private void showCommentDetail(String commentLabel, String commentContent, int commentRank) {
        CommentPopup commentPopup = new CommentPopup(this);
        commentPopup.showComment(commentLabel, commentContent, commentRank);
    }

    /**
     * Builds a fresh dialog for each tap.
     */
    private void showInvitePopup(String userName, String originAddress, String destinationAddress, String seatNum, int userHeadImg) {
        PassengerInfoDialog pid = new PassengerInfoDialog(this);
        pid.fillPassengerInfo(userName, originAddress, destinationAddress, seatNum, userHeadImg);
        pid.show();
    }

    /**
     * Draws the planned route and frames it on the map; the route's own start and target positions
     * are used, not the points sent in the request.
     */
    public void onRouteSearched(DriveRouteResult result) {
        Log.i("InviteDriverActivity", "InviteDriverActivity::::startSearchRouterSuccess::::::" + result.toString());
        // Only the first path of the result is drawn, so the result must contain at least one.
        DrivePath drivePath = result.getPaths()
                .get(0);
        LatLonPoint startLatLonPoint = result.getStartPos();
        LatLonPoint targetLatLonPoint = result.getTargetPos();
        LatLng originLatlng = new LatLng(startLatLonPoint.getLatitude(), startLatLonPoint.getLongitude());
        LatLng destLatlng = new LatLng(targetLatLonPoint.getLatitude(), targetLatLonPoint.getLongitude());
        Log.i("InviteDriverActivity", "InviteDriverActivity::::originLatlng::::::" + originLatlng.toString());
        Log.i("InviteDriverActivity", "InviteDriverActivity::::destLatlng::::::" + destLatlng.toString());
        // The previous overlay is removed before a new one is made, so each search leaves a single
        // route on the map.
        if (routeOverlay != null) {
            routeOverlay.clearOverlays();
            routeOverlay = null;
        }
        routeOverlay = new RouteDrawer(aMap, drivePath, originLatlng, destLatlng, null);
        routeOverlay.drawRoute();
        zoomToBounds(originLatlng, destLatlng, null);
    }

    //绘制路线
    public void zoomToBounds(LatLng origin, LatLng dest, List<LatLng> points) {
        // Fits the camera to the origin and destination using insets based on the screen size; the
        // points argument is not read.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        LatLngBounds.Builder build = new LatLngBounds.Builder();
        List<LatLng> ges = new ArrayList();
        ges.add(origin);
        ges.add(dest);
        for (int i = 0; i < ges.size(); i++) {
            LatLng point = ges.get(i);
            build.include(point);
        }
        LatLngBounds bound = build.build();
        int paddingTop = 0;
        // The last inset is based on the top of the info panel for the current role, so the route
        // is not hidden under that panel.
        if (isDriver) {
            paddingTop = psgMsgLayout.getTop();
        } else {
            paddingTop = driverMsgLayout.getTop();
        }
        // With a 1080 x 2340 screen and a panel top of 600 px, the insets are 180, 180, 334 and
        // 600 + 100 = 700 pixels.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bound, width / 6, width / 6, height / 7, paddingTop +  paddingTop / 6));
    }


    /**
     * A toll-fee value of 0 gives the first label and any other value the second; the remark is
     * then split on commas into more labels, so "a,b" adds "a" and "b".
     */
    private List<String> buildLabels(int isHelpTax, String rawRemark) {
        List<String> labels = new ArrayList<>();
        if (isHelpTax == 0) {
            labels.add("我愿意承担高速费");
        } else {
            labels.add("我不承担高速费");
        }
        if (rawRemark != null && !rawRemark.isEmpty()) {
            // String.split drops trailing empty parts but keeps inner ones, so "a,b," gives two
            // labels and "a,,b" gives three, one of them empty.
            String[] rawRemarks = rawRemark.split(",");
            labels.addAll(Arrays.asList(rawRemarks));
        }
        return labels;
    }

}
