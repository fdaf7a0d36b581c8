/*
 * Drives a paid order through the in-trip screen on the loopback backend. Each test opens
 * InStrokeActivity as the passenger (IS_DRIVER 0) or as the driver (IS_DRIVER 1), clicks its
 * buttons, and polls the shared Order object until the backend has moved its strokeStatus. The
 * order is created and marked paid in paid(). JUnit runs that after RideTest's own @Before, so the
 * server and state s already exist by then. The rating, emergency-call and navigation tests reuse
 * the same order and set its status fields directly wherever a trip step is not under test.
 */
package cn.seldenor.lianyouclient.rideshare;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.field;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static cn.seldenor.lianyouclient.Screens.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import backend.RideshareRoutes;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ridesharing.myutils.MyNavigateActivity;
import cn.seldenor.lianyouclient.ridesharing.strokedetail.*;

import com.amap.api.navi.AMapNavi;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.junit.*;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A paid order on its way: both roles' steps, emergency help, navigation. */
public class InStrokeTest extends RideTest {
    /**
     * Set by paidOrder(). Backend requests change this object's fields in place, so the tests poll
     * those fields instead of fetching the order again.
     */
    private RideshareRoutes.Order order;

    @Before
    public void paid() throws Exception {
        signIn(PASSENGER);
        order = paidOrder();
    }

    @Test
    public void driverAndPassengerTakeTheTripToItsEnd() throws Exception {
        // as() signs in before it opens the screen, so every change of role builds a new activity.
        InStrokeActivity driver = as(DRIVER, 1);
        click(driver, R.id.btn_noticePassenger);
        // Each click sends its request without waiting for the reply, so waitFor polls until the
        // backend sets strokeStatus to 95.
        waitFor("the driver on his way", () -> order.strokeStatus == 95);
        click(driver, R.id.btn_arrivePsgOrigin);
        waitFor("the driver at the pick-up", () -> order.strokeStatus == 100);

        // The passenger's confirm is accepted only after the driver has reported arrival (100).
        // stepsOutOfTurnAreRefused shows the refusal that happens otherwise.
        click(as(PASSENGER, 0), R.id.btn_confirmIntoCar);
        waitFor("the passenger in the car", () -> order.strokeStatus == 105);

        // A new driver screen reloads the order after the passenger has boarded. The test waits
        // for that screen's private psgGotOn flag, read by reflection, before pressing btn_go,
        // which is refused before boarding.
        InStrokeActivity again = as(DRIVER, 1);
        waitFor("the driver's passenger list", () -> (Boolean) field(again, "psgGotOn"));
        click(again, R.id.btn_go);
        waitFor("set off", () -> order.strokeStatus == 110);
        click(again, R.id.btn_arrivePsgDestination);
        waitFor("at the destination", () -> order.strokeStatus == 130);

        click(as(PASSENGER, 0), R.id.btn_confirmArrive);
        waitFor("the trip ended", () -> order.strokeStatus == 135);
        // Ending at 135 also sets orderStatus to 4 and credits the fare to the driver.
        // BigDecimal.compareTo ignores scale, so 50.0 and 50.00 compare as equal.
        assertEquals(4, order.orderStatus);
        assertEquals(0, BigDecimal.valueOf(order.price).compareTo(s.profile(DRIVER).balance));
    }

    @Test
    public void stepsOutOfTurnAreRefused() throws Exception {
        // Here the order is only paid, at strokeStatus 90. Each step is refused with a toast, and
        // none of them moves the status from 90.
        InStrokeActivity passenger = as(PASSENGER, 0);
        click(passenger, R.id.btn_confirmIntoCar);
        assertEquals("司机还未确认到达您的起点", ShadowToast.getTextOfLatestToast());
        click(passenger, R.id.btn_confirmArrive);
        assertEquals("司机还未确认到达您的终点", ShadowToast.getTextOfLatestToast());
        click(as(DRIVER, 1), R.id.btn_go);
        assertEquals("乘客还未确认上车", ShadowToast.getTextOfLatestToast());
        assertEquals(90, order.strokeStatus);
    }

    @Test
    public void aRatingLeftAtFiveStarsSendsItsTextAndTwoTagsAndShowsOnReopening() throws Exception {
        View popup = ratingPopup(false);
        // The bar opens at five stars. The tolerance of 0 demands an exact float match.
        assertEquals(5, ((RatingBar) popup.findViewById(R.id.ratingBar)).getRating(), 0);
        ((ViewGroup) popup.findViewById(R.id.labels)).getChildAt(1).performClick();
        ((ViewGroup) popup.findViewById(R.id.labels)).getChildAt(2).performClick();
        // At five stars the content text and the tags at children 1 and 2 are sent, and they
        // arrive joined by a comma in label.
        clickIn(popup, R.id.bt_confirm);
        waitFor("the rating", () -> order.ckComment != null);
        assertEquals(5, order.ckComment.rank);
        assertEquals("非常满意，无可挑剔", order.ckComment.content);
        assertEquals("驾驶平稳,准时到达", order.ckComment.label);
        // Reopening the screen as the passenger loads the stored comment into tv_resultText.
        InStrokeActivity again = as(PASSENGER, 0);
        waitFor("the comment shown", () -> "非常满意，无可挑剔".equals(text(again, R.id.tv_resultText)));
    }

