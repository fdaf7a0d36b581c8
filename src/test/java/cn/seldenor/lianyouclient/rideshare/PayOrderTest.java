package cn.seldenor.lianyouclient.rideshare;

import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static cn.seldenor.lianyouclient.rideshare.Rides.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import backend.BackendServer;
import backend.RideshareRoutes;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcDriverAcceptBean;
import cn.seldenor.lianyouclient.ridesharing.strokedetail.InStrokeActivity;
import cn.seldenor.lianyouclient.ridesharing.strokedetail.PayOrderActivity;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;

import com.google.gson.Gson;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A driver accepted: the popup over the main screen, then paying the order (balance, WeChat stand-in). */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {
    private BackendServer server;
    private RideshareRoutes.State s;
    private RideshareRoutes.Order order;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        grant();
        s = RideshareRoutes.of(server);
        signIn(server, DRIVER);
        RideshareRoutes.Trip driver = s.publishTrip(DRIVER, 1, "越秀公园", 23.13, 113.26, "白云机场", 23.39, 113.30, TOMORROW, 4);
        signIn(server, PASSENGER);
        RideshareRoutes.Trip mine = s.publishTrip(PASSENGER, 0, "越秀公园", 23.131, 113.261, "白云机场", 23.39, 113.30, TOMORROW, 1);
        order = s.matchTrips(mine.id, driver.id);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void driverAcceptedPushOpensPayAndBalancePays() throws Exception {
        s.setBalance(PASSENGER, "500");
        MainActivity main = openMain();
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(main, MainActivity.class);
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        main.sfcDriverAccept(new Gson().fromJson("{\"data\":{\"orderId\":" + order.id + "}}", SfcDriverAcceptBean.class));
        clickIn(window(R.id.tv_check), R.id.tv_check);

        PayOrderActivity pay = next(main, PayOrderActivity.class);
        View popup = paymentPopup(pay);
        clickIn(popup, R.id.ll_reviewAccept);
        View ways = paymentPopup(pay);
        clickIn(ways, R.id.rl_balancePay);
        clickIn(ways, R.id.tv_payWayConfirm);

        InStrokeActivity inStroke = next(pay, InStrokeActivity.class);
        assertEquals(String.valueOf(order.id), inStroke.getIntent().getStringExtra("ORDER_ID"));
        assertEquals(1, order.orderStatus);
        assertEquals(0, new java.math.BigDecimal("500").subtract(java.math.BigDecimal.valueOf(order.price))
                .compareTo(s.profile(PASSENGER).balance));
    }

    @Test
    public void weChatLeavesTheOrderUnpaidAndTooLittleBalanceIsRefused() throws Exception {
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class).putExtra("ORDER_ID", order.id)).setup().get();
        clickIn(paymentPopup(pay), R.id.ll_reviewAccept);
        View ways = paymentPopup(pay);
        clickIn(ways, R.id.rl_wechatPay);
        clickIn(ways, R.id.tv_payWayConfirm);
        waitFor("the pay request sent", () -> shownIn(R.id.tv_payWayConfirm) == null);
        assertEquals(0, order.orderStatus);
        pay = Robolectric.buildActivity(PayOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class).putExtra("ORDER_ID", order.id)).setup().get();
        clickIn(paymentPopup(pay), R.id.ll_reviewAccept);
        ways = paymentPopup(pay);
        clickIn(ways, R.id.rl_balancePay);
        clickIn(ways, R.id.tv_payWayConfirm);
        waitFor("the refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, order.orderStatus);
        assertEquals(0, order.payStatus);
    }

    /** The payment popup the screen shows once the order is loaded. */
    static View paymentPopup(android.app.Activity screen) throws InterruptedException {
        return window(R.id.tv_payWayConfirm);
    }
}
