package cn.seldenor.lianyouclient.onlinecar;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import backend.BackendState;
import backend.OnlineCarRoutes;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.Screens;
import cn.seldenor.lianyouclient.onlinecar.activity.ConfirmUseCarActivity;
import cn.seldenor.lianyouclient.onlinecar.activity.TravelDoingActivity;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.umeng.pro.OnlineCarApi;

import cn.seldenor.lianyouclient.base.App;

import java.lang.reflect.Field;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import vellanix.ezcx.net.apublic.model.entity.UserEntry;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/** Helpers of the online-car tests: the backend with a signed-in rider, and the booking intent. */
final class Rides {
    static final String PHONE = "13600000008";

    private Rides() {
    }

    static BackendServer start() throws Exception {
        return start("0");
    }

    /** userType "0" a private rider, another value a company's employee. */
    static BackendServer start(String userType) throws Exception {
        BackendServer server = LocalBackend.start();
        server.state().createUser(PHONE, "pass1234");
        server.state().user(PHONE).userType = userType;
        // The online-car client keeps the service of the first server it met.
        Field field = OnlineCarApi.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE);
        BackendState.User user = LocalBackend.signIn(server, PHONE);
        // The ride-sharing user the login screens keep beside the rental one (its sfcUserInfo).
        App.setUser(new Gson().fromJson("{\"id\":" + user.id + ",\"mobile_phone\":\"" + PHONE + "\"}",
                UserEntry.DataBean.UserBean.class));
        Context context = RuntimeEnvironment.getApplication();
        // Where the location left the rider: Tianhe, Guangzhou.
        PreferenceUtil.putObject(context, "lat", "23.1318");
        PreferenceUtil.putObject(context, "lon", "113.3257");
        PreferenceUtil.putObject(context, "adCode", "440106");
        PreferenceUtil.putObject(context, "cityCode", "020");
        PreferenceUtil.putObject(context, "city", "广州市");
        PreferenceUtil.putObject(context, "district", "天河区");
        PreferenceUtil.putObject(context, "poiName", "天河城");
        PreferenceUtil.putObject(context, "address", "天河区天河路208号");
        // The fix GDLocationService keeps for the screens.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(23.1318);
        fix.setLongitude(113.3257);
        App.wsLocation.setaMapLocation(fix);
        return server;
    }

    static OnlineCarRoutes.State orders(BackendServer server) {
        return OnlineCarRoutes.of(server);
    }

    /** The intent OnLineCarFragment.goToUseCarPage sends: Tianhe City to Guangzhou South station, now. */
    static Intent booking(String orderType) {
        return new Intent(RuntimeEnvironment.getApplication(), ConfirmUseCarActivity.class)
                .putExtra("startLat", "23.1318").putExtra("startLng", "113.3257")
                .putExtra("endLat", "22.9889").putExtra("endLng", "113.2693")
                .putExtra("currentADCode", "440106").putExtra("originADCode", "440106")
                .putExtra("destADCode", "440113").putExtra("openAreaID", "1")
                .putExtra("originCityName", "广州市").putExtra("destCityName", "广州市")
                .putExtra("originTitle", "天河城").putExtra("destTitle", "广州南站")
                .putExtra("originLocation", "天河区天河路208号").putExtra("destLocation", "番禺区石壁街道")
                .putExtra("adcode", "440106").putExtra("useCarType", "0")
                .putExtra("orderType", orderType)
                .putExtra("useCarTime", String.valueOf(System.currentTimeMillis() + 25 * 60_000L))
                .putExtra("landingTime", "0");
    }

    /** Books a ride now through the booking screen; returns the trip screen it opens. */
    static TravelDoingActivity book() throws Exception {
        return book(booking("1"));
    }

    /** A ride booked, then cancelled on its trip screen before a driver took it. */
    static TravelDoingActivity bookAndCancel() throws Exception {
        TravelDoingActivity trip = book();
        trip.findViewById(R.id.tv_cleanOrder).performClick();
        inDialog(R.id.tv_cancel).performClick();
        return trip;
    }

    static TravelDoingActivity book(Intent booking) throws Exception {
        ConfirmUseCarActivity screen = open(ConfirmUseCarActivity.class, booking);
        TextView economy = screen.findViewById(R.id.tv_economy01);
        Screens.waitFor("the car levels", () -> "经济型".equals(economy.getText().toString()));
        screen.findViewById(R.id.tv_callcar).performClick();
        TravelDoingActivity trip = Screens.next(screen, TravelDoingActivity.class);
        // The screen's first load lands before a test moves the order on (a later answer would undo the move).
        Screens.waitFor("the booked order shown", () -> Screens.field(trip, "orderData") != null);
        return trip;
    }

    /** Taps the row at position of a list the way a finger does (for lists that listen to touches). */
    static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root, depth first, that matches. */
    static View find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Predicate<View> showing(String text) {
        return v -> v instanceof TextView && text.equals(((TextView) v).getText().toString());
    }

    /** The row of a list that shows text, once the list is laid out. */
    static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), showing(text)) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The latest dialog's view with this id. */
    static View inDialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