    @Test
    public void passengerRatesTheDriverAtTheTripEnd() throws Exception {
        View popup = ratingPopup(false);
        ((RatingBar) popup.findViewById(R.id.ratingBar)).setRating(4);
        ((ViewGroup) popup.findViewById(R.id.labels)).getChildAt(0).performClick();
        // At four stars only the first tag is sent, and the content text changes with the rank.
        clickIn(popup, R.id.bt_confirm);
        waitFor("the rating", () -> order.ckComment != null);
        assertEquals(4, order.ckComment.rank);
        assertEquals("比较满意，仍可改善", order.ckComment.content);
        assertEquals("路线熟悉", order.ckComment.label);
    }

    @Test
    public void eitherSideRatesThreeStarsWithAThreeStarTag() throws Exception {
        // isDriver 0 rates as the passenger, which fills ckComment; isDriver 1 rates as the
        // driver, which fills sjComment. Both comments land on the same order.
        for (int isDriver = 0; isDriver < 2; isDriver++) {
            View popup = ratingPopup(isDriver == 1);
            ((RatingBar) popup.findViewById(R.id.ratingBar)).setRating(3);
            ViewGroup labels = popup.findViewById(R.id.labels);
            // A tag is tapped only if the list has built one. The assertion below then checks that
            // the tag-required toast did not appear.
            if (labels.getChildCount() > 0) labels.getChildAt(0).performClick();
            clickIn(popup, R.id.bt_confirm);
            // Lets a second of main-looper time pass, so any toast posted by the confirm appears
            // before the check.
            later();
            assertNotEquals("请至少选择一个标签", ShadowToast.getTextOfLatestToast());
        }
        waitFor("both ratings", () -> order.ckComment != null && order.sjComment != null);
        assertEquals("3 服务一般", order.ckComment.rank + " " + order.ckComment.label);
        assertEquals("3 上车较慢", order.sjComment.rank + " " + order.sjComment.label);
    }

    /** The trip ended: the rating popup, as the passenger or the driver opens it. */
    private View ratingPopup(boolean driver) throws Exception {
        // Forcing 135 and orderStatus 4, the values the full trip ends with, makes the screen
        // offer the comment buttons without driving the whole trip.
        order.strokeStatus = 135;
        order.orderStatus = 4;
        // The passenger and the driver open the popup through different buttons. window() then
        // waits for the window that holds bt_confirm.
        click(driver ? as(DRIVER, 1) : as(PASSENGER, 0), driver ? R.id.btn_goCommentPsg : R.id.btn_goComment);
        return window(R.id.bt_confirm);
    }

    @Test
    public void emergencyHelpCallsTheNumberFromTheTripScreen() throws Exception {
        InStrokeActivity passenger = as(PASSENGER, 0);
        click(passenger, R.id.tv_callPolice);
        CallPoliceActivity help = next(passenger, CallPoliceActivity.class);
        click(help, R.id.ll_callPolice);
        // The dialog window itself holds tv_phone_txt, so text() finds the view inside the root
        // that window() returns.
        assertEquals("呼叫   110", text(window(R.id.tv_phone_txt), R.id.tv_phone_txt));
        clickIn(window(R.id.ll_tellPhone), R.id.ll_tellPhone);
        // RideTest grants CALL_PHONE, so the call starts directly. peek leaves the intent queued
        // for the next line to take.
        waitFor("the call", () -> shadowOf(help).peekNextStartedActivity() != null);
        Intent call = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:110", String.valueOf(call.getData()));
    }

    @Test
    public void emergencyHelpCallsOnceTheCallPermissionIsGranted() throws Exception {
        // With CALL_PHONE denied, the dial click requests the permission instead of calling. The
        // test then grants it and replays that request's own code and permissions to
        // onRequestPermissionsResult.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        InStrokeActivity passenger = as(PASSENGER, 0);
        click(passenger, R.id.tv_callPolice);
        CallPoliceActivity help = next(passenger, CallPoliceActivity.class);
        click(help, R.id.ll_callPolice);
        clickIn(window(R.id.ll_tellPhone), R.id.ll_tellPhone);
        ShadowActivity.PermissionsRequest asked = shadowOf(help).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        help.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        // The one-element array lets the lambda keep the intent it took. getNextStartedActivity
        // removes each intent it returns, so polling skips earlier starts until an ACTION_CALL
        // intent appears.
        Intent[] call = new Intent[1];
        waitFor("the call", () -> (call[0] = shadowOf(help).getNextStartedActivity()) != null
                && Intent.ACTION_CALL.equals(call[0].getAction()));
        assertEquals("tel:110", String.valueOf(call[0].getData()));
    }

    @Test
    public void driverNavigatesToTheDestination() throws Exception {
        InStrokeActivity driver = as(DRIVER, 1);
        // What the trip screen's navigate button does once the location client has a fix.
        MyNavigateActivity.startNavigate(driver, 23.13, 113.26, 23.39, 113.30, 2, 368, new ArrayList<>());
        // The engine is fetched with the navigation activity as its context, once next() has
        // collected that started activity.
        AMapNavi engine = AMapNavi.getInstance(next(driver, MyNavigateActivity.class));
        waitFor("navigation under way", engine::isNavigating);
        // The last route point must lie at the destination latitude within 1e-6, and the route
        // length must exceed 25000.
        assertEquals(23.39, engine.getRoutePoints().get(engine.getRoutePoints().size() - 1).getLatitude(), 1e-6);
        assertTrue(engine.getRouteLength() > 25000);
    }

    /**
     * Signs in as phone and opens the trip screen with isDriver. It returns only once the screen's
     * loaded status equals the order's, as openTrip waits for.
     */
    private InStrokeActivity as(String phone, int isDriver) throws Exception {
        signIn(phone);
        return openTrip(order, isDriver).get();
    }
}
