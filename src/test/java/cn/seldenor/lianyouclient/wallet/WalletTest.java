/*
 * Robolectric tests for the wallet opened from the drawer: its balance and deposit entry, the
 * monthly bill list with its month picker, and the recharge screen. Each test starts a local
 * backend, takes a WalletRoutes handle and signs in. Tests that need money on the account book it
 * through that handle before opening any screen. The month picker's inner state is reached through
 * the field helper and reflection, so these tests depend on DatePickerHelper's private field
 * names.
 */
package cn.seldenor.lianyouclient.wallet;

import static cn.seldenor.lianyouclient.Screens.*;
import static cn.seldenor.lianyouclient.wallet.WalletScreens.*;
import static org.junit.Assert.assertEquals;

import android.view.View;

import backend.*;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.*;
import cn.seldenor.lianyouclient.timecar.activity.RentCarDepositInfoActivity;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.view.WheelOptions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vellanix.ezcx.net.apublic.model.entity.WxPayResult;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarMoneyKey;
import vellanix.ezcx.net.apublic.utils.DatePickerHelper;

/** The wallet from the drawer: its balance, the bills of a month, and recharge. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private static final String PHONE = "13600000071";
    private BackendServer server;
    private WalletRoutes.Wallet wallet;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        wallet = WalletRoutes.wallet(server);
        WalletScreens.signIn(server, PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MyWalletNewActivity openWallet() throws Exception {
        MainActivity main = WalletScreens.open(MainActivity.class, null);
        click(main, R.id.left_wallet);
        return next(main, MyWalletNewActivity.class);
    }

    @Test
    public void drawerWalletShowsTheConfirmedBalanceAndOpensTheDeposit() throws Exception {
        // 50 plus 5 must show as the balance "55.00".
        wallet.recharge(PHONE, "50", "5", "R1");
        // The deposit setting must travel to the deposit screen inside the RentCarMoneyKey extra.
        server.state().putSystemSetting("lycx:deposit", "2000");
        MyWalletNewActivity screen = openWallet();
        waitFor("the balance", () -> "55.00".equals(text(screen, R.id.tv_balance)));
        // A new user has no car coupons.
        assertEquals("0", text(screen, R.id.tv_car_coupon));
        click(screen, R.id.ll_car_deposit);
        waitFor("the deposit screen", () -> {
            // getNextStartedActivity removes each intent it returns, so the check is repeated
            // until the deposit screen's intent turns up.
            android.content.Intent i = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
            return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(RentCarDepositInfoActivity.class.getName())
                    && "2000".equals(((RentCarMoneyKey) i.getSerializableExtra("RentCarMoneyKey")).getData().getParam().getSysValue());
        });
    }

    @Test
    public void balanceListsThisMonthsBillsAndAnOlderMonthHasNone() throws Exception {
        // 80 recharged minus the 12.50 paid below leaves 67.50. The expense label shows the amount
        // as 12.5, without a trailing zero.
        wallet.recharge(PHONE, "80", "0", "R2");
        wallet.pay(PHONE, "12.50", "O1", "行程支付");
        MyWalletNewActivity walletScreen = openWallet();
        click(walletScreen, R.id.ll_balance);
        BalanceActivity balance = next(walletScreen, BalanceActivity.class);
        View root = balance.getWindow().getDecorView();
        waitFor("the total", () -> "67.50".equals(text(balance, R.id.tv_all_balance)));
        waitFor("this month's expense", () -> !withText(root, "行程支付").isEmpty());
        assertEquals("支出（¥12.5）", text(balance, R.id.tv_expenses));

        // The income tab lists the recharge as 充值 and hides the payment.
        click(balance, R.id.ll_income);
        waitFor("this month's income", () -> !withText(root, "充值").isEmpty() && withText(root, "行程支付").isEmpty());

        // The month filter: last year's first month on the picker.
        click(balance, R.id.tv_select_time);
        // The picker sits two private fields down, in timePicker and then its picker.
        OptionsPickerView<?> picker = (OptionsPickerView<?>) field(field(balance, "timePicker"), "picker");
        // The chosen month has no bills, so the list empties and ll_noData becomes visible.
        picker.setSelectOptions(1);
        withText(root, "确定").get(0).performClick();
        waitFor("an empty month", () -> withText(root, "充值").isEmpty()
                && balance.findViewById(R.id.ll_noData).getVisibility() == View.VISIBLE);
    }

    @Test
    public void februaryPickedLateInAMonthStaysFebruary() throws Exception {
        MyWalletNewActivity walletScreen = openWallet();
        click(walletScreen, R.id.ll_balance);
        BalanceActivity balance = next(walletScreen, BalanceActivity.class);
        click(balance, R.id.tv_select_time);
        // The helper is taken after the tap so the picker it holds has been built.
        DatePickerHelper helper = field(balance, "timePicker");
        // What the picker keeps when opened on the 29th of a long month: the day two days on.
        java.lang.reflect.Field day = DatePickerHelper.class.getDeclaredField("day");
        day.setAccessible(true);
        // 31 has no February counterpart, so the test checks that the picked month is not carried
        // past February.
        day.setInt(helper, 31);
        List<List<String>> months = field(helper, "monthItems");
        // Uses row 0 of the month lists if it holds "2月", otherwise row 1.
        int year = months.get(0).contains("2月") ? 0 : 1;
        WheelOptions<?> wheels = field(field(helper, "picker"), "wheelOptions");
        // Selects that year, February's index within it, and item 0 on the third wheel.
        wheels.setCurrentItems(year, months.get(year).indexOf("2月"), 0);
        withText(balance.getWindow().getDecorView(), "确定").get(0).performClick();
        List<DatePickerHelper.PickerItem> years = field(helper, "yearItems");
        // The label is the chosen year's value followed by "02月".
        assertEquals(years.get(year).getValue() + "02月", text(balance, R.id.tv_select_time));
    }

    @Test
    public void rechargeShowsTheBalanceAndAnUnpaidResultChangesNothing() throws Exception {
        // The server balance is 20, which must be unchanged at the end.
        wallet.recharge(PHONE, "20", "0", "R3");
        MyWalletNewActivity walletScreen = openWallet();
        click(walletScreen, R.id.bt_car_recharge);
        RechargeActivity recharge = next(walletScreen, RechargeActivity.class);
        // The screen shows the balance the login kept ("user"); it has no pay call of its own.
        assertEquals("0.0" + recharge.getString(R.string.yuan), text(recharge, R.id.tv_blance));
        // Picks the Alipay row before a WeChat pay result is posted.
        click(recharge, R.id.rl_ali);
        // Posts a WeChat pay result with code -2 on the default EventBus, standing for the unpaid
        // result the test is named for.
        EventBus.getDefault().post(new WxPayResult(-2));
        // The server's request count before and after the tap shows the recharge button sent no
        // request.
        int before = server.requests().size();
        click(recharge, R.id.tv_recharge);
        assertEquals(before, server.requests().size());
        assertEquals("20.00", wallet.balanceOf(PHONE).toPlainString());
    }
}
