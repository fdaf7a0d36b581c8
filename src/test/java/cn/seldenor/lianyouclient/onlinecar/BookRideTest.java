/*
 * Covers booking an online-car ride through the app, against a fresh server per test. Most tests
 * open ConfirmUseCarActivity with an intent from Rides.booking, wait until the first level label
 * shows the economy text, tap the call-car button and follow to TravelDoingActivity. Results are
 * checked on the server's order list for the rider's phone. One test fills in a passenger on
 * AddPassengerInfoActivity and hands its result back by hand; another walks the older confirm
 * screen through its fee detail and driver-wait screens.
 */
package cn.seldenor.lianyouclient.onlinecar;

import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import backend.BackendServer;
import backend.OnlineCarRoutes;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.Screens;
import cn.seldenor.lianyouclient.onlinecar.activity.AddPassengerInfoActivity;
import cn.seldenor.lianyouclient.onlinecar.activity.ConfirmUseCarActivity;
import cn.seldenor.lianyouclient.onlinecar.activity.OlcConfirmUseCarAty;
import cn.seldenor.lianyouclient.onlinecar.activity.OlcFreeDetailsAty;
import cn.seldenor.lianyouclient.onlinecar.activity.WaitDriverResponseActivity;
import cn.seldenor.lianyouclient.onlinecar.activity.TravelDoingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A1 booking a ride, A12 a ride for someone else (and the older confirm screen with its fee detail). */
@RunWith(RobolectricTestRunner.class)
public class BookRideTest {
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
    public void callCarPlacesAnOrderAndOpensTheTrip() throws Exception {
        // Rides.booking("1") is the immediate ride; the later-ride test passes "2" and expects
        // typeTime 2 on the order.
        ConfirmUseCarActivity screen = Rides.open(ConfirmUseCarActivity.class, Rides.booking("1"));
        TextView economy = screen.findViewById(R.id.tv_economy01);
        // The level label changing to the economy text shows the car levels have loaded, which the
        // list and the call-car button rely on.
        waitFor("the car levels", () -> "经济型".equals(economy.getText().toString()));
        RecyclerView cars = screen.findViewById(R.id.rv_car);
        // The car list gets children only after measure and layout; the first row's fare must
        // start with "约".
        cars.measure(0, 0);
        cars.layout(0, 0, 1000, 400);
        TextView fare = cars.getChildAt(0).findViewById(R.id.tv_olc_car_fare);
        assertTrue(fare.getText().toString().startsWith("约"));
        screen.findViewById(R.id.tv_callcar).performClick();
        TravelDoingActivity trip = Screens.next(screen, TravelDoingActivity.class);
        // The rider has exactly one order here, so index 0 is the one just placed.
        OnlineCarRoutes.Order order = Rides.orders(server).ordersOf(Rides.PHONE).get(0);
        assertEquals(order.uuid, trip.getIntent().getStringExtra("orderId"));
        assertEquals(OnlineCarRoutes.PLACED, order.subStatus);
        assertEquals("广州南站", order.destAddress);
    }

    @Test
    public void economyRideCarriesTheEconomyLevelWhicheverLevelIsListedFirst() throws Exception {
        // With level 2 listed first the order must still carry level 1, so the app must pick
        // economy by its id, not by list position.
        Rides.orders(server).listLevelFirst(2);
        Rides.book();
        assertEquals(1, Rides.orders(server).ordersOf(Rides.PHONE).get(0).levelId);
    }

    @Test
    public void laterRideIsReservedForItsTime() throws Exception {
        Intent later = Rides.booking("2");
        ConfirmUseCarActivity screen = Rides.open(ConfirmUseCarActivity.class, later);
        TextView economy = screen.findViewById(R.id.tv_economy01);
        waitFor("the car levels", () -> "经济型".equals(economy.getText().toString()));
        screen.findViewById(R.id.tv_callcar).performClick();
        Screens.next(screen, TravelDoingActivity.class);
        OnlineCarRoutes.Order order = Rides.orders(server).ordersOf(Rides.PHONE).get(0);
        assertEquals(2, order.typeTime);
        // The reserved time sent is the intent's useCarTime extra, unchanged.
        assertEquals(later.getStringExtra("useCarTime"), order.departTime);
    }

