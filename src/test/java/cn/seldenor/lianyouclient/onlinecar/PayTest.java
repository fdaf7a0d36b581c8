/*
 * Takes a finished ride through the pay screen and checks both the screen and the backend's order
 * and wallet. setUp starts the backend and keeps handles on its orders and wallet. toPay books a
 * ride through the app, moves the order through each backend step in turn, then tells the trip
 * screen the destination was reached so it opens the pay screen. The tests then pay from the
 * balance, are refused for too little, apply a coupon, pay by WeChat once a broadcast confirms it,
 * or pay as a company. tearDown closes every screen before it stops the server.
 */
package cn.seldenor.lianyouclient.onlinecar;

import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import backend.BackendServer;
import backend.OnlineCarRoutes;
import backend.WalletRoutes;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.Screens;
import cn.seldenor.lianyouclient.onlinecar.activity.OrderFinishActivity;
import cn.seldenor.lianyouclient.onlinecar.activity.TravelDoingActivity;
import cn.seldenor.lianyouclient.onlinecar.activity.UsableCouponActivity;
import cn.seldenor.lianyouclient.onlinecar.activity.WaitPayActivity;

import app.online.car.common.event.ArriveDestinationEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Paying a finished ride: from the balance (too little refused), with a coupon, by WeChat once confirmed. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private BackendServer server;
    private OnlineCarRoutes.State orders;
    private WalletRoutes.Wallet wallet;

    @Before
    public void setUp() throws Exception {
        server = Rides.start();
        orders = Rides.orders(server);
        wallet = WalletRoutes.wallet(server);
    }

    @After
    public void tearDown() {
        // Screens are closed first, then the server is stopped.
        Screens.closeAll();
        server.stop();
    }

    @Test
    public void finishedRideIsPaidFromTheBalance() throws Exception {
        // The rider gets a balance of 100 here; the refusal test recharges only 5.
        wallet.recharge(Rides.PHONE, "100", "0", "R1");
        WaitPayActivity pay = toPay();
        String id = pay.getIntent().getStringExtra("orderId");
        double fare = orders.order(id).actualFare;
        // The amount shown is the order's actualFare as Java prints a double, followed by 元.
        assertEquals(fare + "元", text(pay, R.id.tv_money));
        assertEquals("余额100.0元", text(pay, R.id.tv_balance));

        pay.findViewById(R.id.btn_pay).performClick();
        OrderFinishActivity finish = Screens.next(pay, OrderFinishActivity.class);
        assertEquals(id, finish.getIntent().getStringExtra("orderId"));
        assertEquals("1", finish.getIntent().getStringExtra("needprize"));
        assertEquals(OnlineCarRoutes.PAID, orders.order(id).subStatus);
        // The wallet must lose exactly the fare, within 0.001.
        assertEquals(100 - fare, wallet.balanceOf(Rides.PHONE).doubleValue(), 0.001);
    }

    @Test
    public void tooLittleBalanceIsRefused() throws Exception {
        wallet.recharge(Rides.PHONE, "5", "0", "R1");
        WaitPayActivity pay = toPay();
        String id = pay.getIntent().getStringExtra("orderId");
        pay.findViewById(R.id.btn_pay).performClick();
        // The refusal comes after a backend reply, so its toast is awaited.
        waitFor("the refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(OnlineCarRoutes.TO_PAY, orders.order(id).subStatus);
        assertEquals(5, wallet.balanceOf(Rides.PHONE).doubleValue(), 0.001);
        // No screen may be started after a refusal.
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void aCouponLowersTheFare() throws Exception {
        wallet.recharge(Rides.PHONE, "100", "0", "R1");
        OnlineCarRoutes.Coupon coupon = new OnlineCarRoutes.Coupon("c1", "八折券", "2", 0, 0.8, 0);
        orders.addCoupon(Rides.PHONE, coupon);
        WaitPayActivity pay = toPay();
        String id = pay.getIntent().getStringExtra("orderId");
        // The expected fare comes from coupon.due applied to the order's actual fare.
        double due = coupon.due(orders.order(id).actualFare);

        pay.findViewById(R.id.rl_coupon).performClick();
        UsableCouponActivity coupons = Screens.next(pay, UsableCouponActivity.class);
        waitFor("the usable coupons", () -> Rides.row(coupons.findViewById(R.id.rv_coupon), "八折券") != null);
        Rides.row(coupons.findViewById(R.id.rv_coupon), "八折券").findViewById(R.id.tv_purpose).performClick();
        waitFor("the coupon taken", coupons::isFinishing);
        // The coupon screen's result code and intent are handed to the pay screen by hand.
        shadowOf(pay).receiveResult(coupons.getIntent(), shadowOf(coupons).getResultCode(),
                shadowOf(coupons).getResultIntent());
        // The fare shown must change to the discounted amount.
        waitFor("the lower fare", () -> (due + "元").equals(text(pay, R.id.tv_money)));

        pay.findViewById(R.id.btn_pay).performClick();
        Screens.next(pay, OrderFinishActivity.class);
        // The order records the discounted amount as paid, and the wallet loses only that.
        assertEquals(due, orders.order(id).paidFare, 0.001);
        assertEquals(100 - due, wallet.balanceOf(Rides.PHONE).doubleValue(), 0.001);
    }

    @Test
    public void weChatPaysOnlyOnceConfirmed() throws Exception {
        WaitPayActivity pay = toPay();
        String id = pay.getIntent().getStringExtra("orderId");
        pay.findViewById(R.id.ll_wx).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        // Paying by WeChat first only records wx as the order's pay way.
        waitFor("WeChat asked", () -> "wx".equals(orders.order(id).payWay));
        // Idling runs any pending work; the order must stay unpaid and the pay screen open.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OnlineCarRoutes.TO_PAY, orders.order(id).subStatus);
        assertFalse(pay.isFinishing());

        // WeChat's answer, as WXPayEntryActivity sends it, after the payment went through.
        orders.pay(id);
        // errCode 0 on this broadcast is the success answer the pay screen waits for.
        pay.sendBroadcast(new Intent("cn.seldenor.lianyouclient.WX_PAY_SECCSESS").putExtra("errCode", 0));
        Screens.next(pay, OrderFinishActivity.class);
        assertEquals(orders.order(id).actualFare, orders.order(id).paidFare, 0.001);
    }

    @Test
    public void aCompanyRideIsPaidByTheCompanyOnly() throws Exception {
        wallet.recharge(Rides.PHONE, "100", "0", "R1");
        // A company booking carries travelID and tripID extras.
        WaitPayActivity pay = toPay(Rides.booking("1").putExtra("travelID", "7").putExtra("tripID", "T7"));
        String id = pay.getIntent().getStringExtra("orderId");
        // Neither the balance row nor the WeChat row is shown for a company ride.
        assertEquals(android.view.View.GONE, pay.findViewById(R.id.rl_balance).getVisibility());
        assertEquals(android.view.View.GONE, pay.findViewById(R.id.ll_wx).getVisibility());

        pay.findViewById(R.id.btn_pay).performClick();
        Screens.next(pay, OrderFinishActivity.class);
        assertEquals(OnlineCarRoutes.PAID, orders.order(id).subStatus);
        // The rider's balance stays at 100 after paying.
        assertEquals(100, wallet.balanceOf(Rides.PHONE).doubleValue(), 0.001);
    }

    private WaitPayActivity toPay() throws Exception {
        return toPay(Rides.booking("1"));
    }

    /** A ride booked through the app and driven to its end: the trip screen hands it to the pay screen. */
    private WaitPayActivity toPay(Intent booking) throws Exception {
        // The ride is booked through the app and lands on the trip screen.
        TravelDoingActivity trip = Rides.book(booking);
        String id = trip.getIntent().getStringExtra("orderId");
        // The backend steps run in this order: accept, arrive, start, reach the destination,
        // confirm the fare.
        orders.accept(id);
        orders.arrive(id);
        orders.startTrip(id);
        orders.reachDestination(id);
        orders.confirmFare(id);
        // The arrival event carries null; handling it sends the trip screen on to the pay screen.
        trip.arriveDestination(new ArriveDestinationEvent(null));
        WaitPayActivity pay = Screens.next(trip, WaitPayActivity.class);
        // The fare text fills after a backend reply, so toPay returns only once it is non-empty.
        waitFor("the fare", () -> !text(pay, R.id.tv_money).isEmpty());
        return pay;
    }

    private static String text(WaitPayActivity pay, int id) {
        return ((TextView) pay.findViewById(id)).getText().toString();
    }
}
