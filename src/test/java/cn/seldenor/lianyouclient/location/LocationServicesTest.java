/*
 * Drives the app's location code under Robolectric against a local backend. Each test sets the
 * "amap.location" system property to a coordinate pair or an error value, starts a screen or
 * service, and advances the main looper. It then checks the city on screen, the preferences
 * written, EventBus posts, or that the service stopped itself. setUp snapshots every static
 * non-final field of the KEPT classes and signs a user in with permissions granted. tearDown
 * writes those statics back, resets App.wsLocation, clears the property, unregisters from EventBus
 * and empties the fence manager, so each test starts from the same state.
 */
package cn.seldenor.lianyouclient.location;

import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import backend.BackendServer;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.service.GDLocationService;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.ui.activity.SplashActivity;

import com.amap.api.fence.GeoFence;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import vellanix.ezcx.net.apublic.model.entity.EventStopBean;
import vellanix.ezcx.net.apublic.model.entity.GeoFenceBean;
import vellanix.ezcx.net.apublic.service.GeoFenceService;
import vellanix.ezcx.net.apublic.utils.GeoFenceManager;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/** The global location service, the one-shot location of the main screen's tabs and the geo-fence watcher. */
@RunWith(RobolectricTestRunner.class)
public class LocationServicesTest {
    /** Where the device is: Tianhe City, Guangzhou (the stand-in location SDK's setting). */
    static final String TIANHE = "23.1318,113.3257";

    private BackendServer server;
    private Context app;
    /**
     * Geo-fences received through onFence, in posting order; only the two fence tests register
     * this object, so it stays empty elsewhere.
     */
    private final List<GeoFence> posted = new ArrayList<>();

    /** The app's static state a fix writes (kept for the process), put back after each test for the tests after. */
    private static final Class<?>[] KEPT = {cn.seldenor.lianyouclient.onlinecar.bean.OnlineCarPointInfo.class,
            cn.seldenor.lianyouclient.ui.fragment.timecar.TimeCarCache.class, cn.seldenor.lianyouclient.service.LocationHelper.class};
    /**
     * Snapshot taken in setUp of each static non-final field of the KEPT classes; tearDown writes
     * every value back in place.
     */
    private final java.util.Map<java.lang.reflect.Field, Object> kept = new java.util.HashMap<>();