    @Test
    public void noSecondRideWhileOneIsUnfinished() throws Exception {
        Rides.book();
        ConfirmUseCarActivity again = Rides.open(ConfirmUseCarActivity.class, Rides.booking("1"));
        TextView economy = again.findViewById(R.id.tv_economy01);
        waitFor("the car levels", () -> "经济型".equals(economy.getText().toString()));
        again.findViewById(R.id.tv_callcar).performClick();
        // The refusal is a toast; the server must still hold only the first order.
        waitFor("the refusal", () -> ShadowToast.showedToast("您有未完成的订单"));
        assertEquals(1, Rides.orders(server).ordersOf(Rides.PHONE).size());
    }

    @Test
    public void aRideForSomeoneElseCarriesTheirNameAndPhone() throws Exception {
        ConfirmUseCarActivity screen = Rides.open(ConfirmUseCarActivity.class, Rides.booking("1"));
        TextView economy = screen.findViewById(R.id.tv_economy01);
        waitFor("the car levels", () -> "经济型".equals(economy.getText().toString()));
        screen.findViewById(R.id.tv_select_passenger).performClick();
        AddPassengerInfoActivity passenger = Screens.next(screen, AddPassengerInfoActivity.class);
        // Empty name and phone give the fill-in toast; a 7-digit phone gives the bad-number toast;
        // an 11-digit phone is accepted.
        Screens.type(passenger, R.id.et_olc_passenger_name, "");
        Screens.type(passenger, R.id.et_olc_passenger_phone, "");
        Screens.click(passenger, R.id.tv_olc_passenger_ok);
        assertEquals("请填写乘车人姓名和手机号", ShadowToast.getTextOfLatestToast());
        Screens.type(passenger, R.id.et_olc_passenger_name, "王芳");
        Screens.type(passenger, R.id.et_olc_passenger_phone, "1380000");
        Screens.click(passenger, R.id.tv_olc_passenger_ok);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        Screens.type(passenger, R.id.et_olc_passenger_phone, "13800138000");
        Screens.click(passenger, R.id.tv_olc_passenger_ok);
        // Robolectric does not pass results between activities on its own, so the passenger
        // screen's result code and intent are handed to the confirm screen here.
        shadowOf(screen).receiveResult(passenger.getIntent(), shadowOf(passenger).getResultCode(),
                shadowOf(passenger).getResultIntent());
        // The chosen passenger's name replaces the select-passenger text and is then sent as the
        // order's passenger name.
        assertEquals("王芳", ((TextView) screen.findViewById(R.id.tv_select_passenger)).getText().toString());

        screen.findViewById(R.id.tv_callcar).performClick();
        Screens.next(screen, TravelDoingActivity.class);
        OnlineCarRoutes.Order order = Rides.orders(server).ordersOf(Rides.PHONE).get(0);
        assertEquals("王芳", order.passengerName);
        assertEquals("13800138000", order.passengerMobile);
    }

    @Test
    public void olderConfirmScreenShowsTheFeesAndWaitsForADriver() throws Exception {
        OlcConfirmUseCarAty screen = Rides.open(OlcConfirmUseCarAty.class,
                new Intent(RuntimeEnvironment.getApplication(), OlcConfirmUseCarAty.class));
        Screens.click(screen, R.id.tv_money);
        Screens.next(screen, OlcFreeDetailsAty.class);
        Screens.click(screen, R.id.tv_ok);
        WaitDriverResponseActivity waiting = Screens.next(screen, WaitDriverResponseActivity.class);
        Screens.click(waiting, R.id.tv_cancel);
        // This is the same waitFor as the static import, written fully qualified.
        cn.seldenor.lianyouclient.Screens.waitFor("waiting finished", waiting::isFinishing);
    }
}
