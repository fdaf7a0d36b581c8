/*
 * Covers the passenger's publish flow from the ride-sharing tab, then the waiting screen that
 * follows. Picking a place reads history stored in preferences; the publish screen fetches a fare,
 * and two pickers take the start window. Publishing creates a trip in backend state, and the
 * waiting screen receives that trip's id. The other tests seed trips and orders in s directly,
 * open WaitDriverActivity through openWait, and check inviting a driver and cancelling.
 */
package cn.seldenor.lianyouclient.rideshare;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static cn.seldenor.lianyouclient.Screens.next;
import static org.junit.Assert.*;

import android.content.Intent;

import backend.RideshareRoutes;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ridesharing.publishstroke.PublishStrokeActivity;
import cn.seldenor.lianyouclient.ridesharing.selectpos.SelectPositionActivity;
import cn.seldenor.lianyouclient.ridesharing.strokedetail.*;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;

import com.google.gson.Gson;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/** From the ride-sharing tab: pick the ends, publish, wait for a match, invite a driver, cancel a waiting trip. */
public class PublishFlowTest extends RideTest {
    @Test
    public void passengerPicksTheDestinationAndPublishes() throws Exception {
        signIn(PASSENGER);
        // History stored under select_position/history lets the picker list two places without a
        // search. Row 1 is the second entry.
        PreferenceUtil.putValue(RuntimeEnvironment.getApplication(), "select_position", "history", new Gson().toJson(Arrays.asList(
                place("天河客运站", "440106", 23.17, 113.34), place("白云机场", "440111", 23.39, 113.30))));
        MainActivity main = openMain();
        // Clicking the destination field in the tab fragment starts the place picker.
        tab(main).getView().findViewById(R.id.rl_destination).performClick();

        SelectPositionActivity pick = next(main, SelectPositionActivity.class);
        // Focusing the destination field makes the chosen row fill the destination. The origin
        // stays at the place name that signIn stored.
        pick.findViewById(R.id.et_destination).requestFocus();
        clickIn(row(pick, R.id.rv_address, 1), R.id.item);

        PublishStrokeActivity publish = next(pick, PublishStrokeActivity.class);
        // The wait holds until the fare text contains 元.
        waitFor("the fare estimate", () -> text(publish, R.id.together).contains("元"));
        submitPicker(publish); // earliest start
        submitPicker(publish); // latest start
        click(publish, R.id.issue);
        click(publish, R.id.publish);

        WaitDriverActivity wait = next(publish, WaitDriverActivity.class);
        // Index 0 is this trip, since the test publishes nothing before it.
        RideshareRoutes.Trip trip = s.trips().get(0);
        assertEquals("越秀公园", trip.origin);
        assertEquals("白云机场", trip.destination);
        assertEquals(0, trip.isDriver);
        assertTrue(trip.price > 0);
        // The waiting screen receives the trip id as an int STROKE_ID extra.
        assertEquals(trip.id, wait.getIntent().getIntExtra("STROKE_ID", -1));
    }

    @Test
    public void waitingPassengerSeesTheDriverAndInvitesHim() throws Exception {
        signIn(PASSENGER);
        // A four-seat driver trip on the same route is the one the waiting screen lists, so the
        // driver count text contains 1.
        RideshareRoutes.Trip driver = driverTrip(DRIVER, 4);
        RideshareRoutes.Trip mine = passengerTrip(PASSENGER);
        WaitDriverActivity wait = openWait(mine);
        waitFor("the passing driver", () -> text(wait, R.id.tv_driverCount).contains("1"));

        // Row 0's invite button opens the invite screen. Inviting creates an order that links mine
        // as ck and driver as sj, at orderStatus 0.
        clickIn(row(wait, R.id.rv_driver, 0), R.id.tv_itemInviteDriver);
        InviteDriverActivity invite = next(wait, InviteDriverActivity.class);
        click(invite, R.id.btn_inviteDriver);
        waitFor("the order", () -> !s.orders().isEmpty());
        RideshareRoutes.Order order = s.orders().get(0);
        assertEquals(mine, order.ck);
        assertEquals(driver, order.sj);
        assertEquals(0, order.orderStatus);
    }

    @Test
    public void aWaitingTripIsCancelledUnlessAnOrderIsPending() throws Exception {
        signIn(PASSENGER);
        RideshareRoutes.Trip mine = passengerTrip(PASSENGER);
        // A pending order on the trip blocks cancelling: a toast appears and the trip status stays
        // 0.
        RideshareRoutes.Order pending = s.matchTrips(mine.id, driverTrip(DRIVER, 4).id);
        WaitDriverActivity wait = openWait(mine);
        waitFor("the trip shown", () -> text(wait, R.id.tv_detailOrigin).equals("越秀公园"));
        click(wait, R.id.tv_detailCancel);
        toast("您需要先取消订单");
        assertEquals(0, mine.status);

        // A second trip an hour later has no order, so its cancel goes through. The screen
        // finishes and the status becomes 8, while the first trip's pending order stays at 0.
        RideshareRoutes.Trip alone = s.publishTrip(PASSENGER, 0, "越秀公园", 23.131, 113.261, "白云机场", 23.39, 113.30, TOMORROW + 3600, 1);
        WaitDriverActivity again = openWait(alone);
        waitFor("the trip shown", () -> text(again, R.id.tv_detailOrigin).equals("越秀公园"));
        click(again, R.id.tv_detailCancel);
        clickIn(window(R.id.tv_cancelConfirm), R.id.tv_cancelConfirm);
        waitFor("the trip cancelled", again::isFinishing);
        assertEquals(8, alone.status);
        assertEquals(0, pending.orderStatus);
    }

    /**
     * Opens the waiting screen for the trip as the passenger (IS_DRIVER 0).
     */
    private static WaitDriverActivity openWait(RideshareRoutes.Trip mine) {
        return open(WaitDriverActivity.class, new Intent().putExtra("STROKE_ID", mine.id).putExtra("IS_DRIVER", 0));
    }
}
