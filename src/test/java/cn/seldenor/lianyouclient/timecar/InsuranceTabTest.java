/*
 * Tests the second tab of the main screen, which setUp selects after opening it at a Beijing
 * location. tabWithTheNearestCar waits for the nearest branch's car name before any test acts on
 * the tab. The tests book a car with and without the entitlement coupon, change branch through the
 * map using BranchMapTest's stop, list and name helpers, pick rental days, choose a city the map
 * cannot find, and rebuild the activity from saved state. Server-side effects are checked through
 * TimeCarRoutes and TimeTabRoutes.
 */
package cn.seldenor.lianyouclient.timecar;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Instrumentation;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.TimeCarRoutes;
import backend.TimeTabRoutes;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.Screens;
import cn.seldenor.lianyouclient.timecar.activity.RentCarCouponActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarOrderActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarOrderStateActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarSelectDateActivity;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.ui.activity.timecar.TimeCarPointSelectActivity;
import cn.seldenor.lianyouclient.ui.fragment.InsuranceCarFragment;
import cn.seldenor.lianyouclient.utils.CustomTabLayout;

import net.jalrenix.cityselectlibrary.activity.SelectCityActivityTimeCar;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarPackCar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The premium replacement-car tab (尊享代步, order type 1): a branch's car, its entitlement coupon and the order. */
public class InsuranceTabTest extends TimeCarTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        main = openMain("13700000301", "city", "北京市", "lon", "116.407526", "lat", "39.90403", "cityCode", "110000");
        TabLayout tabs = ((CustomTabLayout) main.findViewById(R.id.tabstrip)).getTabLayout();
        // The title is asserted before selecting, so if the tabs were reordered the test fails
        // here rather than running against the wrong tab.
        assertEquals("尊享代步", String.valueOf(tabs.getTabAt(1).getText()));
        tabs.getTabAt(1).select();
        // Idling lets the tab switch and the fragment's first load start before a test reads its
        // views.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private View tabWithTheNearestCar() throws Exception {
        // ll_map is the fragment container; theTabMadeAgainFromSavedStateKeepsItsOrderType looks
        // the fragment up by the same id.
        View tab = main.findViewById(R.id.ll_map);
        TextView car = tab.findViewById(R.id.tv_rentcarname);
        waitFor("a car of the nearest branch", () -> "纯电小型轿车".contentEquals(car.getText()));
        return tab;
    }

    @Test
    public void bookAReplacementCarWithTheEntitlementCoupon() throws Exception {
        int me = server.state().user("13700000301").id;
        // Expiry is 30 days ahead: 30 × 24 × 3,600,000 = 2,592,000,000 ms, which is beyond int
        // range, hence the long literal.
        TimeTabRoutes.data(server).coupons.add(new TimeTabRoutes.Coupon(me, "1", 500, System.currentTimeMillis() + 30 * 24 * 3600_000L));
        View tab = tabWithTheNearestCar();
        tab.findViewById(R.id.tv_ok).performClick();
        RentCarOrderActivity order = next(main, RentCarOrderActivity.class);
        // Submitting before a coupon is chosen brings up a dialog titled 维修工单匹配, and confirming it
        // must not create an order.
        click(order, R.id.bt_submit);
        Dialog noCoupon = ShadowDialog.getLatestDialog();
        assertEquals("维修工单匹配", ((TextView) noCoupon.findViewById(R.id.tv_title)).getText().toString());
        noCoupon.findViewById(R.id.tv_ok).performClick();
        assertEquals("no order without the entitlement", 0, TimeCarRoutes.orders(server).orders.size());

        click(order, R.id.ll_coupon_dbc);
        // useCoupon chooses the seeded coupon on the coupon screen and returns to the order
        // screen.
        useCoupon(order, next(order, RentCarCouponActivity.class));
        click(order, R.id.bt_submit);
        // The second submit shows a confirmation dialog, and the order goes through only once its
        // OK button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        next(order, RentCarOrderStateActivity.class);
        // The order list started empty, so index 0 is the order booked here.
        TimeCarRoutes.Order booked = TimeCarRoutes.orders(server).orders.get(0);
        assertEquals("1", booked.orderType);
        // The fare taken off must equal the 500 of the seeded coupon.
        assertEquals(500.0, booked.couponFare, 0.001);
    }

    @Test
    public void anotherBranchFromTheMapOffersItsOwnCar() throws Exception {
        View tab = tabWithTheNearestCar();
        tab.findViewById(R.id.tv_address).performClick();
        TimeCarPointSelectActivity map = next(main, TimeCarPointSelectActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // The first stop stands for the map centring on the located point and the second for the
        // user's pan, matching openInsuranceMap in BranchMapTest.
        BranchMapTest.stop(map, 39.90403, 116.407526); // the map's own move to the located point
        BranchMapTest.stop(map, 39.910924, 116.374086); // the user pans to Xidan
        RecyclerView list = BranchMapTest.list(map);
        // The row count and the first name are checked together because the list may still hold
        // rows from the first stop.
        waitFor("the branches around it", () -> list.getAdapter().getItemCount() > 0 && "西单专营店".equals(BranchMapTest.name(list, 0)));
        list.getChildAt(0).findViewById(R.id.tv_ok).performClick();
        back(main, map);
        // The loading dialog being closed is taken as the sign that the cars of the picked branch
        // have arrived.
        waitFor("the branch's cars", () -> !ShadowDialog.getLatestDialog().isShowing());
        tab.findViewById(R.id.tv_ok).performClick();
        RentCarOrderActivity order = next(main, RentCarOrderActivity.class);
        // The car handed to the order screen must belong to branch B1002, not to the nearest
        // branch shown before.
        assertEquals("B1002", ((RentCarPackCar.DataBean.RecordsBean) order.getIntent().getSerializableExtra("RecordsBean")).getBranchId());
    }

    @Test
    public void pickedDaysLoadTheCarsForThem() throws Exception {
        View tab = tabWithTheNearestCar();
        tab.findViewById(R.id.tv_end_data).performClick();
        RentCarSelectDateActivity dates = next(main, RentCarSelectDateActivity.class);
        // The screen fills endDate with its preset days after it opens, so confirming before then
        // would pass no dates back.
        waitFor("the preset days", () -> Screens.field(dates, "endDate") != null);
        click(dates, R.id.bt_select_data);
        back(main, dates);
        // The tab reloads its cars for the picked days, and the test passes once that load's
        // dialog has closed.
        waitFor("the cars for those days", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aCityTheMapCannotFindKeepsTheTabOpen() throws Exception {
        View tab = tabWithTheNearestCar();
        TextView car = tab.findViewById(R.id.tv_rentcarname);
        // The tab's city field is reached through its fragment because the other tab uses the same
        // view id.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof InsuranceCarFragment && f.getUserVisibleHint() && f.getView() != null) {
                f.getView().findViewById(R.id.tv_city).performClick();
            }
        }
        pickCity(main, next(main, SelectCityActivityTimeCar.class), "上海");
        // The car shown before the city change must stay, so an unfound city leaves the tab as it
        // was.
        assertEquals("纯电小型轿车", car.getText().toString());
    }

    @Test
    public void theTabMadeAgainFromSavedStateKeepsItsOrderType() throws Exception {
        tabWithTheNearestCar();
        Bundle saved = new Bundle();
        // The state is saved the way the system does before recreating the activity, and a new
        // MainActivity is then built from that bundle.
        new Instrumentation().callActivityOnSaveInstanceState(main, saved);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
        InsuranceCarFragment madeAgain = (InsuranceCarFragment) again.getSupportFragmentManager().findFragmentById(R.id.ll_map);
        // The fragment rebuilt in the container must still hold order type "1".
        assertEquals("1", Screens.field(madeAgain, "orderType"));
    }
}
