package cn.seldenor.lianyouclient.timecar;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;
import backend.TimeCarRoutes;
import backend.TimeTabRoutes;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarCouponActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarOrderActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarOrderStateActivity;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.utils.CustomTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The premium replacement-car tab (尊享代步, order type 1): a branch's car, its entitlement coupon and the order. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceTabTest {
    private BackendServer server;
    private MainActivity main;
    private java.util.TimeZone zone;

    @Before
    public void setUp() throws Exception {
        zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
        server = LocalBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        LocalBackend.signIn(server, "13700000301");
        android.content.Context app = RuntimeEnvironment.getApplication();
        vellanix.ezcx.net.apublic.utils.PreferenceUtil.putObject(app, "city", "北京市");
        vellanix.ezcx.net.apublic.utils.PreferenceUtil.putObject(app, "lon", "116.407526");
        vellanix.ezcx.net.apublic.utils.PreferenceUtil.putObject(app, "lat", "39.90403");
        vellanix.ezcx.net.apublic.utils.PreferenceUtil.putObject(app, "cityCode", "110000");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = ((CustomTabLayout) main.findViewById(R.id.tabstrip)).getTabLayout();
        assertEquals("尊享代步", String.valueOf(tabs.getTabAt(1).getText()));
        tabs.getTabAt(1).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop();
        java.util.TimeZone.setDefault(zone);
    }

    @Test
    public void bookAReplacementCarWithTheEntitlementCoupon() throws Exception {
        int me = server.state().user("13700000301").id;
        TimeTabRoutes.data(server).coupons.add(new TimeTabRoutes.Coupon(me, "1", 500, System.currentTimeMillis() + 30 * 24 * 3600_000L));
        View tab = main.findViewById(R.id.ll_map);
        TextView car = tab.findViewById(R.id.tv_rentcarname);
        waitFor("a car of the nearest branch", () -> "纯电小型轿车".contentEquals(car.getText()));
        tab.findViewById(R.id.tv_ok).performClick();
        RentCarOrderActivity order = next(main, RentCarOrderActivity.class);
        click(order, R.id.bt_submit);
        Dialog noCoupon = ShadowDialog.getLatestDialog();
        assertEquals("维修工单匹配", ((TextView) noCoupon.findViewById(R.id.tv_title)).getText().toString());
        noCoupon.findViewById(R.id.tv_ok).performClick();
        assertEquals("no order without the entitlement", 0, TimeCarRoutes.orders(server).orders.size());

        click(order, R.id.ll_coupon_dbc);
        RentCarCouponActivity coupons = next(order, RentCarCouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.rlv_list);
        waitFor("the entitlement coupon", () -> list.getAdapter().getItemCount() >= 1);
        TimeTabTest.layOut(list);
        View row = null;
        for (int i = 0; row == null && i < list.getChildCount(); i++) {
            row = list.getChildAt(i).findViewById(R.id.rl_purpose);
        }
        row.performClick();
        TimeTabTest.back(order, coupons);
        waitFor("the fee with the coupon", () -> server.requests().contains("POST /lycxgateway/lycxoms/app/rentalFeeCalcByCoupon"));
        for (int i = 0; i < 10; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(30);
        }
        click(order, R.id.bt_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        next(order, RentCarOrderStateActivity.class);
        TimeCarRoutes.Order booked = TimeCarRoutes.orders(server).orders.get(0);
        assertEquals("1", booked.orderType);
        assertEquals(500.0, booked.couponFare, 0.001);

    }
}
