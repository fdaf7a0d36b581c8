/*
 * Drives the passenger screens of ride sharing under Robolectric against a local backend that
 * setUp starts fresh for each test and tearDown stops. Each test first seeds backend data through
 * the app's own RideApi client, blocking on the first answer. It then opens screens, clicks views
 * and waits on lists, toasts and popups through the YueyunFlows and Screens helpers. Finally it
 * checks what the backend stored or what the screens show. Driver trips are always published
 * before the passenger's, and the assertions read the passenger's trip as stroke 2.
 */
package cn.seldenor.lianyouclient.yueyun;

import static cn.seldenor.lianyouclient.Screens.*;
import static cn.seldenor.lianyouclient.yueyun.YueyunFlows.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.PopupWindow;
import android.support.v7.widget.RecyclerView;

import backend.*;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.Screens;
import cn.seldenor.lianyouclient.widget.conversation.ConversationActivity;
import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.CommonrouteBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.*;
import cn.seldenor.yueyun.ridesharing.ui.fragment.RidesharingpassengerFragment;

import com.umeng.pro.AppGlobals;
import com.umeng.pro.RideApi;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** A passenger's side: common routes, matching drivers, publishing a trip and waiting for a driver. */
@RunWith(RobolectricTestRunner.class)
public class PassengerTripTest {
    /**
     * Replaced in every setUp, so no backend data carries over from one test to the next.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Besides starting the backend, YueyunFlows.start grants the app the location, storage,
        // phone-state, camera and call permissions before any screen opens.
        server = YueyunFlows.start();
    }

    @After
    public void tearDown() {
        server.stop();
        Screens.closeAll();
    }

    /**
     * Signs in phone ...0012 and saves one common route from 武林广场 to 杭州东站 through the client.
     * Blocking on first() means the route is stored before any screen asks for the route list.
     */
    private BackendState.User passengerWithRoute() throws Exception {
        BackendState.User passenger = LocalBackend.signIn(server, "13900000012");
        RideApi.getInstance().saveCommonRoute(uid(), token(), FROM_LAT, FROM_LON, "武林广场", TO_LAT, TO_LON, "杭州东站",
                0, "上班", 0, -1, "330103", "330104").toBlocking().first();
        return passenger;
    }

    @Test
    public void commonRouteFindsADriverAndPublishesTheTrip() throws Exception {
        // driverWithTrip names the driver "车主" plus phone.substring(7): "13900000011" gives
        // "车主0011", the text checked below. Its trip starts 0.002 degrees of latitude north of the
        // passenger's start.
        YueyunFlows.driverWithTrip(server, "13900000011", 3);
        BackendState.User passenger = passengerWithRoute();
        FragmentActivity host = YueyunFlows.host();
        YueyunFlows.home(host);

        click(host, R.id.common_route);
        CommonRouteAty routes = next(host, CommonRouteAty.class);
        // Clicking the first route's root view is what leads to the driver search for that route.
        row(routes, routes.findViewById(R.id.rv_order), 0).findViewById(R.id.ll_root).performClick();
        SearchCommonDriverRouteAty search = next(routes, SearchCommonDriverRouteAty.class);
        RecyclerView drivers = search.findViewById(R.id.rv_fellow);
        // row waits until the adapter holds at least one item and lays the list out at 1080 px
        // wide. Without that layout no row exists, and shows() would not find the driver's name.
        row(search, drivers, 0);
        assertTrue(shows(search, "车主0011"));

        click(search, R.id.issue_route);
        PublishStrokeActivity publish = next(search, PublishStrokeActivity.class);
        click(publish, R.id.tv_start_time);
        // Each confirmPicker clicks the last visible "确定" in the window and idles the main looper.
        // The earliest-time choice opens the next picker by itself, so the three pickers are
        // confirmed in turn.
        confirmPicker(publish);
        confirmPicker(publish);
        confirmPicker(publish);
        // The estimate counts as shown once the text holds a number with two decimals, for example
        // "20.00". The (?s) flag lets it match across line breaks.
        waitFor("the estimate", () -> YueyunFlows.text(publish, R.id.tv_carpool).matches("(?s).*\\d+\\.\\d\\d.*"));
        click(publish, R.id.rl_together);
        click(publish, R.id.tv_publish_stroke);
        next(publish, WaitAcceptOrderActivity.class);

        // The driver's trip was published first, so the passenger's trip is read as stroke 2.
        // Origin and a seat count of 1 come from the screen, not from trip().
        YueyunRoutes.Stroke trip = YueyunRoutes.of(server).stroke(2);
        assertEquals(passenger.id, trip.userId);
        assertEquals("武林广场", trip.fields.get("origin"));
        assertEquals("1", trip.fields.get("seat_num"));
    }

