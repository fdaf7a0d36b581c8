/*
 * Exercises the branch-picking maps of the time-rental screens against a local server seeded with
 * three branches, two in Guangzhou and one in Shenzhen. Map movement is simulated by calling the
 * screen's camera listener directly through stop, and the tests then wait for the branch or
 * address list to refresh from the server's answer. insuranceTab switches to the second tab and
 * returns its visible fragment view, openInsuranceMap opens that tab's map and reports its first
 * centring, and openDoorAddress opens the delivery-address map of the first tab. City changes go
 * through the city picker's search list and back to the calling screen.
 */
package cn.seldenor.lianyouclient.timecar;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.type;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.TimeTabRoutes;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.ui.activity.timecar.TimeCarPointSelectActivity;
import cn.seldenor.lianyouclient.ui.activity.timecar.TimeCarSelectAddressActivity;
import cn.seldenor.lianyouclient.ui.fragment.InsuranceCarFragment;
import cn.seldenor.lianyouclient.utils.CustomTabLayout;

import android.support.design.widget.TabLayout;
import android.widget.ListView;

import net.jalrenix.cityselectlibrary.activity.SelectCityActivityTimeCar;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The branch map of the time-rental tabs, its city and keyword searches, and the door-to-door address map. */
public class BranchMapTest extends TimeCarTest {
    /**
     * Opened in setUp and shared by each test, which starts after the nearest branch is already
     * shown on it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Branches in Guangzhou and Shenzhen, where the map search answers from.
        TimeTabRoutes.Data data = TimeTabRoutes.data(server);
        // The located point opened in setUp lies a few hundred metres from this branch, which is
        // why it comes up as the nearest one.
        TimeTabRoutes.Branch tianhe = new TimeTabRoutes.Branch("G1", "天河城专营店", "广州市天河区天河路200号", "020-38000001", 113.3262, 23.1322);
        // carService "1" with carServiceDistance 3 gives only this branch a 3 km delivery area,
        // which the door-to-door tests measure against; G2 and S1 are added without these values.
        tianhe.carService = "1";
        tianhe.carServiceDistance = 3;
        data.branches.add(tianhe);
        data.branches.add(new TimeTabRoutes.Branch("G2", "广州东站专营店", "广州市天河区东站路2号", "020-38000002", 113.3250, 23.1510));
        data.branches.add(new TimeTabRoutes.Branch("S1", "市民中心专营店", "深圳市福田区福中三路2号", "0755-8000001", 114.0585, 22.5435));
        // Extras are passed as key-value pairs: city, street address, longitude, latitude and city
        // code of the located point.
        main = openMain("13700000501", "city", "广州市", "address", "广东省广州市天河区天河路208号",
                "lon", "113.3257", "lat", "23.1318", "cityCode", "020");
        TextView branch = main.findViewById(R.id.tv_address);
        // Waiting here means each test starts only after the first branch lookup has answered and
        // filled the first tab.
        waitFor("the nearest branch", () -> "天河城专营店".equals(branch.getText().toString()));
    }

    /** A stop of the map at (lat, lon), told to the camera listener the screen registered, as the map tells it. */
    static void stop(com.amap.api.maps.AMap.OnCameraChangeListener map, double lat, double lon) {
        // Zoom 13, tilt 0 and bearing 0; only the target point matters to the assertions.
        CameraPosition at = new CameraPosition(new LatLng(lat, lon), 13f, 0f, 0f);
        // Both callbacks get the same position, change first and finish second, so a screen that
        // searches only when a move finishes still searches here.
        map.onCameraChange(at);
        map.onCameraChangeFinish(at);
    }

    static RecyclerView list(Activity a) {
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // Laid out before it is returned, because getChildAt only reaches rows that have been laid
        // out.
        layOut(list);
        return list;
    }

