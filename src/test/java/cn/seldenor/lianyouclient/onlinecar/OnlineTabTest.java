/*
 * Exercises the online-car tab of the main screen: locating the start, picking a destination, the
 * ride-now and booking tabs, company rides tied to a business trip, and the prize wheel. Every
 * test opens the tab through a helper that first calls signIn, which starts the backend, lets the
 * test change it, stores a place name and gives the app just the online-car function. The tab is
 * then reached either by building MainActivity directly or by going through SplashActivity, which
 * loads the settings first. findTab stores the fragment in a field read by chooseTrip, topTabs and
 * the tests. The MapCamera shadow makes animated camera moves finish at once, so code waiting on
 * their callback carries on.
 */
package cn.seldenor.lianyouclient.onlinecar;

import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import backend.OnlineCarRoutes;
import backend.OnlineTabRoutes;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.Screens;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.onlinecar.activity.BusinessTripActivity;
import cn.seldenor.lianyouclient.onlinecar.activity.ConfirmUseCarActivity;
import cn.seldenor.lianyouclient.onlinecar.activity.OlcOutOrderDetailsAty;
import cn.seldenor.lianyouclient.onlinecar.activity.TravelDoingActivity;
import cn.seldenor.lianyouclient.onlinecar.activity.selectpos.SelectPositionOnlinecarActivity;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.ui.activity.SplashActivity;
import cn.seldenor.lianyouclient.ui.fragment.OnLineCarFragment;
import cn.seldenor.lianyouclient.utils.CustomTabLayout;
import cn.seldenor.lianyouclient.widget.HasPrizeDialog;
import cn.seldenor.lianyouclient.widget.LuckDrawDialog;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.umeng.pro.PublishStrokeParams;

