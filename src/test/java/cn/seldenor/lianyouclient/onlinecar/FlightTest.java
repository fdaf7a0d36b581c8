/*
 * Drives the flight-details screen of an airport pickup through its three required fields, then
 * checks the airport picker's name filter on its own. Each test starts a backend in setUp and
 * stops it in tearDown, and setUp sets the static OnlineCarPointInfo.city before any screen opens.
 * The first test presses OK with each field still missing to get that field's toast, fills it, and
 * moves on. It then hands the airport picker's result back to the flight screen by hand with
 * receiveResult, because Robolectric does not pass results between activities itself.
 */
package cn.seldenor.lianyouclient.onlinecar;

import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import backend.BackendServer;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.Screens;
import cn.seldenor.lianyouclient.onlinecar.activity.SelectAirFieldActivity;
import cn.seldenor.lianyouclient.onlinecar.activity.SelectFlightActivity;
import cn.seldenor.lianyouclient.onlinecar.bean.AddressInfoBean;
import cn.seldenor.lianyouclient.onlinecar.bean.OnlineCarPointInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A3 airport pickup: the flight number, the landing time and the airport, each one required. */
@RunWith(RobolectricTestRunner.class)
public class FlightTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Kept in a field so tearDown can stop it; JUnit runs @After whether the test passed or
        // failed.
        server = Rides.start();
        // The city the location service keeps for the online-car screens.
        OnlineCarPointInfo.city = "广州市";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void flightTimeAndAirportGoBackToTheTab() throws Exception {
        SelectFlightActivity flight = Rides.open(SelectFlightActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectFlightActivity.class));
        // With every field empty the check stops at the flight number, so the toasts below show
        // the checks run in the order number, time, airport.
        Screens.click(flight, R.id.tv_ok);
        assertEquals("请输入航班号", ShadowToast.getTextOfLatestToast());
        Screens.type(flight, R.id.edt_number, "CZ3101");
        Screens.click(flight, R.id.tv_ok);
        assertEquals("请输入时间", ShadowToast.getTextOfLatestToast());

        Screens.click(flight, R.id.edt_time);
        // Clicking the time field brings up a chooser in the window; its 确定 view is found from the
        // decor view and clicked to accept the value it shows.
        Rides.find(flight.getWindow().getDecorView(), Rides.showing("确定")).performClick();
        TextView time = flight.findViewById(R.id.edt_time);
        // Only non-empty text is checked here; the exact value is compared later with the time in
        // the result intent.
        assertEquals(true, time.getText().length() > 0);
        Screens.click(flight, R.id.tv_ok);
        assertEquals("请选择机场", ShadowToast.getTextOfLatestToast());

        Screens.click(flight, R.id.edt_airfield);
        SelectAirFieldActivity airports = Screens.next(flight, SelectAirFieldActivity.class);
        RecyclerView list = airports.findViewById(R.id.recyclerView);
        // The airport list fills after a backend reply, so the test polls until the city's one
        // entry is there.
        waitFor("the airports of the city", () -> list.getAdapter().getItemCount() == 1);
        Rides.tap(list, 0);
        // Tapping the row must finish the picker with code 2003, the code the flight screen is
        // then given.
        assertEquals(2003, shadowOf(airports).getResultCode());
        // The picker's own intent stands as the request, and its result code and intent go back to
        // the flight screen unchanged.
        shadowOf(flight).receiveResult(airports.getIntent(), 2003, shadowOf(airports).getResultIntent());
        assertEquals("广州白云国际机场", ((TextView) flight.findViewById(R.id.edt_airfield)).getText().toString());

        Screens.click(flight, R.id.tv_ok);
        // With all three fields set, OK closes the screen with code 600 and carries number, time
        // and airport as extras.
        assertEquals(600, shadowOf(flight).getResultCode());
        Intent result = shadowOf(flight).getResultIntent();
        assertEquals("CZ3101", result.getStringExtra("flightnumber"));
        // The time extra must match the text shown in the field exactly.
        assertEquals(time.getText().toString(), result.getStringExtra("flighttimestr"));
        AddressInfoBean airport = (AddressInfoBean) result.getSerializableExtra("airfireld");
        assertEquals("广州白云国际机场", airport.getTitle());
    }

    @Test
    public void theAirportListNarrowsToTheTypedName() throws Exception {
        SelectAirFieldActivity airports = Rides.open(SelectAirFieldActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectAirFieldActivity.class).putExtra("title", "选择机场"));
        RecyclerView list = airports.findViewById(R.id.recyclerView);
        // The full list is awaited first, so the later empty count comes from the typed filter and
        // not from a list still loading.
        waitFor("the airports of the city", () -> list.getAdapter().getItemCount() == 1);
        Screens.type(airports, R.id.edt_address, "宝安");
        waitFor("no airport of that name in the city", () -> list.getAdapter().getItemCount() == 0);
        // Clearing the query must bring the whole list back.
        Screens.type(airports, R.id.edt_address, "");
        waitFor("the airports of the city again", () -> list.getAdapter().getItemCount() == 1);
    }
}
