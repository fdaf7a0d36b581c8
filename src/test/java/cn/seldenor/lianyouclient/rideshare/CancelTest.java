package cn.seldenor.lianyouclient.rideshare;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static cn.seldenor.lianyouclient.rideshare.Rides.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;

import backend.BackendServer;
import backend.RideshareRoutes;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ridesharing.cancel.CancelResultActivity;
import cn.seldenor.lianyouclient.ridesharing.cancel.CancelStrokeActivity;
import cn.seldenor.lianyouclient.ridesharing.strokedetail.InStrokeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Cancelling a matched trip from the trip screen: the rules, the reasons, the result. */
@RunWith(RobolectricTestRunner.class)
public class CancelTest {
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
    public void passengerCancelsGivesAReasonAndSeesTheResult() throws Exception {
        ActivityController<InStrokeActivity> trip = openTrip(order, 0);
        click(trip.get(), R.id.tv_cancelOrder);
        CancelStrokeActivity cancel = next(trip.get(), CancelStrokeActivity.class);
        waitFor("today's cancellations left", () -> text(cancel, R.id.tv_dutyTimes).contains("3"));

        click(cancel, R.id.tv_cancelConfirm);
        waitFor("the order cancelled", () -> order.orderStatus == 8);
        ExpandableListView reasons = cancel.findViewById(R.id.expList);
        reasons.expandGroup(0);
        shadowOf(Looper.getMainLooper()).idle();
        reasons.performItemClick(null, 1, 0);
        click(cancel, R.id.btn_confirmReason);
        waitFor("the reason kept", () -> !s.cancelReasons().isEmpty());
        assertTrue(s.cancelReasons().get(0)[1].length() > 1);

        // The trip screen hands the cancel screen's answer on to the result screen.
        Intent answer = shadowOf(cancel).getResultIntent();
        shadowOf(trip.get()).receiveResult(new Intent(trip.get(), CancelStrokeActivity.class), shadowOf(cancel).getResultCode(), answer);
        CancelResultActivity result = next(trip.get(), CancelResultActivity.class);
        waitFor("the driver on the result", () -> text(result, R.id.tv_invitePsgName).length() > 0);
        assertEquals("白云机场", text(result, R.id.tv_psgInviteDestination));
    }

    @Test
    public void aCancelledOrderCannotBeCancelledAgainNorAfterTheDailyLimit() throws Exception {
        CancelStrokeActivity cancel = openCancel();
        click(cancel, R.id.tv_cancelConfirm);
        waitFor("the order cancelled", () -> order.orderStatus == 8);
        cancel = openCancel();
        click(cancel, R.id.tv_cancelConfirm);
        waitFor("the second cancel refused", () -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));

        RideshareRoutes.Trip other = s.publishTrip(DRIVER + "9", 1, "越秀公园", 23.13, 113.26, "白云机场", 23.39, 113.30, TOMORROW, 4);
        order = s.matchTrips(order.ck.id, other.id);
        s.setCancelsPerDay(1);
        cancel = openCancel();
        click(cancel, R.id.tv_cancelConfirm);
        waitFor("the limit", () -> "今日取消次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, order.orderStatus);
    }

    /** The cancel screen as the passenger's trip screen opens it. */
    private CancelStrokeActivity openCancel() {
        Intent sent = new Intent(RuntimeEnvironment.getApplication(), CancelStrokeActivity.class)
                .putExtra("ORDER_ID", String.valueOf(order.id)).putExtra("IS_DRIVER", false)
                .putExtra("ORDER_STROKE_STATUS", order.strokeStatus).putExtra("SERVICE_TYPE", 2).putExtra("PHONE_NUM", DRIVER);
        return Robolectric.buildActivity(CancelStrokeActivity.class, sent).setup().get();
    }
}
