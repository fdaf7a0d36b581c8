/*
 * Drives a booked online-car trip through the driver's stages and through a cancellation, checking
 * both the trip screen and the local backend. Each stage first moves the order on the backend
 * through OnlineCarRoutes.State, then calls the trip screen's matching event method, then waits
 * for the top message that stage shows. The cancellation test walks the reason screen's refusals
 * before a reason is accepted and stored. Each test gets a fresh backend with a signed-in rider,
 * stopped afterwards.
 */
package cn.seldenor.lianyouclient.onlinecar;

import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import backend.BackendServer;
import backend.OnlineCarRoutes;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.Screens;
import cn.seldenor.lianyouclient.onlinecar.activity.FeedbackCancleActivity;
import cn.seldenor.lianyouclient.onlinecar.activity.TravelDoingActivity;
import cn.seldenor.lianyouclient.onlinecar.activity.WaitPayActivity;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.GoingPassengerBean;

import app.online.car.common.event.ArriveDestinationEvent;
import app.online.car.common.event.PassengerArriveEvent;
import app.online.car.common.event.WaitPassengerEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A5 the trip as the driver moves it, A6 cancelling it with a reason. */
@RunWith(RobolectricTestRunner.class)
public class TripTest {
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
    public void theTripFollowsTheDriverToTheFare() throws Exception {
        // The booking runs through the real booking screen, so the order id comes from the trip
        // screen's intent rather than being made up here.
        TravelDoingActivity trip = Rides.book();
        String id = trip.getIntent().getStringExtra("orderId");
        OnlineCarRoutes.State orders = Rides.orders(server);
        TextView top = trip.findViewById(R.id.tv_topMsg);

        // The backend moves first and the empty event follows, so what the screen shows after the
        // event has to come from the backend's order.
        orders.accept(id);
        trip.goingPassenger(new GoingPassengerBean());
        waitFor("the driver on the way", () -> "司机正在路上，请做好上车准备".equals(top.getText().toString()));
        // The driver's name and plate are read back from the backend order, so the check holds for
        // whatever driver the backend assigns.
        assertEquals(orders.order(id).driver.name, ((TextView) trip.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(orders.order(id).driver.vehicleNo, ((TextView) trip.findViewById(R.id.tv_carNumber)).getText().toString());

        orders.arrive(id);
        trip.waitPassenger(new WaitPassengerEvent(null));
        waitFor("the driver waiting", () -> "司机已到达，请尽快上车".equals(top.getText().toString()));

        orders.startTrip(id);
        trip.passengerArriveCar(new PassengerArriveEvent(null));
        waitFor("the trip", () -> "行程开始，请系好安全带".equals(top.getText().toString()));

        // Both backend steps come before the arrival event, so the order is already at the fare
        // stage when the screen reacts and moves on to payment.
        orders.reachDestination(id);
        orders.confirmFare(id);
        trip.arriveDestination(new ArriveDestinationEvent(null));
        WaitPayActivity pay = Screens.next(trip, WaitPayActivity.class);
        // The payment screen must carry the same order id the trip screen had.
        assertEquals(id, pay.getIntent().getStringExtra("orderId"));
    }

    @Test
    public void cancelledTripAsksForAReasonAndSendsIt() throws Exception {
        TravelDoingActivity trip = Rides.bookAndCancel();
        String id = trip.getIntent().getStringExtra("orderId");
        FeedbackCancleActivity reasons = Screens.next(trip, FeedbackCancleActivity.class);
        // No driver had accepted yet, so the backend records the before-acceptance cancel status.
        assertEquals(OnlineCarRoutes.CANCELLED_BEFORE_ACCEPT, Rides.orders(server).order(id).subStatus);

        RecyclerView list = reasons.findViewById(R.id.recyclerView);
        // Waits for all five reasons; position 4, the last one, is tapped below.
        waitFor("the reasons", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        // No reason picked: nothing is sent.
        reasons.findViewById(R.id.tv_ok).performClick();
        assertEquals("请先选择投诉项", ShadowToast.getTextOfLatestToast());
        // "其他" with nothing typed: nothing is sent either.
        Rides.tap(list, 4);
        reasons.findViewById(R.id.tv_ok).performClick();
        assertEquals("请填入具体原因", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt reached the backend, so no feedback is stored yet.
        assertNull(Rides.orders(server).order(id).cancelFeedback);

        // Position 1 is a preset reason, so no typed text is needed and its label is what the
        // backend stores.
        Rides.tap(list, 1);
        reasons.findViewById(R.id.tv_ok).performClick();
        // The reason screen finishes only after the send completes, which is why the backend is
        // read after this wait.
        waitFor("the reason sent", () -> reasons.isFinishing());
        assertEquals("司机迟迟不来", Rides.orders(server).order(id).cancelFeedback);
    }
}
