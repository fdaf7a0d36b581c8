/*
 * Covers what a rider does once a ride exists: a complaint from the running trip, rating a
 * finished order, its fare lines and price rules, and the online-car tab of "my orders". Each test
 * gets a fresh server from Rides.start and stops it afterwards. paidTrip books through the app,
 * then moves the server-side order through each driver step to paid. Assertions read both screen
 * text and the server's order record, fetched by the order id from the trip screen's intent.
 * myOnlineCarOrders sets the app's function list, opens "my orders", lets the first tab's answer
 * land, then switches to the online-car tab.
 */
package cn.seldenor.lianyouclient.onlinecar;

import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;
import backend.OnlineCarRoutes;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.Screens;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.onlinecar.activity.NeedHelpActivity;
import cn.seldenor.lianyouclient.onlinecar.activity.OrderFareDetailActivity;
import cn.seldenor.lianyouclient.onlinecar.activity.OrderFinishActivity;
import cn.seldenor.lianyouclient.onlinecar.activity.PriceRulesActivity;
import cn.seldenor.lianyouclient.onlinecar.activity.TravelDoingActivity;
import cn.seldenor.lianyouclient.onlinecar.activity.WaitPayActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarOrderListActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLoginBean.DataBean.CdzUserInfoBean.FunctionListBean;

/** A7 a complaint from the trip, A8 rating a finished order, A9 its fare lines, A10 the price rules, "my orders". */
@RunWith(RobolectricTestRunner.class)
public class AfterTripTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Rides.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void complaintFromTheTripNeedsATag() throws Exception {
        TravelDoingActivity trip = Rides.book();
        // The trip screen's orderId extra is the key for the server's order record read at the
        // end.
        String id = trip.getIntent().getStringExtra("orderId");
        trip.findViewById(R.id.tv_needHelp).performClick();
        NeedHelpActivity help = Screens.next(trip, NeedHelpActivity.class);
        RecyclerView tags = help.findViewById(R.id.recyclerView);
        waitFor("the complaint tags", () -> tags.getAdapter() != null && tags.getAdapter().getItemCount() > 0);

