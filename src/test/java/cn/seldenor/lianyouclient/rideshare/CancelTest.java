/*
 * Exercises a passenger cancelling a paid, matched ride-share order: through the trip screen with
 * a reason and on to the result screen, then the refusals for an already-cancelled order and for a
 * used-up daily limit. Each test starts signed in as the passenger with the order from paidOrder,
 * whose status fields the tests read directly as the backend changes them.
 */
package cn.seldenor.lianyouclient.rideshare;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static cn.seldenor.lianyouclient.Screens.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;

import backend.RideshareRoutes;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ridesharing.cancel.*;
import cn.seldenor.lianyouclient.ridesharing.strokedetail.InStrokeActivity;

import org.junit.*;

/** Cancelling a matched trip from the trip screen: the rules, the reasons, the result. */
public class CancelTest extends RideTest {
    private RideshareRoutes.Order order;

    @Before
    public void paid() throws Exception {
        signIn(PASSENGER);
        order = paidOrder();
    }

    @Test
    public void passengerCancelsGivesAReasonAndSeesTheResult() throws Exception {
        InStrokeActivity trip = openTrip(order, 0).get();
        click(trip, R.id.tv_cancelOrder);
        CancelStrokeActivity cancel = next(trip, CancelStrokeActivity.class);
        // Confirming before the count of cancellations left has loaded would act on an unloaded
        // screen, so the test waits for the 3 first.
        waitFor("today's cancellations left", () -> text(cancel, R.id.tv_dutyTimes).contains("3"));

        click(cancel, R.id.tv_cancelConfirm);
        // Each step waits for the screen's answer, not only the server's: the reason goes under the id the answer brings.
        waitFor("the cancel part closed", () -> cancel.findViewById(R.id.rl_cancel).getVisibility() == android.view.View.GONE);
        // The order object read here changes as the backend cancels, so it is at status 8 once the
        // cancel part has closed.
        assertEquals(8, order.orderStatus);
        ExpandableListView reasons = cancel.findViewById(R.id.expList);
        // The group is expanded and the looper idled so that its child rows exist; flat position 1
        // is then the first child of group 0.
        reasons.expandGroup(0);
        shadowOf(Looper.getMainLooper()).idle();
        reasons.performItemClick(null, 1, 0);
        click(cancel, R.id.btn_confirmReason);
        waitFor("the reason sent", cancel::isFinishing);
        assertTrue(s.cancelReasons().get(0)[1].length() > 1);

        // The trip screen hands the cancel screen's answer on to the result screen.
        shadowOf(trip).receiveResult(new Intent(trip, CancelStrokeActivity.class), shadowOf(cancel).getResultCode(),
                shadowOf(cancel).getResultIntent());
        CancelResultActivity result = next(trip, CancelResultActivity.class);
        waitFor("the driver on the result", () -> text(result, R.id.tv_invitePsgName).length() > 0);
        assertEquals("白云机场", text(result, R.id.tv_psgInviteDestination));
    }

    @Test
    public void aCancelledOrderCannotBeCancelledAgainNorAfterTheDailyLimit() throws Exception {
        // The first confirm cancels the order; the wait below holds until the backend shows status
        // 8.
        click(openCancel(), R.id.tv_cancelConfirm);
        waitFor("the order cancelled", () -> order.orderStatus == 8);
        // A second cancel screen for the same order is refused with the already-cancelled toast.
        click(openCancel(), R.id.tv_cancelConfirm);
        toast("订单已取消");

        // A new driver trip gives a fresh, uncancelled order for the same passenger trip.
        order = s.matchTrips(order.ck.id, driverTrip(DRIVER + "9", 4).id);
        // With the limit at 1, the cancel made earlier in this test has used up today's allowance.
        s.setCancelsPerDay(1);
        click(openCancel(), R.id.tv_cancelConfirm);
        toast("今日取消次数已用完");
        // The refused cancel leaves the new order at status 0.
        assertEquals(0, order.orderStatus);
    }

    /**
     * Opens the cancel screen directly with the extras it reads: the order id as a string, a false
     * IS_DRIVER, the order's stroke status, service type 1 and the phone number.
     */
    private CancelStrokeActivity openCancel() {
        return open(CancelStrokeActivity.class, new Intent().putExtra("ORDER_ID", String.valueOf(order.id)).putExtra("IS_DRIVER", false)
                .putExtra("ORDER_STROKE_STATUS", order.strokeStatus).putExtra("SERVICE_TYPE", 1).putExtra("PHONE_NUM", DRIVER));
    }
}
