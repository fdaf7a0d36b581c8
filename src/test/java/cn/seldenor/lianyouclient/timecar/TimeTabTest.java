/*
 * Drives the time-rental tab of the main screen with Robolectric against the loopback backend that
 * TimeCarTest starts for each test. setUp signs in, seeds a located city and waits for the nearest
 * branch, so every test starts from a main screen that already has a branch. Tests move between
 * screens with Screens.next and return results with back. Each check reads either the screens'
 * views or the backend's recorded orders, coupons and users, so waitFor polls until the backend
 * has answered. Screens normally opened from elsewhere are built from a hand-made Intent that
 * carries the extras their usual caller sends.
 */
package cn.seldenor.lianyouclient.timecar;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.type;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.TimeCarRoutes;
import backend.TimeTabRoutes;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.Screens;
import cn.seldenor.lianyouclient.timecar.activity.RentCarCouponActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarExchangeCouponActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarOrderActivityNew;
import cn.seldenor.lianyouclient.timecar.activity.RentCarOrderInfoActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarOrderStateActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarSelectCarActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarSelectDateActivity;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.ui.activity.timecar.AddressDetails;
import cn.seldenor.lianyouclient.ui.activity.timecar.TimeCarAdreessSelectAty;
import cn.seldenor.lianyouclient.ui.activity.timecar.TimeCarPointSelectAty;

import net.jalrenix.cityselectlibrary.activity.SelectCityActivityTimeCar;

import com.amap.api.maps.model.Marker;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The time-rental tab of the main screen and the pickers it opens, up to a booked order. */
public class TimeTabTest extends TimeCarTest {
    /**
     * Rebuilt before each test by setUp; every flow starts from it or uses it as the Context of a
     * hand-built Intent.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The varargs are preference name and value pairs, which openMain writes two at a time:
        // city, longitude, latitude and city code. The tab therefore loads branches near that
        // point without waiting for a location fix.
        main = openMain("13700000101", "city", "北京市", "lon", "116.407526", "lat", "39.90403", "cityCode", "110000");
        TextView branch = main.findViewById(R.id.tv_address);
        // The tab shows this branch name only after the backend answers the nearest-branch
        // request. selectCar and the confirm dialog's branch check both depend on that answer
        // arriving first.
        waitFor("the nearest branch", () -> "天安门东专营店".equals(branch.getText().toString()));
    }

    /**
     * Casts whatever view has that id, so the id must belong to a TextView on that screen.
     */
    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Opens the car list from the tab's confirm button and waits until its adapter holds exactly
     * two cars. It then lays the list out, because RecyclerView attaches no child rows until it is
     * measured, and callers pick rows with getChildAt.
     */
    private RentCarSelectCarActivity selectCar() throws Exception {
        click(main, R.id.tv_ok);
        RentCarSelectCarActivity select = next(main, RentCarSelectCarActivity.class);
        RecyclerView cars = select.findViewById(R.id.ll_rentcars);
        waitFor("the branch's cars", () -> cars.getAdapter().getItemCount() == 2);
        layOut(cars);
        return select;
    }

