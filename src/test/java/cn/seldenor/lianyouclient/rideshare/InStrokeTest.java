package cn.seldenor.lianyouclient.rideshare;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static cn.seldenor.lianyouclient.rideshare.Rides.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.BackendServer;
import backend.RideshareRoutes;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ridesharing.myutils.MyNavigateActivity;
import cn.seldenor.lianyouclient.ridesharing.strokedetail.CallPoliceActivity;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import cn.seldenor.lianyouclient.ridesharing.strokedetail.InStrokeActivity;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A paid order on its way: the driver's and the passenger's steps on the trip screen. */
@RunWith(RobolectricTestRunner.class)
public class InStrokeTest {
    private BackendServer server;
    private RideshareRoutes.State s;
    private RideshareRoutes.Order order;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        grant();
        s = RideshareRoutes.of(server);
        signIn(server, PASSENGER);
        RideshareRoutes.Trip driver = s.publishTrip(DRIVER, 1, "越秀公园", 23.13, 113.26, "白云机场", 23.39, 113.30, TOMORROW, 4);
        RideshareRoutes.Trip mine = s.publishTrip(PASSENGER, 0, "越秀公园", 23.131, 113.261, "白云机场", 23.39, 113.30, TOMORROW, 1);
        order = s.matchTrips(mine.id, driver.id);
        s.markPaid(order.id);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void driverAndPassengerTakeTheTripToItsEnd() throws Exception {
        InStrokeActivity driver = open(DRIVER, 1);
        click(driver, R.id.btn_noticePassenger);
        waitFor("the driver on his way", () -> order.strokeStatus == 95);
        click(driver, R.id.btn_arrivePsgOrigin);
        waitFor("the driver at the pick-up", () -> order.strokeStatus == 100);

        InStrokeActivity passenger = open(PASSENGER, 0);
        click(passenger, R.id.btn_confirmIntoCar);
        waitFor("the passenger in the car", () -> order.strokeStatus == 105);

        InStrokeActivity again = open(DRIVER, 1);
        java.lang.reflect.Field gotOn = InStrokeActivity.class.getDeclaredField("psgGotOn");
        gotOn.setAccessible(true);
        waitFor("the driver's passenger list", () -> {
            try {
                return gotOn.getBoolean(again);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        driver = again;
        click(driver, R.id.btn_go);
        waitFor("set off", () -> order.strokeStatus == 110);
        click(driver, R.id.btn_arrivePsgDestination);
        waitFor("at the destination", () -> order.strokeStatus == 130);

        passenger = open(PASSENGER, 0);
        click(passenger, R.id.btn_confirmArrive);
        waitFor("the trip ended", () -> order.strokeStatus == 135);
        assertEquals(2, order.orderStatus);
        assertEquals(0, BigDecimal.valueOf(order.price).compareTo(s.profile(DRIVER).balance));
    }

    @Test
    public void stepsOutOfTurnAreRefused() throws Exception {
        InStrokeActivity passenger = open(PASSENGER, 0);
        click(passenger, R.id.btn_confirmIntoCar);
        assertEquals("司机还未确认到达您的起点", ShadowToast.getTextOfLatestToast());
        click(passenger, R.id.btn_confirmArrive);
        assertEquals("司机还未确认到达您的终点", ShadowToast.getTextOfLatestToast());

        InStrokeActivity driver = open(DRIVER, 1);
        click(driver, R.id.btn_go);
        assertEquals("乘客还未确认上车", ShadowToast.getTextOfLatestToast());
        assertEquals(90, order.strokeStatus);
    }

    @Test
    public void emergencyHelpCallsTheNumberFromTheTripScreen() throws Exception {
        InStrokeActivity passenger = open(PASSENGER, 0);
        click(passenger, R.id.tv_callPolice);
        CallPoliceActivity help = next(passenger, CallPoliceActivity.class);
        click(help, R.id.ll_callPolice);
        assertEquals("呼叫   110", text(window(R.id.tv_phone_txt), R.id.tv_phone_txt));
        clickIn(window(R.id.ll_tellPhone), R.id.ll_tellPhone);
        waitFor("the call", () -> {
            Intent call = shadowOf(help).peekNextStartedActivity();
            return call != null && Intent.ACTION_CALL.equals(call.getAction());
        });
        assertEquals("tel:110", String.valueOf(shadowOf(help).getNextStartedActivity().getData()));
    }

    @Test
    public void driverNavigatesToTheDestination() throws Exception {
        InStrokeActivity driver = open(DRIVER, 1);
        // What the trip screen's navigate button does once the location client has a fix.
        MyNavigateActivity.startNavigate(driver, 23.13, 113.26, 23.39, 113.30, 2, 368, new java.util.ArrayList<>());
        MyNavigateActivity navi = next(driver, MyNavigateActivity.class);
        AMapNavi engine = AMapNavi.getInstance(navi);
        waitFor("navigation under way", engine::isNavigating);
        assertEquals(new LatLng(23.39, 113.30).latitude, engine.getRoutePoints().get(engine.getRoutePoints().size() - 1).getLatitude(), 1e-6);
        assertEquals(true, engine.getRouteLength() > 25000);
    }

    private InStrokeActivity open(String phone, int isDriver) throws Exception {
        signIn(server, phone);
        return openTrip(order, isDriver).get();
    }
}
