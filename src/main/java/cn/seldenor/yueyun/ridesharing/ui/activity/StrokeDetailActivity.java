/*
 * Shows a passenger's ride-sharing trip with the driver's profile, the route on a map, fellow
 * passengers and action buttons that depend on the trip status. The stroke comes either serialized
 * in the intent or by id through the presenter. In both cases it ends up in fillStrokeInfo, which
 * fills the views, asks the presenter to plan the drive route and calls updateButtonsByStatus. The
 * driver's stroke status drives everything after that. Broadcasts, payment results and presenter
 * callbacks change that status and then call updateButtonsByStatus again, which retitles the
 * screen, enables or disables the buttons, speaks a voice prompt and resets the reminder text.
 * Cancelling is a chain of presenter callbacks: system config, then the breach check, then a
 * cancel or penalty-payment screen.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.adapter.PassingPassengerAdapter;
import cn.seldenor.yueyun.ridesharing.bean.BreachOfContractBean;
import cn.seldenor.yueyun.ridesharing.bean.StrokeBean;
import cn.seldenor.yueyun.ridesharing.widget.PassengerInfoPopup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.services.core.LatLonPoint;
import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMConversationType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.pro.ScreenRouter;
import com.umeng.pro.AppGlobals;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.pro.StrokeDetailPresenter;

import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerMultiAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.model.entity.SystemconfigurationBean;
import vellanix.ezcx.net.apublic.ui.AppealAty;
import vellanix.ezcx.net.apublic.ui.ComplainAty;
import vellanix.ezcx.net.apublic.utils.DateUtils;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.utils.ShareHelper;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.MathUtils;
import com.galtenex.baselibrary.tools.DensityUtils2;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.TtsController;
import vellanix.ezcx.net.apublic.widget.HeadLayout;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

/**
 * 行程详细（发单）
 * <p/>
 */
