/*
 * Base for the ride-sharing Robolectric tests. Before each test it starts LocalBackend's server,
 * takes its ride-sharing state s and grants the runtime permissions the screens ask for; after
 * each test it stops the server. signIn() signs a phone into the backend and writes the app user,
 * a single sfc function entry and a fixed location into App and preferences, so it must run before
 * a screen opens. The remaining helpers seed trips and orders into s and build activities. They
 * also find views in lists, and in popups and dialogs outside an activity, by reading
 * WindowManagerGlobal's view list.
 */
package cn.seldenor.lianyouclient.rideshare;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.TextView;

import backend.*;

import cn.seldenor.lianyouclient.*;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ridesharing.RideshareingFragment;
import cn.seldenor.lianyouclient.ridesharing.strokedetail.InStrokeActivity;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;

import com.amap.api.services.core.LatLonPoint;
import com.google.gson.*;
import com.umeng.pro.PoiInfo;

import java.time.Duration;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import vellanix.ezcx.net.apublic.model.entity.UserEntry;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLoginBean.DataBean.CdzUserInfoBean.FunctionListBean;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/** The backend on loopback for each test, its ride-sharing state, and what the tests share. */
@RunWith(RobolectricTestRunner.class)
abstract class RideTest {
    /**
     * Two fixed phones serve as the test accounts. signIn makes either one the current user.
     */
    static final String PASSENGER = "13800000101";
    static final String DRIVER = "13800000202";
    /**
     * Epoch seconds one day ahead, taken when the class loads. Trip times are given in seconds.
     */
    static final long TOMORROW = System.currentTimeMillis() / 1000 + 24 * 3600;

    BackendServer server;
    /**
     * The state behind server's routes. Tests read and change its Order and Trip objects directly.
     */
    RideshareRoutes.State s;

    @Before
    public void startBackend() throws Exception {
        server = LocalBackend.start();
        s = RideshareRoutes.of(server);
        // CALL_PHONE is among these, so calls start at once unless a test denies it again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    BackendState.User signIn(String phone) throws Exception {
        BackendState.User user = LocalBackend.signIn(server, phone);
        // The app's user bean is built by Gson from a JSON object with the keys id, mobile_phone
        // and nickname.
        JsonObject sfc = new JsonObject();
        sfc.addProperty("id", user.id);
        sfc.addProperty("mobile_phone", user.phone);
        sfc.addProperty("nickname", user.userName);
        App.setUser(new Gson().fromJson(sfc, UserEntry.DataBean.UserBean.class));
        List<FunctionListBean> functions = new ArrayList<>();
        FunctionListBean tab = new FunctionListBean();
        tab.setType("sfc");
        tab.setName("顺风车");
        functions.add(tab);
        App.setFunctionList(functions);
        // Pairs of a preference key and its value for the current location. PublishFlowTest
        // expects the poiName value as the trip origin.
        String[] located = {"lat", "23.13", "lon", "113.26", "city", "广州市", "cityCode", "020", "adCode", "440104",
                "district", "越秀区", "poiName", "越秀公园", "address", "解放北路"};
        // Steps by two: located[i] is the key and located[i + 1] is its value.
        for (int i = 0; i < located.length; i += 2) {
            PreferenceUtil.putObject(RuntimeEnvironment.getApplication(), located[i], located[i + 1]);
        }
        return user;
    }

    /**
     * Driver trip (isDriver 1) with the given seat count. passengerTrip differs only by isDriver
     * 0, one seat and an origin shifted by 0.001 degrees.
     */
    RideshareRoutes.Trip driverTrip(String phone, int seats) {
        return s.publishTrip(phone, 1, "越秀公园", 23.13, 113.26, "白云机场", 23.39, 113.30, TOMORROW, seats);
    }

    RideshareRoutes.Trip passengerTrip(String phone) {
        return s.publishTrip(phone, 0, "越秀公园", 23.131, 113.261, "白云机场", 23.39, 113.30, TOMORROW, 1);
    }