    /** The passenger's published trip, opened from the home container, with a driver's trip passing by. */
    private WaitAcceptOrderActivity waitingWithADriverPassing() throws Exception {
        YueyunFlows.driverWithTrip(server, "13900000011", 3);
        LocalBackend.signIn(server, "13900000012");
        RideApi.getInstance().publishStroke(uid(), token(), YueyunFlows.trip())
                .toBlocking().first();
        FragmentActivity host = YueyunFlows.host();
        YueyunFlows.home(host);
        // The home container lists the trip that was just published; the first row opens its
        // waiting page.
        row(host, host.findViewById(R.id.rv_published_schedule), 0).performClick();
        return next(host, WaitAcceptOrderActivity.class);
    }

    @Test
    public void waitingPassengerSeesPassingDriversAndCancels() throws Exception {
        WaitAcceptOrderActivity waiting = waitingWithADriverPassing();
        row(waiting, waiting.findViewById(R.id.rv_driver), 0);
        assertTrue(shows(waiting, "车主0011"));
        // The driver's start time (seconds) reads as this year's date, not 1970.
        assertTrue(shows(waiting, new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 3600_000L))));

        click(waiting, R.id.ll_stroke_cancel);
        // Reads the activity's private popup by its field name, so renaming that field breaks this
        // test.
        PopupWindow popup = cn.seldenor.lianyouclient.Screens.field(waiting, "cancelPopup");
        assertTrue(popup.isShowing());
        // toast() counts the toasts shown before the click and waits for a new one, since the
        // toast appears after a delay.
        assertEquals("取消行程成功", YueyunFlows.toast(() -> popup.getContentView().findViewById(R.id.tv_cancel_stroke).performClick()));
        cn.seldenor.lianyouclient.Screens.waitFor("waiting finished", waiting::isFinishing);
        // Cancelling on screen must reach the backend, not only close the page.
        assertTrue(YueyunRoutes.of(server).stroke(2).cancelled);
    }

    @Test
    public void aRefreshedWaitListShowsThePassingDriverOnce() throws Exception {
        WaitAcceptOrderActivity waiting = waitingWithADriverPassing();
        RecyclerView drivers = waiting.findViewById(R.id.rv_driver);
        row(waiting, drivers, 0);
        com.cjj.MaterialRefreshLayout refresh = waiting.findViewById(R.id.mrl_refresh);
        refresh.autoRefresh();
        waitFor("the refreshed list", () -> !refresh.isRefreshing());
        // Only one driver trip exists. A refresh that appended to the list instead of replacing it
        // would leave 2 rows here.
        assertEquals(1, drivers.getAdapter().getItemCount());
    }

    @Test
    public void aTripNeedsBothTimesBeforeItIsPublished() throws Exception {
        passengerWithRoute();
        // The route bean is built by hand with its coordinates as strings ("" + 30.2741 gives
        // "30.2741"), as the publish screen receives it in its "stroke" extra.
        CommonrouteBean.DataBean.RouteBean route = new CommonrouteBean.DataBean.RouteBean();
        route.setOrigin("武林广场");
        route.setOrigin_city("杭州市");
        route.setOrigin_lat("" + FROM_LAT);
        route.setOrigin_lon("" + FROM_LON);
        route.setDestination("杭州东站");
        route.setDestination_city("杭州市");
        route.setDestination_lat("" + TO_LAT);
        route.setDestination_lon("" + TO_LON);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishStrokeActivity.class)
                .putExtra("type", 4).putExtra("stroke", route);
        PublishStrokeActivity publish = Robolectric.buildActivity(PublishStrokeActivity.class, intent).setup().get();

        // With no time chosen, publishing is refused with the earliest-time message.
        assertEquals(publish.getString(R.string.please_select_earliest_set_out_time), YueyunFlows.toast(() -> click(publish, R.id.tv_publish_stroke)));
        click(publish, R.id.tv_start_time);
        confirmPicker(publish);
        // The latest-time picker opens by itself; left unanswered, the latest time stays unset.
        assertEquals(publish.getString(R.string.please_select_latest_set_out_time), YueyunFlows.toast(() -> click(publish, R.id.tv_publish_stroke)));
        // Neither refused attempt may start the next screen.
        assertNull(shadowOf(publish).getNextStartedActivity());
    }

    @Test
    public void waitingPassengerInvitesAPassingDriver() throws Exception {
        WaitAcceptOrderActivity waiting = waitingWithADriverPassing();
        // Each passing driver's row has its own invite button; the first row is the driver
        // "车主0011".
        row(waiting, waiting.findViewById(R.id.rv_driver), 0).findViewById(R.id.tv_invite).performClick();

        InviteDriverActivity invite = next(waiting, InviteDriverActivity.class);
        click(invite, R.id.tv_confirm);
        PopupWindow confirm = cn.seldenor.lianyouclient.Screens.field(invite, "confirmDialog");
        // The confirm button lives inside the private confirmDialog popup's content view, not in
        // the activity's own layout.
        confirm.getContentView().findViewById(R.id.tv_confirm_invite).performClick();
        waitFor("the invitation", () -> YueyunRoutes.of(server).pickRequests.containsKey(1));
        // The request is expected under key 1, holding the passenger's stroke 2.
        assertTrue(YueyunRoutes.of(server).pickRequests.get(1).contains(2));
        waitFor("the confirmation", () -> shows(invite, invite.getString(R.string.you_have_successfully_sent_an_invitation)));
    }

    @Test
    public void invitePageChatIconOpensTheChatWhenChatIsOn() throws Exception {
        // chatEnabled is a static global, so the finally block turns it back off even when an
        // assertion fails. Other tests then still run with chat off.
        AppGlobals.chatEnabled = true;
        try {
            WaitAcceptOrderActivity waiting = waitingWithADriverPassing();
            row(waiting, waiting.findViewById(R.id.rv_driver), 0).findViewById(R.id.tv_invite).performClick();
            InviteDriverActivity invite = next(waiting, InviteDriverActivity.class);
            click(invite, R.id.iv_chat);
            Intent chat = shadowOf(invite).getNextStartedActivity();
            assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
            // The chat is addressed by the driver's phone number, the same number used to sign the
            // driver in.
            assertEquals("13900000011", chat.getStringExtra("identify"));
        } finally {
            AppGlobals.chatEnabled = false;
        }
    }

    /** The passenger page's view is made again (back from a page on the back stack): both lists fill again. */
    @Test
    public void passengerPageListsAgainWhenItsViewIsMadeAgain() throws Exception {
        passengerWithRoute();
        RideApi.getInstance().publishStroke(uid(), token(), YueyunFlows.trip()).toBlocking().first();
        // remade lists the trip once, puts a blank fragment on the back stack and pops it, so the
        // fragment's view is built a second time.
        FragmentActivity host = YueyunFlows.remade(new RidesharingpassengerFragment());
        row(host, host.findViewById(R.id.rv_published_schedule), 0);
        // Both lists must be filled again after the view is rebuilt, not only the published
        // schedule.
        row(host, host.findViewById(R.id.rv_common_route), 0);
    }

    @Test
    public void myStrokesListOpensAWaitingTrip() throws Exception {
        LocalBackend.signIn(server, "13900000012");
        RideApi.getInstance().publishStroke(uid(), token(), YueyunFlows.trip()).toBlocking().first();
        PassengerAndDriverRouteAty mine = Robolectric.buildActivity(PassengerAndDriverRouteAty.class).setup().get();
        // The list is looked up inside the view pager, since its id can occur more than once in
        // the activity.
        RecyclerView list = mine.findViewById(R.id.viewpager).findViewById(R.id.rv_order);
        row(mine, list, 0).performClick();
        WaitAcceptOrderActivity waiting = next(mine, WaitAcceptOrderActivity.class);
        assertTrue(YueyunFlows.text(waiting, R.id.tv_start).contains("武林广场"));
    }

    @Test
    public void myStrokesListEmptiesOnRefreshOnceTheTripIsCancelled() throws Exception {
        LocalBackend.signIn(server, "13900000012");
        RideApi.getInstance().publishStroke(uid(), token(), YueyunFlows.trip()).toBlocking().first();
        PassengerAndDriverRouteAty mine = Robolectric.buildActivity(PassengerAndDriverRouteAty.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.viewpager).findViewById(R.id.rv_order);
        row(mine, list, 0);
        // Cancels through the client behind the screen's back; the screen only sees the change
        // after the refresh below.
        RideApi.getInstance().cancelStroke(uid(), token(), 1, "").toBlocking().first();
        ((com.cjj.MaterialRefreshLayout) mine.findViewById(R.id.viewpager).findViewById(R.id.mrl_refresh)).autoRefresh();
        // The list must drop the cancelled trip and end up empty, not keep its old row.
        waitFor("the empty list", () -> list.getAdapter().getItemCount() == 0);
    }
}