public class StrokeDetailActivity extends OldBaseActivity<StrokeDetailActivity, StrokeDetailPresenter>
        implements View.OnClickListener {
    private MapView mapView;
    private HeadLayout headLayout;
    private ImageView avatarImage;
    private ImageView genderImage;
    private TextView nameView;
    private TextView creditView;
    private TextView ageView;
    private TextView carView;
    private TextView licensePlateView;
    private ImageView telImage;
    private ImageView chatImage;
    private TextView releaseTimeView;
    private TextView seatNumberView;
    private TextView startView;
    private TextView endView;
    private TextView priceView;
    private TextView thankFeeView;
    private RelativeLayout priceInstructionLayout;
    private RecyclerView otherPassengersView;

    private TextView complaintsView;
    private TextView helpView;
    private TextView shareView;

    // 提醒
    private ImageView cancelImage;
    private TextView cancelView;
    private ImageView promptImage;
    private TextView confirmView;
    private ImageView closeImage;

    // 乘客取消订单，发生违约
    private LinearLayout appealsLayout;
    private TextView appealsView;
    private ImageView helpImage;

    /**
     * Reminder text shown in the prompt popup; updateButtonsByStatus clears and refills it on each
     * status change, so it always matches the current status branch.
     */
    private StringBuilder remarkText = new StringBuilder();
    private RelativeLayout strokeInfoLayout;
    private View line1;
    private View line2;
    private LinearLayout bottomLayout;
    private View line3;
    private LinearLayout functionLayout;
    private LinearLayout operationLayout;

    private AMap aMap;
    /**
     * The trip being shown; it stays null until initStroke reads it from the intent or
     * updateStroke delivers it, and the receiver checks for that null.
     */
    private StrokeBean stroke;
    /**
     * Registered in initStroke and unregistered in onDestroy; it stays null if initStroke never
     * ran, which is why onDestroy checks it.
     */
    private BroadcastReceiver receiver;
    /**
     * Built lazily on the first tap of the prompt icon and reused afterwards.
     */
    private BuilderPopupWindow remarkPopup;
    /**
     * Created for the first tapped member; later taps reuse it and swap in the new member's data.
     */
    private PassengerInfoPopup memberPopup;
    /**
     * Voice prompt player; it must be set before initStroke runs, because updateButtonsByStatus
     * calls stop and enqueue on it.
     */
    protected TtsController loader;

    /**
     * Launches the screen with a full StrokeBean, so initStroke fills the views at once and shows
     * the bottom bar.
     */
    public static void startWithStroke(Context context, StrokeBean stroke) {
        Intent intent = new Intent(context, StrokeDetailActivity.class);
        intent.putExtra("stroke", stroke);
        context.startActivity(intent);
    }

    /**
     * Launches the screen with only an id, which makes initStroke load the trip through the
     * presenter; FLAG_ACTIVITY_NEW_TASK is required by Android when starting an activity from a
     * non-Activity context such as a service or receiver.
     */
    public static void startWithStrokeId(Context context, int strokeId) {
        Intent intent = new Intent(context, StrokeDetailActivity.class);
        intent.putExtra("strokeId", strokeId);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 展示地图和路线
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ride_stroke_detail;
    }

    /**
     * Runs the map and trip setup in a fixed order: map settings, then route search, then the
     * voice loader, then initStroke. initStroke can reach fillStrokeInfo, which plans a route and
     * calls updateButtonsByStatus, so both the route search and the loader must already exist.
     */
    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();

        // Fetches the map only once, so a repeated call reuses the same AMap instance.
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        // 脸谱logo底部边距
        aMap.getUiSettings().setLogoBottomMargin(-50);
        // 缩放拉伸按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // 关闭手势旋转
        aMap.getUiSettings().setRotateGesturesEnabled(false);

        presenter.initRouteSearch();

        // 语音
        loader = TtsController.getInstance(getApplicationContext());

        // 初始化 stroke
        initStroke();
    }

    /**
     * Binds every view and wires this activity as the single click listener, so all taps are
     * routed through the id checks in onClick.
     */
    @Override
    protected void initView() {
        mapView = (MapView) findViewById(R.id.map);
        headLayout = (HeadLayout) findViewById(R.id.hl_head);
        avatarImage = (ImageView) findViewById(R.id.iv_avatar);
        genderImage = (ImageView) findViewById(R.id.iv_gender);
        telImage = (ImageView) findViewById(R.id.iv_tel);
        chatImage = (ImageView) findViewById(R.id.iv_chat);
        nameView = (TextView) findViewById(R.id.tv_name);
        creditView = (TextView) findViewById(R.id.tv_credit);
        ageView = (TextView) findViewById(R.id.tv_age);
        carView = (TextView) findViewById(R.id.tv_car);
        licensePlateView = (TextView) findViewById(R.id.tv_license_plate);
        releaseTimeView = (TextView) findViewById(R.id.tv_release_time);
        seatNumberView = (TextView) findViewById(R.id.tv_seat_number);
        startView = (TextView) findViewById(R.id.tv_start);
        endView = (TextView) findViewById(R.id.tv_end);
        priceView = (TextView) findViewById(R.id.tv_stroke_price);
        thankFeeView = (TextView) findViewById(R.id.tv_thank_fee);
        priceInstructionLayout = (RelativeLayout) findViewById(R.id.rl_price_instruction);
        otherPassengersView = (RecyclerView) findViewById(R.id.rv_other_passengers);

        complaintsView = (TextView) findViewById(R.id.tv_complaints);
        helpView = (TextView) findViewById(R.id.tv_help);
        shareView = (TextView) findViewById(R.id.tv_share);

        cancelImage = (ImageView) findViewById(R.id.img_cancel);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        promptImage = (ImageView) findViewById(R.id.iv_prompt);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        closeImage = (ImageView) findViewById(R.id.iv_close);
        strokeInfoLayout = (RelativeLayout) findViewById(R.id.rl_stroke_info);

        line1 = findViewById(R.id.h_line1);
        line2 = findViewById(R.id.h_line2);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
        line3 = findViewById(R.id.h_line3);
        functionLayout = (LinearLayout) findViewById(R.id.ll_function);
        operationLayout = (LinearLayout) findViewById(R.id.ll_operation);
        appealsLayout = (LinearLayout) findViewById(R.id.ll_appeals);
        appealsView = (TextView) findViewById(R.id.tv_appeals);
        helpImage = (ImageView) findViewById(R.id.iv_help);

        // The chat icon is hidden when chat is globally disabled, but it still gets the listener.
        if (!AppGlobals.chatEnabled) {
            chatImage.setVisibility(View.GONE);
        }
        chatImage.setOnClickListener(this);

        thankFeeView.setVisibility(View.VISIBLE);
        telImage.setOnClickListener(this);
        priceInstructionLayout.setOnClickListener(this);
        complaintsView.setOnClickListener(this);
        helpView.setOnClickListener(this);
        shareView.setOnClickListener(this);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        promptImage.setOnClickListener(this);
        appealsView.setOnClickListener(this);
        helpImage.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
    }

    /**
     * Registers the driver-event receiver first, then picks the data source. A strokeId of 0,
     * which is also the default when the extra is absent, means the serialized stroke is used and
     * the screen is filled immediately. Any other id hides the bottom bar and asks the presenter
     * to load the order, and the screen is filled later through updateStroke.
     */
    private void initStroke() {
        // 接收司机到达广播
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Events that arrive before the stroke is loaded are dropped. Event type 10 moves
                // the status to 100 and event type 3 moves it to 130. Any other type leaves the
                // status unchanged but still refreshes the buttons.
                if (stroke != null) {
                    int eventType = intent.getIntExtra("event_type", 0);
                    if (eventType == 10) {
                        stroke.getDriver_info().setStroke_status(100);
                    } else if (eventType == 3) {
                        stroke.getDriver_info().setStroke_status(130);
                    }
                    updateButtonsByStatus();
                }
            }
        };
        registerReceiver(receiver, new IntentFilter("cn.seldenor.lianyouclient.DRIVER_ARRIVE"));

        int id = getIntent().getIntExtra("strokeId", 0);
        if (id == 0) {
            stroke = (StrokeBean) getIntent().getSerializableExtra("stroke");
            bottomLayout.setVisibility(View.VISIBLE);
            fillStrokeInfo();
        } else {
            bottomLayout.setVisibility(View.GONE);
            presenter.loadOrderDetail(id);
        }
    }

    // 填充行程信息
    private void fillStrokeInfo() {
        final StrokeBean.DriverInfoBean driverInfo = stroke.getDriver_info();
        Glide.with(this).load(driverInfo.getAvatar())
                .apply(RequestOptions.circleCropTransform()).apply(RequestOptions.skipMemoryCacheOf(true)).into(avatarImage);
        // Gender 1 shows the male icon; every other value, including unknown, shows the other
        // icon.
        genderImage.setImageResource(driverInfo.getGender() == 1 ? R.mipmap.male_sex : R.mipmap.girl_sex);
        nameView.setText(driverInfo.getNickname());
        creditView.setText(getString(R.string.credit_value) + driverInfo.getCredit() + getString(R.string.score));
        // The age label is shown only when a decade string is present; otherwise it keeps its
        // layout visibility.
        if (!TextUtils.isEmpty(driverInfo.getDecade())) {
            ageView.setText(driverInfo.getDecade() + getString(R.string.after));
            ageView.setVisibility(View.VISIBLE);
        }
        licensePlateView.setText(driverInfo.getLicense_plate());
        licensePlateView.setVisibility(View.VISIBLE);
        carView.setText(driverInfo.getCar_color() + "·" + driverInfo.getCar_version());
        updateButtonsByStatus();

        releaseTimeView.setText(DateUtils.formatTime(stroke.getStart_time()));
        seatNumberView.setText(stroke.getSeat_num() + getString(R.string.seat));
        startView.setText(stroke.getOrigin_city() + "-" + stroke.getOrigin());
        endView.setText(stroke.getDestination_city() + "-" + stroke.getDestination());

        // Without a thank fee, the price text is shown exactly as received and the fee line reads
        // 0.00. With a fee, both values are parsed and reformatted to two decimals, for example
        // "12.5" becomes "12.50" and "3" becomes "3.00". Non-numeric text would make
        // Float.parseFloat throw.
        if (TextUtils.isEmpty(stroke.getThank_fee())) {
            priceView.setText(stroke.getPrice());
            thankFeeView.setText(getString(R.string.thanks_fee) + "0.00" + getString(R.string.rmb_yuan));
        } else {
            priceView.setText(String.format("%.2f", Float.parseFloat(stroke.getPrice())));
            thankFeeView.setText
                    (getString(R.string.thanks_fee)
                            + String.format("%.2f", Float.parseFloat(stroke.getThank_fee()))
                            + getString(R.string.rmb_yuan));
        }

        // 同行人信息
        final List<StrokeBean.MemberInfoBean> memberList = stroke.getMember_info();
        // The strip and its divider appear only for a non-empty member list; a null or empty list
        // leaves both at their layout visibility.
        if (memberList != null && memberList.size() > 0) {
            otherPassengersView.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);

            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            otherPassengersView.setLayoutManager(manager);
            RecyclerMultiAdapter<StrokeBean.MemberInfoBean> adapter =
                    new PassingPassengerAdapter(this, R.layout.item_passing_passenger, memberList);
            otherPassengersView.setAdapter(adapter);
            adapter.setOnItemClickListener(new RecyclerMultiAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View convertView, RecyclerViewHolder holder, final int position) {
                    // Position indexes the same list given to the adapter, so the tapped item maps
                    // directly to its member.
                    showMemberPopup(memberList.get(position));
                }

                @Override
                public boolean onItemLongClick(View convertView, RecyclerViewHolder holder, int position) {
                    return false;
                }
            });
        }

        /**
         * 规划路线
         */
        LatLonPoint start = new LatLonPoint
                (Double.parseDouble(stroke.getOrigin_lat()),
                        Double.parseDouble(stroke.getOrigin_lon()));
        LatLonPoint end = new LatLonPoint
                (Double.parseDouble(stroke.getDestination_lat()),
                        Double.parseDouble(stroke.getDestination_lon()));
        presenter.planDriveRoute(start, end, null);
    }

    /**
     * 同行人信息
     */
    private void showMemberPopup(StrokeBean.MemberInfoBean member) {
        if (memberPopup == null) {
            memberPopup = new PassengerInfoPopup(this, member);
            memberPopup.setOnIntoHomePageClickListener(new PassengerInfoPopup.OnIntoHomePageClickListener() {
                @Override
                public void onIntoHomePage(int userId) {
                    MyHomepageAty.start(StrokeDetailActivity.this, userId, 2);
                }
            });
        } else {
            memberPopup.updateMemberInfo(member);
        }
        memberPopup.show();
    }

    /**
     * Builds the reminder popup once and anchors it to the prompt icon. The content is measured
     * first so the offsets can use its size. The horizontal offset is half the width difference,
     * so a 40px icon and a 200px popup give -80. The vertical offset moves it up by the icon
     * height plus the popup height, less 10dp.
     */
    private void showRemarkPopup() {
        if (remarkPopup == null) {
            remarkPopup = new BuilderPopupWindow(StrokeDetailActivity.this);
            remarkPopup.layoutResource(R.layout.pop_remark);
            remarkPopup.anchorView(promptImage);
            remarkPopup.alpha(1f);
            remarkPopup.gravity(Gravity.TOP);
            remarkPopup.height(ViewGroup.LayoutParams.WRAP_CONTENT);
            remarkPopup.inflateFixedHeight();

            int[] size = remarkPopup.measureContent();
            remarkPopup.offset((promptImage.getWidth() - size[0]) / 2,
                    -(promptImage.getHeight() + size[1] - DensityUtils2.dpToPx(this, 10.0F)));
            View v = remarkPopup.getContentView();
            ((TextView) v.findViewById(R.id.remark)).setText(remarkText.toString());
            // Tapping anywhere on the popup content dismisses it.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remarkPopup.dismiss();
                }
            });
        }

        remarkPopup.show();
    }

    /**
     * Maps the driver's stroke status to a screen state. Below 100 is waiting for pickup, with
     * confirm disabled. Exactly 100 is waiting to set off, with confirm-and-pay enabled. 101 to
     * 129 is in trip, with confirm disabled and cancel disabled. 130 is waiting to get off, with
     * confirm-arrival enabled. 135 with order status 4 or 5 is waiting for evaluation. Any other
     * 135 case closes the screen, and statuses 131 to 134 or above 135 change nothing.
     */
    private void updateButtonsByStatus() {
        int status = stroke.getDriver_info().getStroke_status();
        LogHelper.log("strokeStatus = " + status);
        if (status < 100) { // 等待接客
            // Each branch stops any speech in progress before queuing its own prompt, so a quick
            // status change does not stack old messages.
            loader.stop();
            loader.enqueue(AppGlobals.passengerPromptDriverComing);
            headLayout.setTitle(getString(R.string.wait_driver_to_arrive));

            confirmView.setText(R.string.confirm_and_pay);
            confirmView.setEnabled(false);
            confirmView.setBackgroundResource(R.drawable.bg_gray_circle_general);
            confirmView.setTextColor(Color.parseColor("#575757"));

            cancelView.setEnabled(true);
            cancelImage.setSelected(true);

            remarkText.delete(0, remarkText.length());
            remarkText.append(getString(R.string.wait_driver_arrive));
        } else if (status == 100) { // 等待出发
            loader.stop();
            loader.enqueue(AppGlobals.passengerPromptDriverArrived);
            headLayout.setTitle(getString(R.string.wait_set_off));

            confirmView.setText(R.string.confirm_and_pay);
            confirmView.setEnabled(true);
            confirmView.setBackgroundResource(R.drawable.bg_blue_circle_general);
            confirmView.setTextColor(Color.parseColor("#ffffff"));

            cancelView.setEnabled(true);
            cancelImage.setSelected(true);

            remarkText.delete(0, remarkText.length());
            remarkText.append(getString(R.string.wait_driver_arrive));
        } else if (status > 100 && status < 130) { // 行程进行中
            loader.stop();
            // The prompt is prefixed with the nickname stored in preferences, or with nothing when
            // it is absent.
            loader.enqueue(PreferenceUtil.getObjectWithDefault(this, "nickname", (Object) "") + AppGlobals.passengerPromptTripStarted);
            headLayout.setTitle(getString(R.string.in_the_trip));

            confirmView.setText(R.string.confirm_arrive_and_get_off);
            confirmView.setEnabled(false);
            confirmView.setBackgroundResource(R.drawable.bg_gray_circle_general);
            confirmView.setTextColor(Color.parseColor("#575757"));

            cancelView.setEnabled(false);
            cancelImage.setSelected(false);

            remarkText.delete(0, remarkText.length());
            remarkText.append(getString(R.string.wait_driver_arrive_destination));
        } else if (status == 130) { // 等待下车
            loader.stop();
            loader.enqueue(PreferenceUtil.getObjectWithDefault(this, "nickname", (Object) "") + AppGlobals.passengerPromptNearDestination);
            headLayout.setTitle(getString(R.string.in_the_trip));

            confirmView.setText(R.string.confirm_arrive_and_get_off);
            confirmView.setEnabled(true);
            confirmView.setBackgroundResource(R.drawable.bg_blue_circle_general);
            confirmView.setTextColor(Color.parseColor("#ffffff"));

            cancelView.setEnabled(false);
            cancelImage.setSelected(false);

            remarkText.delete(0, remarkText.length());
            remarkText.append(getString(R.string.wait_driver_arrive_destination));
        } else if (status == 135) { // 未评价
            int orderStatus = stroke.getDriver_info().getOrder_status();
            LogHelper.log("orderStatus = " + orderStatus);
            // Only order statuses 4 and 5 count as waiting for evaluation; the phone and chat
            // icons are disabled because the trip is over.
            if (orderStatus > 3 && orderStatus < 6) { // 待评价状态
                headLayout.setTitle(getString(R.string.waiting_to_evaluate));

                confirmView.setText(R.string.to_evaluate);
                confirmView.setEnabled(true);
                confirmView.setBackgroundResource(R.drawable.bg_blue_circle_general);
                confirmView.setTextColor(Color.parseColor("#ffffff"));

                cancelView.setEnabled(false);
                cancelImage.setSelected(false);

                remarkText.delete(0, remarkText.length());
                remarkText.append(getString(R.string.you_can_evaluate_driver));
                telImage.setEnabled(false);
                chatImage.setEnabled(false);
            } else {
                // A finished trip whose order is not in the evaluation range has nothing left to
                // show, so the screen closes.
                finish();
            }
        }
    }

    /**
     * Sets status 105, which falls in the 101 to 129 in-trip range, so the buttons switch to the
     * in-trip state.
     */
    public void onConfirmSuccess() {
        ToastUtil.showShort(this, "确认成功");
        stroke.getDriver_info().setStroke_status(105);
        updateButtonsByStatus();
    }

    public AMap getAMap() {
        return aMap;
    }

    /**
     * Sets order status 4 so the 135 branch renders the evaluation state rather than finishing,
     * then opens the evaluation screen and closes this one.
     */
    public void onEvaluateDone() {
        stroke.getDriver_info().setOrder_status(4);
        updateButtonsByStatus();
        EvaluateDriverActivity.start(this, stroke);
        finish();
    }

    /**
     * Shows the message in a call-confirmation dialog.
     */
    public void showToast6(String msg) {
        CommonUtils.showCallConfirmDialog(this, msg);
    }

    /**
     * Request 1001 is the payment screen started from the confirm button; success moves the status
     * to 105, the in-trip state. Request 1002 is the breach-payment screen started in
     * handleBreach; success hides the trip controls and the contact icons and reveals the appeal
     * section.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            stroke.getDriver_info().setStroke_status(105);
            updateButtonsByStatus();
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            line3.setVisibility(View.GONE);
            functionLayout.setVisibility(View.GONE);
            operationLayout.setVisibility(View.GONE);
            telImage.setVisibility(View.GONE);
            chatImage.setVisibility(View.GONE);
            appealsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(final View v) {
        // Confirm means different things by status. At 100 it pays. At 130 it confirms arrival. At
        // 135 with order status 4 or 5 it opens evaluation. At any other status it does nothing.
        if (v.getId() == R.id.tv_confirm) {  /* 确认，同时支付 */
            if (stroke.getDriver_info().getStroke_status() == 100) {
                float payPrice;
                // The amount due is the price plus any thank fee, for example price 12.5 and fee 3
                // give 15.5. That total is passed as a string to the payment screen under request
                // 1001.
                if (!TextUtils.isEmpty(stroke.getThank_fee())) {
                    payPrice = MathUtils.add(Float.parseFloat(stroke.getPrice()),
                            Float.parseFloat(stroke.getThank_fee()));
                } else {
                    payPrice = Float.parseFloat(stroke.getPrice());
                }

                // A zero or negative total skips the payment screen and pays through the presenter
                // directly, so no 1001 result will arrive. The status then has to change through a
                // presenter callback such as onConfirmSuccess.
                if (payPrice <= 0.0f) {
                    // 确认，只有在等待出发中使用
                    presenter.payOrder(stroke.getDriver_info().getOrder_id(), 7, 0);
                } else {
                    PaymentMethodActivity.start(this, stroke.getDriver_info().getOrder_id()
                            , Float.toString(payPrice), stroke.getCoupon_id(), 1001);
                }

            } else if (stroke.getDriver_info().getStroke_status() == 130) {
                // 等待下车的时候，确认即司机到达目的地
                presenter.confirmArrive(stroke.getDriver_info().getOrder_id());
            } else if (stroke.getDriver_info().getStroke_status() == 135) {
                int orderStatus = stroke.getDriver_info().getOrder_status();
                if (orderStatus > 3 && orderStatus < 6) { // 待评价
                    EvaluateDriverActivity.start(StrokeDetailActivity.this, stroke);
                }
            }
        } else if (v.getId() == R.id.iv_tel) {        /* 电话 */
            // Prefers the axb number when one is present and otherwise dials the driver's own
            // mobile.
            String axb = stroke.getDriver_info().getAxb_mobile();
            if (!TextUtils.isEmpty(axb)) {
                callPhone2(axb);
            } else {
                callPhone2(stroke.getDriver_info().getMobile());
            }
        } else if (v.getId() == R.id.iv_chat) {       /* 聊天 */
            // Opens chat through the router using the driver's mobile as the conversation
            // identifier, as a one-to-one conversation.
            Intent intent = (Intent) ScreenRouter.buildIntent(this, "activity://app.ChatActivity");
            intent.putExtra("identify", stroke.getDriver_info().getMobile());
            intent.putExtra("nickName", stroke.getDriver_info().getNickname());
            intent.putExtra("type", TIMConversationType.C2C);
            startActivity(intent);
        } else if (v.getId() == R.id.rl_price_instruction) {  /* 费用说明 */
            Intent intent = (Intent) ScreenRouter.buildIntent(this, "activity://app.AboutAty");
            intent.putExtra("type", 10);
            intent.putExtra("ccity", stroke.getOrigin_citycode());
            startActivity(intent);
        } else if (v.getId() == R.id.tv_complaints) { /* 投诉 */
            Intent intent = new Intent(this, ComplainAty.class);
            intent.putExtra("user_id", stroke.getDriver_info().getDriver_uid());
            intent.putExtra("order_id", stroke.getDriver_info().getOrder_id());
            intent.putExtra("type", 0);
            startActivity(intent);
        } else if (v.getId() == R.id.tv_help) {       /* 帮助(求助) */
            // Help, share and cancel only trigger presenter loads; the results come back through
            // callbacks such as showToast6, shareTrip and handleSystemConfig.
            presenter.loadEmergencyCall();
        } else if (v.getId() == R.id.tv_share) {      /* 分享 */
            presenter.loadStrokeShareLink(stroke.getDriver_info().getOrder_id());
        } else if (v.getId() == R.id.tv_cancel) {     /* 取消订单 */
            presenter.loadSystemConfig();
        } else if (v.getId() == R.id.iv_close) {      /* 关闭提醒 */
            // The close icon acts as a toggle. Its selected state collapses the trip details, the
            // passenger strip and both dividers, and a second tap restores them.
            v.setSelected(!v.isSelected());
            strokeInfoLayout.setVisibility(v.isSelected() ? View.GONE : View.VISIBLE);
            otherPassengersView.setVisibility(v.isSelected() ? View.GONE : View.VISIBLE);
            line1.setVisibility(v.isSelected() ? View.GONE : View.VISIBLE);
            line2.setVisibility(v.isSelected() ? View.GONE : View.VISIBLE);
        } else if (v.getId() == R.id.iv_prompt) {     /* 提醒 */
            showRemarkPopup();
        } else if (v.getId() == R.id.tv_appeals) {    /* 申诉 */
            Intent intent = new Intent(this, AppealAty.class);
            intent.putExtra("user_id", stroke.getDriver_info().getDriver_uid());
            intent.putExtra("order_id", stroke.getDriver_info().getOrder_id());
            intent.putExtra("type", 0);
            startActivity(intent);
        } else if (v.getId() == R.id.iv_help) {       /* 申请客服介入(求助) */
            Intent toAty = (Intent) ScreenRouter.buildIntent(this, "activity://app.AboutAty");
            toAty.putExtra("type", 8);
            startActivity(toAty);
        } else if (v.getId() == R.id.iv_avatar) {     /* 司机头像点击事件 */
            // The trailing argument is 1 here and 2 for fellow passengers in showMemberPopup, so
            // the homepage is opened with a different mode for the driver.
            MyHomepageAty.start(this, stroke.getDriver_info().getDriver_uid(), 1);
        }
    }

    /**
     * Undoes what setFirstLoadDone and initStroke set up: the map lifecycle, the receiver
     * registration and the speech engine. The loader is released and nulled so it is not used
     * again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }

        //退出时释放资源
        if (loader != null) {
            loader.stop();
            loader.release();
            loader = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected StrokeDetailPresenter createPresenter() {
        return new StrokeDetailPresenter();
    }

    /**
     * A positive penalty amount opens the breach-payment screen with request 1002, whose success
     * switches the screen into appeal mode in onActivityResult; zero or less goes straight to the
     * cancel screen. The amount is parsed from a string, so non-numeric text throws.
     */
    public void handleBreach(BreachOfContractBean.DataBean breach) {
        // 作为乘客取消订单，有违约金
        if (Double.parseDouble(breach.getAmount()) > 0.0) {
            PayBreachOfContractActivity.start2(this, breach.getAmount(),
                    stroke.getDriver_info().getOrder_id(), breach.getOrder_sn(), 1002);
        } else {
            // 无违约金
            PassengerCancelOrderActivity.launchCancelOrder(this,
                    stroke.getDriver_info().getOrder_id(), 1);
        }
    }

    /**
     * Shows the bottom bar hidden by the strokeId path of initStroke, replaces the current stroke
     * and refills every view from it.
     */
    public void updateStroke(StrokeBean stroke) {
        bottomLayout.setVisibility(View.VISIBLE);
        this.stroke = stroke;
        fillStrokeInfo();
    }

    /**
     * 用于判断是否满足免费取消时间
     *
     * @param config
     */
    public void handleSystemConfig(SystemconfigurationBean.DataBean config) {
        //免费取消订单时间（分）
        int canCancelOrder = config.getLiquidated_damages_time();
        //系统当前时间  (秒)
        long create_time = config.getSystem_time();

        if (create_time + (canCancelOrder * 60) >= stroke.getStart_time()) {
            Log.e("strokeStartTime", "" + stroke.getStart_time());
            presenter.loadBreachOfContract();
        } else {
            // 直接取消
            PassengerCancelOrderActivity.launchCancelOrder(
                    this, stroke.getDriver_info().getOrder_id(), 1);
        }
    }

    /**
     * Builds the share title from the driver's license plate and nickname and shows the share
     * sheet.
     */
    public void shareTrip(String shareUrl) {
        String shareTitle =
                "我正在使用安途顺风车，车牌：" + stroke.getDriver_info().getLicense_plate()
                        + "车主：" + stroke.getDriver_info().getNickname();
        showSharePopup(shareTitle, "点击可查看行程动态", shareUrl);
    }

    /**
     * Bottom share sheet; it is built on demand and dropped after each choice.
     */
    private BuilderPopupWindow sharePopup;

    /**
     * Builds the sheet only when none exists, and the listeners capture the title, content and URL
     * given at that moment. Each choice dismisses the sheet and nulls it, so the next share builds
     * a fresh one with the new arguments.
     */
    private void showSharePopup(final String shareTitle,
                                final String shareContent,
                                final String shareUrl) {
        if (sharePopup == null) {
            sharePopup = new BuilderPopupWindow(this);
            sharePopup.layoutResource(R.layout.pop_share);
            sharePopup.gravity(Gravity.BOTTOM);
            sharePopup.inflateFixedHeight();

            View v = sharePopup.getContentView();

            //微信朋友圈、QQ、QQ空间、微信好友、短信
            LinearLayout tvWeixinFriend = (LinearLayout) v.findViewById(R.id.tv_weixin_friend);
            LinearLayout tvQQ = (LinearLayout) v.findViewById(R.id.tv_qq);
            LinearLayout tvQQFriend = (LinearLayout) v.findViewById(R.id.tv_qq_friend);
            LinearLayout tvWeixin = (LinearLayout) v.findViewById(R.id.tv_weixin);
            LinearLayout tvSMS = (LinearLayout) v.findViewById(R.id.tv_sms);
            TextView cancelShare = (TextView) v.findViewById(R.id.cancel_share);

            tvWeixinFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareHelper.shareWebPage(StrokeDetailActivity.this,
                            SHARE_MEDIA.WEIXIN_CIRCLE,
                            shareTitle,
                            shareContent,
                            shareUrl);
                    sharePopup.dismiss();
                    sharePopup = null;
                }
            });

            tvQQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareHelper.shareWebPage(StrokeDetailActivity.this,
                            SHARE_MEDIA.QQ,
                            shareTitle,
                            shareContent,
                            shareUrl);
                    sharePopup.dismiss();
                    sharePopup = null;
                }
            });

            tvQQFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareHelper.shareWebPage(StrokeDetailActivity.this,
                            SHARE_MEDIA.QZONE,
                            shareTitle,
                            shareContent,
                            shareUrl);
                    sharePopup.dismiss();
                    sharePopup = null;
                }
            });

            tvWeixin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareHelper.shareWebPage(StrokeDetailActivity.this,
                            SHARE_MEDIA.WEIXIN,
                            shareTitle,
                            shareContent,
                            shareUrl);
                    sharePopup.dismiss();
                    sharePopup = null;
                }
            });

            tvSMS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // SMS goes through the text-share path rather than the web-page path used by
                    // the other targets.
                    ShareHelper.shareText(StrokeDetailActivity.this,
                            SHARE_MEDIA.SMS,
                            shareTitle,
                            shareContent,
                            shareUrl);
                    sharePopup.dismiss();
                    sharePopup = null;
                }
            });

            cancelShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling also nulls the sheet, so a later share rebuilds it rather than
                    // reusing the captured values.
                    sharePopup.dismiss();
                    sharePopup = null;
                }
            });
        }

        sharePopup.show();
    }
}