    @Before
    public void setUp() throws Exception {
        for (Class<?> c : KEPT) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // Instance fields need an object to read, and Field.set throws on static final
                // fields, so only static non-final ones are kept.
                if (java.lang.reflect.Modifier.isStatic(m) && !java.lang.reflect.Modifier.isFinal(m)) {
                    // Needed for private fields, both for the get here and for the set in
                    // tearDown.
                    f.setAccessible(true);
                    kept.put(f, f.get(null));
                }
            }
        }
        app = RuntimeEnvironment.getApplication();
        server = LocalBackend.start();
        LocalBackend.signIn(server, "13800000066");
        // Granted on the application shadow, so screens and services alike see them; the
        // permission test denies the two location ones again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        for (java.util.Map.Entry<java.lang.reflect.Field, Object> e : kept.entrySet()) {
            e.getKey().set(null, e.getValue());
        }
        // App.wsLocation is not in KEPT, so it is replaced with a fresh bean rather than restored.
        cn.seldenor.lianyouclient.base.App.wsLocation = new vellanix.ezcx.net.apublic.model.entity.WsLocationBean();
        // Without this, one test's location would be reported to the next test's first fix.
        System.clearProperty("amap.location");
        // Only the fence tests register this object, so the others skip the unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The fence manager is a singleton that outlives the test, so it is stopped and its fences
        // cleared.
        GeoFenceManager.getInstance().stop();
        GeoFenceManager.getInstance().setFences(null);
        server.stop();
    }

    /**
     * EventBus calls this on the posting thread for each GeoFence posted while this object is
     * registered.
     */
    @Subscribe
    public void onFence(GeoFence fence) {
        posted.add(fence);
    }

    /**
     * Runs every main-looper task due within ms of simulated time, so delayed location callbacks
     * fire without real waiting.
     */
    private static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Returns the preference as a string, or "" when it is absent; the cast assumes any stored
     * value is a String.
     */
    private static String pref(Context c, String key) {
        return (String) PreferenceUtil.getObjectWithDefault(c, key, "");
    }

    /**
     * Takes MainActivity through create, start, resume and visible before returning it.
     */
    private MainActivity main() throws Exception {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void theTimeTabLocatesTheUserOnceAndShowsTheCity() throws Exception {
        // Set before the screen is built, so the first fix the time tab asks for already reports
        // Tianhe.
        System.setProperty("amap.location", TIANHE);
        MainActivity main = main();
        TextView city = main.findViewById(R.id.tv_city);
        waitFor("the located city", () -> "广州市".equals(city.getText().toString()));
        // Besides the city, the fix stores the area code and the place name in preferences.
        assertEquals("440106", pref(app, "adCode"));
        assertEquals("天河城", pref(app, "poiName"));
    }

    @Test
    public void aFailedFixFallsBackToTheLastPlaceAndThenToBeijing() throws Exception {
        // An "error:" value makes the fix fail instead of returning a position.
        System.setProperty("amap.location", "error:4");
        MainActivity main = main();
        TextView city = main.findViewById(R.id.tv_city);
        // Nothing is stored from an earlier fix in this test, so the fallback ends at 北京市.
        waitFor("the default city", () -> "北京市".equals(city.getText().toString()));
        // The failed fix writes no latitude.
        assertEquals("", pref(app, "lat"));
    }

    @Test
    public void withoutPermissionTheOneShotLocationSaysSoAndGivesNoCity() throws Exception {
        // Takes back the two location permissions that setUp granted.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("amap.location", "error:12");
        MainActivity main = main();
        waitFor("the permission notice", () -> ShadowToast.showedToast(app.getString(R.string.no_location_permissions)));
        // Without permission the city view stays empty rather than showing the default city.
        assertEquals("", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
    }

    @Test
    public void theGlobalServiceKeepsThePositionUntilAStopEvent() throws Exception {
        // The user agreed at an earlier start; the splash screen starts the service.
        PreferenceUtil.putObject(app, "isFirstShowAgreement", false);
        // A launcher intent, as the system would send when the app is started.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent started;
        // Skips services the splash screen started before the location service; the assertion
        // fails if the queue runs out without it.
        do {
            started = shadowOf(splash).getNextStartedService();
            assertNotNull("GDLocationService started", started);
        } while (!GDLocationService.class.getName().equals(started.getComponent().getClassName()));
        // Created from the intent the splash screen sent, so it gets the same extras; only
        // onCreate runs here.
        ServiceController<GDLocationService> controller = Robolectric.buildService(GDLocationService.class, started).create();
        // Set after creation, because the value is read at each fix; the first fix after the 6 s
        // advance reports Shenzhen.
        System.setProperty("amap.location", "22.5431,114.0579");
        // 6000 ms of looper time lets a fix run and its result be stored.
        later(6000);
        waitFor("the kept position", () -> "深圳市".equals(pref(app, "city")));
        assertEquals("22.5431", pref(app, "lat"));
        assertEquals("福田区", pref(app, "district"));
        // it follows the user: the next fix replaces the kept one
        System.setProperty("amap.location", TIANHE);
        // Another 6000 ms lets the next fix pick up the new property value.
        later(6000);
        waitFor("the new position", () -> "广州市".equals(pref(app, "city")));

        // An EventStopBean on the default bus makes the service end; idle runs any work the post
        // queued on the main looper.
        EventBus.getDefault().post(new EventStopBean());
        shadowOf(Looper.getMainLooper()).idle();
        // The service must end through its own stopSelf, not through a stopService from outside.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    /**
     * Builds one fence entry for GeoFenceManager.setFences: custom id, centre and radius.
     */
    private static GeoFenceBean.DataBean fence(String id, double lat, double lon, float radius) {
        GeoFenceBean.DataBean bean = new GeoFenceBean.DataBean();
        bean.setId(id);
        bean.setLat(lat);
        bean.setLon(lon);
        bean.setRadius(radius);
        return bean;
    }

    @Test
    public void theFenceWatcherPostsTheFenceTheUserIsIn() throws Exception {
        EventBus.getDefault().register(this);
        System.setProperty("amap.location", TIANHE);
        // Tianhe (23.1318,113.3257) is about 30 m from the mall centre, inside its radius of 300,
        // and about 2 km from the station centre, outside its 500.
        GeoFenceManager.getInstance().setFences(Arrays.asList(
                fence("station", 23.1504, 113.3247, 500), fence("mall", 23.1320, 113.3255, 300)));
        // The fences are set before create, so the watcher has them when it starts.
        Robolectric.buildService(GeoFenceService.class).create();
        // 1.5 s of looper time for the first fix and the fence check that follows it.
        later(1500);
        waitFor("the fence posted", () -> !posted.isEmpty());
        // Only the first post is checked; it carries the custom id given in fence().
        assertEquals("mall", posted.get(0).getCustomId());
        assertEquals(GeoFence.STATUS_IN, posted.get(0).getStatus());
    }

    @Test
    public void outsideEveryFenceTheWatcherPostsAnEmptyFence() throws Exception {
        EventBus.getDefault().register(this);
        // Shenzhen is over 100 km from both fences.
        System.setProperty("amap.location", "22.5431,114.0579");
        GeoFenceManager.getInstance().setFences(Arrays.asList(
                fence("station", 23.1504, 113.3247, 500), fence("mall", 23.1320, 113.3255, 300)));
        Robolectric.buildService(GeoFenceService.class).create();
        later(1500);
        waitFor("the fence posted", () -> !posted.isEmpty());
        // Outside every fence, the posted GeoFence has no custom id.
        assertEquals(null, posted.get(0).getCustomId());
    }
}
