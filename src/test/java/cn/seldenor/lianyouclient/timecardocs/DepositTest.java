/*
 * Robolectric tests cover the rental deposit, with a local backend whose deposit setting is 500
 * and one signed-in account shared by every test. Screens are reached from the wallet, or built
 * directly from order data fetched through blocking RentCarApiClient calls. Server-side values are
 * seeded and checked through server.state() and TimeCarDocsRoutes.docs(server): deposit,
 * depositType, autoReturnDeposit, violations and refund state. Paying completes only when the
 * server marks the deposit paid and a WxPayResult is posted on the EventBus.
 */
package cn.seldenor.lianyouclient.timecardocs;

import static cn.seldenor.lianyouclient.Screens.*;
import static cn.seldenor.lianyouclient.timecardocs.Part.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.widget.*;
import backend.*;
import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.timecar.activity.*;
import cn.seldenor.lianyouclient.ui.activity.MyWalletNewActivity;
import com.umeng.pro.RentCarApiClient;
import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import vellanix.ezcx.net.apublic.model.entity.WxPayResult;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;

/** The rental deposit: seeing it from the wallet, paying it, and the automatic return. */
@RunWith(RobolectricTestRunner.class)
public class DepositTest {
    private BackendServer server;
    private BackendState.User user;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        // This setting is the amount the pay screen shows as ￥500 and the account holds after
        // payment.
        server.state().putSystemSetting("lycx:deposit", "500");
        // Tests that need a held deposit change this same phone number's depositType through
        // server.state().user.
        user = LocalBackend.signIn(server, "13600000101");
    }

    @After
    public void tearDown() {
        server.stop();
    }


    private RentCarDepositInfoActivity openFromWallet() throws Exception {
        MyWalletNewActivity wallet = Robolectric.buildActivity(MyWalletNewActivity.class).setup().get();
        // ll_car_deposit opens the deposit info screen, whose bt_applyRefund label and action
        // depend on the deposit state.
        click(wallet, R.id.ll_car_deposit);
        return next(wallet, RentCarDepositInfoActivity.class);
    }

    @Test
    public void payingTheDepositHoldsItOnlyOnceThePaymentGoesThrough() throws Exception {
        RentCarDepositInfoActivity info = openFromWallet();
        // With no deposit the button reads 交纳保证金 and opens the pay screen. Waiting for that label
        // means the deposit state answer has arrived.
        waitFor("deposit state", () -> "交纳保证金".equals(text(info, R.id.bt_applyRefund)));
        assertEquals("暂无保证金", text(info, R.id.tv_types));
        click(info, R.id.bt_applyRefund);
        RentCarDepositActivity pay = next(info, RentCarDepositActivity.class);
        assertEquals("￥500", text(pay, R.id.tv_money));
        click(pay, R.id.rl_wx_pay);
        click(pay, R.id.btn_pay);
        // The pay request shows up as lycxoms/activeAccount. The sleep and idle then let its
        // answer reach the screen before the asserts.
        waitFor("payment asked for", () -> server.requests().stream().anyMatch(r -> r.contains("lycxoms/activeAccount")));
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // WeChat has not paid: nothing is held and the screen stays.
        assertEquals("0", user.depositType);
        assertTrue(!pay.isFinishing());

        // Completion takes two steps: the server first marks the deposit paid, then WxPayResult(0)
        // is posted on the EventBus, which the pay screen handles as success.
        TimeCarDocsRoutes.docs(server).markDepositPaid(user);
        EventBus.getDefault().post(new WxPayResult(0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        cn.seldenor.lianyouclient.Screens.waitFor("pay finished", pay::isFinishing);
        // The screen closes with PAYRESULT RESULT_SUCCESS. The deposit is a floating value, hence
        // the 0.001 tolerance.
        assertEquals("RESULT_SUCCESS", shadowOf(pay).getResultIntent().getStringExtra("PAYRESULT"));
        assertEquals("1", user.depositType);
        assertEquals(500, TimeCarDocsRoutes.docs(server).account(user).deposit, 0.001);
    }

    @Test
    public void aHeldDepositIsReturnedAutomaticallyOnceAsked() throws Exception {
        // Seeds a held deposit of 500, so the button reads 开启自动退保证金 and turns on automatic return
        // instead of paying.
        server.state().user("13600000101").depositType = "1";
        TimeCarDocsRoutes.docs(server).account(user).deposit = 500;
        RentCarDepositInfoActivity info = openFromWallet();
        waitFor("deposit held", () -> "开启自动退保证金".equals(text(info, R.id.bt_applyRefund)));
        // The click is made only once ll_show is visible, so the screen has finished loading the
        // open-item check.
        waitFor("no open items", () -> info.findViewById(R.id.ll_show).getVisibility() == android.view.View.VISIBLE);
        click(info, R.id.bt_applyRefund);
        clickDialogButton("开启");
        waitFor("automatic return on", () -> "关闭自动退保证金".equals(text(info, R.id.bt_applyRefund)));
        // Once confirmed, the server records autoReturnDeposit "1" and the label flips to
        // 关闭自动退保证金.
        assertEquals("1", TimeCarDocsRoutes.docs(server).account(user).autoReturnDeposit);
    }

    @Test
    public void automaticReturnIsRefusedWhileAViolationIsOpen() throws Exception {
        server.state().user("13600000101").depositType = "1";
        TimeCarDocsRoutes.docs(server).account(user).deposit = 500;
        // One open violation on the account; it is what makes ll_data show and the request get
        // refused.
        TimeCarDocsRoutes.docs(server).addViolation(user, "70001", "DBC2026120170001", "西单专营店", "京AD5001",
                "2026-12-01 10:00:00", "北京", "西单路口", "闯红灯", 6, 200, "010-12345678");
        RentCarDepositInfoActivity info = openFromWallet();
        waitFor("deposit held", () -> "已交纳".equals(text(info, R.id.tv_types)));
        // The held amount is shown with two decimals.
        assertEquals("￥500.00", text(info, R.id.tv_money));
        assertEquals("开启自动退保证金", text(info, R.id.bt_applyRefund));
        // Refused by the screen (it lists the open item) or, had it not yet, by the server.
        waitFor("open items shown", () -> info.findViewById(R.id.ll_data).getVisibility() == android.view.View.VISIBLE);
        click(info, R.id.bt_applyRefund);
        clickDialogButton("开启");
        waitFor("refusal", () -> ShadowToast.showedToast("您还有异常待处理事项，请先处理！"));
        // The refusal leaves autoReturnDeposit at "0".
        assertEquals("0", TimeCarDocsRoutes.docs(server).account(user).autoReturnDeposit);
    }

    /**
     * Fetches the order info from the server by id with a blocking call, and passes it under the
     * "RentCarOderInfoBean" extra that RentCarOrderInfoActivity reads.
     */
    private RentCarOrderInfoActivity orderHub(TimeCarRoutes.Order order) throws Exception {
        RentCarOderInfoBean.DataBean bean = RentCarApiClient.getInstance().getRentalOrderInfo(order.id)
                .toBlocking().first().getData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RentCarOrderInfoActivity.class)
                .putExtra("RentCarOderInfoBean", bean);
        return Robolectric.buildActivity(RentCarOrderInfoActivity.class, intent).setup().get();
    }

    @Test
    public void aDepositOfTypeFourIsPaidFromTheOrdersGoPayButton() throws Exception {
        // depositType "4" makes the hub's deposit button read 去支付 and open the deposit info
        // screen.
        server.state().user("13600000101").depositType = "4";
        RentCarOrderInfoActivity hub = orderHub(TimeCarDocsRoutes.docs(server).addRentalOrder(user, 30, tomorrowAt10(), 2));
        // The hub reads the cached user info from App, so the test waits until that cache holds
        // type "4" before checking the button.
        waitFor("user info", () -> App.getUserCdzInfo() != null && "4".equals(App.getUserCdzInfo().getDepositType()));
        assertEquals("去支付", text(hub, R.id.tv_rentcarpaydeposit));
        click(hub, R.id.tv_rentcarpaydeposit);
        next(hub, RentCarDepositInfoActivity.class);
    }

    @Test
    public void refundOfARentalOrderIsAskedForFromTheOrder() throws Exception {
        TimeCarRoutes.Order order = TimeCarDocsRoutes.docs(server).addRentalOrder(user, 61, tomorrowAt10(), 2);
        RentCarOrderInfoActivity hub = orderHub(order);
        click(hub, R.id.ll_rentcar_refund);
        RentCarRefundActivity refund = next(hub, RentCarRefundActivity.class);
        // The refund screen shows the order number in tv_carrentalfee, a refund of 0.0 and the
        // paid fare in tv_orderrefund.
        assertEquals(order.orderNo, text(refund, R.id.tv_carrentalfee));
        assertEquals("0.0", text(refund, R.id.tv_rentcar_refund));
        assertEquals(String.valueOf(order.payFare), text(refund, R.id.tv_orderrefund));
        // Two days of the model's rental and base service, nothing else.
        assertEquals(String.format(java.util.Locale.US, "%.2f", 2 * order.model.fulldayMoney), text(refund, R.id.tv_carRentalServiceCharges));
        // Locale.US keeps the decimal point a dot whatever the default locale is, so the strings
        // match the screen's.
        assertEquals(String.format(java.util.Locale.US, "%.2f", 2 * order.model.serviceFeePerDay), text(refund, R.id.tv_basicServiceFee));
        assertEquals("0.00", text(refund, R.id.tv_vehicleRecondFee));
        click(refund, R.id.bt_get_the_car);
        waitFor("refund asked", refund::isFinishing);
        // After the ask, the server's refund state for this order id is "0".
        assertEquals("0", TimeCarDocsRoutes.docs(server).refundState.get(order.id));
    }

    @Test
    public void nothingPaidMeansNothingToRefund() throws Exception {
        TimeCarRoutes.Order order = TimeCarDocsRoutes.docs(server).addRentalOrder(user, 61, tomorrowAt10(), 1);
        // payFare is zeroed before orderHub fetches the order, so the hub sees nothing paid.
        order.payFare = 0;
        RentCarOrderInfoActivity hub = orderHub(order);
        click(hub, R.id.ll_rentcar_refund);
        waitFor("refusal shown", () -> ShadowToast.showedToast("该订单未支付，无可退金额"));
        // The refusal is only a toast: no refund screen starts and no refund state is recorded.
        assertEquals(null, shadowOf(hub).getNextStartedActivity());
        assertTrue(TimeCarDocsRoutes.docs(server).refundState.isEmpty());
    }
}