        // Confirming before any tag is chosen must only show the prompt toast and send nothing.
        help.findViewById(R.id.tv_ok).performClick();
        assertEquals("请先选择投诉项", ShadowToast.getTextOfLatestToast());
        // The tag at index 1 is the one whose text is expected as the recorded complaint.
        Rides.tap(tags, 1);
        help.findViewById(R.id.tv_ok).performClick();
        waitFor("the complaint sent", help::isFinishing);
        assertEquals("投诉成功！", ShadowToast.getTextOfLatestToast());
        OnlineCarRoutes.Order order = Rides.orders(server).order(id);
        assertEquals(1, order.complaints.size());
        // Each complaint is an array; element 0 holds the tag text.
        assertEquals("司机态度差", order.complaints.get(0)[0]);
    }

    @Test
    public void finishedOrderIsRatedWithStarsAndATag() throws Exception {
        String id = paidTrip();
        OrderFinishActivity finish = Rides.open(OrderFinishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderFinishActivity.class).putExtra("orderId", id));
        TextView money = finish.findViewById(R.id.tv_money);
        double fare = Rides.orders(server).order(id).actualFare;
        // The expected text is built from the server's fare, so the test holds for any fare; e.g.
        // 25.0 gives "共25.0元" through double-to-string concatenation.
        waitFor("the order", () -> money.getText().toString().equals("共" + fare + "元"));

        // Both bars start at five stars, with the five-star tags offered.
        RecyclerView tags = finish.findViewById(R.id.recyclerView);
        // The list offers 3 tags at five stars; after one star on the driver bar it offers 2, and
        // index 1 of those is the tag expected in rateTag.
        waitFor("the five-star tags", () -> tags.getAdapter() != null && tags.getAdapter().getItemCount() == 3);
        // One star for the driver offers the one-star tags instead.
        star(finish.findViewById(R.id.ratingBar_siJi), 1);
        assertEquals(2, tags.getAdapter().getItemCount());
        Rides.tap(tags, 1);
        finish.findViewById(R.id.tv_commit).performClick();
        // The commit is asynchronous, so the test polls until the server marks the order RATED.
        waitFor("the rating sent", () -> Rides.orders(server).order(id).subStatus == OnlineCarRoutes.RATED);
        waitFor("the thanks", () -> ShadowToast.showedToast("感谢您的反馈"));
        OnlineCarRoutes.Order order = Rides.orders(server).order(id);
        // The driver bar gave 1.0, while the untouched second bar keeps its starting 5 as the
        // order score.
        assertEquals(1.0, order.rateScore, 0);
        assertEquals(Integer.valueOf(5), order.orderScore);
        assertEquals("危险驾驶", order.rateTag);
    }

    @Test
    public void fareDetailShowsTheFareAndOpensThePriceRules() throws Exception {
        String id = paidTrip();
        OrderFareDetailActivity fare = Rides.open(OrderFareDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderFareDetailActivity.class).putExtra("orderId", id));
        TextView money = fare.findViewById(R.id.tv_money);
        double total = Rides.orders(server).order(id).actualFare;
        // Same pattern as the rating screen: the total plus "元", e.g. 25.0 gives "25.0元".
        waitFor("the fare", () -> money.getText().toString().equals(total + "元"));
        RecyclerView lines = fare.findViewById(R.id.recyclerView);
        assertTrue(lines.getAdapter().getItemCount() > 1);

        fare.findViewById(R.id.tv_free_rule).performClick();
        PriceRulesActivity rules = Screens.next(fare, PriceRulesActivity.class);
        RecyclerView list = rules.findViewById(R.id.rv_price_rules);
        waitFor("the rules", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // A RecyclerView creates child views only after measure and layout, so getChildAt(0) needs
        // both.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("10.0元", ((TextView) list.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void myOrdersOnlineCarTabListsTheRideAndOpensIt() throws Exception {
        String id = paidTrip();
        RentCarOrderListActivity list = myOnlineCarOrders();
        View row = Rides.row(list.findViewById(R.id.rlv_list), "广州南站");
        // The row is found by the destination text; a paid order must read as completed.
        assertEquals("已完成", ((TextView) row.findViewById(R.id.tv_order_states)).getText().toString());
        row.findViewById(R.id.ll_holder_view).performClick();
        OrderFinishActivity finish = Screens.next(list, OrderFinishActivity.class);
        assertEquals(id, finish.getIntent().getStringExtra("orderId"));
    }

    @Test
    public void rideCancelledBeforeADriverOwesNothing() throws Exception {
        TravelDoingActivity trip = Rides.bookAndCancel();
        String id = trip.getIntent().getStringExtra("orderId");
        // The cancel is asynchronous, so the list is opened only after the server records it.
        waitFor("the ride cancelled", () -> Rides.orders(server).order(id).subStatus == OnlineCarRoutes.CANCELLED_BEFORE_ACCEPT);
        RentCarOrderListActivity list = myOnlineCarOrders();
        Rides.row(list.findViewById(R.id.rlv_list), "广州南站").findViewById(R.id.ll_holder_view).performClick();
        WaitPayActivity pay = Screens.next(list, WaitPayActivity.class);
        TextView money = pay.findViewById(R.id.tv_money);
        waitFor("the fare", () -> money.getText().length() > 0);
        // A fare of 0 formats as "0.0元", matching the double formatting used elsewhere.
        assertEquals("0.0元", money.getText().toString());
        // Paying the 0 it owes goes through, and the ride stays cancelled.
        pay.findViewById(R.id.btn_pay).performClick();
        Screens.next(pay, OrderFinishActivity.class);
        assertEquals(OnlineCarRoutes.CANCELLED_BEFORE_ACCEPT, Rides.orders(server).order(id).subStatus);
    }

    /** "My orders" on its online-car tab, once the rider's rides are listed. */
    private static RentCarOrderListActivity myOnlineCarOrders() throws Exception {
        // The function types give the list its tabs in this order, so online car ends up at tab
        // index 1.
        App.setFunctionList(Arrays.asList(function("cdz", "长短租"), function("wyc", "网约车")));
        RentCarOrderListActivity list = Rides.open(RentCarOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RentCarOrderListActivity.class));
        // The list opens on the rental orders (none here); their answer lands before the tab is changed.
        waitFor("the rental orders", () -> Screens.<Integer>field(list, "totalPages") == 0);
        ((TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView rows = list.findViewById(R.id.rlv_list);
        waitFor("the ride listed", () -> Rides.row(rows, "广州南站") != null);
        return list;
    }

    private static FunctionListBean function(String type, String name) {
        FunctionListBean f = new FunctionListBean();
        f.setType(type);
        f.setName(name);
        return f;
    }

    /** A ride booked through the app, driven by the driver to the end and paid. */
    private String paidTrip() throws Exception {
        // The server steps are called in trip order: accept, arrive, start, reach the destination,
        // confirm the fare, then pay.
        String id = Rides.book().getIntent().getStringExtra("orderId");
        OnlineCarRoutes.State orders = Rides.orders(server);
        orders.accept(id);
        orders.arrive(id);
        orders.startTrip(id);
        orders.reachDestination(id);
        orders.confirmFare(id);
        orders.pay(id);
        return id;
    }

    /** A finger on the n-th star of a rating bar. */
    private static void star(View bar, int n) {
        // Down and up share one timestamp, so the touch is a tap rather than a drag.
        long now = SystemClock.uptimeMillis();
        bar.measure(0, 0);
        // Splits the padded content width into 5 equal stars and aims at the middle of the n-th;
        // e.g. width 500, no padding, n = 1 gives x = 50.
        float x = bar.getPaddingLeft() + (n - 0.5f) * (bar.getMeasuredWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 5f;
        // measure(0, 0) above supplies the width used for x; y is a fixed 5 px from the top.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
    }
}
