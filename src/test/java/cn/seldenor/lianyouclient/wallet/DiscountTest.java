/*
 * Robolectric tests of the festival discount booking against a local backend. setUp signs in one
 * user and seeds one branch, one car model at that branch, a festival offer for that pair and a
 * single offer date two days ahead. Each test opens FestivalDiscountActivity with no extras and
 * waits for the offer to load. It then either books the offer through DiscountOrderActivity and
 * its confirmation dialog, or checks why booking is blocked. Results are read from the screens and
 * from the backend's order list, and tearDown stops the server after each test.
 */
package cn.seldenor.lianyouclient.wallet;

import static cn.seldenor.lianyouclient.Screens.*;
import static cn.seldenor.lianyouclient.wallet.WalletScreens.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import backend.*;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.discount.activity.DiscountOrderActivity;
import cn.seldenor.lianyouclient.discount.activity.FestivalDiscountActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarOrderStateActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The festival discount booking and its order confirmation. */
@RunWith(RobolectricTestRunner.class)
public class DiscountTest {
    private static final String PHONE = "13600000075";
    private BackendServer server;
    private WalletRoutes.Festival festival;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        WalletScreens.signIn(server, PHONE);
        TimeTabRoutes.Data tab = TimeTabRoutes.data(server);
        tab.branches.add(new TimeTabRoutes.Branch("101", "天河网点", "天河路1号", "020-1", 113.3, 23.1));
        // The order screen's expected 600.00 and 540.00 equal 3 × 200 and 3 × 180 from this
        // model's figures.
        tab.models.add(new TimeTabRoutes.CarModel("201", "101", "电动轿车", 3, 200, 180));
        festival = WalletRoutes.festival(server);
        festival.addBranch("101", "201");
        // The time part is fixed at 09:00:00, and the date is now plus 2 × 86,400,000 ms, so the
        // offer date lies in the future whenever the test runs.
        festival.addDate(new SimpleDateFormat("yyyy-MM-dd 09:00:00", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() + 2 * 86_400_000L)));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** As the web page's bridge opens it (openActivity, no extras). */
    private FestivalDiscountActivity openFestival() throws Exception {
        FestivalDiscountActivity screen = WalletScreens.open(FestivalDiscountActivity.class, null);
        // Waits for both the branch name and a non-empty tv_ok label, so callers read the button
        // only after the offer and the user's package state have loaded.
        waitFor("the offer", () -> "天河网点".equals(text(screen, R.id.tv_address)) && !text(screen, R.id.tv_ok).isEmpty());
        return screen;
    }

    @Test
    public void bookingThenConfirmingPlacesTheOrder() throws Exception {
        // The package is bought on the backend before the screen opens; the last test shows that
        // without it tv_ok stays disabled.
        festival.buyPackage(PHONE);
        FestivalDiscountActivity screen = openFestival();
        assertEquals("确认预定", text(screen, R.id.tv_ok));
        assertEquals("共3天", text(screen, R.id.tv_time_hint));
        click(screen, R.id.tv_ok);
        DiscountOrderActivity order = next(screen, DiscountOrderActivity.class);
        assertEquals("共3天", text(order, R.id.tv_dateday));
        assertEquals("600.00", text(order, R.id.tv_carrenservicetalfee));
        assertEquals("540.00", text(order, R.id.tv_carrentalfee));

        assertFalse("the agreement comes first", order.findViewById(R.id.bt_submit).isEnabled());
        ((CheckBox) order.findViewById(R.id.cb_check)).setChecked(true);
        click(order, R.id.bt_submit);
        // The latest dialog is the one the submit opened, and it repeats the car model name and
        // the day count.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("电动轿车", ((TextView) confirm.findViewById(R.id.tv_rentcar_name)).getText().toString());
        assertEquals("3", ((TextView) confirm.findViewById(R.id.tv_order_daynum)).getText().toString());
        confirm.findViewById(R.id.tv_ok).performClick();
        // The order is placed asynchronously after the dialog's OK, so the backend's order list is
        // polled.
        waitFor("the order", () -> !TimeCarRoutes.orders(server).orders.isEmpty());
        TimeCarRoutes.Order placed = TimeCarRoutes.orders(server).orders.get(0);
        assertEquals("1", placed.orderType);
        // The placed order must belong to branch 101 from setUp.
        assertEquals("101", placed.branch.id);
        // Waits for the order screen to finish before reading which activity it started.
        waitFor("the order state screen", order::isFinishing);
        Intent started = shadowOf(order).getNextStartedActivity();
        assertEquals(RentCarOrderStateActivity.class.getName(), started.getComponent().getClassName());

        // A freshly opened offer screen now shows the booked label on tv_ok instead of the booking
        // label.
        assertEquals("已预定，点击前往订单详情", text(openFestival(), R.id.tv_ok));
    }

    @Test
    public void cancellingTheConfirmationPlacesNothing() throws Exception {
        festival.buyPackage(PHONE);
        FestivalDiscountActivity screen = openFestival();
        click(screen, R.id.tv_ok);
        DiscountOrderActivity order = next(screen, DiscountOrderActivity.class);
        ((CheckBox) order.findViewById(R.id.cb_check)).setChecked(true);
        click(order, R.id.bt_submit);
        // Cancelling must leave the backend without orders and keep the order screen open. Both
        // checks run right after the click, with no wait.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(TimeCarRoutes.orders(server).orders.isEmpty());
        assertFalse(order.isFinishing());
    }

    @Test
    public void withoutThePackageNothingCanBeBooked() throws Exception {
        FestivalDiscountActivity screen = openFestival();
        // No package was bought here, so the label asks for one and the button is disabled.
        assertEquals("请先购买套餐，再在此处预定", text(screen, R.id.tv_ok));
        assertFalse(screen.findViewById(R.id.tv_ok).isEnabled());
    }
}
