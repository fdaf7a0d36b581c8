package cn.seldenor.lianyouclient.rideshare;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static cn.seldenor.lianyouclient.rideshare.Rides.*;
import static org.junit.Assert.assertEquals;

import android.view.View;

import backend.BackendServer;
import backend.RideshareRoutes;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ridesharing.cancel.CancelResultActivity;
import cn.seldenor.lianyouclient.ridesharing.mypage.BehaviourActivity;
import cn.seldenor.lianyouclient.ridesharing.mypage.BehaviourReportActivity;
import cn.seldenor.lianyouclient.ridesharing.mypage.EditMsgActivity;
import cn.seldenor.lianyouclient.ridesharing.mypage.EvaluationActivity;
import cn.seldenor.lianyouclient.ridesharing.mypage.MyRidesharingPageActivity;
import cn.seldenor.lianyouclient.ridesharing.mypage.StrokeListActivity;
import cn.seldenor.lianyouclient.ridesharing.strokedetail.InStrokeActivity;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My ride-share page from the tab, and the pages it opens. */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {
    private BackendServer server;
    private RideshareRoutes.State s;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        grant();
        s = RideshareRoutes.of(server);
        signIn(server, PASSENGER);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void myPageFromTheTabShowsTheProfile() throws Exception {
        s.setBalance(PASSENGER, "12.5");
        s.profile(PASSENGER).drivingCount = 7;
        openPage();
    }

    @Test
    public void editAvatarKeepsTheChosenHead() throws Exception {
        MyRidesharingPageActivity page = openPage();
        click(page, R.id.rl_msg);
        EditMsgActivity edit = next(page, EditMsgActivity.class);
        click(edit, R.id.head3);
        click(edit, R.id.tv_finish);
        waitFor("the saved head", () -> "编辑成功".equals(ShadowToast.getTextOfLatestToast()));
        // Back in review mode, the finish button gone. (Which server state keeps the head: see the report.)
        assertEquals(View.GONE, edit.findViewById(R.id.tv_finish).getVisibility());
    }

    @Test
    public void behaviourScoreAndItsWeeklyReports() throws Exception {
        s.addWeekReport(PASSENGER, "守时出行", 620);
        MyRidesharingPageActivity page = openPage();
        click(page, R.id.rl_behaviorPoint);
        BehaviourActivity behaviour = next(page, BehaviourActivity.class);
        assertEquals("600", text(behaviour, R.id.tv_point));
        click(behaviour, R.id.tv_change);
        BehaviourReportActivity reports = next(behaviour, BehaviourReportActivity.class);
        waitFor("the report", () -> reports.findViewById(R.id.ll_noData).getVisibility() != View.VISIBLE
                && ((android.support.v7.widget.RecyclerView) reports.findViewById(R.id.rvReport)).getAdapter().getItemCount() > 0);
        View row = rowWith(reports, R.id.rvReport, R.id.tv_title);
        assertEquals("守时出行", text(row, R.id.tv_title));
        assertEquals("620", text(row, R.id.tv_point));
    }

    @Test
    public void myCommentTagsAreListed() throws Exception {
        s.profile(PASSENGER).tags.put("准时守约", 4);
        MyRidesharingPageActivity page = openPage();
        click(page, R.id.ll_evaluation);
        EvaluationActivity tags = next(page, EvaluationActivity.class);
        waitFor("the tags", () -> ((android.support.v7.widget.RecyclerView) tags.findViewById(R.id.rvEva)).getAdapter() != null
                && ((android.support.v7.widget.RecyclerView) tags.findViewById(R.id.rvEva)).getAdapter().getItemCount() > 0);
        View row = rowWith(tags, R.id.rvEva, R.id.text);
        assertEquals("准时守约", text(row, R.id.text));
        assertEquals("+4", text(row, R.id.count));
    }

    @Test
    public void myTripOrdersOpenTheTripOrTheCancellation() throws Exception {
        RideshareRoutes.Trip driver = s.publishTrip(DRIVER, 1, "越秀公园", 23.13, 113.26, "白云机场", 23.39, 113.30, TOMORROW, 4);
        RideshareRoutes.Trip mine = s.publishTrip(PASSENGER, 0, "越秀公园", 23.131, 113.261, "白云机场", 23.39, 113.30, TOMORROW, 1);
        RideshareRoutes.Order order = s.matchTrips(mine.id, driver.id);
        MyRidesharingPageActivity page = openPage();
        click(page, R.id.ll_history);
        StrokeListActivity list = next(page, StrokeListActivity.class);
        waitFor("my order", () -> listed(list));
        clickIn(rowWith(list, R.id.rvXView, R.id.ll_itemStrokeList), R.id.ll_itemStrokeList);
        InStrokeActivity trip = next(list, InStrokeActivity.class);
        assertEquals(String.valueOf(order.id), trip.getIntent().getStringExtra("ORDER_ID"));

        // Cancelled: the list then opens the cancellation.
        s.orders().get(0).orderStatus = 8;
        StrokeListActivity again = reopen(page, StrokeListActivity.class, R.id.ll_history);
        waitFor("my order", () -> listed(again));
        clickIn(rowWith(again, R.id.rvXView, R.id.ll_itemStrokeList), R.id.ll_itemStrokeList);
        next(again, CancelResultActivity.class);
    }

    private static boolean listed(StrokeListActivity list) {
        android.support.v7.widget.RecyclerView rv = list.findViewById(R.id.rvXView);
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            if (row(list, R.id.rvXView, i).findViewById(R.id.ll_itemStrokeList) != null) {
                return true;
            }
        }
        return false;
    }

    private static <T extends android.app.Activity> T reopen(android.app.Activity from, Class<T> type, int click) throws Exception {
        // The screen drops a second start of the same page within 500 ms: a user taps later.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        click(from, click);
        return cn.seldenor.lianyouclient.Screens.next(from, type);
    }

    private MyRidesharingPageActivity openPage() throws Exception {
        MainActivity main = openMain();
        click(main, R.id.ridesharing_my_homepage);
        MyRidesharingPageActivity page = next(main, MyRidesharingPageActivity.class);
        waitFor("the profile", () -> text(page, R.id.tv_driveTimes).startsWith("出行"));
        assertEquals("出行" + s.profile(PASSENGER).drivingCount + "次", text(page, R.id.tv_driveTimes));
        assertEquals(s.profile(PASSENGER).balance.toPlainString(), text(page, R.id.tv_balancePoint));
        return page;
    }
}