    static String name(RecyclerView list, int row) {
        // Laid out again on each call since the adapter may have changed during a wait; row is a
        // child index, so it equals the adapter position only while the list sits at its top.
        layOut(list);
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_name)).getText().toString();
    }

    /** The replacement-car tab's own views (the time-rental tab uses the same ids). */
    private View insuranceTab() {
        TabLayout tabs = ((CustomTabLayout) main.findViewById(R.id.tabstrip)).getTabLayout();
        // Index 1 is the replacement-car tab; idling the main looper lets the selection reach the
        // fragments before they are searched.
        tabs.getTabAt(1).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The tabs reuse the same view ids, so the fragment is chosen by type, visibility and a
        // created view rather than by id.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof InsuranceCarFragment && f.getUserVisibleHint() && f.getView() != null) {
                return f.getView();
            }
        }
        // Reached only if no visible InsuranceCarFragment had a view after the tab was selected.
        throw new AssertionError("no replacement-car tab");
    }

    /** Opens the replacement-car tab's branch map, where the map has centred the located point. */
    private TimeCarPointSelectActivity openInsuranceMap(View tab) throws Exception {
        TextView branch = tab.findViewById(R.id.tv_address);
        waitFor("the tab's nearest branch", () -> "天河城专营店".contentEquals(branch.getText()));
        branch.performClick();
        TimeCarPointSelectActivity map = next(main, TimeCarPointSelectActivity.class);
        // The 600 ms idle lets the map screen's delayed startup work run before the first stop is
        // reported.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // The map reports the stop of the screen's own move to the located point.
        stop(map, 23.1318, 113.3257);
        return map;
    }

    @Test
    public void pickABranchOnTheReplacementCarMap() throws Exception {
        View tab = insuranceTab();
        TimeCarPointSelectActivity map = openInsuranceMap(tab);
        stop(map, 23.1504, 113.3247); // the user pans to the east station
        RecyclerView list = list(map);
        // G1 and G2 lie near this point and S1 is about 100 km away, so exactly two rows are
        // expected; the next assertion requires G2 to be listed first.
        waitFor("the branches around it", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("广州东站专营店", name(list, 0));
        assertEquals("广州市", ((TextView) map.findViewById(R.id.tv_city)).getText().toString());
        list.getChildAt(0).findViewById(R.id.tv_ok).performClick();
        // Returning to the main screen carries the chosen branch back into the tab that opened the
        // map.
        back(main, map);
        assertEquals("广州东站专营店", ((TextView) tab.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void aSpotWithNoBranchNearbyShowsTheEmptyView() throws Exception {
        TimeCarPointSelectActivity map = openInsuranceMap(insuranceTab());
        stop(map, 25.2, 113.3); // 230 km north of Guangzhou
        waitFor("the answer", () -> map.findViewById(R.id.tv_noData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, map.findViewById(R.id.list_layout).getVisibility());
        // The request shows that the empty view followed an answer from the server, not a search
        // that was never sent.
        assertTrue(server.requests().contains("POST /lycxgateway/lycxcrm/app/carRental/nearVehicleList"));
    }

    @Test
    public void pickAnotherCityOnTheMap() throws Exception {
        TimeCarPointSelectActivity map = openInsuranceMap(insuranceTab());
        click(map, R.id.tv_city);
        SelectCityActivityTimeCar cities = next(map, SelectCityActivityTimeCar.class);
        type(cities, R.id.et_search_input, "深圳");
        ((ListView) cities.findViewById(R.id.lv_search_result)).performItemClick(null, 0, 0);
        back(map, cities);
        // The map moves to the city found by name (the search answers on the looper), and reports its stop there.
        stop(map, 22.5431, 114.0579);
        RecyclerView list = list(map);
        // Both conditions are checked inside the wait because the list can briefly hold rows from
        // the previous city.
        waitFor("the city's branches", () -> list.getAdapter().getItemCount() > 0 && "市民中心专营店".equals(name(list, 0)));
        assertEquals("深圳市", ((TextView) map.findViewById(R.id.tv_city)).getText().toString());
    }

    /** The door-to-door address map of the time-rental tab: addresses around the pin, within the branch's service area. */
    private TimeCarSelectAddressActivity openDoorAddress() throws Exception {
        click(main, R.id.tv_tocaraddress);
        return next(main, TimeCarSelectAddressActivity.class);
    }

    @Test
    public void pickTheDeliveryAddress() throws Exception {
        TimeCarSelectAddressActivity map = openDoorAddress();
        // The pin is set beside the mall, which puts exactly two rows in the list.
        stop(map, 23.1320, 113.3255); // the user pans next to the mall
        RecyclerView list = map.findViewById(R.id.recyclerview);
        waitFor("the places there", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("天河城", ((TextView) map.findViewById(R.id.tv_address)).getText().toString());
        layOut(list);
        // Row 1 is picked, and the main screen's door address then reads the same place name as
        // the map's address label.
        list.getChildAt(1).findViewById(R.id.rl_itemView).performClick();
        back(main, map);
        assertEquals("天河城", ((TextView) main.findViewById(R.id.tv_tocaraddress)).getText().toString());
    }

    @Test
    public void anAddressOutsideTheServiceAreaIsNotOffered() throws Exception {
        TimeCarSelectAddressActivity map = openDoorAddress();
        // About 2 km from G1, which is inside the 3 km delivery area seeded in setUp.
        stop(map, 23.1504, 113.3247); // the east station, 2 km away, within the 3 km area
        RecyclerView list = map.findViewById(R.id.recyclerview);
        waitFor("the list", () -> list.getAdapter().getItemCount() >= 1);
        // About 16 km from G1; the assertions that follow are read with no wait, so the screen
        // must hide the list as soon as the stop is reported.
        stop(map, 22.9889, 113.2693); // the south station, 16 km away
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, map.findViewById(R.id.tv_noData).getVisibility());
    }

    @Test
    public void aPinWithNoPlaceAroundOffersOnlyTheBranch() throws Exception {
        TimeCarSelectAddressActivity map = openDoorAddress();
        // The pin is inside the branch's area but no place lies near it.
        stop(map, 23.1420, 113.3350); // 1.4 km from the branch, no place within 1 km
        waitFor("the answer", () -> ShadowToast.showedToast("未找到当前位置信息!"));
        // Even with no place found the list keeps one row, the branch, and the address label is
        // left empty.
        assertEquals(1, ((RecyclerView) map.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertEquals("", ((TextView) map.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void pickAnotherCityOnTheTimeRentalTab() throws Exception {
        // The city field of the main screen's own tab, not the one inside a map screen.
        click(main, R.id.tv_city);
        SelectCityActivityTimeCar cities = next(main, SelectCityActivityTimeCar.class);
        type(cities, R.id.et_search_input, "深圳");
        ((ListView) cities.findViewById(R.id.lv_search_result)).performItemClick(null, 0, 0);
        back(main, cities);
        TextView branch = main.findViewById(R.id.tv_address);
        waitFor("the city's nearest branch", () -> "市民中心专营店".contentEquals(branch.getText()));
        assertEquals("深圳市", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
    }
}
