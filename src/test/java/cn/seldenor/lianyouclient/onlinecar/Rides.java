package cn.seldenor.lianyouclient.onlinecar;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import backend.BackendServer;
import backend.BackendState;
import backend.OnlineCarRoutes;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.onlinecar.activity.ConfirmUseCarActivity;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.umeng.pro.t;

import cn.seldenor.lianyouclient.base.App;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import vellanix.ezcx.net.apublic.model.entity.UserEntry;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/** Helpers of the online-car tests: the backend with a signed-in rider, and the booking intent. */
final class Rides {
    static final String PHONE = "13600000008";

    private Rides() {
    }

    static BackendServer start() throws Exception {
        BackendServer server = LocalBackend.start();
        // The online-car client keeps the service of the first server it met.
        Field field = t.class.getDeclaredField("c");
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

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
