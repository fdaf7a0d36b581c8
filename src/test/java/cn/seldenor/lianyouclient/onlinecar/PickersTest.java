/*
 * Covers four pickers that report back to the online-car tab: the city list, the usable coupons,
 * the older business-trip list and the destination search. The city and trip pickers post on the
 * default EventBus, so a Tab registered around the click records the event. The coupon and
 * destination pickers finish with a result intent, read through the shadow. Each test starts its
 * own backend in setUp and stops it in tearDown, and several tests add cities, coupons or trips to
 * it before opening a screen.
 */
package cn.seldenor.lianyouclient.onlinecar;

import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;
import backend.OnlineCarRoutes;
import backend.OnlineTabRoutes;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.Screens;
import cn.seldenor.lianyouclient.onlinecar.activity.OlcOutOrderDetailsAty;
import cn.seldenor.lianyouclient.onlinecar.activity.OutOrderActivity;
import cn.seldenor.lianyouclient.onlinecar.activity.SelectAddressActivity;
import cn.seldenor.lianyouclient.onlinecar.activity.UsableCouponActivity;
import cn.seldenor.lianyouclient.ui.activity.SelectCityActivity;

import com.umeng.pro.BusinessTripSelectedEvent;
import com.umeng.pro.CityPickedEvent;

