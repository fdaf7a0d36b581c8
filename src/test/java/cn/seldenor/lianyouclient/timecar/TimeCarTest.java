package cn.seldenor.lianyouclient.timecar;

import static cn.seldenor.lianyouclient.Screens.type;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import backend.BackendServer;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarCouponActivity;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;

import java.time.Duration;
import java.util.TimeZone;

import net.jalrenix.cityselectlibrary.activity.SelectCityActivityTimeCar;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/** The backend on loopback for each test, in China's time zone, and what the time-rental tests share. */
@RunWith(RobolectricTestRunner.class)
abstract class TimeCarTest {
    BackendServer server;
    private TimeZone zone;

    @Before
    public void startBackend() throws Exception {
        // The calendars count days from midnight in China (UTC+8), where the app is used.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        server = LocalBackend.start();
    }

    @After
    public void stopBackend() {
        server.stop();
        TimeZone.setDefault(zone);
    }

    /**
     * Signs phone in and opens the main screen where the app located the user last (the location SDK answers
     * once a process): located holds preference names and their values.
     */
    MainActivity openMain(String phone, String... located) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        LocalBackend.signIn(server, phone);
        for (int i = 0; i < located.length; i += 2) {
            PreferenceUtil.putObject(app, located[i], located[i + 1]);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Picks the first coupon of the list order opened, and waits for order's fee less the coupon. */
    void useCoupon(Activity order, RentCarCouponActivity coupons) throws InterruptedException {
        RecyclerView list = coupons.findViewById(R.id.rlv_list);
        waitFor("a coupon", () -> list.getAdapter().getItemCount() >= 1);
        layOut(list);
        View row = null;
        for (int i = 0; row == null && i < list.getChildCount(); i++) {
            row = list.getChildAt(i).findViewById(R.id.rl_purpose);
        }
        row.performClick();
        back(order, coupons);
        waitFor("the fee less the coupon", () -> server.requests().contains("POST /lycxgateway/lycxoms/app/rentalFeeCalcByCoupon"));
        settle();
    }

    /** Hands the result the child screen finished with back to the screen that started it. */
    static void back(Activity parent, Activity child) throws InterruptedException {
        waitFor(child.getClass().getSimpleName() + " finished", child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** Picks city by search in the city list from opened, and lets the answers to the pick reach the screens. */
    static void pickCity(Activity from, SelectCityActivityTimeCar cities, String city) throws InterruptedException {
        type(cities, R.id.et_search_input, city);
        ((ListView) cities.findViewById(R.id.lv_search_result)).performItemClick(null, 0, 0);
        back(from, cities);
        settle();
    }

    /** Lets the answers in flight reach the screen (half a second of the main looper). */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(30);
        }
    }
}
