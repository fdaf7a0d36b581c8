package cn.seldenor.lianyouclient.rideshare;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import backend.BackendState;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ridesharing.RideshareingFragment;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;

import com.amap.api.services.core.LatLonPoint;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.umeng.pro.z7;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import vellanix.ezcx.net.apublic.model.entity.UserEntry;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLoginBean;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/** What the ride-sharing tests share: a user signed in as the login screens leave it, the tab, lists, pickers. */
final class Rides {
    static final String PASSENGER = "13800000101";
    static final String DRIVER = "13800000202";
    /** Tomorrow at this time, in seconds. */
    static final long TOMORROW = System.currentTimeMillis() / 1000 + 24 * 3600;

    private Rides() {
    }

    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
    }

    /** Signed in, with the ride-sharing user the login answer carries (App.getUser) and the sfc tab. */
    static BackendState.User signIn(BackendServer server, String phone) throws Exception {
        BackendState.User user = LocalBackend.signIn(server, phone);
        JsonObject sfc = new JsonObject();
        sfc.addProperty("id", user.id);
        sfc.addProperty("mobile_phone", user.phone);
        sfc.addProperty("nickname", user.userName);
        App.setUser(new Gson().fromJson(sfc, UserEntry.DataBean.UserBean.class));
        List<RentCarLoginBean.DataBean.CdzUserInfoBean.FunctionListBean> functions = new ArrayList<>();
        RentCarLoginBean.DataBean.CdzUserInfoBean.FunctionListBean tab = new RentCarLoginBean.DataBean.CdzUserInfoBean.FunctionListBean();
        tab.setType("sfc");
        tab.setName("顺风车");
        functions.add(tab);
        App.setFunctionList(functions);
        // Where the phone was last located, as the location service keeps it.
        Context app = RuntimeEnvironment.getApplication();
        PreferenceUtil.putObject(app, "lat", "23.13");
        PreferenceUtil.putObject(app, "lon", "113.26");
        PreferenceUtil.putObject(app, "city", "广州市");
        PreferenceUtil.putObject(app, "cityCode", "020");
        PreferenceUtil.putObject(app, "adCode", "440104");
        PreferenceUtil.putObject(app, "district", "越秀区");
        PreferenceUtil.putObject(app, "poiName", "越秀公园");
        PreferenceUtil.putObject(app, "address", "解放北路");
        return user;
    }

    static MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static RideshareingFragment tab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RideshareingFragment) {
                return (RideshareingFragment) f;
            }
        }
        throw new AssertionError("no ride-sharing tab");
    }

    static z7 place(String name, String adCode, double lat, double lon) {
        z7 p = new z7();
        p.setPoiName(name);
        p.setCity("广州市");
        p.setCityCode("020");
        p.setAdCode(adCode);
        p.setDistrict("");
        p.setAddress(name);
        p.setType(0);
        p.setPoint(new LatLonPoint(lat, lon));
        return p;
    }

    static String text(Activity screen, int id) {
        return String.valueOf(((TextView) screen.findViewById(id)).getText());
    }

    static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** The row's view, the list laid out first. */
    static View row(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    static void clickIn(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the picker on top (pickers are laid over the screen's content). */
    static void submitPicker(Activity screen) {
        List<View> found = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), R.id.btnSubmit, found);
        assertFalse("a picker is open", found.isEmpty());
        found.get(found.size() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void collect(View view, int id, List<View> found) {
        if (view.getId() == id && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** The newest window (popup, dialog) that holds a shown view with this id. */
    static View window(int id) throws InterruptedException {
        View[] found = new View[1];
        cn.seldenor.lianyouclient.Screens.waitFor("a window with " + id, () -> (found[0] = shownIn(id)) != null);
        return found[0];
    }

    static View shownIn(int id) {
        {
            try {
                Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
                java.lang.reflect.Field f = global.getClass().getDeclaredField("mViews");
                f.setAccessible(true);
                List<?> views = new ArrayList<>((List<?>) f.get(global));
                for (int i = views.size() - 1; i >= 0; i--) {
                    View v = ((View) views.get(i)).findViewById(id);
                    if (v != null && v.isShown()) {
                        return (View) views.get(i);
                    }
                }
                return null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The trip screen as the invite and pay screens open it, the order it follows loaded. */
    static org.robolectric.android.controller.ActivityController<cn.seldenor.lianyouclient.ridesharing.strokedetail.InStrokeActivity>
            openTrip(backend.RideshareRoutes.Order order, int isDriver) throws Exception {
        Class<cn.seldenor.lianyouclient.ridesharing.strokedetail.InStrokeActivity> type =
                cn.seldenor.lianyouclient.ridesharing.strokedetail.InStrokeActivity.class;
        android.content.Intent sent = new android.content.Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("ORDER_ID", String.valueOf(order.id)).putExtra("IS_DRIVER", isDriver);
        org.robolectric.android.controller.ActivityController<cn.seldenor.lianyouclient.ridesharing.strokedetail.InStrokeActivity> c =
                Robolectric.buildActivity(type, sent).setup();
        java.lang.reflect.Field shown = type.getDeclaredField("strokeStatusCode");
        shown.setAccessible(true);
        cn.seldenor.lianyouclient.Screens.waitFor("the order loaded", () -> {
            try {
                return shown.getInt(c.get()) == order.strokeStatus;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        return c;
    }

    /** The first row of the list (after any header) holding a view with childId. */
    static View rowWith(Activity screen, int listId, int childId) {
        RecyclerView list = screen.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View v = row(screen, listId, i);
            if (v.findViewById(childId) != null) {
                return v;
            }
        }
        throw new AssertionError("no row with " + childId);
    }

    /** Waits for the toast (some are shown a moment later). */
    static void toast(String text) throws InterruptedException {
        cn.seldenor.lianyouclient.Screens.waitFor("the toast " + text,
                () -> text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }
}
