package cn.seldenor.lianyouclient.yueyun;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import backend.BackendServer;
import backend.BackendState;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.Screens;
import cn.seldenor.yueyun.ridesharing.bean.PublishStrokeInfoBean;
import cn.seldenor.yueyun.ridesharing.ui.fragment.RidesharingFragment;

import com.umeng.pro.RideApi;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/** Steps the ride-sharing tests share: the backend, the home container, pickers and places. */
final class YueyunFlows {
    private YueyunFlows() {
    }

    /** Hangzhou: the two ends of the trips the tests publish. */
    static final double FROM_LAT = 30.2741, FROM_LON = 120.1551, TO_LAT = 30.2460, TO_LON = 120.2100;

    static BackendServer start() throws Exception {
        BackendServer server = LocalBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        return server;
    }

    static String uid() {
        return (String) PreferenceUtil.getObjectWithDefault(RuntimeEnvironment.getApplication(), "uid", "0");
    }

    static String token() {
        return (String) PreferenceUtil.getObjectWithDefault(RuntimeEnvironment.getApplication(), "token", "");
    }

    /** Signs in and keeps the ride-sharing user as the login screens keep it (the "user" object). */
    static BackendState.User login(BackendServer server, String phone) throws Exception {
        BackendState.User user = LocalBackend.signIn(server, phone);
        vellanix.ezcx.net.apublic.model.entity.UserEntry.DataBean.UserBean sfc =
                new vellanix.ezcx.net.apublic.model.entity.UserEntry.DataBean.UserBean();
        sfc.setId(user.id);
        sfc.setNickname(user.userName);
        sfc.setUser_type(Integer.parseInt(user.userType));
        PreferenceUtil.putSerializable(RuntimeEnvironment.getApplication(), "user", sfc);
        return user;
    }

    /** A signed-in user who has opened ride sharing once (their own page), so others can find them. */
    static BackendState.User rider(BackendServer server, String phone, String name) throws Exception {
        BackendState.User user = LocalBackend.signIn(server, phone);
        user.userName = name;
        RideApi.getInstance().getHomePage(uid(), token(), 0).toBlocking().first();
        return user;
    }

    /** A user who has published, through the app's client, a passenger's trip between the test ends. */
    static BackendState.User passengerWithTrip(BackendServer server, String phone) throws Exception {
        BackendState.User passenger = LocalBackend.signIn(server, phone);
        passenger.userName = "乘客" + phone.substring(7);
        RideApi.getInstance().publishStroke(uid(), token(), trip()).toBlocking().first();
        return passenger;
    }

    /** A user who has published, through the app's client, a driver's trip between the test ends. */
    static BackendState.User driverWithTrip(BackendServer server, String phone, int seats) throws Exception {
        BackendState.User driver = LocalBackend.signIn(server, phone);
        driver.userName = "车主" + phone.substring(7);
        PublishStrokeInfoBean trip = trip();
        trip.setOriginLat(FROM_LAT + 0.002);
        trip.setSeatNum(seats);
        RideApi.getInstance().publishDriverStroke(uid(), token(), trip).toBlocking().first();
        return driver;
    }

    static PublishStrokeInfoBean trip() {
        PublishStrokeInfoBean trip = new PublishStrokeInfoBean();
        trip.setOrigin("武林广场");
        trip.setOriginCity("杭州市");
        trip.setOriginCityCode("0571");
        trip.setOriginDistrict("下城区");
        trip.setOriginLat(FROM_LAT);
        trip.setOriginLon(FROM_LON);
        trip.setDestination("杭州东站");
        trip.setDestinationCity("杭州市");
        trip.setDestinationCityCode("0571");
        trip.setDestinationDistrict("江干区");
        trip.setDestinationLat(TO_LAT);
        trip.setDestinationLon(TO_LON);
        long now = System.currentTimeMillis() / 1000;
        trip.setStartTime(Long.toString(now + 3600));
        trip.setLatestTime(Long.toString(now + 7200));
        trip.setSeatNum(1);
        trip.setIsPooling(1);
        trip.setPrice("20.00");
        return trip;
    }

    /** The ride-sharing container, hosted as its host binds it: the tab bar views are handed in. */
    static RidesharingFragment home(FragmentActivity host) {
        LinearLayout root = new LinearLayout(host);
        root.setId(View.generateViewId());
        host.setContentView(root);
        RidesharingFragment home = new RidesharingFragment();
        home.passengerTab = tab(host, View.generateViewId());
        home.driverTab = tab(host, View.generateViewId());
        home.passengerIndicator = new ImageView(host);
        home.driverIndicator = new ImageView(host);
        home.orderIcon = icon(host, View.generateViewId());
        home.homepageIcon = icon(host, View.generateViewId());
        home.customerServiceIcon = icon(host, View.generateViewId());
        host.getSupportFragmentManager().beginTransaction().add(root.getId(), home).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Hosts page until it lists a published trip, then goes to another page on the back stack and back (its view is made again). */
    static FragmentActivity remade(android.support.v4.app.Fragment page) throws InterruptedException {
        FragmentActivity host = host();
        FrameLayout root = new FrameLayout(host);
        root.setId(View.generateViewId());
        host.setContentView(root);
        android.support.v4.app.FragmentManager fm = host.getSupportFragmentManager();
        fm.beginTransaction().add(root.getId(), page).commitNow();
        row(host, host.findViewById(cn.seldenor.yueyun.ridesharing.R.id.rv_published_schedule), 0);
        fm.beginTransaction().replace(root.getId(), new android.support.v4.app.Fragment()).addToBackStack(null).commit();
        fm.executePendingTransactions();
        fm.popBackStackImmediate();
        return host;
    }

    static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static TextView tab(Activity a, int id) {
        TextView v = new TextView(a);
        v.setId(id);
        return v;
    }

    private static ImageView icon(Activity a, int id) {
        ImageView v = new ImageView(a);
        v.setId(id);
        return v;
    }

    /** Confirms the picker the screen shows (the last "确定" in its window). */
    static void confirmPicker(Activity screen) {
        List<TextView> found = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), "确定", found);
        if (found.isEmpty()) throw new AssertionError("no picker is shown");
        found.get(found.size() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void collect(View v, String text, List<TextView> out) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, out);
        }
    }

    static String text(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        return ((TextView) v).getText().toString();
    }

    static boolean shows(Activity a, String text) {
        return contains(a.getWindow().getDecorView(), text);
    }

    static boolean contains(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown()) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (contains(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Lays out a list and returns the row at position, once the list holds it. */
    static View row(Activity a, RecyclerView list, int position) throws InterruptedException {
        Screens.waitFor("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder vh = list.findViewHolderForAdapterPosition(position);
        assertNotNull(vh);
        return vh.itemView;
    }

    /** The toast that action leads to (ToastUtil shows its toasts 200 ms late; some come before the action returns). */
    static String toast(Runnable action) throws InterruptedException {
        int before = ShadowToast.shownToastCount();
        action.run();
        Screens.waitFor("a toast", () -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets the answer in flight reach the screen (half a second of the main looper). */
    static void settle() throws InterruptedException {
        long until = System.currentTimeMillis() + 500;
        Screens.waitFor("half a second", () -> System.currentTimeMillis() >= until);
    }
}
