/*
 * Shows a driver's trip detail screen: route time, seat count, start and end addresses and a list
 * of passenger orders, with actions to share the trip, ask for help, finish the route, add
 * passengers, navigate and move each order through its states. Network and location work go
 * through OrderPresenter: onResume starts location and fetches the route for driverStoreId, and
 * setRouteData fills the views from a route response. The orders list is the main shared state. It
 * backs the RecyclerView adapter, decides whether the route can be cancelled, feeds the share
 * text, and is written back into routeData so the back button can return the current route to the
 * caller. A broadcast receiver is registered in initView and unregistered in onDestroy, and it
 * refetches the route on the PASSENGER_GET_ON action.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.adapter.OrderDetailedAdapter;
import cn.seldenor.yueyun.ridesharing.bean.DriverRouteDetailedBean;
import cn.seldenor.yueyun.ridesharing.bean.MeethimBean;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.pro.OrderPresenter;

import ezcx.seldenor.thirdlibrary.permissionlib.PermissionActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.common.decoration.DividerItemDecoration;
import vellanix.ezcx.net.apublic.utils.DateUtils;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.ShareHelper;
import vellanix.ezcx.net.apublic.utils.PhoneUtil;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.widget.HeadLayout;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

/**
 * Desc: 车主端司机端行程详情
 */
public class DriverOrderDeailedAty extends OldBaseActivity<DriverOrderDeailedAty, OrderPresenter> implements View.OnClickListener {
    HeadLayout headLayout;
    ImageView switchImage;
    TextView routeTimeText;
    TextView seatText;
    TextView startAddressText;
    TextView endAddressText;
    TextView inviteText;
    LinearLayout fellowLayout;
    TextView helpText;
    TextView shareText;
    LinearLayout cancelOrderLayout;
    TextView cancelText;
    TextView addPassengerText;

    RecyclerView fellowRecyclerView;
    private OrderDetailedAdapter orderAdapter;
    /**
     * Route id read from the driver_store_id extra in setFirstLoadDone, 0 if the extra is absent;
     * it keys every presenter call for this route and the extra passed to PassingPassengerAty.
     */
    int driverStoreId;
    TextView passengerNumText;
    /**
     * Passenger orders of the route; setRouteData clears and refills this same list, which the
     * adapter was built from, and removeOrder and updateOrderStatus edit it in place followed by
     * notifyDataSetChanged.
     */
    List<DriverRouteDetailedBean.DataBean.OrdersBean> orders = new ArrayList<>();
    /**
     * Last position from setCurrentLocation, used as the navigation start point; it stays 0.0
     * until the first location arrives.
     */
    double startLatitude;
    double startLongitude;
    /**
     * Toggled only by the switch image click; no other code here reads it.
     */
    boolean switchOn = true;

    /**
     * Data of the last route response; null until setRouteData runs, and kept in step with orders
     * so the back button can return it.
     */
    DriverRouteDetailedBean.DataBean routeData;

    private DynamicReceiver dynamicReceiver;
    /**
     * Both popups are built lazily and set back to null on dismiss, so the next show rebuilds them
     * with listeners that capture the new arguments.
     */
    private BuilderPopupWindow cancelPopup;
    private BuilderPopupWindow sharePopup;
    String passengerNames;

