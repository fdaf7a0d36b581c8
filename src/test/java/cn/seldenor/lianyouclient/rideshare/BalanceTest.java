/*
 * Checks the ride-share balance screens for a driver whose backend balance is set to 100: this
 * month's bills split into expense and income, the month's totals, and withdrawals to a bank card.
 * The withdrawal screen picks its card through a card-list screen opened for a result; the test
 * runs that screen itself and hands its result back. The refusal tests check that bad amounts or a
 * missing card leave the balance untouched.
 */
package cn.seldenor.lianyouclient.rideshare;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.type;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ridesharing.mypage.*;

import java.math.BigDecimal;

import org.junit.*;

/** The ride-share balance: this month's bills by type, withdrawing to a bank card. */
public class BalanceTest extends RideTest {
    @Before
    public void driverWith100() throws Exception {
        signIn(DRIVER);
        s.setBalance(DRIVER, "100");
    }

    @Test
    public void billsOfTheMonthByType() throws Exception {
        // Type 1 shows as income (+45.50) and type 2 as expense (-20.00), as the assertions below
        // bear out.
        s.addBill(DRIVER, 1, "45.5");
        s.addBill(DRIVER, 2, "20");
        BalanceActivity balance = open(BalanceActivity.class, new Intent().putExtra("SFC_BALANCE", "100.00"));
        // The list opens on expenses, so the first row with a type label is the 20 bill.
        waitFor("the money out", () -> rowWith(balance, R.id.rvBills, R.id.tv_type) != null);
        assertEquals("-20.00", text(rowWith(balance, R.id.rvBills, R.id.tv_type), R.id.tv_money));
        // The row's time is the backend's creation time formatted as MM-dd HH:mm in the China
        // locale.
        assertEquals(new java.text.SimpleDateFormat("MM-dd HH:mm", java.util.Locale.CHINA).format(s.profile(DRIVER).bills.get(0).createdTime),
                text(rowWith(balance, R.id.rvBills, R.id.tv_type), R.id.tv_time));
        click(balance, R.id.tv_incomeBillType);
        // Switching to income replaces the rows; "45.5" is shown with two decimals and a plus
        // sign.
        waitFor("the income", () -> "+45.50".equals(text(rowWith(balance, R.id.rvBills, R.id.tv_type), R.id.tv_money)));
    }

    @Test
    public void theMonthsTotalsShowUnderTheirOwnLabels() throws Exception {
        s.addBill(DRIVER, 1, "45.5");
        s.addBill(DRIVER, 2, "20");
        BalanceActivity balance = open(BalanceActivity.class, new Intent().putExtra("SFC_BALANCE", "100.00"));
        // Waits on the income total as the sign that the totals have loaded; the expense total is
        // read right after.
        waitFor("the totals", () -> !text(balance, R.id.tv_income).isEmpty());
        // Totals carry no sign, unlike the rows: 20.00 here against -20.00 in the list.
        assertEquals("20.00", text(balance, R.id.tv_expend));
        assertEquals("45.50", text(balance, R.id.tv_income));
    }

    @Test
    public void withdrawToTheChosenCard() throws Exception {
        s.addBankCard(DRIVER, "招商银行", "6225880011112222", "王师傅");
        s.addBankCard(DRIVER, "工商银行", "6222020033334444", "王师傅");
        BalanceActivity balance = open(BalanceActivity.class, new Intent().putExtra("SFC_BALANCE", "100.00"));
        click(balance, R.id.btn_withdrawal);
        WithdrawSfcNewAty withdraw = next(balance, WithdrawSfcNewAty.class);
        // The first card added is preselected and shown by bank name plus its last four digits in
        // parentheses.
        waitFor("the first card", () -> text(withdraw, R.id.bankcardName).endsWith("(2222)"));

        click(withdraw, R.id.bankcardName);
        // Robolectric does not start the picker itself, so the recorded intent is used to build
        // the card screen, and its result is delivered back below.
        Intent picker = shadowOf(withdraw).getNextStartedActivityForResult().intent;
        MySfcBankCardActivity cards = open(MySfcBankCardActivity.class, picker);
        waitFor("the cards", () -> rowWith(cards, R.id.rvCard, R.id.ll_bankCard) != null);
        // Row 1 is the second card added.
        clickIn(row(cards, R.id.rvCard, 1), R.id.ll_bankCard);
        shadowOf(withdraw).receiveResult(picker, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        assertEquals("工商银行(4444)", text(withdraw, R.id.bankcardName));

        type(withdraw, R.id.et_money, "30");
        click(withdraw, R.id.immediate_withdrawal);
        waitFor("the withdrawal", withdraw::isFinishing);
        // 100 - 30 = 70; compareTo is used so that a scale such as 70.00 still counts as equal.
        assertEquals(0, new BigDecimal("70").compareTo(s.profile(DRIVER).balance));
        // The newest bill is the withdrawal, recorded with the expense type 2.
        assertEquals(2, s.profile(DRIVER).bills.get(0).type);
    }

    @Test
    public void withdrawalsOfNothingOrMoreThanTheBalanceAreRefused() throws Exception {
        // No card exists yet, so the first refusal is for the empty amount and the second for the
        // missing card.
        WithdrawSfcNewAty withdraw = open(WithdrawSfcNewAty.class, new Intent().putExtra("SFC_BALANCE", "100.00"));
        click(withdraw, R.id.immediate_withdrawal);
        toast("请输入提现的金额");
        type(withdraw, R.id.et_money, "30");
        click(withdraw, R.id.immediate_withdrawal);
        toast("未选择银行卡");

        s.addBankCard(DRIVER, "招商银行", "6225880011112222", "王师傅");
        // A fresh screen is opened so that it loads the card just added.
        WithdrawSfcNewAty again = open(WithdrawSfcNewAty.class, new Intent().putExtra("SFC_BALANCE", "100.00"));
        waitFor("the card", () -> text(again, R.id.bankcardName).endsWith("(2222)"));
        type(again, R.id.et_money, "0");
        click(again, R.id.immediate_withdrawal);
        // An amount of 0 is refused with the string-resource message, and 150 is refused for
        // exceeding the balance of 100.
        toast(again.getString(R.string.correct_withdrawal));
        type(again, R.id.et_money, "150");
        click(again, R.id.immediate_withdrawal);
        toast("可提现金额不足");
        // After the refusals the balance is still exactly 100.
        assertEquals(0, new BigDecimal("100").compareTo(s.profile(DRIVER).balance));
    }

    @Test
    public void aWithdrawalOfJustADecimalPointIsRefused() throws Exception {
        s.addBankCard(DRIVER, "招商银行", "6225880011112222", "王师傅");
        WithdrawSfcNewAty withdraw = open(WithdrawSfcNewAty.class, new Intent().putExtra("SFC_BALANCE", "100.00"));
        waitFor("the card", () -> text(withdraw, R.id.bankcardName).endsWith("(2222)"));
        // A lone decimal point is refused with the same message as an amount of 0.
        type(withdraw, R.id.et_money, ".");
        click(withdraw, R.id.immediate_withdrawal);
        toast(withdraw.getString(R.string.correct_withdrawal));
    }
}
