/*
 * Robolectric tests for the driver side of ride-sharing: finding passengers on a common route,
 * publishing a trip, a local trip's located start, relisting the driver page, and taking a
 * passenger. Most tests start from YueyunFlows, sign in, open the driver tab of
 * RidesharingFragment and follow the activities each click starts. They check both the screens and
 * the trip and order records YueyunRoutes keeps on the server. The last two tests call
 * DateTimePicker and DateParseUtil directly with fixed times. tearDown stops the server and then
 * calls Screens.closeAll.
 */
package cn.seldenor.lianyouclient.yueyun;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.yueyun.YueyunFlows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.PopupWindow;

import backend.*;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.Screens;
import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.StrokeBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.*;
import cn.seldenor.yueyun.ridesharing.ui.fragment.DriverFragment;
import cn.seldenor.yueyun.ridesharing.ui.fragment.RidesharingFragment;

import com.umeng.pro.RideApi;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import vellanix.ezcx.net.apublic.model.entity.UserEntry;
import vellanix.ezcx.net.apublic.ui.SelectAddressActivity;
import vellanix.ezcx.net.apublic.utils.DateParseUtil;
import vellanix.ezcx.net.apublic.utils.DateTimePicker;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/** A driver's side: finding passengers on a common route, publishing a trip, taking a passenger. */
@RunWith(RobolectricTestRunner.class)
public class DriverTripTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = YueyunFlows.start();
    }

    @After
    public void tearDown() {
        server.stop();
        Screens.closeAll();
    }

    @Test
    public void driverTabFindsPassengersOnARouteAndPublishesATrip() throws Exception {
        // Gives the route search and the passing list a passenger whose row reads 乘客0022.
        passengerWithTrip(server, "13900000022");
        BackendState.User driver = LocalBackend.signIn(server, "13900000021");
        // Saves a common route for the driver from 武林广场 to 杭州东站, using the uid and token
        // YueyunFlows exposes. The other arguments are passed as they stand.
        RideApi.getInstance().saveCommonRoute(uid(), token(), FROM_LAT, FROM_LON, "武林广场", TO_LAT, TO_LON, "杭州东站",
                0, "下班", 1, -1, "330103", "330104").toBlocking().first();
        FragmentActivity host = YueyunFlows.host();
        RidesharingFragment home = YueyunFlows.home(host);
        home.driverTab.performClick();
        // Idling the main looper lets the tab's fragment transaction run, so findFragmentByTag can
        // find the driver fragment.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        View driverTab = home.getChildFragmentManager().findFragmentByTag("driverFragment").getView();
        driverTab.findViewById(R.id.common_route).performClick();

        CommonRouteAty routes = next(host, CommonRouteAty.class);
        // The first saved route opens the search for passengers on it.
        row(routes, routes.findViewById(R.id.rv_order), 0).findViewById(R.id.ll_root).performClick();
        SearchCommonRouteAty search = next(routes, SearchCommonRouteAty.class);
        row(search, search.findViewById(R.id.rv_fellow), 0);
        assertTrue(shows(search, "乘客0022"));

        click(search, R.id.issue_route);
        PublishStrokeDriverActivity publish = next(search, PublishStrokeDriverActivity.class);
        click(publish, R.id.tv_start_time);
        confirmPicker(publish);
        confirmPicker(publish);
        click(publish, R.id.tv_publish_stroke);
        PassingPassengerAty passing = next(publish, PassingPassengerAty.class);
        row(passing, passing.findViewById(R.id.rv_fellow), 0);
        assertTrue(shows(passing, "乘客0022"));

        // The published trip is stroke 2 on the server, owned by the driver, marked as a driver
        // trip and bound for the saved destination.
        YueyunRoutes.Stroke trip = YueyunRoutes.of(server).stroke(2);
        assertEquals(driver.id, trip.userId);
        assertEquals(1, trip.isDriver);
        assertEquals("杭州东站", trip.fields.get("destination"));
    }

    @Test
    public void aLocalTripStartsWhereTheDriverIs() throws Exception {
        // The property is cleared in finally so the fixed location does not reach later tests.
        System.setProperty("amap.location", "23.1318,113.3257"); // 天河城, Guangzhou
        try {
            LocalBackend.signIn(server, "13900000021");
            FragmentActivity host = YueyunFlows.host();
            RidesharingFragment home = YueyunFlows.home(host);
            home.driverTab.performClick();
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            home.getChildFragmentManager().findFragmentByTag("driverFragment").getView()
                    .findViewById(R.id.ridesharing_local).performClick();
            PublishStrokeDriverActivity publish = next(host, PublishStrokeDriverActivity.class);
            // The start is labelled as city, a middle dot and the place, once the location has
            // arrived.
            Screens.waitFor("the located start", () -> "广州市 · 天河城".equals(text(publish, R.id.tv_start_address)));
            click(publish, R.id.tv_start_address);
            Intent picker = org.robolectric.Shadows.shadowOf(publish).getNextStartedActivity();
            assertEquals(SelectAddressActivity.class.getName(), picker.getComponent().getClassName());
            // The address picker is limited to the city of the located start.
            assertEquals("广州市", picker.getStringExtra("city"));
        } finally {
            System.clearProperty("amap.location");
        }
    }

    /** A certified driver's page, its view made again (back from a page on the back stack): the trips list again. */
    @Test
    public void driverPageListsAgainWhenItsViewIsMadeAgain() throws Exception {
        YueyunFlows.driverWithTrip(server, "13900000021", 3);
        UserEntry.DataBean.UserBean certified = new UserEntry.DataBean.UserBean();
        // Both certify flags set to 1 make the stored user a certified driver for the page.
        certified.setCertify_one(1);
        certified.setCertify_two(1);
        PreferenceUtil.putSerializable(RuntimeEnvironment.getApplication(), "user", certified);
        FragmentActivity host = YueyunFlows.remade(new DriverFragment());
        // The published-trip list must have a first row after the view is made again.
        row(host, host.findViewById(R.id.rv_published_schedule), 0);
    }

    @Test
    public void driverTakesAPassengerAlongHisTrip() throws Exception {
        BackendState.User passenger = passengerWithTrip(server, "13900000022");
        YueyunFlows.driverWithTrip(server, "13900000021", 3);
        // Matches the driver's trip set up above: stroke 2 from 武林广场 to 杭州东站 with 3 seats.
        StrokeBean published = new StrokeBean();
        published.setStroke_id(2);
        published.setOrigin("武林广场");
        published.setDestination("杭州东站");
        published.setSeat_num(3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PassingPassengerAty.class)
                .putExtra("StrokeBean", published).putExtra("from", "driverfragment");
        PassingPassengerAty passing = Screens.open(PassingPassengerAty.class, intent);
        row(passing, passing.findViewById(R.id.rv_fellow), 0).findViewById(R.id.jjjj).performClick();

        PassengerRouteDetailedAty detail = next(passing, PassengerRouteDetailedAty.class);
        click(detail, R.id.tv_invite);
        // The invite popup is read from a private field. Tapping its cancel_commit button is what
        // moves on to the running trip screen.
        PopupWindow invite = cn.seldenor.lianyouclient.Screens.field(detail, "driverInvitePopup");
        invite.getContentView().findViewById(R.id.cancel_commit).performClick();
        DriverRouteDatailedAty running = next(detail, DriverRouteDatailedAty.class);
        row(running, running.findViewById(R.id.rv_passenger), 0);
        assertTrue(shows(running, "乘客0022"));

        // The order at index 1 must belong to the passenger, with one seat and isStart set to 1.
        YueyunRoutes.Order order = YueyunRoutes.of(server).orders.get(1);
        assertEquals(passenger.id, order.passenger.userId);
        assertEquals(1, order.seatNum);
        assertEquals(1, order.passenger.isStart);
    }

    @Test
    public void aStartTimePickedJustBeforeMidnightBeginsTomorrow() throws Exception {
        // Offers 3 days, starts 10 minutes after the base time, steps minutes by 5, and names days
        // relative to the base day.
        DateTimePicker picker = new DateTimePicker(YueyunFlows.host()).setDayCount(3).setDelayMinutes(10)
                .setMinuteInterval(5).setRelativeDays(true);
        Calendar now = Calendar.getInstance();
        now.set(2026, Calendar.DECEMBER, 16, 23, 55);
        java.lang.reflect.Field base = DateTimePicker.class.getDeclaredField("baseTime");
        base.setAccessible(true);
        // The base time is set by reflection so the picker counts from 23:55 on the 16th, not from
        // the clock.
        base.set(picker, now.getTimeInMillis());
        picker.show();
        // Ten minutes on it is 00:05 of the 17th, the first day offered.
        List<DateTimePicker.PickerItem> days = Screens.field(picker, "firstItems");
        assertEquals("明天", days.get(0).getPickerViewText());
        assertEquals("后天", days.get(1).getPickerViewText());
        // The third day, the 19th, is past 后天 and so is shown as a date.
        assertEquals("12月19日", days.get(2).getPickerViewText());
    }

    @Test
    public void aTripLaterTodayIsTodayEarlyInTheMorningInChina() {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is JVM-wide, so it is set to Asia/Shanghai for this check and restored
        // in finally.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            Calendar now = Calendar.getInstance();
            now.set(2026, Calendar.DECEMBER, 16, 6, 0);
            Calendar trip = (Calendar) now.clone();
            trip.set(Calendar.HOUR_OF_DAY, 9);
            // 06:00 and 09:00 on the same day give "今天 09:00".
            assertEquals("今天 09:00", DateParseUtil.formatRelativeDay(now.getTimeInMillis(), trip.getTimeInMillis()));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