    /**
     * 展示取消行程弹窗
     */
    private void showCancelPopup(final int orderId) {
        // The listeners below capture orderId, so clearing cancelPopup on each dismiss path lets
        // the next call build a popup for its own order.
        if (cancelPopup == null) {
            cancelPopup = new BuilderPopupWindow(this);
            cancelPopup.layoutResource(R.layout.pop_ride_driver_cancel);
            cancelPopup.gravity(Gravity.CENTER);
            cancelPopup.inflateFixedHeight();
            View contentView = cancelPopup.getContentView();

            TextView cancelAction = (TextView) contentView.findViewById(R.id.cancel_action);
            TextView cancelCommit = (TextView) contentView.findViewById(R.id.cancel_commit);

            cancelAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelPopup.dismiss();
                    cancelPopup = null;
                }
            });
            cancelCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming opens DriverCancelOrderActivity and drops the order locally at
                    // once; removeOrder also dismisses and clears this popup.
                    DriverCancelOrderActivity.start(DriverOrderDeailedAty.this, orderId);
                    removeOrder(orderId);
                }
            });
        }
        cancelPopup.show();
    }

    public void startMainActivity() {
        // Returns to the activity named by this class string through ActivityUtils.
        ActivityUtils.returnToActivities(new String[]{"cn.seldenor.lianyouclient.ui.activity.MainActivity"});
    }


    public void shareTrip(String url) {
        // Builds the share title from the passengers' nicknames joined by 、: orders of A and B
        // give A、B, and no orders leave the names empty.
        passengerNames = "";
        if (orders.size() > 0) {
            boolean isOne = true;
            for (int i = 0; i < orders.size(); i++) {
                if (isOne) {
                    passengerNames = orders.get(i).getNickname();
                    isOne = false;
                } else {
                    passengerNames = passengerNames + "、" + orders.get(i).getNickname();
                }
            }
        }
        showSharePopup("我正在使用尊享车顺风车,搭载顺风乘客" + passengerNames, "点击可查看行程动态", url);
    }

    /**
     * 剔除列表中该乘客的订单
     */
    public void removeOrder(int orderId) {
        // Matches by order id; on a hit the order leaves the list, the adapter refreshes,
        // routeData gets the shortened list and any open cancel popup closes.
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).getOrder_id() == orderId) {
                orders.remove(orders.get(i));
                orderAdapter.notifyDataSetChanged();
                routeData.setOrders(orders);
                if (cancelPopup != null) {
                    cancelPopup.dismiss();
                    cancelPopup = null;
                }
            }
        }
        // Rewrites the passenger count header; with 2 orders left the text reads 顺路乘客（2位） and the
        // count 2 is highlighted.
        passengerNumText.setText(SpannableUtil.highlight(getBaseContext(),
                1,
                R.color.btn_blue_pressed,
                "顺路乘客（" + (orders != null ? orders.size() : 0) + "位）",
                new String[]{orders != null ? orders.size() + "" : "0" + ""}));
    }

    @Override
    public void onClick(View v) {
        // All five clickable views from initView share this listener and are told apart by id.
        if (v.getId() == R.id.iv_swich) {
            if (switchOn) {
                switchOn = false;
                switchImage.setBackgroundResource(R.mipmap.switch_off);
            } else {
                switchOn = true;
                switchImage.setBackgroundResource(R.mipmap.switch_on);
            }
        } else if (v.getId() == R.id.tv_help) {
            // Help and share hand the work to the presenter with no local state change.
            presenter.fetchEmergencyCall();
        } else if (v.getId() == R.id.tv_share) {
            presenter.fetchShareLink(driverStoreId);
        } else if (v.getId() == R.id.tv_cancel) {
            // The whole route can be finished only when no passenger orders remain; otherwise a
            // toast asks the driver to cancel the passengers first.
            if (orders.size() <= 0) {
                presenter.finishRoute(driverStoreId);
            } else {
                ToastUtil.showShort(getBaseContext(), "暂时不能取消该行程，请先取消接乘客");
            }
        } else if (v.getId() == R.id.tv_add) {
            // Opens PassingPassengerAty marked as addPassenger for this route and finishes this
            // screen.
            Intent intent = new Intent(this, PassingPassengerAty.class);
            intent.putExtra("from", "addPassenger");
            intent.putExtra("driverstore_id", driverStoreId);
            startActivity(intent);
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // Stops location and unregisters the receiver that initView registered, pairing with the
        // setup done there and in onResume.
        super.onDestroy();
        presenter.stopLocation();
        unregisterReceiver(dynamicReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so location restarts and the route detail reloads
        // each time, not only on first open.
        presenter.startLocation();
        presenter.fetchRouteDetail(driverStoreId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ride_driver_store_detailed;
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        // driverStoreId must hold the route id before onResume issues its fetch; a missing extra
        // yields 0.
        driverStoreId = getIntent().getIntExtra("driver_store_id", 0);
    }

    @Override
    protected void initView() {
        super.initView();
        headLayout = (HeadLayout) findViewById(R.id.hl_head);
        switchImage = (ImageView) findViewById(R.id.iv_swich);
        routeTimeText = (TextView) findViewById(R.id.route_time);
        seatText = (TextView) findViewById(R.id.tv_seat);
        startAddressText = (TextView) findViewById(R.id.route_startaddress);
        endAddressText = (TextView) findViewById(R.id.route_endaddress);
        inviteText = (TextView) findViewById(R.id.tv_invite);
        fellowLayout = (LinearLayout) findViewById(R.id.kkkk);
        helpText = (TextView) findViewById(R.id.tv_help);
        shareText = (TextView) findViewById(R.id.tv_share);
        cancelOrderLayout = (LinearLayout) findViewById(R.id.ll_cancel_order);
        cancelText = (TextView) findViewById(R.id.tv_cancel);
        addPassengerText = (TextView) findViewById(R.id.tv_add);
        passengerNumText = (TextView) findViewById(R.id.passengernum);
        fellowRecyclerView = (RecyclerView) findViewById(R.id.rv_fellow);

        switchImage.setOnClickListener(this);
        helpText.setOnClickListener(this);
        shareText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        addPassengerText.setOnClickListener(this);

        // The cancel row and invite text start hidden, and no code below makes them visible again.
        cancelOrderLayout.setVisibility(View.GONE); // 隐藏取消按钮
        inviteText.setVisibility(View.GONE);

        headLayout.setBackClickListener(new HeadLayout.OnBackClickListener() {
            @Override
            public void onBackClick() {
                // Hands routeData back under mstrokeListBean so the caller sees orders removed or
                // updated here; it is null if no detail has loaded yet.
                Intent intent = new Intent();
                intent.putExtra("mstrokeListBean", routeData);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        // Both actions reach DynamicReceiver, which acts only on PASSENGER_GET_ON.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.seldenor.lianyouclient.PASSENGER_GET_ON");
        intentFilter.addAction("DriverCancelorder");
        dynamicReceiver = new DynamicReceiver();
        registerReceiver(dynamicReceiver, intentFilter);
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    public void setRouteData(DriverRouteDetailedBean driverRouteDetailedBean) {
        // Clears the list in place rather than replacing it, so an existing adapter keeps working
        // on the same list.
        if (orders != null && orders.size() > 0) {
            orders.clear();
        }
        routeData = driverRouteDetailedBean.getData();
        // Time, seats and addresses come from the driver_stroke part of the response; the seat
        // count is followed by the seat string resource.
        routeTimeText.setText(DateUtils.formatTime(routeData.getDriver_stroke().getStart_time()));
        seatText.setText(routeData.getDriver_stroke().getSeat_num() + getString(R.string.seat));
        startAddressText.setText(routeData.getDriver_stroke().getOrigin());
        endAddressText.setText(routeData.getDriver_stroke().getDestination());

        // Copies the response orders into the shared list; an empty order list leaves it empty.
        if (driverRouteDetailedBean != null && routeData.getOrders().size() > 0) {
            orders.addAll(routeData.getOrders());
        }

        // Cancelling stays allowed only while every order has stroke status below 105; orders with
        // statuses 100 and 105 together disable it and gray the text.
        boolean cancel = true;
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).getStroke_status() >= 105) {
                cancel = false;
            }
        }
        if (!cancel) {
            cancelText.setTextColor(getResources().getColor(R.color.gray_999));
        } else {
            cancelText.setTextColor(Color.parseColor("#7E7E7E"));
        }
        cancelText.setEnabled(cancel);

        // Same header as in removeOrder, rebuilt from the refilled list.
        passengerNumText.setText(SpannableUtil.highlight(getBaseContext(),
                1,
                R.color.btn_blue_pressed,
                "顺路乘客（" + (orders != null ? orders.size() : 0) + "位）",
                new String[]{orders != null ? orders.size() + "" : "0" + ""}));

        // The RecyclerView is set up only once, on the first response; later responses just notify
        // the adapter because the list was refilled in place.
        if (orderAdapter == null) {
            fellowRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            fellowRecyclerView.addItemDecoration(new DividerItemDecoration(getBaseContext(),
                    1,
                    R.drawable.shape_rect_stroke));
            orderAdapter = new OrderDetailedAdapter(this, R.layout.layout_ride_passenger_route, orders);
            fellowRecyclerView.setAdapter(orderAdapter);
        } else {
            orderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void callPhone2(String phone) {
        // The call is placed only after the CALL_PHONE permission is granted through
        // requestPermission.
        requestPermission(new PermissionActivity.OnPermissionGrantedListener() {
            @Override
            public void onGranted() {
                PhoneUtil.call(phone);
            }
        }, R.string.permission_call, new String[]{Manifest.permission.CALL_PHONE});
    }

    public void copyText(String msg) {
        // Passes msg to CommonUtils.showCallConfirmDialog with this activity as context.
        CommonUtils.showCallConfirmDialog(this, msg);
    }


    /**
     * 行程状态变更
     */
    public void sendOrderStatus(int orderId, int state) {
        // Maps states 3, 4 and 5 to confirmPickup steps 1, 2 and 3; any other state sends nothing.
        if (state == 3) {
            presenter.confirmPickup(orderId, 1);
        } else if (state == 4) {
            presenter.confirmPickup(orderId, 2);
        } else if (state == 5) {
            presenter.confirmPickup(orderId, 3);
        }
    }

    /**
     * 修改数据，并刷新界面
     */
    public void updateOrderStatus(MeethimBean.DataBean.OrderBean orderData, int type) {
        // Copies the new stroke status onto the matching local order so the list redraws without a
        // refetch; type 3 also opens NotEvaluateAty with that order.
        for (int i = 0; i < orders.size(); i++) {
            if (orderData.getOrder_id() == orders.get(i).getOrder_id()) {
                DriverRouteDetailedBean.DataBean.OrdersBean ordersBean = orders.get(i);
                ordersBean.setStroke_status(orderData.getStroke_status());
                orderAdapter.notifyDataSetChanged();

                if (type == 3) {
                    Intent intent = new Intent(getBaseContext(), NotEvaluateAty.class);
                    intent.putExtra("ordersBean", ordersBean);
                    startActivity(intent);
                }
            }
        }
        // Runs after the loop even when no order matched, keeping routeData pointed at the local
        // list.
        routeData.setOrders(orders); // 更新此行程下订单列表数据
    }

    /**
     * 取消行程
     */
    public void cancelOrder(int orderId, long timeCha) {
        // 距行程开始30分钟内先弹窗确认，否则直接取消
        if ((timeCha - (DateUtils.getTimeMillis(new Date()) / 1000)) / 60 <= 30) {
            // timeCha minus the current time in seconds, divided by 60 in long arithmetic, gives
            // whole minutes: 1800 s ahead gives 30 and shows the popup, 3600 s ahead gives 60 and
            // cancels directly, and a start time already past gives a negative value and shows the
            // popup.
            showCancelPopup(orderId);
        } else {
            // Same steps as confirming in the popup: open the cancel screen, then drop the order
            // from the list.
            DriverCancelOrderActivity.start(this, orderId);
            removeOrder(orderId);
        }
    }

    /**
     * 开启导航
     */
    public void navigate(String name, double pType, double pNum, double ddType, double ddNum) {
        // The button label picks the leg: the pickup label routes to pType and pNum with arguments
        // 1 and 0, the drop-off label to ddType and ddNum with 2 and 1, and any other label does
        // nothing.
        if ("导航去接TA".equals(name)) {
            NavigateActivity.start(this, startLatitude, startLongitude, pType, pNum,
                    1, 0);
        }

        if ("导航去送TA".equals(name)) {
            NavigateActivity.start(this, startLatitude, startLongitude, ddType, ddNum,
                    2, 1);
        }
    }

    /**
     * 记录我当前所在的经纬度
     */
    public void setCurrentLocation(double latitude, double longitude, String province, String cityName, String street, String time) {
        // Only the coordinates are kept; province, city, street and time are ignored.
        startLatitude = latitude;
        startLongitude = longitude;
    }

    /**
     * 分享
     */
    private void showSharePopup(final String title, final String description, final String url) {
        // Each target shares a web page with the captured title, description and url, except SMS,
        // which uses shareText; every choice then dismisses and clears the popup.
        if (sharePopup == null) {
            sharePopup = new BuilderPopupWindow(this);
            sharePopup.layoutResource(R.layout.pop_share);
            sharePopup.gravity(Gravity.BOTTOM);
            sharePopup.inflateFixedHeight();
            View contentView = sharePopup.getContentView();

            LinearLayout weixinCircle = (LinearLayout) contentView.findViewById(R.id.tv_weixin_friend);
            LinearLayout qqShare = (LinearLayout) contentView.findViewById(R.id.tv_qq);
            LinearLayout qZone = (LinearLayout) contentView.findViewById(R.id.tv_qq_friend);
            LinearLayout weixin = (LinearLayout) contentView.findViewById(R.id.tv_weixin);
            LinearLayout sms = (LinearLayout) contentView.findViewById(R.id.tv_sms);
            TextView cancelShare = (TextView) contentView.findViewById(R.id.cancel_share);

            weixinCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareHelper.shareWebPage(DriverOrderDeailedAty.this,
                            SHARE_MEDIA.WEIXIN_CIRCLE,
                            title,
                            description,
                            url);
                    sharePopup.dismiss();
                    sharePopup = null;
                }
            });

            qqShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareHelper.shareWebPage(DriverOrderDeailedAty.this,
                            SHARE_MEDIA.QQ,
                            title,
                            description,
                            url);
                    sharePopup.dismiss();
                    sharePopup = null;
                }
            });
            qZone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareHelper.shareWebPage(DriverOrderDeailedAty.this,
                            SHARE_MEDIA.QZONE,
                            title,
                            description,
                            url);
                    sharePopup.dismiss();
                    sharePopup = null;
                }
            });
            weixin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareHelper.shareWebPage(DriverOrderDeailedAty.this,
                            SHARE_MEDIA.WEIXIN,
                            title,
                            description,
                            url);

                    sharePopup.dismiss();
                    sharePopup = null;
                }
            });
            sms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareHelper.shareText(DriverOrderDeailedAty.this,
                            SHARE_MEDIA.SMS,
                            title,
                            description,
                            url);
                    sharePopup.dismiss();
                    sharePopup = null;
                }
            });

            cancelShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes the popup; clearing the field makes the next shareTrip
                    // rebuild it with its new title.
                    sharePopup.dismiss();
                    sharePopup = null;
                }
            });
        }
        sharePopup.show();
    }

    /**
     * Declared as an inner class so it can reach the activity's presenter and driverStoreId.
     */
    public class DynamicReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The DriverCancelorder action is also delivered here but has no branch, so nothing
            // happens for it.
            if ("cn.seldenor.lianyouclient.PASSENGER_GET_ON".equals(intent.getAction())) {
                // 重新获取行程详情
                presenter.fetchRouteDetail(driverStoreId);
            }
        }
    }
}