import net.jalrenix.cityselectlibrary.activity.SelectCityActivityTimeCar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 29 the city picker, A14 the coupons usable on an order, A13 the old business-trip list, A15 the destination search. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Rides.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** What the online-car tab hears from the city picker. */
    public static class Tab {
        /**
         * Each field holds the last event of its type, or null if none came.
         */
        CityPickedEvent picked;
        BusinessTripSelectedEvent trip;

        /**
         * EventBus picks the method by its event parameter type, so the method names do not
         * matter.
         */
        @Subscribe
        public void getCityLatLng(CityPickedEvent event) {
            picked = event;
        }

        @Subscribe
        public void selectOuterOrder(BusinessTripSelectedEvent event) {
            trip = event;
        }
    }

    @Test
    public void pickedCityMovesTheTabThere() throws Exception {
        SelectCityActivity cities = Rides.open(SelectCityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectCityActivity.class));
        RecyclerView list = cities.findViewById(R.id.rv_city_list);
        // The backend offers two open cities unless a test changes them.
        waitFor("the open cities", () -> list.getAdapter().getItemCount() == 2);
        Tab tab = new Tab();
        // Registered only around the click; finally unregisters even if the click throws, so no
        // later test receives events.
        EventBus.getDefault().register(tab);
        try {
            // A default subscriber runs on the posting thread, so the event is recorded before the
            // finally block unregisters.
            Rides.row(list, "深圳市").performClick();
        } finally {
            EventBus.getDefault().unregister(tab);
        }
        // The picked event must carry Shenzhen's coordinates within 1e-6.
        assertEquals(22.543099, tab.picked.getLatLng().latitude, 1e-6);
        assertEquals(114.057868, tab.picked.getLatLng().longitude, 1e-6);
        assertEquals(true, cities.isFinishing());
    }

    @Test
    public void theOnlyOpenCityIsListed() throws Exception {
        // The default cities are cleared so the list holds only the one added.
        OnlineTabRoutes.of(server).clearCities();
        OnlineTabRoutes.of(server).addCity(new OnlineTabRoutes.City(2, "深圳市", "0755", "440300", 2, "22.543099", "114.057868"));
        SelectCityActivity cities = Rides.open(SelectCityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectCityActivity.class));
        RecyclerView list = cities.findViewById(R.id.rv_city_list);
        waitFor("the open city", () -> Rides.row(list, "深圳市") != null);
    }

    @Test
    public void onlyCouponsTheFareReachesAreOfferedAndOneTakesItsShare() throws Exception {
        // The ride is booked, then driven to a confirmed fare through the backend steps in order.
        String id = Rides.book().getIntent().getStringExtra("orderId");
        OnlineCarRoutes.State orders = Rides.orders(server);
        orders.accept(id);
        orders.arrive(id);
        orders.startTrip(id);
        orders.reachDestination(id);
        orders.confirmFare(id);
        double fare = orders.order(id).actualFare;
        orders.addCoupon(Rides.PHONE, new OnlineCarRoutes.Coupon("c1", "八折券", "2", 0, 0.8, 0));
        // c2's terms put it out of reach of this fare, so only c1 is expected in the list.
        orders.addCoupon(Rides.PHONE, new OnlineCarRoutes.Coupon("c2", "满千减百", "1", 100, 1, 1000));

        UsableCouponActivity coupons = Rides.open(UsableCouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UsableCouponActivity.class)
                        .putExtra("orderId", id).putExtra("fare", String.valueOf(fare)));
        RecyclerView list = coupons.findViewById(R.id.rv_coupon);
        waitFor("the usable coupons", () -> Rides.row(list, "八折券") != null);
        // The unreachable coupon must never appear.
        assertEquals(null, Rides.row(list, "满千减百"));
        Rides.row(list, "八折券").findViewById(R.id.tv_purpose).performClick();
        waitFor("the coupon taken", coupons::isFinishing);
        // Taking a coupon finishes the screen with code 2006, the coupon id and the amount left to
        // pay.
        assertEquals(2006, shadowOf(coupons).getResultCode());
        Intent result = shadowOf(coupons).getResultIntent();
        assertEquals("c1", result.getStringExtra("couponId"));
        // The amount left must be 0.8 of the fare within 0.01.
        assertEquals(fare * 0.8, Double.parseDouble(result.getStringExtra("lastMoney")), 0.01);
    }

    @Test
    public void oldBusinessTripListHandsATripToTheTab() throws Exception {
        OnlineTabRoutes.of(server).addTravel(new OnlineTabRoutes.Travel(9, Rides.PHONE, "2026-12-14", "2026-12-20", 1, "广州市", "深圳市"));
        OutOrderActivity trips = Rides.open(OutOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OutOrderActivity.class));
        // A one-element array lets the lambda hand the found list out.
        RecyclerView[] list = new RecyclerView[1];
        // Takes the first RecyclerView anywhere in the window that has an adapter with at least
        // one row.
        waitFor("the trips", () -> (list[0] = (RecyclerView) Rides.find(trips.getWindow().getDecorView(), v -> v instanceof RecyclerView
                && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > 0)) != null);
        Rides.row(list[0], "深圳市").performClick();
        OlcOutOrderDetailsAty detail = Screens.next(trips, OlcOutOrderDetailsAty.class);
        Tab tab = new Tab();
        EventBus.getDefault().register(tab);
        try {
            Screens.click(detail, R.id.tv_usecar);
        } finally {
            EventBus.getDefault().unregister(tab);
        }
        // The trip's id 9 comes back as a string in the event.
        assertEquals("9", tab.trip.getTravel().getTravelId());
        assertEquals(true, trips.isFinishing());
    }

    @Test
    public void destinationSearchReturnsThePlaceAndKeepsItInTheHistory() throws Exception {
        SelectAddressActivity search = Rides.open(SelectAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectAddressActivity.class).putExtra("title", "你要去哪儿"));
        Screens.type(search, R.id.edt_address, "广州南");
        RecyclerView list = search.findViewById(R.id.recyclerView);
        waitFor("the places found", () -> Rides.row(list, "广州南站") != null);
        // The row's front_layout is clicked to choose the place.
        Rides.row(list, "广州南站").findViewById(R.id.front_layout).performClick();
        assertEquals(300, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("广州南站", result.getStringExtra("adTitle"));
        // The latitude comes back as a string.
        assertEquals("22.9889", result.getStringExtra("lat"));

        // A second search screen must list the chosen place in its history before anything is
        // typed.
        SelectAddressActivity again = Rides.open(SelectAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectAddressActivity.class).putExtra("title", "你要去哪儿"));
        RecyclerView history = again.findViewById(R.id.recyclerView);
        waitFor("the place in the history", () -> Rides.row(history, "广州南站") != null);
    }

    @Test
    public void destinationSearchInACityTheMapCannotFindSaysNothingFound() throws Exception {
        SelectAddressActivity search = Rides.open(SelectAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectAddressActivity.class).putExtra("title", "你要去哪儿"));
        Screens.click(search, R.id.tv_city);
        SelectCityActivityTimeCar cities = Screens.next(search, SelectCityActivityTimeCar.class);
        // The map's places hold nothing in Beijing.
        Screens.type(cities, R.id.et_search_input, "北京");
        ((ListView) cities.findViewById(R.id.lv_search_result)).performItemClick(null, 0, 0);
        // The city picker's result is handed back to the search screen by hand.
        shadowOf(search).receiveResult(cities.getIntent(), shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        TextView hint = search.findViewById(R.id.tv_noData_hint);
        waitFor("the empty result", () -> "当前城市没有搜索到相关地址".equals(hint.getText().toString()));
        // The city field must show the picked city.
        assertEquals("北京市", ((TextView) search.findViewById(R.id.tv_city)).getText().toString());
    }
}