import java.util.Collections;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLoginBean;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/** Job 18 the online-car tab, A2 picking the destination, A4 company rides, A17 the prize wheel, ride now. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OnlineTabTest.MapCamera.class, instrumentedPackages = "com.amap.api.maps")
public class OnlineTabTest {
    /** The map here draws nothing, so its camera moves end at once, as a device's do when their animation ends. */
    @Implements(value = AMap.class, isInAndroidSdk = false)
    public static class MapCamera {
        /**
         * Robolectric fills this with the AMap being shadowed, so the real moveCamera can be
         * called on it.
         */
        @RealObject
        AMap map;

        @Implementation
        protected void animateCamera(CameraUpdate update, long duration, AMap.CancelableCallback callback) {
            // Jumping straight to the target leaves the camera where the animation would have
            // ended.
            map.moveCamera(update);
            // A null callback is allowed; a given one is told the move finished and never told it
            // was cancelled.
            if (callback != null) {
                callback.onFinish();
            }
        }
    }

    /**
     * Stays null if a test fails before signIn, hence the check in tearDown.
     */
    private BackendServer server;
    private MainActivity main;
    /**
     * Set by findTab once the fragment has a view.
     */
    private OnLineCarFragment tab;

    private void openTab(String userType) throws Exception {
        // Defaults to the place name 天河城 and leaves the backend as it starts.
        openTab(userType, "天河城", backend -> { });
    }

    /** The tab, on a main screen opened straight away (no settings loaded: booking only). */
    private void openTab(String userType, String placeName, Consumer<BackendServer> prepare) throws Exception {
        // signIn comes first so the backend, the stored place name and the function list are ready
        // when MainActivity is built.
        signIn(userType, placeName, prepare);
        // setup takes the activity through create, start and resume in one step, skipping the
        // splash screen.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        findTab();
    }

    /** A signed-in rider of the online-car line, with the place name the location service last kept. */
    private void signIn(String userType, String placeName, Consumer<BackendServer> prepare) throws Exception {
        // Tests pass 0 for a private rider and 1 for a company rider.
        server = Rides.start(userType);
        // prepare runs after the server starts but before any screen exists, so its changes are in
        // place for the first requests.
        prepare.accept(server);
        PreferenceUtil.putObject(RuntimeEnvironment.getApplication(), "poiName", placeName);
        RentCarLoginBean.DataBean.CdzUserInfoBean.FunctionListBean wyc =
                new RentCarLoginBean.DataBean.CdzUserInfoBean.FunctionListBean();
        wyc.setType("wyc");
        wyc.setName("网约车");
        // The app's whole function list becomes this one entry of type wyc.
        App.setFunctionList(Collections.singletonList(wyc));
    }

    /** The tab, reached as a signed-in rider starts the app: the splash screen loads the settings, then the main screen. */
    private void openTabFromTheStart(boolean realTime) throws Exception {
        // realTime is set on the backend before the splash screen asks for the settings, and the
        // place name is left empty.
        signIn("0", "", backend -> OnlineCarRoutes.of(backend).setRealTime(realTime));
        // Both first-run flags are set false so the splash screen goes on toward the main screen.
        PreferenceUtil.putObject(RuntimeEnvironment.getApplication(), "isFirstShowAgreement", false);
        PreferenceUtil.putObject(RuntimeEnvironment.getApplication(), "isFirstRunLead", false);
        // Built with the launcher action and category, as when the app is started from the home
        // screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class)).setup().get();
        // The settings arrive asynchronously; the main screen is looked for only once
        // config_params is stored as non-empty.
        waitFor("the settings kept", () -> !"".equals(PreferenceUtil.getObjectWithDefault(splash, "config_params", "")));
        main = Screens.next(splash, MainActivity.class);
        findTab();
    }

    private void findTab() throws InterruptedException {
        // A fragment counts only once it has a view, because tests look up views inside it
        // straight away.
        waitFor("the online-car tab", () -> {
            // If several fragments qualify, the last one in the list is kept.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof OnLineCarFragment && f.getView() != null) {
                    tab = (OnLineCarFragment) f;
                }
            }
            return tab != null;
        });
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void locatedStartAndAPickedDestinationOpenTheBooking() throws Exception {
        openTab("0", "", backend -> { });
        // The intent the tab used to open the booking screen is checked, not the screen's own
        // views.
        Intent sent = chooseTrip().getIntent();
        assertEquals("天河城", sent.getStringExtra("originTitle"));
        assertEquals("广州南站", sent.getStringExtra("destTitle"));
        assertEquals("440106", sent.getStringExtra("currentADCode"));
        assertEquals("1", sent.getStringExtra("openAreaID"));
    }

    @Test
    public void rideNowIsOfferedFromTheStartAndPlacesARideNow() throws Exception {
        openTabFromTheStart(true);
        // With ride now on, the tab offers two top tabs; with it off, the next test finds only
        // one.
        assertEquals(2, topTabs().getTabCount());
        ConfirmUseCarActivity booking = chooseTrip();
        // The booking is opened with orderType 1, and the order placed from it is stored with
        // typeTime 1.
        assertEquals("1", booking.getIntent().getStringExtra("orderType"));
        TextView economy = booking.findViewById(R.id.tv_economy01);
        // Car levels load after the screen opens, so the call waits for the first level to show.
        waitFor("the car levels", () -> "经济型".equals(economy.getText().toString()));
        booking.findViewById(R.id.tv_callcar).performClick();
        Screens.next(booking, TravelDoingActivity.class);
        // The backend keeps orders under the rider's phone; the first is the ride just placed.
        assertEquals(1, Rides.orders(server).ordersOf(Rides.PHONE).get(0).typeTime);
    }

    @Test
    public void withRideNowTurnedOffTheTabOnlyBooks() throws Exception {
        openTabFromTheStart(false);
        assertEquals(1, topTabs().getTabCount());
        // The single remaining tab is labelled 预约, read from the custom view of tab 0.
        assertEquals("预约", ((TextView) topTabs().getTabAt(0).getCustomView().findViewById(R.id.tab_item_text)).getText().toString());
    }

    private android.support.design.widget.TabLayout topTabs() {
        // The tab strip is wrapped by CustomTabLayout; the inner TabLayout is the one that counts
        // tabs.
        return ((CustomTabLayout) tab.getView().findViewById(R.id.topTabLayout)).getTabLayout();
    }

    /** Locates the start, picks Guangzhou South as the destination, and returns the booking screen the tab opens. */
    private ConfirmUseCarActivity chooseTrip() throws Exception {
        TextView start = tab.getView().findViewById(R.id.tv_startAddress);
        // Locate is clicked first; the resting camera position is then given to the fragment
        // directly, since this map draws nothing.
        tab.getView().findViewById(R.id.img_location).performClick();
        // The map comes to rest on the rider's position: the start is the place found there.
        tab.onCameraChangeFinish(new CameraPosition(new LatLng(23.1318, 113.3257), 16, 0, 0));
        // The start text is filled after an asynchronous lookup, hence the wait.
        waitFor("the start from the position", () -> "天河城".equals(start.getText().toString()));

        tab.getView().findViewById(R.id.tv_endAddress).performClick();
        SelectPositionOnlinecarActivity pick = Screens.next(main, SelectPositionOnlinecarActivity.class);
        // The picker must be opened with DST_SELECTED true.
        assertEquals(true, pick.getIntent().getBooleanExtra("DST_SELECTED", false));
        // Focus goes to the destination field before typing so the query is taken for that field.
        pick.findViewById(R.id.et_destination).requestFocus();
        Screens.type(pick, R.id.et_destination, "广州南");
        RecyclerView list = pick.findViewById(R.id.rv_address);
        waitFor("the places found", () -> Rides.row(list, "广州南站") != null);
        Rides.row(list, "广州南站").findViewById(R.id.item).performClick();
        // The picker finishes with code 300 and the chosen place in locationinfo, its latitude as
        // a string.
        assertEquals(300, shadowOf(pick).getResultCode());
        PublishStrokeParams picked = (PublishStrokeParams) shadowOf(pick).getResultIntent().getSerializableExtra("locationinfo");
        assertEquals("广州南站", picked.getDestination());
        assertEquals("22.9889", picked.getDestinationLat());

        // The result is handed back to the main activity by hand; the tab then opens the booking
        // screen, which is returned.
        shadowOf(main).receiveResult(pick.getIntent(), 300, shadowOf(pick).getResultIntent());
        return Screens.next(main, ConfirmUseCarActivity.class);
    }

    @Test
    public void noDestinationBeforeTheStart() throws Exception {
        // An empty place name and no located position leave the start blank.
        openTab("0", "", backend -> { });
        // No position yet: the start is empty, so no destination can be picked.
        tab.getView().findViewById(R.id.tv_endAddress).performClick();
        assertEquals("请先选择起点", ShadowToast.getTextOfLatestToast());
        assertNull(startedFor(SelectPositionOnlinecarActivity.class));
    }

    @Test
    public void withNoPositionYetLocateAndTheStartSaySo() throws Exception {
        // lat and lon are blanked before the screen opens, leaving no stored position.
        openTab("0", "", backend -> {
            PreferenceUtil.putObject(RuntimeEnvironment.getApplication(), "lat", "");
            PreferenceUtil.putObject(RuntimeEnvironment.getApplication(), "lon", "");
        });
        tab.getView().findViewById(R.id.img_location).performClick();
        assertEquals("当前无法获取定位信息", ShadowToast.getTextOfLatestToast());
        // Cleared so the next toast can only come from the start click.
        ShadowToast.reset();
        tab.getView().findViewById(R.id.tv_startAddress).performClick();
        assertEquals("当前无法获取定位信息", ShadowToast.getTextOfLatestToast());
        assertNull(startedFor(SelectPositionOnlinecarActivity.class));
    }

    @Test
    public void companyRidesNeedABusinessTripChosenFromTheList() throws Exception {
        openTab("1", "", backend -> { });
        // The trip is added after the tab opens; the list screen fetches it when shown.
        OnlineTabRoutes.of(server).addTravel(new OnlineTabRoutes.Travel(7, Rides.PHONE, "2026-12-14", "2026-12-20", 1, "广州市", "深圳市"));
        tab.getView().findViewById(R.id.tv_qy_qyUseCarTab).performClick();
        tab.getView().findViewById(R.id.tv_startAddress).performClick();
        assertEquals("企业用车请先选择出差单", ShadowToast.getTextOfLatestToast());

        tab.getView().findViewById(R.id.rl_qy_outOrder).performClick();
        BusinessTripActivity trips = Screens.next(main, BusinessTripActivity.class);
        ViewPager pages = trips.findViewById(R.id.viewpager);
        // The trip appears on page 1 of the list screen.
        pages.setCurrentItem(1);
        // Only a shown contentView counts, since other pages can hold rows with the same id.
        waitFor("the trips waiting", () -> Rides.find(trips.getWindow().getDecorView(), v -> v.getId() == R.id.contentView && v.isShown()) != null);
        Rides.find(trips.getWindow().getDecorView(), v -> v.getId() == R.id.contentView && v.isShown()).performClick();
        OlcOutOrderDetailsAty detail = Screens.next(trips, OlcOutOrderDetailsAty.class);
        // Choosing to use a car on the trip must close the list and fill the tab with the trip's
        // cities and dates.
        Screens.click(detail, R.id.tv_usecar);
        cn.seldenor.lianyouclient.Screens.waitFor("trips finished", trips::isFinishing);
        TextView trip = tab.getView().findViewById(R.id.tv_qy_outOrderAddress);
        assertEquals("广州市 ——— 深圳市", trip.getText().toString());
        TextView days = tab.getView().findViewById(R.id.tv_qy_outOrderTime);
        assertEquals("2026-12-14 - 2026-12-20", days.getText().toString());

        // A company ride offers the company business only.
        RecyclerView cars = chooseTrip().findViewById(R.id.rv_car);
        // The booking's car list must come to hold the 经济型 企业用车 row.
        waitFor("the company business", () -> Rides.row(cars, "经济型 企业用车") != null);
    }

    @Test
    public void privateRiderHasNoCompanyRides() throws Exception {
        openTab("0");
        tab.getView().findViewById(R.id.tv_qy_qyUseCarTab).performClick();
        assertEquals("当前非企业员工", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void prizeWheelDrawsAPrizeFromTheServer() throws Exception {
        // The raffle is set up before the tab opens, so the wheel dialog comes up without any
        // click.
        openTab("0", "天河城", backend -> OnlineTabRoutes.of(backend).startRaffle(3, "出行抽奖", 1,
                new OnlineTabRoutes.Prize(1, "10元打车券", "一等奖", "", 100, 5)));
        waitFor("the prize wheel", () -> ShadowDialog.getLatestDialog() instanceof LuckDrawDialog);
        LuckDrawDialog wheel = (LuckDrawDialog) ShadowDialog.getLatestDialog();
        ViewGroup surface = wheel.findViewById(R.id.wheelSurfView);
        // The wheel surface's second child starts the draw.
        surface.getChildAt(1).performClick();
        // The wheel turns for seconds while the draw is asked: its answer lands first, as on a phone.
        for (long end = System.currentTimeMillis() + 10_000; Screens.<Integer>field(tab, "prizeResult") == -1 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        waitFor("the prize", () -> ShadowDialog.getLatestDialog() instanceof HasPrizeDialog);
        TextView name = ShadowDialog.getLatestDialog().findViewById(R.id.tv_prize_name);
        assertEquals("恭喜您获得10元打车券", name.getText().toString());
    }

    private Intent startedFor(Class<?> screen) {
        // Each getNextStartedActivity call takes an intent off the queue, so the scan uses up
        // every intent up to and including the match.
        for (Intent intent; (intent = shadowOf(main).getNextStartedActivity()) != null; ) {
            // Intents with no component are skipped.
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        return null;
    }
}
