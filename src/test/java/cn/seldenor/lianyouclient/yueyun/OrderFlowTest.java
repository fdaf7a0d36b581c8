/*
 * Robolectric tests that take one order between a passenger and a driver through arrival,
 * boarding, payment, cancellation, navigation and ratings. Setup makes both users with trips,
 * sends an invitation and keeps order 1 from the backend's state. Tests move the order by writing
 * its status directly or by tapping through the driver's trip screen or the passenger's trip
 * detail. They then read the same object to see what the app changed. The location-service tests
 * run the service by hand with a separate Redis server swapped in by port through withRedis.
 */
package cn.seldenor.lianyouclient.yueyun;

import static cn.seldenor.lianyouclient.Screens.*;
import static cn.seldenor.lianyouclient.yueyun.YueyunFlows.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import backend.*;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.Screens;
import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.service.LocationService;
import cn.seldenor.yueyun.ridesharing.ui.activity.*;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;
import com.umeng.pro.RideApi;
import com.umeng.pro.AppGlobals;

import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import vellanix.ezcx.net.apublic.ui.ComplainAty;
import vellanix.ezcx.net.apublic.widget.HeadLayout;

/** An order between a passenger and a driver, from the driver's arrival to payment and ratings. */
@RunWith(RobolectricTestRunner.class)
public class OrderFlowTest {
    private BackendServer server;
    private BackendState.User passenger, driver;
    /**
     * The backend's own order object: writes here are seen by the app, and changes the app makes
     * show up here.
     */
    private YueyunRoutes.Order order;

