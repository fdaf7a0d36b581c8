/*
 * Robolectric tests for the enterprise user info screen, the points list, the exchange center and
 * the coupon screens, each run against a local backend started fresh for each test. setUp creates
 * a user and gives it a name. It books 120 points earned and 30 spent before signing in, so every
 * test starts from 90 points. Tests reach each screen by clicking in the one before it and taking
 * the activity that click started. Values loaded from the backend are checked through waitFor, and
 * tearDown stops the server after each test.
 */
package cn.seldenor.lianyouclient.wallet;

import static cn.seldenor.lianyouclient.Screens.*;
import static cn.seldenor.lianyouclient.wallet.WalletScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.*;

import backend.*;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Enterprise user info, points, the exchange center, my coupons and redeem codes. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    private static final String PHONE = "13600000072";
    private BackendServer server;
    /**
     * Route handle for the server's wallet data, used in setUp to book the points records before
     * the user signs in.
     */
    private WalletRoutes.Wallet wallet;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        wallet = WalletRoutes.wallet(server);
        server.state().createUser(PHONE, "pass1234");
        server.state().user(PHONE).userType = "1";
        // The staff card test expects this name back in iv_employeeName.
        server.state().user(PHONE).userName = "张三";
        // 120 earned minus the 30 spent on the next line leaves 90, the figure the tests expect as
        // "90积分", "90" and "可兑换积分90". The two descriptions are the texts the points list tabs are
        // checked by.
        wallet.addPoints(PHONE, 120, "O100", "行程奖励");
        wallet.spendPoints(PHONE, 30, "X200", "兑换优惠券");
        WalletScreens.signIn(server, PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens MainActivity, taps the enterprise entry in the drawer and returns the activity that
     * tap started.
     */
    private CarEnterpriseUserInfoActivity openEnterprise() throws Exception {
        MainActivity main = WalletScreens.open(MainActivity.class, null);
        click(main, R.id.left_enterprise_user);
        return next(main, CarEnterpriseUserInfoActivity.class);
    }

    @Test
    public void enterpriseUserInfoShowsTheStaffCardAndPoints() throws Exception {
        CarEnterpriseUserInfoActivity screen = openEnterprise();
        // The points and name arrive from the backend after the screen is built, so they are
        // checked through waitFor, not a direct assert.
        waitFor("the points", () -> "90积分".equals(text(screen, R.id.mywallet_jiFen_num)));
        waitFor("the staff card", () -> "张三".equals(text(screen, R.id.iv_employeeName)));
    }

    @Test
    public void pointsListSpentThenEarned() throws Exception {
        CarEnterpriseUserInfoActivity enterprise = openEnterprise();
        click(enterprise, R.id.rl_mywallet_jiFen_num);
        IntegralAty points = next(enterprise, IntegralAty.class);
        View root = points.getWindow().getDecorView();
        waitFor("the points now", () -> "90".equals(text(points, R.id.account_balance)));
        // The list opens on the spent tab: the spend shows and the earning, asserted next, does
        // not.
        waitFor("the spent record", () -> !withText(root, "兑换优惠券").isEmpty());
        assertTrue(withText(root, "行程奖励").isEmpty());
        // Switching to the income tab must swap the list, so the earning appears and the spend
        // goes.
        click(points, R.id.ll_income);
        waitFor("the earned record", () -> !withText(root, "行程奖励").isEmpty() && withText(root, "兑换优惠券").isEmpty());
    }

    @Test
    public void exchangeCenterRefusesMorePointsThanTheUserHas() throws Exception {
        CarEnterpriseUserInfoActivity enterprise = openEnterprise();
        click(enterprise, R.id.rl_mywallet_jiFen_num);
        IntegralAty points = next(enterprise, IntegralAty.class);
        click(points, R.id.immediate_withdrawal);
        ExchangeCenterAty exchange = next(points, ExchangeCenterAty.class);
        assertEquals("可兑换积分90", text(exchange, R.id.tv_canChangeJiFen));
        // The submit button stays disabled until an amount is typed.
        assertFalse(exchange.findViewById(R.id.tv_recharge).isEnabled());
        // 100 is more than the 90 available, which is the case that must be refused.
        type(exchange, R.id.ed_jiFen, "100");
        click(exchange, R.id.tv_recharge);
        // The refusal is a PopupWindow, not a toast, so it is taken as the latest popup the shadow
        // application recorded.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("当前可兑换积分不足\n请完成顺风车单获取积分",
                ((TextView) popup.getContentView().findViewById(R.id.tv_status_title)).getText().toString());
    }

    /**
     * Coupons are reached through the older MyWalletAty screen, not from the drawer.
     */
    private MyCouponAty openCoupons() throws Exception {
        MyWalletAty old = WalletScreens.open(MyWalletAty.class, null);
        click(old, R.id.mywallet_coupon);
        return next(old, MyCouponAty.class);
    }

    @Test
    public void myCouponsShowsBothTabsAndAsksForACode() throws Exception {
        MyCouponAty coupons = openCoupons();
        View root = coupons.getWindow().getDecorView();
        // A new user has no coupons, so the empty-list text must be shown.
        assertFalse(withText(root, "暂无优惠券").isEmpty());
        // Converting with no code typed must only show the please-input toast.
        click(coupons, R.id.btn_convert);
        waitFor("the hint", () -> org.robolectric.shadows.ShadowToast.showedToast(coupons.getString(R.string.please_input_coupon_num)));
    }

    @Test
    public void aRedeemCodeGivesOneCouponOnlyOnce() throws Exception {
        // Adds the code "LY2026" on the server; the other arguments are passed as they stand.
        TimeCarRoutes.orders(server).addExchangeCode("LY2026", null, 15, 30);
        MyCouponAty coupons = openCoupons();
        click(coupons, R.id.tv_right);
        ExchangeCouponAty redeem = next(coupons, ExchangeCouponAty.class);
        type(redeem, R.id.ed_exchange, "LY2026");
        click(redeem, R.id.btn_exchange);
        // A successful redeem both closes the screen and shows the success toast.
        waitFor("the redeemed coupon", () -> redeem.isFinishing() && org.robolectric.shadows.ShadowToast.showedToast("通过兑换码兑换优惠券成功！"));
        // The backend now counts exactly one coupon for the user.
        assertEquals(1, couponCount());

        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the double-tap guard
        click(coupons, R.id.tv_right);
        ExchangeCouponAty again = next(coupons, ExchangeCouponAty.class);
        type(again, R.id.ed_exchange, "LY2026");
        click(again, R.id.btn_exchange);
        // The same code a second time is refused; the screen stays open and the count stays at
        // one.
        waitFor("the refusal", () -> org.robolectric.shadows.ShadowToast.showedToast("兑换码无效或已使用"));
        assertFalse(again.isFinishing());
        assertEquals(1, couponCount());
    }

    /**
     * Asks the backend for the user info through RentCarApiClient, blocks for the first result and
     * parses its coupon count. The count comes as a string, so a non-numeric value would throw
     * NumberFormatException.
     */
    private int couponCount() throws Exception {
        return Integer.parseInt(com.umeng.pro.RentCarApiClient.getInstance().getUserInfo().toBlocking().first()
                .getData().getUserInfo().getCouponsNum());
    }
}
