/*
 * Robolectric tests for the ride-sharing home fragment, shown in a plain FragmentActivity against
 * a local backend started per test. They switch the passenger and driver tabs and check the tagged
 * child fragments and the "is_driver" preference. They also open the order list and the
 * nearby-trips screen. Tab clicks post fragment transactions, so each is followed by idling the
 * main looper before anything is checked.
 */
package cn.seldenor.lianyouclient.yueyun;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.yueyun.YueyunFlows.row;
import static cn.seldenor.lianyouclient.yueyun.YueyunFlows.shows;
import static org.junit.Assert.*;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import backend.BackendServer;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.ui.activity.NearbyPassengerAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.PassengerAndDriverOrderAty;
import cn.seldenor.yueyun.ridesharing.ui.fragment.RidesharingFragment;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/** The ride-sharing container: its two tabs, the order list and nearby trips. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Assigned anew by every setUp and stopped in tearDown.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = YueyunFlows.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tabsSwitchBetweenPassengerAndDriverAndOpenTheOrders() throws Exception {
        LocalBackend.signIn(server, "13900000051");
        FragmentActivity host = YueyunFlows.host();
        RidesharingFragment home = YueyunFlows.home(host);
        assertTrue(home.passengerTab.isSelected());
        // The home starts on the passenger tab and writes is_driver 0; the default -1 would show
        // the preference was never written.
        assertEquals(0, PreferenceUtil.getObjectWithDefault(host, "is_driver", -1));

        home.driverTab.performClick();
        // The tab switch is a posted fragment transaction; idling the looper commits it before
        // visibility is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Fragment driver = home.getChildFragmentManager().findFragmentByTag("driverFragment");
        Fragment passenger = home.getChildFragmentManager().findFragmentByTag("passengerFragment");
        assertTrue(driver.isVisible());
        assertFalse(passenger.isVisible());
        assertTrue(home.driverTab.isSelected());
        // The driver tab writes is_driver 1.
        assertEquals(1, PreferenceUtil.getObjectWithDefault(host, "is_driver", -1));

        home.orderIcon.performClick();
        next(host, PassengerAndDriverOrderAty.class);
    }

    @Test
    public void viewMadeAgainShowsTheOnePassengerTab() throws Exception {
        LocalBackend.signIn(server, "13900000055");
        FragmentActivity host = YueyunFlows.host();
        RidesharingFragment home = YueyunFlows.home(host);
        home.driverTab.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Another page over it on the back stack and back: its view is made again.
        android.support.v4.app.FragmentManager fm = host.getSupportFragmentManager();
        // Replacing the home in its own container and adding this to the back stack takes away its
        // view; popping brings the view back, made again.
        fm.beginTransaction().replace(home.getId(), new Fragment()).addToBackStack(null).commit();
        fm.executePendingTransactions();
        fm.popBackStackImmediate();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Making the view again must not add a second passengerFragment: exactly one child has
        // that tag.
        assertEquals(1, home.getChildFragmentManager().getFragments().stream()
                .filter(f -> "passengerFragment".equals(f.getTag())).count());
        assertTrue(home.getChildFragmentManager().findFragmentByTag("passengerFragment").isVisible());
        assertFalse(home.getChildFragmentManager().findFragmentByTag("driverFragment").isVisible());
        // After the view is made again the home shows the passenger tab, although the driver tab
        // was chosen before.
        assertTrue(home.passengerTab.isSelected());
    }

    @Test
    public void nearbyListsTheOtherSidesTripsInTheCity() throws Exception {
        // A driver publishes a trip before the passenger signs in, so the nearby list has the
        // other side's trip to show.
        YueyunFlows.driverWithTrip(server, "13900000052", 3);
        LocalBackend.signIn(server, "13900000053");
        // Where the main screen's location service leaves the user.
        PreferenceUtil.putObject(RuntimeEnvironment.getApplication(), "lat", "30.27");
        PreferenceUtil.putObject(RuntimeEnvironment.getApplication(), "lon", "120.15");
        PreferenceUtil.putObject(RuntimeEnvironment.getApplication(), "cityCode", "0571");
        FragmentActivity host = YueyunFlows.host();
        YueyunFlows.home(host);
        // settle lets the home's startup work finish before the nearby button is tapped.
        YueyunFlows.settle();
        click(host, R.id.local_passenger);
        NearbyPassengerAty nearby = next(host, NearbyPassengerAty.class);
        // The first row of rv_fellow is taken up before the screen is searched for the trip's
        // place.
        row(nearby, nearby.findViewById(R.id.rv_fellow), 0);
        assertTrue(shows(nearby, "杭州东站"));
    }

    @Test
    public void nearbyAreaFilterOpensWhileNoTripHasADistrict() throws Exception {
        // No trips are published in this test, so no listed trip can give the area filter a
        // district.
        LocalBackend.signIn(server, "13900000054");
        FragmentActivity host = YueyunFlows.host();
        YueyunFlows.home(host);
        YueyunFlows.settle();
        click(host, R.id.local_passenger);
        NearbyPassengerAty nearby = next(host, NearbyPassengerAty.class);
        YueyunFlows.settle();
        click(nearby, R.id.different_city_destination);
        // areaPopup is the screen's private popup, read by reflection; it must open even with
        // nothing to fill it from.
        assertTrue(((android.widget.PopupWindow) cn.seldenor.lianyouclient.Screens.field(nearby, "areaPopup")).isShowing());
    }
}
