package cn.seldenor.lianyouclient.rideshare;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static cn.seldenor.lianyouclient.rideshare.Rides.*;
import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import backend.BackendServer;
import backend.RideshareRoutes;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcPsgInviteDriverBean;
import cn.seldenor.lianyouclient.ridesharing.strokedetail.AddPassengerActivity;
import cn.seldenor.lianyouclient.ridesharing.strokedetail.InStrokeActivity;
import cn.seldenor.lianyouclient.ridesharing.strokedetail.InviteDriverActivity;

import cn.seldenor.lianyouclient.ui.activity.MainActivity;

import com.google.gson.Gson;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The driver adds a passenger on the way to a trip already under way. */
@RunWith(RobolectricTestRunner.class)
public class AddPassengerTest {
    private static final String SECOND = "13800000303";

    private BackendServer server;
    private RideshareRoutes.State s;
    private RideshareRoutes.Trip driverTrip;
    private RideshareRoutes.Order first;
    private RideshareRoutes.Trip second;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        grant();
        s = RideshareRoutes.of(server);
        server.state().createUser(SECOND, "pass1234");
        signIn(server, DRIVER);
        driverTrip = s.publishTrip(DRIVER, 1, "越秀公园", 23.13, 113.26, "白云机场", 23.39, 113.30, TOMORROW, 2);
        RideshareRoutes.Trip ck = s.publishTrip(PASSENGER, 0, "越秀公园", 23.131, 113.261, "白云机场", 23.39, 113.30, TOMORROW, 1);
        first = s.matchTrips(ck.id, driverTrip.id);
        s.markPaid(first.id);
        second = s.publishTrip(SECOND, 0, "越秀公园", 23.132, 113.262, "白云机场", 23.39, 113.30, TOMORROW, 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void driverInvitesASecondPassengerFromTheTripScreen() throws Exception {
        InStrokeActivity trip = openTrip(first, 1).get();
        click(trip, R.id.rl_addPsg);
        AddPassengerActivity add = next(trip, AddPassengerActivity.class);
        waitFor("the passenger on the way", () -> text(add, R.id.tv_driverCount).contains("1"));
        clickIn(row(add, R.id.rv_driver, 0), R.id.tv_itemInviteDriver);

        InviteDriverActivity invite = next(add, InviteDriverActivity.class);
        click(invite, R.id.btn_invitePassenger);
        InStrokeActivity again = next(invite, InStrokeActivity.class);
        RideshareRoutes.Order added = s.orders().get(1);
        assertEquals(second, added.ck);
        assertEquals(driverTrip, added.sj);
        assertEquals(String.valueOf(added.id), again.getIntent().getStringExtra("ORDER_ID"));
    }

    @Test
    public void aFullCarTakesNoMorePassengers() throws Exception {
        RideshareRoutes.Trip third = s.publishTrip("13800000404", 0, "越秀公园", 23.132, 113.262, "白云机场", 23.39, 113.30, TOMORROW, 1);
        s.matchTrips(third.id, driverTrip.id);
        Intent sent = new Intent(RuntimeEnvironment.getApplication(), InviteDriverActivity.class)
                .putExtra("CLICK_STROKE_ID", second.id).putExtra("MY_STROKE_ID", driverTrip.id).putExtra("MY_SEAT_NUM", 2)
                .putExtra("IS_DRIVER", 1).putExtra("ORIGIN_DST", "0.10KM").putExtra("DESTINATION_DST", "0.00KM");
        InviteDriverActivity invite = Robolectric.buildActivity(InviteDriverActivity.class, sent).setup().get();
        click(invite, R.id.btn_invitePassenger);
        waitFor("the refusal", () -> "车主座位不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, s.orders().size());
    }

    @Test
    public void aPassengersInvitePopsUpOverTheMainScreenAndTheDriverAccepts() throws Exception {
        RideshareRoutes.Order invited = s.matchTrips(second.id, driverTrip.id);
        MainActivity main = openMain();
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(main, MainActivity.class);
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        main.sfcPsgInvite(new Gson().fromJson("{\"ackId\":\"a1\",\"data\":{\"sjStrokeId\":" + driverTrip.id
                + ",\"ckStrokeId\":" + second.id + ",\"strokeInfo\":{\"id\":" + second.id
                + ",\"username\":\"乘客二\",\"seatNum\":1,\"originDistance\":\"230\",\"destinationDistance\":\"0\"}}}",
                SfcPsgInviteDriverBean.class));
        View popup = window(R.id.tv_check);
        assertEquals("乘客乘客二邀请你了，请尽快确认", text(popup, R.id.tv_driver));
        clickIn(popup, R.id.tv_check);

        InviteDriverActivity invite = next(main, InviteDriverActivity.class);
        assertEquals("0.23KM", invite.getIntent().getStringExtra("ORIGIN_DST"));
        click(invite, R.id.btn_acceptInvite);
        InStrokeActivity trip = next(invite, InStrokeActivity.class);
        assertEquals(String.valueOf(invited.id), trip.getIntent().getStringExtra("ORDER_ID"));
        assertEquals(1, trip.getIntent().getIntExtra("IS_DRIVER", 0));
    }
}