    /**
     * Matches fresh trips for the two fixed phones, then marks the order paid in s.
     */
    RideshareRoutes.Order paidOrder() {
        RideshareRoutes.Order o = s.matchTrips(passengerTrip(PASSENGER).id, driverTrip(DRIVER, 4).id);
        s.markPaid(o.id);
        return o;
    }

    static MainActivity openMain() {
        // setup() runs the lifecycle through resume and makes the activity visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static <T extends Activity> T open(Class<T> type, Intent sent) {
        // The intent is pointed at type here, so callers pass only its extras.
        return Robolectric.buildActivity(type, sent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * Returns the first RideshareingFragment among the main screen's fragments, and fails the test
     * if none is attached.
     */
    static RideshareingFragment tab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RideshareingFragment) {
                return (RideshareingFragment) f;
            }
        }
        throw new AssertionError("no ride-sharing tab");
    }

    /**
     * ORDER_ID is sent as a string. The wait compares the screen's private strokeStatusCode with
     * the order's, so callers get a screen that has loaded the current state.
     */
    static ActivityController<InStrokeActivity> openTrip(RideshareRoutes.Order order, int isDriver) throws Exception {
        Intent sent = new Intent(RuntimeEnvironment.getApplication(), InStrokeActivity.class)
                .putExtra("ORDER_ID", String.valueOf(order.id)).putExtra("IS_DRIVER", isDriver);
        ActivityController<InStrokeActivity> c = Robolectric.buildActivity(InStrokeActivity.class, sent).setup();
        Screens.waitFor("the order loaded", () -> Screens.field(c.get(), "strokeStatusCode").equals(order.strokeStatus));
        return c;
    }


    /**
     * district is left empty and address repeats name.
     */
    static PoiInfo place(String name, String adCode, double lat, double lon) {
        PoiInfo p = new PoiInfo();
        p.setPoiName(name);
        p.setCity("广州市");
        p.setCityCode("020");
        p.setAdCode(adCode);
        p.setDistrict("");
        p.setAddress(name);
        p.setPoint(new LatLonPoint(lat, lon));
        return p;
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        // String.valueOf turns null text into "null" instead of throwing.
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    static void toast(String text) throws InterruptedException {
        // Polls until a toast with exactly this text has been shown.
        Screens.waitFor("the toast " + text, () -> ShadowToast.showedToast(text));
    }

    static void later() {
        // Advances the main looper's clock by one second, which runs tasks posted with delays up
        // to that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static View row(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        // The list is measured and laid out at 1080x4000 so that RecyclerView binds its rows. A
        // position that is not bound in that space fails the assertion.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    static View rowWith(Activity screen, int listId, int childId) {
        RecyclerView.Adapter<?> a = ((RecyclerView) screen.findViewById(listId)).getAdapter();
        // A null adapter, or no matching row, returns null. Callers use this inside waitFor until
        // the data arrives.
        for (int i = 0; a != null && i < a.getItemCount(); i++) {
            View v = row(screen, listId, i);
            if (v.findViewById(childId) != null) {
                return v;
            }
        }
        return null;
    }

    static void clickIn(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull(v);
        v.performClick();
        // Idling after the click runs whatever the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void submitPicker(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The last child of the content frame is taken as the open picker, and its btnSubmit must
        // be showing.
        View top = content.getChildAt(content.getChildCount() - 1).findViewById(R.id.btnSubmit);
        assertTrue("a picker is open", top != null && top.isShown());
        top.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View window(int id) throws InterruptedException {
        View[] found = new View[1];
        Screens.waitFor("a window with " + id, () -> (found[0] = shownIn(id)) != null);
        return found[0];
    }

    static View shownIn(int id) {
        try {
            // WindowManagerGlobal's private mViews holds the root view of each added window,
            // dialogs and popups included. It is copied before scanning.
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            List<?> views = new ArrayList<>((List<?>) Screens.field(global, "mViews"));
            // Scans from the end, so the most recently added window wins. Only a shown view
            // counts, and its window's root is returned.
            for (int i = views.size() - 1; i >= 0; i--) {
                View v = ((View) views.get(i)).findViewById(id);
                if (v != null && v.isShown()) {
                    return (View) views.get(i);
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test.
            throw new AssertionError(e);
        }
    }
}