    /**
     * Books the second car on the list and follows the booking through the confirm dialog, the
     * state screen and the order info screen.
     */
    @Test
    public void chooseACarAndConfirmTheOrder() throws Exception {
        RentCarSelectCarActivity select = selectCar();
        ((RecyclerView) select.findViewById(R.id.ll_rentcars)).getChildAt(1).findViewById(R.id.bt_reserve).performClick();
        RentCarOrderActivityNew order = next(select, RentCarOrderActivityNew.class);
        // Submitting does not book straight away: it opens a confirmation dialog, which
        // ShadowDialog.getLatestDialog finds, and the dialog shows the branch from setUp.
        click(order, R.id.bt_submit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("天安门东专营店", ((TextView) confirm.findViewById(R.id.tv_order_pack)).getText().toString());
        confirm.findViewById(R.id.tv_ok).performClick();

        RentCarOrderStateActivity state = next(order, RentCarOrderStateActivity.class);
        // The backend is new for each test, so the first order in its list is the one just booked.
        // The model id shows that the second row, child 1, was booked.
        TimeCarRoutes.Order booked = TimeCarRoutes.orders(server).orders.get(0);
        assertEquals("B1001-M2", booked.model.id);
        assertEquals(30, booked.status);
        click(state, R.id.bt_lookorder);
        RentCarOrderInfoActivity hub = next(state, RentCarOrderInfoActivity.class);
        // The order info screen receives the order as a serializable extra, and that order's id
        // must match the backend's order.
        assertEquals(booked.id, ((vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean.DataBean)
                hub.getIntent().getSerializableExtra("RentCarOderInfoBean")).getId());
    }

    @Test
    public void aReturnTimeBeforeThePickupTimeIsRefused() throws Exception {
        click(main, R.id.tv_ok);
        // getNextStartedActivity takes the Intent the tab sent without starting it, so the test
        // can overwrite its time extras before building the car list itself.
        Intent sent = shadowOf(main).getNextStartedActivity();
        // As the tab sends it once the user picked a day whose return hour comes before the pickup hour.
        long start = System.currentTimeMillis() + 48 * 3600_000L;
        // One date object serves as both start and end key, so pickup and return fall on the same
        // day.
        com.umeng.pro.ua_2 day = new com.umeng.pro.ua_2();
        day.setDate(new java.util.Date(start));
        sent.putExtra("START_KEY", day).putExtra("END_KEY", day).putExtra("START_TIME", "18:00").putExtra("END_TIME", "10:00")
                .putExtra("START_KEY_LONG", start).putExtra("END_KEY_LONG", start - 8 * 3600_000L);
        // The car list is built straight from the altered Intent. With start at now plus
        // 172,800,000 ms and end at start minus 28,800,000 ms, the return is 8 hours before
        // pickup.
        RentCarSelectCarActivity select = Robolectric.buildActivity(RentCarSelectCarActivity.class, sent).setup().get();
        waitFor("the refusal", () -> ShadowToast.showedToast("还车时间需晚于取车时间"));
        // After the refusal the car request is never answered with cars, so the adapter stays
        // empty.
        assertEquals("no car offered", 0, ((RecyclerView) select.findViewById(R.id.ll_rentcars)).getAdapter().getItemCount());
    }

    @Test
    public void pickTheRentalDays() throws Exception {
        click(main, R.id.tv_end_data);
        RentCarSelectDateActivity dates = next(main, RentCarSelectDateActivity.class);
        // The date screen opens with two days preselected. The wait ends once its day-count label
        // shows that total, and after confirming, back carries the 2 to the tab's hint.
        waitFor("the preset days", () -> "共2天".equals(text(dates, R.id.tv_dateday)));
        click(dates, R.id.bt_select_data);
        back(main, dates);
        assertEquals("2", text(main, R.id.tv_time_hint));
    }

    @Test
    public void confirmingNoDaysIsRefused() throws Exception {
        click(main, R.id.tv_start_data);
        RentCarSelectDateActivity dates = next(main, RentCarSelectDateActivity.class);
        // Clearing removes the selection. Confirming then gives a toast, and isFinishing stays
        // false, so the screen remains open.
        click(dates, R.id.tv_clear);
        click(dates, R.id.bt_select_data);
        assertEquals("请先选择日期!", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(!dates.isFinishing());
    }

    @Test
    public void pickTheCityBySearch() throws Exception {
        click(main, R.id.tv_city);
        SelectCityActivityTimeCar cities = next(main, SelectCityActivityTimeCar.class);
        // Typing into the search field shows the result list. Item 0 is clicked with a null view,
        // which is enough for the picker's click listener.
        type(cities, R.id.et_search_input, "北京");
        ListView found = cities.findViewById(R.id.lv_search_result);
        assertEquals(View.VISIBLE, found.getVisibility());
        found.performItemClick(null, 0, 0);
        back(main, cities);
        assertEquals("北京市", text(main, R.id.tv_city));
    }

    @Test
    public void theCityPickerTakesItsLetterOverlayAlongWhenItCloses() throws Exception {
        click(main, R.id.tv_city);
        SelectCityActivityTimeCar cities = next(main, SelectCityActivityTimeCar.class);
        // Reads the picker's private overlayView field. While the picker is open the overlay has a
        // parent, and the test checks that closing the picker leaves it with none.
        View overlay = Screens.field(cities, "overlayView");
        assertTrue(overlay.getParent() != null);
        click(cities, R.id.iv_back);
        Screens.closeAll();
        // Idling runs whatever closing posted to the main looper before the overlay's parent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, overlay.getParent());
    }

    @Test
    public void branchDetailsOpenTheOnlineServiceAndCallTheBranch() throws Exception {
        // As the branch map (TimeCarPointSelectAty.openAddressDetails) opens it for a branch row.
        Intent intent = new Intent(main, AddressDetails.class).putExtra("KEY_NAME", "西单专营店")
                .putExtra("KEY_START_TIME", "09:00").putExtra("KEY_END_TIME", "21:00")
                .putExtra("KEY_ADDRESS", "北京市西城区西单北大街120号").putExtra("KEY_PHONE", "010-66020002")
                .putExtra("KEY_END_LON", 116.374086).putExtra("KEY_END_LAT", 39.910924);
        // The extras give the branch's name, hours, address, phone and destination coordinates, so
        // the screen's text fields can be checked directly.
        AddressDetails details = Robolectric.buildActivity(AddressDetails.class, intent).setup().get();
        assertEquals("西单专营店", text(details, R.id.tv_name));
        assertEquals("010-66020002", text(details, R.id.tv_phone));
        click(details, R.id.ll_onLine_server);
        // next checks that the online-service row opened the customer service screen.
        next(details, cn.seldenor.lianyouclient.ui.activity.CustomerServiceAty.class);

        // Refused the call permission, it places no call; allowed, it calls the branch.
        click(details, R.id.ll_onLine_phone);
        ((android.widget.PopupWindow) Screens.field(details, "phoneDialog")).getContentView().findViewById(R.id.ll_tellPhone).performClick();
        // The denial is passed straight to onRequestPermissionsResult instead of coming from a
        // system prompt.
        details.onRequestPermissionsResult(600, new String[]{android.Manifest.permission.CALL_PHONE}, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Drains every started activity after the denial and checks that none of them was a call.
        for (Intent started; (started = shadowOf(details).getNextStartedActivity()) != null; ) {
            org.junit.Assert.assertNotEquals(Intent.ACTION_CALL, started.getAction());
        }
        // Once the permission is granted, the same popup row must start ACTION_CALL with a tel:
        // URI holding the branch's phone.
        shadowOf(details.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        click(details, R.id.ll_onLine_phone);
        ((android.widget.PopupWindow) Screens.field(details, "phoneDialog")).getContentView().findViewById(R.id.ll_tellPhone).performClick();
        // A one-slot array lets the lambda keep the Intent it found, because a lambda may only
        // capture effectively final locals. Each poll takes one started Intent, so Intents that
        // are not calls are skipped.
        Intent[] call = new Intent[1];
        waitFor("the call", () -> (call[0] = shadowOf(details).getNextStartedActivity()) != null && Intent.ACTION_CALL.equals(call[0].getAction()));
        assertEquals("tel:010-66020002", call[0].getDataString());
    }

    /**
     * The backend's record of the phone signed in by setUp; its id ties coupons to this user.
     */
    private backend.BackendState.User me() {
        return server.state().user("13700000101");
    }

    @Test
    public void chooseACouponForTheOrder() throws Exception {
        // One coupon of a kind that may be stacked on a rental of more than one day.
        TimeTabRoutes.Coupon coupon = new TimeTabRoutes.Coupon(me().id, null, 30, System.currentTimeMillis() + 20 * 24 * 3600_000L);
        // The coupon is marked stackable, which the order screen needs before it will offer the
        // coupon on a rental of more than one day.
        coupon.superposition = true;
        // Added to the backend before the car list opens, so the coupon list loads it.
        TimeTabRoutes.data(server).coupons.add(coupon);
        RentCarSelectCarActivity select = selectCar();
        ((RecyclerView) select.findViewById(R.id.ll_rentcars)).getChildAt(0).findViewById(R.id.bt_reserve).performClick();
        RentCarOrderActivityNew order = next(select, RentCarOrderActivityNew.class);
        click(order, R.id.rl_coupon);
        // useCoupon picks the first coupon and waits for the fee to be recalculated with it before
        // the order is submitted.
        useCoupon(order, next(order, RentCarCouponActivity.class));
        click(order, R.id.bt_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        next(order, RentCarOrderStateActivity.class);
        TimeCarRoutes.Order booked = TimeCarRoutes.orders(server).orders.get(0);
        // The booked order records the coupon's 30 as its coupon fare, and the coupon itself is
        // marked used.
        assertEquals(30.0, booked.couponFare, 0.001);
        assertTrue(TimeTabRoutes.data(server).coupons.get(0).used);
    }

    @Test
    public void redeemACodeFromMyCoupons() throws Exception {
        TimeCarRoutes.orders(server).addExchangeCode("LY-2026-GIFT", null, 50, 30);
        click(main, R.id.rl_bottom_msg);
        RentCarCouponActivity coupons = next(main, RentCarCouponActivity.class);
        click(coupons, R.id.iv_rentcar_most);
        RentCarExchangeCouponActivity redeem = next(coupons, RentCarExchangeCouponActivity.class);
        // A wrong code is tried first. It gives the refusal toast and leaves the screen open, so
        // the same screen can then take the valid code.
        type(redeem, R.id.ed_exchange, "WRONG-CODE");
        click(redeem, R.id.btn_exchange);
        waitFor("the refusal", () -> ShadowToast.showedToast("兑换码无效或已使用"));
        type(redeem, R.id.ed_exchange, "LY-2026-GIFT");
        click(redeem, R.id.btn_exchange);
        // The redeem screen finishes only when redemption succeeds. The new coupon is then the
        // backend's first coupon, owned by the signed-in user.
        waitFor("the coupon", () -> redeem.isFinishing());
        assertEquals("兑换成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(50.0, TimeTabRoutes.data(server).coupons.get(0).value, 0.001);
        assertEquals(me().id, TimeTabRoutes.data(server).coupons.get(0).userId);
    }

    @Test
    public void redeemACodeFromTheRideshareCoupons() throws Exception {
        // The code carries order type "2", and the coupon list is opened with SFC_CP as the
        // ride-share screens open it. The redeemed coupon must carry that type.
        TimeCarRoutes.orders(server).addExchangeCode("SFC-GIFT", "2", 20, 30);
        // As the ride-share trip screens open the coupon list.
        RentCarCouponActivity coupons = Screens.open(RentCarCouponActivity.class,
                new Intent(main, RentCarCouponActivity.class).putExtra("SFC_CP", true));
        click(coupons, R.id.iv_rentcar_most);
        RentCarExchangeCouponActivity redeem = next(coupons, RentCarExchangeCouponActivity.class);
        type(redeem, R.id.ed_exchange, "SFC-GIFT");
        click(redeem, R.id.btn_exchange);
        waitFor("the coupon", () -> redeem.isFinishing());
        assertEquals("2", TimeTabRoutes.data(server).coupons.get(0).orderType);
    }

    @Test
    public void theCarListOpenedWithoutABranchShowsNoCars() throws Exception {
        // Opened without any branch extras, the car list shows its no-data view.
        RentCarSelectCarActivity select = Screens.open(RentCarSelectCarActivity.class, new Intent(main, RentCarSelectCarActivity.class));
        assertEquals(View.VISIBLE, select.findViewById(R.id.ll_noData).getVisibility());
    }

    @Test
    public void aCityTheMapCannotFindKeepsTheCarListOpen() throws Exception {
        RentCarSelectCarActivity select = selectCar();
        click(select, R.id.rl_selectcarpack);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_city).performClick();
        // Picks another city from the branch dialog inside the car list. The car list must still
        // show its two cars afterwards.
        pickCity(select, next(select, SelectCityActivityTimeCar.class), "上海");
        assertEquals(2, ((RecyclerView) select.findViewById(R.id.ll_rentcars)).getAdapter().getItemCount());
    }

    @Test
    public void aCityTheMapCannotFindKeepsTheBranchMapOpen() throws Exception {
        click(main, R.id.tv_address);
        TimeCarPointSelectAty map = next(main, TimeCarPointSelectAty.class);
        click(map, R.id.tv_city);
        pickCity(map, next(map, SelectCityActivityTimeCar.class), "上海");
        // The branch map's city label shows the picked city's name.
        assertEquals("上海市", text(map, R.id.tv_city));
    }

    @Test
    public void aTapOnTheCentreMarkerKeepsTheBranchMapOpen() throws Exception {
        click(main, R.id.tv_address);
        TimeCarPointSelectAty map = next(main, TimeCarPointSelectAty.class);
        // onMarkerClick on the centre marker must return true, which consumes the tap.
        map.onMapLoaded(); // the map reports it is loaded, and the screen puts its marker at the centre
        assertTrue(map.onMarkerClick(Screens.field(map, "centerMarker")));
    }

    @Test
    public void aBranchTappedAgainAfterTheBranchesReloadIsPicked() throws Exception {
        click(main, R.id.tv_address);
        TimeCarPointSelectAty map = next(main, TimeCarPointSelectAty.class);
        // The first tap hits the second branch. The reload then draws new markers and selects the
        // first branch again.
        map.onMarkerClick(reloadedSecondBranch(map));
        Marker tapped = reloadedSecondBranch(map); // the reload selected the first branch again
        map.onMarkerClick(tapped);
        // assertSame checks object identity: the selected marker must be the new marker from the
        // reload, not the one tapped earlier.
        assertSame(tapped, Screens.field(map, "selectedMarker"));
    }

    /** Reloads the branches nearby and waits for the map to draw them again; returns the second branch's marker. */
    private static Marker reloadedSecondBranch(TimeCarPointSelectAty map) throws Exception {
        // Records the current second marker, or null if fewer than two are drawn. The wait then
        // ends only when index 1 holds a different object, so the marker returned comes from the
        // reload that img_location starts.
        List<Marker> drawn = Screens.field(map, "carMarkers");
        Marker old = drawn == null || drawn.size() < 2 ? null : drawn.get(1);
        click(map, R.id.img_location);
        waitFor("the branch markers drawn again", () -> {
            List<Marker> now = Screens.field(map, "carMarkers");
            return now != null && now.size() > 1 && now.get(1) != old;
        });
        return Screens.<List<Marker>>field(map, "carMarkers").get(1);
    }

    @Test
    public void theBranchMapOpensTheBranchSearch() throws Exception {
        click(main, R.id.tv_address);
        TimeCarPointSelectAty map = next(main, TimeCarPointSelectAty.class);
        // On the branch map the address row opens the branch search screen, which loads nearby
        // branches into its own list.
        click(map, R.id.tv_address);
        TimeCarAdreessSelectAty search = next(map, TimeCarAdreessSelectAty.class);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        waitFor("the branches nearby", () -> list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void theBranchMapListsTheBranchesNearby() throws Exception {
        click(main, R.id.tv_address);
        TimeCarPointSelectAty map = next(main, TimeCarPointSelectAty.class);
        // After relocating, the map fills its branch list and shows the layout that holds it.
        click(map, R.id.img_location);
        RecyclerView list = map.findViewById(R.id.recyclerview);
        waitFor("the branches nearby", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, map.findViewById(R.id.list_layout).getVisibility());
    }

    @Test
    public void aBranchPickedOnTheMapReplacesNoBranchInTheCarList() throws Exception {
        // The car list opened without a branch reaches the map through the address row of its
        // branch dialog. The first branch's name is read before its OK button is pressed.
        RentCarSelectCarActivity select = Screens.open(RentCarSelectCarActivity.class, new Intent(main, RentCarSelectCarActivity.class));
        click(select, R.id.rl_selectcarpack);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_select_address).performClick();
        TimeCarPointSelectAty map = next(select, TimeCarPointSelectAty.class);
        RecyclerView list = map.findViewById(R.id.recyclerview);
        waitFor("the branches nearby", () -> list.getAdapter().getItemCount() > 0);
        layOut(list);
        String picked = ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString();
        list.getChildAt(0).findViewById(R.id.tv_ok).performClick();
        back(select, map);
        // back hands the map's result to the car list, whose branch label must then show the
        // branch that was picked.
        assertEquals(picked, text(select, R.id.tv_packName));
    }
}
