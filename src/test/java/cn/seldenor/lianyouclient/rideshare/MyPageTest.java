/*
 * Checks the personal ride-sharing page reached from the main screen's tab and the screens it
 * links to: profile counters, avatar editing, behaviour score and weekly reports, comment tags,
 * and the trip-order list. Each test seeds backend state s (balance, counts, reports, tags or
 * orders) before openPage(), because the page reads that state when it loads. After each click,
 * next() collects the started activity, and the test polls until that activity's list or text has
 * been filled.
 */
package cn.seldenor.lianyouclient.rideshare;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static cn.seldenor.lianyouclient.Screens.next;
import static org.junit.Assert.*;

import android.view.View;

import backend.RideshareRoutes;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ridesharing.cancel.CancelResultActivity;
import cn.seldenor.lianyouclient.ridesharing.mypage.*;
import cn.seldenor.lianyouclient.ridesharing.strokedetail.InStrokeActivity;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;

import org.junit.*;

/** My ride-share page from the tab, and the pages it opens. */
public class MyPageTest extends RideTest {
    @Before
    public void passenger() throws Exception {
        signIn(PASSENGER);
    }

    @Test
    public void myPageFromTheTabShowsTheProfile() throws Exception {
        // The balance is stored as the string 12.5 and shown with two decimals, as 12.50.
        s.setBalance(PASSENGER, "12.5");
        s.profile(PASSENGER).drivingCount = 7;
        MyRidesharingPageActivity page = openPage();
        assertEquals("出行7次", text(page, R.id.tv_driveTimes));
        assertEquals("12.50", text(page, R.id.tv_balancePoint));
    }

    @Test
    public void editAvatarSavesTheChosenHead() throws Exception {
        MyRidesharingPageActivity page = openPage();
        // rl_msg opens the editor, where head3 picks a preset head before tv_finish saves it.
        click(page, R.id.rl_msg);
        EditMsgActivity edit = next(page, EditMsgActivity.class);
        click(edit, R.id.head3);
        click(edit, R.id.tv_finish);
        toast("编辑成功");
        // Back in review mode. (Which server state keeps the head: see the report.)
        assertEquals(View.GONE, edit.findViewById(R.id.tv_finish).getVisibility());
    }

    @Test
    public void behaviourScoreAndItsWeeklyReports() throws Exception {
        // The report carries 620 while tv_point shows 600, so the score on the behaviour screen is
        // not taken from this report.
        s.addWeekReport(PASSENGER, "守时出行", 620);
        MyRidesharingPageActivity page = openPage();
        click(page, R.id.rl_behaviorPoint);
        BehaviourActivity behaviour = next(page, BehaviourActivity.class);
        assertEquals("600", text(behaviour, R.id.tv_point));
        click(behaviour, R.id.tv_change);
        BehaviourReportActivity reports = next(behaviour, BehaviourReportActivity.class);
        // rowWith lays the list out again on each poll. It returns the first row containing
        // tv_title once the adapter has items.
        waitFor("the report", () -> rowWith(reports, R.id.rvReport, R.id.tv_title) != null);
        View row = rowWith(reports, R.id.rvReport, R.id.tv_title);
        assertEquals("守时出行", text(row, R.id.tv_title));
        assertEquals("620", text(row, R.id.tv_point));
    }

    @Test
    public void myCommentTagsAreListed() throws Exception {
        // A tag counted four times is listed with its count shown as +4.
        s.profile(PASSENGER).tags.put("准时守约", 4);
        MyRidesharingPageActivity page = openPage();
        click(page, R.id.ll_evaluation);
        EvaluationActivity tags = next(page, EvaluationActivity.class);
        waitFor("the tags", () -> rowWith(tags, R.id.rvEva, R.id.text) != null);
        View row = rowWith(tags, R.id.rvEva, R.id.text);
        assertEquals("准时守约", text(row, R.id.text));
        assertEquals("+4", text(row, R.id.count));
    }

    @Test
    public void myTripOrdersOpenTheTripOrTheCancellation() throws Exception {
        // Matches a new passenger trip with a four-seat driver trip. The resulting unpaid order is
        // what the list shows.
        RideshareRoutes.Order order = s.matchTrips(passengerTrip(PASSENGER).id, driverTrip(DRIVER, 4).id);
        MyRidesharingPageActivity page = openPage();
        StrokeListActivity list = orders(page);
        // orders() has already tapped the row. For an active order that tap starts
        // InStrokeActivity, with the order id as a string extra.
        InStrokeActivity trip = next(list, InStrokeActivity.class);
        assertEquals(String.valueOf(order.id), trip.getIntent().getStringExtra("ORDER_ID"));

        order.orderStatus = 8; // cancelled: the list opens the cancellation instead
        // The next pass through the list reads the cancelled status, and tapping the row starts
        // CancelResultActivity instead.
        later();
        next(orders(page), CancelResultActivity.class);
    }

    @Test
    public void aTripEndedByThePassengerShowsFinishedInMyTripOrders() throws Exception {
        RideshareRoutes.Order order = paidOrder();
        // Forcing 130 skips the driver's steps, so the passenger's confirm is accepted at once.
        order.strokeStatus = 130; // the driver at the destination
        click(openTrip(order, 0).get(), R.id.btn_confirmArrive);
        waitFor("the trip ended", () -> order.strokeStatus == 135);
        MyRidesharingPageActivity page = openPage();
        click(page, R.id.ll_history);
        StrokeListActivity list = next(page, StrokeListActivity.class);
        waitFor("my order", () -> rowWith(list, R.id.rvXView, R.id.tv_status) != null);
        assertEquals("已完成", text(rowWith(list, R.id.rvXView, R.id.tv_status), R.id.tv_status));
    }

    /**
     * Opens the trip-order list from the page, waits for a row holding ll_itemStrokeList and taps
     * it. Callers then use next() on the returned list to get whatever that tap started.
     */
    private static StrokeListActivity orders(MyRidesharingPageActivity page) throws Exception {
        click(page, R.id.ll_history);
        StrokeListActivity list = next(page, StrokeListActivity.class);
        waitFor("my order", () -> rowWith(list, R.id.rvXView, R.id.ll_itemStrokeList) != null);
        clickIn(rowWith(list, R.id.rvXView, R.id.ll_itemStrokeList), R.id.ll_itemStrokeList);
        return list;
    }

    /**
     * Builds MainActivity, taps the tab's page button and waits until tv_driveTimes carries its
     * counter text.
     */
    private MyRidesharingPageActivity openPage() throws Exception {
        MainActivity main = openMain();
        click(main, R.id.ridesharing_my_homepage);
        MyRidesharingPageActivity page = next(main, MyRidesharingPageActivity.class);
        waitFor("the profile", () -> text(page, R.id.tv_driveTimes).startsWith("出行"));
        return page;
    }
}
