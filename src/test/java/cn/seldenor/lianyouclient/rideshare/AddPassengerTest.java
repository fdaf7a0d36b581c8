/*
 * Checks how a driver with two seats, one taken by a paid passenger, adds a second passenger: by
 * inviting from the trip screen, by accepting an invite that pops up over the main screen, and by
 * being refused once the car is full. Setup creates the second user, signs the driver in, creates
 * the two-seat driver trip, matches and pays the first passenger, and leaves the second
 * passenger's trip unmatched for the tests.
 */
package cn.seldenor.lianyouclient.rideshare;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static cn.seldenor.lianyouclient.Screens.next;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import backend.RideshareRoutes;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcPsgInviteDriverBean;
import cn.seldenor.lianyouclient.ridesharing.strokedetail.*;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;

import com.google.gson.Gson;

import org.junit.*;

/** The driver takes a second passenger: from the trip screen, or from that passenger's invite. */
public class AddPassengerTest extends RideTest {
    private static final String SECOND = "13800000303";

    private RideshareRoutes.Trip mine;
    private RideshareRoutes.Order first;
    private RideshareRoutes.Trip second;

    @Before
    public void oneSeatLeft() throws Exception {
        server.state().createUser(SECOND, "pass1234");
        signIn(DRIVER);
        mine = driverTrip(DRIVER, 2);
        first = s.matchTrips(passengerTrip(PASSENGER).id, mine.id);
        s.markPaid(first.id);
        second = passengerTrip(SECOND);
    }

    @Test
    public void driverInvitesASecondPassengerFromTheTripScreen() throws Exception {
        InStrokeActivity trip = openTrip(first, 1).get();
        click(trip, R.id.rl_addPsg);
        AddPassengerActivity add = next(trip, AddPassengerActivity.class);
        // The count text is only checked for containing 1; it serves as the signal that the list
        // has loaded before row 0 is clicked.
        waitFor("the passenger on the way", () -> text(add, R.id.tv_driverCount).contains("1"));
        clickIn(row(add, R.id.rv_driver, 0), R.id.tv_itemInviteDriver);

        InviteDriverActivity invite = next(add, InviteDriverActivity.class);
        click(invite, R.id.btn_invitePassenger);
        InStrokeActivity again = next(invite, InStrokeActivity.class);
        // Index 1 is the order just created; index 0 is the first passenger's order from setup.
        RideshareRoutes.Order added = s.orders().get(1);
        assertEquals(second, added.ck);
        assertEquals(mine, added.sj);
        // The reopened trip screen receives the new order's id as a string extra.
        assertEquals(String.valueOf(added.id), again.getIntent().getStringExtra("ORDER_ID"));
    }

    @Test
    public void aPassengersInvitePopsUpOverTheMainScreenAndTheDriverAccepts() throws Exception {
        // The order for the invite exists on the backend before the popup, so accepting it has an
        // order to open.
        RideshareRoutes.Order invited = s.matchTrips(second.id, mine.id);
        MainActivity main = openMain();
        PayOrderTest.onTop(main);
        // The originDistance of "230" in this message is what becomes "0.23KM" on the invite
        // screen: 230 / 1000 = 0.23.
        main.sfcPsgInvite(new Gson().fromJson("{\"ackId\":\"a1\",\"data\":{\"sjStrokeId\":" + mine.id + ",\"ckStrokeId\":" + second.id
                + ",\"strokeInfo\":{\"id\":" + second.id + ",\"username\":\"乘客二\",\"seatNum\":1,\"originDistance\":\"230\","
                + "\"destinationDistance\":\"0\"}}}", SfcPsgInviteDriverBean.class));
        View popup = window(R.id.tv_check);
        assertEquals("乘客乘客二邀请你了，请尽快确认", text(popup, R.id.tv_driver));
        clickIn(popup, R.id.tv_check);

        InviteDriverActivity invite = next(main, InviteDriverActivity.class);
        assertEquals("0.23KM", invite.getIntent().getStringExtra("ORIGIN_DST"));
        click(invite, R.id.btn_acceptInvite);
        InStrokeActivity trip = next(invite, InStrokeActivity.class);
        assertEquals(String.valueOf(invited.id), trip.getIntent().getStringExtra("ORDER_ID"));
        // The extra must be set to 1 explicitly; 0 is only the fallback when it is absent.
        assertEquals(1, trip.getIntent().getIntExtra("IS_DRIVER", 0));
    }

    @Test
    public void aFullCarTakesNoMorePassengers() throws Exception {
        // A third passenger fills the driver's second seat, making two orders in all.
        s.matchTrips(passengerTrip("13800000404").id, mine.id);
        InviteDriverActivity invite = open(InviteDriverActivity.class, new Intent().putExtra("CLICK_STROKE_ID", second.id)
                .putExtra("MY_STROKE_ID", mine.id).putExtra("MY_SEAT_NUM", 2).putExtra("IS_DRIVER", 1));
        click(invite, R.id.btn_invitePassenger);
        toast("车主座位不足");
        // The refusal creates no order, so the count stays at two.
        assertEquals(2, s.orders().size());
    }
}
