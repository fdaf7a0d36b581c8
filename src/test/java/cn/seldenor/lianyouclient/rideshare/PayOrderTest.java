/*
 * Takes a matched, unpaid order from the driver-accepted push over the main screen to
 * PayOrderActivity, then through its pay-way sheet. Paying from the balance must start
 * InStrokeActivity for the same order, set orderStatus to 1 and take the price off the passenger's
 * balance. Choosing rl_wechatPay, or paying with too little balance, must leave the order at
 * orderStatus 0.
 */
package cn.seldenor.lianyouclient.rideshare;

import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.*;
import android.view.View;

import backend.RideshareRoutes;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcDriverAcceptBean;
import cn.seldenor.lianyouclient.ridesharing.strokedetail.*;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.Collections;

import org.junit.*;

/** A driver accepted: the popup over the main screen, then paying the order (balance, WeChat stand-in). */
public class PayOrderTest extends RideTest {
    /**
     * Created matched but unpaid in matched(). Backend calls change this object in place.
     */
    private RideshareRoutes.Order order;

    @Before
    public void matched() throws Exception {
        signIn(PASSENGER);
        order = s.matchTrips(passengerTrip(PASSENGER).id, driverTrip(DRIVER, 4).id);
    }

    @Test
    public void driverAcceptedPushOpensPayAndBalancePays() throws Exception {
        s.setBalance(PASSENGER, "500");
        MainActivity main = openMain();
        // Replaces the running-task list so that MainActivity is the top activity when the push
        // arrives.
        onTop(main);
        // The push body carries only data.orderId. Gson parses it into the bean that the accept
        // handler takes.
        main.sfcDriverAccept(new Gson().fromJson("{\"data\":{\"orderId\":" + order.id + "}}", SfcDriverAcceptBean.class));
        // tv_check in the accept popup opens payment.
        clickIn(window(R.id.tv_check), R.id.tv_check);

        PayOrderActivity pay = next(main, PayOrderActivity.class);
        payWith(R.id.rl_balancePay);
        InStrokeActivity inStroke = next(pay, InStrokeActivity.class);
        assertEquals(String.valueOf(order.id), inStroke.getIntent().getStringExtra("ORDER_ID"));
        assertEquals(1, order.orderStatus);
        // Starting from a balance of 500 and a price p, the remaining balance must equal 500 - p.
        // compareTo ignores BigDecimal scale.
        assertEquals(0, new BigDecimal("500").subtract(BigDecimal.valueOf(order.price)).compareTo(s.profile(PASSENGER).balance));
    }

    @Test
    public void weChatLeavesTheOrderUnpaidAndTooLittleBalanceIsRefused() throws Exception {
        open(PayOrderActivity.class, new Intent().putExtra("ORDER_ID", order.id));
        payWith(R.id.rl_wechatPay);
        // The sheet closing, so that tv_payWayConfirm is no longer shown, marks the pay request as
        // sent. The order must still be unchanged afterwards.
        waitFor("the pay request sent", () -> shownIn(R.id.tv_payWayConfirm) == null);
        assertEquals(0, order.orderStatus);

        // No balance is set in this test, so the balance payment is refused with a toast. Neither
        // orderStatus nor payStatus moves.
        open(PayOrderActivity.class, new Intent().putExtra("ORDER_ID", order.id));
        payWith(R.id.rl_balancePay);
        toast("余额不足");
        assertEquals(0, order.orderStatus);
        assertEquals(0, order.payStatus);
    }

    /**
     * Opens the pay-way sheet through ll_reviewAccept, picks way and confirms. window() finds the
     * sheet again because tv_payWayConfirm lives inside it.
     */
    private static View payWith(int way) throws InterruptedException {
        clickIn(window(R.id.tv_payWayConfirm), R.id.ll_reviewAccept);
        View ways = window(R.id.tv_payWayConfirm);
        clickIn(ways, way);
        clickIn(ways, R.id.tv_payWayConfirm);
        return ways;
    }

    /**
     * Sets ActivityManager's task list to a single task whose top activity is MainActivity.
     */
    static void onTop(MainActivity main) {
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(main, MainActivity.class);
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
    }
}