    @Before
    public void setUp() throws Exception {
        server = YueyunFlows.start();
        passenger = YueyunFlows.passengerWithTrip(server, "13900000032");
        driver = YueyunFlows.driverWithTrip(server, "13900000031", 3);
        // The invitation creates the order that the backend stores under id 1.
        RideApi.getInstance().inviteByStroke(uid(), token(), 1, 2, 0).toBlocking().first();
        order = YueyunRoutes.of(server).orders.get(1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private DriverRouteDatailedAty driverTrip() throws Exception {
        // The driver logs in through YueyunFlows.login, not LocalBackend.signIn as the passenger
        // does.
        YueyunFlows.login(server, "13900000031");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverRouteDatailedAty.class)
                .putExtra("driver_store_id", 2);
        DriverRouteDatailedAty trip = Robolectric.buildActivity(DriverRouteDatailedAty.class, intent).setup().get();
        // The first passenger row is taken up before the trip is handed back.
        row(trip, trip.findViewById(R.id.rv_passenger), 0);
        return trip;
    }

    private StrokeDetailActivity passengerTrip() throws Exception {
        LocalBackend.signIn(server, "13900000032");
        FragmentActivity host = YueyunFlows.host();
        YueyunFlows.home(host);
        // The passenger's trip is the first row of the published schedule; tapping it opens
        // StrokeDetailActivity.
        row(host, host.findViewById(R.id.rv_published_schedule), 0).performClick();
        return next(host, StrokeDetailActivity.class);
    }

    @Test
    public void driverReportsArrivalThenTheTripsEnd() throws Exception {
        DriverRouteDatailedAty trip = driverTrip();
        // Before arrival the action button reads driver_arrive2; one tap sets status 100, then its
        // label becomes passenger_confirm_and_pay.
        assertEquals(trip.getString(R.string.driver_arrive2), text(trip, R.id.tv_invite));
        click(trip, R.id.tv_invite);
        waitFor("the arrival", () -> order.status == 100);
        waitFor("the next step", () -> trip.getString(R.string.passenger_confirm_and_pay).equals(text(trip, R.id.tv_invite)));
        click(trip, R.id.tv_invite);
        // The second tap moves the order from 100 to 105.
        waitFor("the passenger on board", () -> order.status == 105);
    }

    @Test
    public void passengerPaysFromTheBalanceOnlyWhenItIsEnough() throws Exception {
        // Status 100 is where the passenger's confirm button leads to payment.
        order.status = 100;
        StrokeDetailActivity detail = passengerTrip();
        click(detail, R.id.tv_confirm);
        PaymentMethodActivity pay = next(detail, PaymentMethodActivity.class);
        click(pay, R.id.tv_payment_yue);
        // No balance is set yet, so the balance payment is refused; the test waits for the
        // confirmgeton request, then settles so the refusal is fully handled.
        waitFor("the refusal", () -> server.requests().stream().anyMatch(r -> r.endsWith("order/confirmgeton")));
        YueyunFlows.settle();
        assertFalse(pay.isFinishing());
        assertEquals(100, order.status);

        // 50.0 covers the 20.00 fare: after paying, 50.0 − 20.0 = 30.0 is left and the status is
        // 110.
        YueyunRoutes.of(server).balances.put(passenger.id, 50.0);
        assertEquals("支付成功", YueyunFlows.toast(() -> click(pay, R.id.tv_payment_yue)));
        cn.seldenor.lianyouclient.Screens.waitFor("pay finished", pay::isFinishing);
        assertEquals(110, order.status);
        assertEquals(30.0, YueyunRoutes.of(server).balances.get(passenger.id), 0.001);
    }

    @Test
    public void passengerPaysThePriceWithTheThankFee() throws Exception {
        order.status = 100;
        // The thank fee is added to the passenger's fields before the detail loads.
        order.passenger.fields.put("thank_fee", "5.00");
        StrokeDetailActivity detail = passengerTrip();
        click(detail, R.id.tv_confirm);
        PaymentMethodActivity pay = next(detail, PaymentMethodActivity.class);
        // Fare 20.00 plus thank fee 5.00 gives the price "25.0" handed to the payment screen.
        assertEquals("25.0", pay.getIntent().getStringExtra("orderPrice"));
    }

    @Test
    public void passengerCancelsWithAReason() throws Exception {
        StrokeDetailActivity detail = passengerTrip();
        click(detail, R.id.tv_cancel);
        PassengerCancelOrderActivity cancel = next(detail, PassengerCancelOrderActivity.class);
        click(cancel, R.id.rb_reason_two);
        click(cancel, R.id.tv_commit);
        waitFor("the cancel", () -> order.status == 140);
        // The cancel reason stored is the label of the chosen radio button, and the passenger's
        // side is marked cancelled.
        assertEquals(text(cancel, R.id.rb_reason_two), order.cancelReason);
        assertTrue(order.passenger.cancelled);
    }

    @Test
    public void aLateCancelCostsThePenaltyFirst() throws Exception {
        // liquidated_damages_time is set to 120, after which cancelling costs the 5.00 penalty
        // this test shows.
        server.state().putSfcConfig("liquidated_damages_time", "120");
        // 8.0 is enough for the 5.00 penalty: 8.0 − 5.0 = 3.0 is left.
        YueyunRoutes.of(server).balances.put(passenger.id, 8.0);
        StrokeDetailActivity detail = passengerTrip();
        click(detail, R.id.tv_cancel);
        PayBreachOfContractActivity penalty = next(detail, PayBreachOfContractActivity.class);
        assertTrue(text(penalty, R.id.tv_price).contains("5.00"));
        // 90 is the status the invitation left the order in; opening the penalty screen does not
        // change it.
        assertEquals(90, order.status);

        // WeChat is asked to pay and answers nothing: the order stays as it was.
        click(penalty, R.id.tv_payment_weixin);
        waitFor("the charge", () -> server.requests().stream().anyMatch(r -> r.endsWith("order/liquidateddamages")));
        YueyunFlows.settle();
        assertEquals(90, order.status);
        assertFalse(penalty.isFinishing());

        click(penalty, R.id.tv_payment_yue);
        PassengerCancelOrderActivity reasons = next(penalty, PassengerCancelOrderActivity.class);
        // Paying from the balance cancels the order (140) and opens the reasons screen.
        assertEquals(140, order.status);
        assertEquals(3.0, YueyunRoutes.of(server).balances.get(passenger.id), 0.001);
        click(reasons, R.id.tv_commit);
        // Committing with no reason tapped stores the first reason's label.
        waitFor("the reason", () -> text(reasons, R.id.rb_reason_one).equals(order.cancelReason));
    }

    @Test
    public void driverCancelsAndThePassengerWaitsAgain() throws Exception {
        DriverRouteDatailedAty trip = driverTrip();
        click(trip, R.id.tv_cancel);
        DriverCancelOrderActivity cancel = next(trip, DriverCancelOrderActivity.class);
        click(cancel, R.id.rb_reason_three);
        click(cancel, R.id.tv_commit);
        waitFor("the cancel", () -> order.status == 140);
        // cancelledBy 1 marks the driver as the one who cancelled.
        assertEquals(1, order.cancelledBy);
        assertEquals(0, order.passenger.isStart);
        // The passenger is not marked cancelled and isStart goes back to 0, so the passenger waits
        // again.
        assertFalse(order.passenger.cancelled);
    }

    @Test
    public void passengerConfirmsTheArrivalAndGoesOnToRate() throws Exception {
        // At 130 the passenger's confirm button confirms the arrival.
        order.status = 130;
        StrokeDetailActivity detail = passengerTrip();
        click(detail, R.id.tv_confirm);
        next(detail, EvaluateDriverActivity.class);
        assertEquals(135, order.status);
        // Confirming moves the order to 135 and must not send a cancelorder request.
        assertTrue(server.requests().stream().noneMatch(r -> r.endsWith("order/cancelorder")));
    }

    @Test
    public void passengerRatesTheDriverAfterTheTripAndSeesThePrice() throws Exception {
        order.status = 135;
        // payChannel "balance" is what the price screen shows as "余额支付".
        order.payChannel = "balance";
        StrokeDetailActivity detail = passengerTrip();
        click(detail, R.id.tv_confirm);
        EvaluateDriverActivity rate = next(detail, EvaluateDriverActivity.class);
        android.view.ViewGroup stars = rate.findViewById(R.id.xlh_rating);
        // Children are indexed from 0, so child 3 is the fourth star and gives rank 4.
        stars.getChildAt(3).performClick();
        Screens.type(rate, R.id.et_evaluation, "准时礼貌");
        click(rate, R.id.tv_commit);
        EvaluateDriverCompleteActivity done = next(rate, EvaluateDriverCompleteActivity.class);
        assertEquals(4, order.comments.get(0).get("rank").getAsInt());
        assertEquals("准时礼貌", order.comments.get(0).get("content").getAsString());

        click(done, R.id.price_detailed);
        PriceDetailAty price = next(done, PriceDetailAty.class);
        // The fare is loaded after the screen opens, so the test waits for "20.00".
        waitFor("the fare", () -> "20.00".equals(text(price, R.id.fare_total)));
        assertEquals("余额支付", text(price, R.id.paymen_title));
    }

    @Test
    public void runningTripUploadsTheDriversPositions() throws Exception {
        withRedis(redis -> {
            DriverRouteDatailedAty trip = driverTrip();
            Intent started;
            // The trip screen may start other services first, so started services are taken until
            // the LocationService appears.
            do {
                started = shadowOf(trip).getNextStartedService();
            } while (!started.getComponent().getClassName().equals(LocationService.class.getName()));
            // The service is started for the same trip, 2, passed as a string.
            assertEquals("2", started.getStringExtra("stroke_id"));
            // Robolectric does not run started services, so this one is built by hand from the
            // captured intent.
            LocationService service = Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1).get();
            AMapLocation fix = new AMapLocation("gps");
            fix.setLatitude(FROM_LAT);
            fix.setLongitude(FROM_LON);
            fix.setCityCode("0571");
            // The service keeps a helper in locationClient; fixes are fed in through that helper's
            // locationListener.
            Object helper = cn.seldenor.lianyouclient.Screens.field(service, "locationClient");
            // Fixes come faster than the uploads: each goes up once, all over one connection.
            for (int i = 0; i < 5; i++) {
                ((AMapLocationListener) cn.seldenor.lianyouclient.Screens.field(helper, "locationListener")).onLocationChanged(fix);
            }
            // Five fixes give five entries in the trip's Redis list, under the app's key prefix.
            waitFor("the uploads", () -> redis.lists.containsKey(AppGlobals.redisKeyPrefix + "stroke_location_2")
                    && redis.lists.get(AppGlobals.redisKeyPrefix + "stroke_location_2").size() == 5);
            // Entries are pushed in order, so the last one (index 4) holds the fix's latitude as
            // JSON.
            assertTrue(redis.lists.get(AppGlobals.redisKeyPrefix + "stroke_location_2").get(4).contains("\"lat\":" + FROM_LAT));
            // Exactly one thread named "redis-client" means all five uploads shared one
            // connection.
            assertEquals(1, Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("redis-client")).count());
            // The list, made by the first push, expires after a day.
            assertEquals(Long.valueOf(86400000L), redis.expiries.get(AppGlobals.redisKeyPrefix + "stroke_location_2"));
        });
    }

    @Test
    public void aFailedFixIsNotUploadedAsAPosition() throws Exception {
        withRedis(redis -> {
            LocationService service = Robolectric.buildService(LocationService.class, tripTwo()).create().startCommand(0, 1).get();
            AMapLocationListener listener = cn.seldenor.lianyouclient.Screens.field(
                    cn.seldenor.lianyouclient.Screens.field(service, "locationClient"), "locationListener");
            AMapLocation failed = new AMapLocation("gps");
            // A non-zero error code marks a failed fix.
            failed.setErrorCode(12);
            listener.onLocationChanged(failed);
            // Settling before the good fix means a failed fix, had it been uploaded, would be
            // entry 0 and fail the check below.
            YueyunFlows.settle();
            AMapLocation fix = new AMapLocation("gps");
            fix.setLatitude(FROM_LAT);
            fix.setLongitude(FROM_LON);
            listener.onLocationChanged(fix);
            String key = AppGlobals.redisKeyPrefix + "stroke_location_2";
            waitFor("the upload", () -> redis.lists.containsKey(key) && !redis.lists.get(key).isEmpty());
            assertTrue(redis.lists.get(key).get(0).contains("\"lat\":" + FROM_LAT));
            // The service is destroyed by hand because it was not built through a controller that
            // destroys it.
            service.onDestroy();
        });
    }

    @Test
    public void locationServiceStartedAgainKeepsOneClientAndStopsItAtTheEnd() throws Exception {
        org.robolectric.android.controller.ServiceController<LocationService> controller =
                Robolectric.buildService(LocationService.class, tripTwo()).create().startCommand(0, 1);
        // The helper from the first start is kept, so the check below is about that helper even if
        // a second start replaced it.
        Object first = cn.seldenor.lianyouclient.Screens.field(controller.get(), "locationClient");
        controller.startCommand(0, 2);
        controller.destroy();
        // After a second start and destroy, the first helper's client is no longer started.
        assertFalse(((com.amap.api.location.AMapLocationClient) cn.seldenor.lianyouclient.Screens.field(first, "locationClient")).isStarted());
    }

    @Test
    public void locationServiceIsRestartedWithItsTrip() throws Exception {
        Intent start = tripTwo();
        LocationService service = Robolectric.buildService(LocationService.class, start).create().get();
        // A killed service comes back with the intent that names the trip, not with none.
        assertEquals(android.app.Service.START_REDELIVER_INTENT, service.onStartCommand(start, 0, 1));
        service.onDestroy();
    }

    /** The intent that starts the location service for trip 2. */
    private static Intent tripTwo() {
        return new Intent(RuntimeEnvironment.getApplication(), LocationService.class).putExtra("stroke_id", "2");
    }

    /**
     * A callback of its own, because a case body must be able to throw checked exceptions.
     */
    private interface RedisCase {
        void run(YueyunRoutes.Redis redis) throws Exception;
    }

    /** Runs a case with the app's Redis pointed at a stand-in of its own, and puts the port back after. */
    private static void withRedis(RedisCase body) throws Exception {
        YueyunRoutes.Redis redis = YueyunRoutes.Redis.start();
        // The old port is kept so the finally block can put it back.
        String port = AppGlobals.redisPort;
        AppGlobals.redisPort = "" + redis.port();
        try {
            body.run(redis);
        } finally {
            // Restoring in finally puts the port back even when the case fails, so later tests
            // reach the usual Redis.
            AppGlobals.redisPort = port;
            redis.stop();
        }
    }

    @Test
    public void driverArrivesAndRatesThePassenger() throws Exception {
        // At 110 the driver's button reports reaching the destination.
        order.status = 110;
        DriverRouteDatailedAty trip = driverTrip();
        assertEquals(trip.getString(R.string.arrive_passenger_destination), text(trip, R.id.tv_invite));
        click(trip, R.id.tv_invite);
        NotEvaluateAty notRated = next(trip, NotEvaluateAty.class);
        // The tap moves the order to 130 and opens the not-rated screen.
        assertEquals(130, order.status);
        click(notRated, R.id.btn_evaluate_commit);
        EvaluatingAty rating = next(notRated, EvaluatingAty.class);
        Screens.type(rating, R.id.et_evaluate_remark, "很准时");
        click(rating, R.id.btn_evaluate_commit);
        next(rating, EvaluateFinishAty.class);
        // The driver's rating is stored as the order's second comment; it is rank 5, though no
        // star was tapped.
        assertEquals(5, order.comments.get(1).get("rank").getAsInt());
        assertEquals("很准时", order.comments.get(1).get("content").getAsString());
    }

    @Test
    public void driverNavigatesToThePassengersStart() throws Exception {
        DriverRouteDatailedAty trip = driverTrip();
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(30.30);
        fix.setLongitude(120.10);
        // The fix is fed through the locationClient helper held by the trip screen's presenter, so
        // the route starts from it.
        Object helper = cn.seldenor.lianyouclient.Screens.field(cn.seldenor.lianyouclient.Screens.field(trip, "presenter"), "locationClient");
        ((AMapLocationListener) cn.seldenor.lianyouclient.Screens.field(helper, "locationListener")).onLocationChanged(fix);
        click(trip, R.id.tv_navigation);
        NavigateActivity navigate = next(trip, NavigateActivity.class);
        AMapNavi navi = AMapNavi.getInstance(navigate);
        waitFor("the navigation", navi::isNavigating);
        List<NaviLatLng> route = navi.getRoutePoints();
        // The planned route starts at the fed fix (30.30) and ends at the passenger's start,
        // FROM_LAT/FROM_LON.
        assertEquals(30.30, route.get(0).getLatitude(), 1e-6);
        assertEquals(FROM_LAT, route.get(route.size() - 1).getLatitude(), 1e-6);
        assertEquals(FROM_LON, route.get(route.size() - 1).getLongitude(), 1e-6);
        navigate.finish();
    }

    @Test
    public void tripDetailOpensTheComplaintAboutItsDriver() throws Exception {
        StrokeDetailActivity detail = passengerTrip();
        click(detail, R.id.tv_complaints);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // The complaint intent names the driver and the order by id.
        assertEquals(driver.id, intent.getIntExtra("user_id", 0));
        assertEquals(order.id, intent.getIntExtra("order_id", 0));
        ComplainAty complain =
                Robolectric.buildActivity(ComplainAty.class, intent).setup().get();
        assertTrue(YueyunFlows.shows(complain, "投诉司机"));
        assertEquals(complain.getString(R.string.complain_driver_five), text(complain, R.id.rb_complain_five));
    }

    @Test
    public void tripDetailsListTheOrderAndMarkTheArrival() throws Exception {
        DriverRouteDatailedAty trip = driverTrip();
        HeadLayout head = trip.findViewById(R.id.hl_head);
        // The header's right-hand text opens the order list.
        head.getRightTextView().performClick();
        DriverOrderDeailedAty orders = next(trip, DriverOrderDeailedAty.class);
        // Tapping tv_invite in the list's first row marks the arrival, status 100, as the trip
        // screen's button does.
        row(orders, orders.findViewById(R.id.rv_fellow), 0).findViewById(R.id.tv_invite).performClick();
        waitFor("the arrival", () -> order.status == 100);
    }
}
