package cn.seldenor.lianyouclient.rideshare;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.type;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static cn.seldenor.lianyouclient.rideshare.Rides.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.BackendServer;
import backend.RideshareRoutes;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ridesharing.mypage.BalanceActivity;
import cn.seldenor.lianyouclient.ridesharing.mypage.MySfcBankCardActivity;
import cn.seldenor.lianyouclient.ridesharing.mypage.WithdrawSfcNewAty;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The ride-share balance: this month's bills by type, withdrawing to a bank card. */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest {
    private BackendServer server;
    private RideshareRoutes.State s;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        grant();
        s = RideshareRoutes.of(server);
        signIn(server, DRIVER);
        s.setBalance(DRIVER, "100");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void billsOfTheMonthByType() throws Exception {
        s.addBill(DRIVER, 1, "45.5");
        s.addBill(DRIVER, 2, "20");
        BalanceActivity balance = openBalance();
        waitFor("the money out", () -> count(balance) == 1);
        View row = rowWith(balance, R.id.rvBills, R.id.tv_type);
        assertEquals("-20.00", text(row, R.id.tv_money));
        click(balance, R.id.tv_incomeBillType);
        waitFor("the income", () -> count(balance) == 1 && "+45.50".equals(text(rowWith(balance, R.id.rvBills, R.id.tv_type), R.id.tv_money)));
    }

    @Test
    public void withdrawToTheChosenCard() throws Exception {
        s.addBankCard(DRIVER, "招商银行", "6225880011112222", "王师傅");
        RideshareRoutes.BankCard second = s.addBankCard(DRIVER, "工商银行", "6222020033334444", "王师傅");
        BalanceActivity balance = openBalance();
        click(balance, R.id.btn_withdrawal);
        WithdrawSfcNewAty withdraw = next(balance, WithdrawSfcNewAty.class);
        waitFor("the first card", () -> text(withdraw, R.id.bankcardName).endsWith("(2222)"));

        click(withdraw, R.id.bankcardName);
        Intent picker = shadowOf(withdraw).getNextStartedActivityForResult().intent;
        MySfcBankCardActivity cards = Robolectric.buildActivity(MySfcBankCardActivity.class, picker).setup().get();
        waitFor("the cards", () -> ((RecyclerView) cards.findViewById(R.id.rvCard)).getAdapter().getItemCount() == 2);
        clickIn(row(cards, R.id.rvCard, 1), R.id.ll_bankCard);
        shadowOf(withdraw).receiveResult(picker, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        assertEquals("工商银行(4444)", text(withdraw, R.id.bankcardName));

        type(withdraw, R.id.et_money, "30");
        click(withdraw, R.id.immediate_withdrawal);
        waitFor("the withdrawal", () -> withdraw.isFinishing());
        assertEquals(0, new BigDecimal("70").compareTo(s.profile(DRIVER).balance));
        assertEquals(2, s.profile(DRIVER).bills.get(0).type);
    }

    @Test
    public void withdrawalsOfNothingOrMoreThanTheBalanceAreRefused() throws Exception {
        WithdrawSfcNewAty withdraw = Robolectric.buildActivity(WithdrawSfcNewAty.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawSfcNewAty.class).putExtra("SFC_BALANCE", "100.00")).setup().get();
        click(withdraw, R.id.immediate_withdrawal);
        toast("请输入提现的金额");
        type(withdraw, R.id.et_money, "30");
        click(withdraw, R.id.immediate_withdrawal);
        toast("未选择银行卡");

        s.addBankCard(DRIVER, "招商银行", "6225880011112222", "王师傅");
        WithdrawSfcNewAty again = Robolectric.buildActivity(WithdrawSfcNewAty.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawSfcNewAty.class).putExtra("SFC_BALANCE", "100.00")).setup().get();
        waitFor("the card", () -> text(again, R.id.bankcardName).endsWith("(2222)"));
        type(again, R.id.et_money, "0");
        click(again, R.id.immediate_withdrawal);
        toast(again.getString(R.string.correct_withdrawal));
        type(again, R.id.et_money, "150");
        click(again, R.id.immediate_withdrawal);
        waitFor("the refusal", () -> "可提现金额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, new BigDecimal("100").compareTo(s.profile(DRIVER).balance));
    }

    /** The balance screen with the balance the page that opens it passes. */
    private BalanceActivity openBalance() {
        return Robolectric.buildActivity(BalanceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BalanceActivity.class).putExtra("SFC_BALANCE", "100.00")).setup().get();
    }

    private static int count(BalanceActivity balance) {
        int n = 0;
        RecyclerView list = balance.findViewById(R.id.rvBills);
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            if (row(balance, R.id.rvBills, i).findViewById(R.id.tv_type) != null) {
                n++;
            }
        }
        return n;
    }
}
