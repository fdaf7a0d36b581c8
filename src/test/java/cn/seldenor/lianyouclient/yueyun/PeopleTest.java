/*
 * Drives the homepage, follower and OA driver audit screens under Robolectric against a fresh
 * local backend for each test. Users are set up through LocalBackend sign-ins and YueyunFlows
 * helpers. The client calls made after each sign-in act for whoever uid() and token() read from
 * preferences, so the order of sign-ins decides who follows whom. Assertions either read the
 * backend's follow and audit stores through YueyunRoutes, or wait until screen text or started
 * activities show the expected result.
 */
package cn.seldenor.lianyouclient.yueyun;

import static cn.seldenor.lianyouclient.Screens.*;
import static cn.seldenor.lianyouclient.yueyun.YueyunFlows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import backend.*;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.Screens;
import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.ui.activity.*;
import cn.seldenor.yueyun.ridesharing.ui.fragment.RidesharingFragment;
import cn.seldenor.yueyun.ridesharing.ui.activity.oadriver.OaDriverAuditStatusActivity;
import cn.seldenor.yueyun.ridesharing.ui.activity.oadriver.input.OaDriverAuditInputActivity;

import com.umeng.pro.RideApi;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Homepages, followers and the OA driver audit. */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = YueyunFlows.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homepageIconOpensMyOwnPage() throws Exception {
        YueyunFlows.driverWithTrip(server, "13900000041", 2);
        // The name is set on the backend's user object directly, and the homepage must show it as
        // the page title's owner.
        BackendState.User me = LocalBackend.signIn(server, "13900000042");
        me.userName = "小周";
        RideApi.getInstance().publishStroke(uid(), token(), YueyunFlows.trip())
                .toBlocking().first();
        FragmentActivity host = YueyunFlows.host();
        RidesharingFragment home = YueyunFlows.home(host);
        // homepageIcon is the bare ImageView that YueyunFlows.home handed the fragment in place of
        // its tab bar.
        home.homepageIcon.performClick();
        MyHomepageAty page = next(host, MyHomepageAty.class);
        waitFor("my name", () -> "小周".equals(text(page, R.id.tv_name)));
        assertEquals("我的主页", text(page, R.id.tv_title));
        // Only one passenger trip was published for this user, so the trip count is expected to
        // include "1".
        assertTrue(text(page, R.id.trip_num).contains("1"));
    }

    @Test
    public void mutualFollowersAreListedAndOneIsUnfollowed() throws Exception {
        BackendState.User other = YueyunFlows.rider(server, "13900000043", "老王");
        BackendState.User me = YueyunFlows.rider(server, "13900000044", "小周");
        // The rider signed in last (...0044) follows ...0043. The next sign-in makes ...0043
        // follow back, and the final one returns to ...0044 for the screens.
        RideApi.getInstance().changeFollow(uid(), token(), other.id, 1).toBlocking().first();
        LocalBackend.signIn(server, "13900000043");
        RideApi.getInstance().changeFollow(uid(), token(), me.id, 1).toBlocking().first();
        LocalBackend.signIn(server, "13900000044");

        FollowerAty followers = Robolectric.buildActivity(FollowerAty.class).setup().get();
        // Only a mutual follow appears in this list, so 老王 is its first row.
        row(followers, followers.findViewById(R.id.rv_order), 0);
        assertTrue(shows(followers, "老王"));
        click(followers, R.id.tv_myconcerned);
        ConvernedAty mine = next(followers, ConvernedAty.class);
        row(mine, mine.findViewById(R.id.rv_order), 0).findViewById(R.id.iv_centern).performClick();
        // Unfollowing removes only this user's edge in the follow store; the other user's follow
        // of this user must stay.
        waitFor("the unfollow", () -> !YueyunRoutes.of(server).follows.get(me.id).contains(other.id));
        assertTrue(YueyunRoutes.of(server).follows.get(other.id).contains(me.id));

        // The follower list is still open behind the followed-users page, and its avatar leads to
        // the other user's page.
        row(followers, followers.findViewById(R.id.rv_order), 0).findViewById(R.id.iv_avatar).performClick();
        MyHomepageAty page = next(followers, MyHomepageAty.class);
        waitFor("their page", () -> "老王".equals(text(page, R.id.tv_name)));
    }

    @Test
    public void anotherUsersOwnerRowOpensNoneOfMyCertificationScreens() throws Exception {
        BackendState.User other = YueyunFlows.rider(server, "13900000045", "老李");
        YueyunFlows.rider(server, "13900000046", "小周");
        FragmentActivity host = YueyunFlows.host();
        // Opens the other user's page by id; the owner row on someone else's page must start
        // nothing.
        MyHomepageAty.start(host, other.id, 1);
        MyHomepageAty page = next(host, MyHomepageAty.class);
        waitFor("their page", () -> "老李".equals(text(page, R.id.tv_name)));
        click(page, R.id.tv_owner_authentication);
        assertNull(Shadows.shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void carBrandPickerHasItsBrandListAndTakesTheIndexBar() throws Exception {
        // login also stores the "user" object, which the audit input screen reads.
        YueyunFlows.login(server, "13900000048");
        OaDriverAuditInputActivity input = Screens.open(OaDriverAuditInputActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OaDriverAuditInputActivity.class));
        click(input, R.id.view_oa_driver_audit_car_brand_bg);
        SelectCartypeAty picker = next(input, SelectCartypeAty.class);
        // The brand list must use the vehicle brand adapter, not some other list.
        assertTrue(((android.widget.ListView) picker.findViewById(R.id.lv_cartype)).getAdapter()
                instanceof cn.seldenor.yueyun.ridesharing.adapter.VehicleBrandAdapter);
        android.view.View bar = picker.findViewById(R.id.lv_letter);
        // A height above zero shows the letter index bar was laid out; the touches below land at
        // its vertical middle.
        assertTrue(bar.getHeight() > 0);
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, bar.getHeight() / 2f, 0));
        // A down and an up 50 ms apart at x 5 simulate tapping a letter. The brand list must stay
        // visible afterwards.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, 5, bar.getHeight() / 2f, 0));
        assertTrue(picker.findViewById(R.id.lv_cartype).isShown());
    }

    @Test
    public void enterpriseDriverResubmitsARejectedAudit() throws Exception {
        BackendState.User me = YueyunFlows.rider(server, "13900000047", "小陈");
        // Set on the backend user before the page loads, so the owner row leads to the OA audit
        // status.
        me.userType = "1";
        com.google.gson.JsonObject audit = new com.google.gson.JsonObject();
        audit.addProperty("uid", "" + me.id);
        audit.addProperty("real_name", "陈一");
        audit.addProperty("vehicle_brand", "大众");
        audit.addProperty("licence_plate", "浙A12345");
        audit.addProperty("oa_certify_status", 2);
        // The audit is placed straight into the backend store, so the status page loads it as an
        // existing submission.
        YueyunRoutes.of(server).oaAudits.put(me.id, audit);

        MyHomepageAty page = Robolectric.buildActivity(MyHomepageAty.class,
                new Intent(RuntimeEnvironment.getApplication(), MyHomepageAty.class)).setup().get();
        waitFor("my page", () -> "小陈".equals(text(page, R.id.tv_name)));
        click(page, R.id.tv_owner_authentication);
        OaDriverAuditStatusActivity status = next(page, OaDriverAuditStatusActivity.class);
        waitFor("the audit", () -> "浙A12345".equals(text(status, R.id.tv_oa_driver_audit_car_number)));
        click(status, R.id.tv_btn_oa_driver_audit_fail_edit);
        OaDriverAuditInputActivity input = next(status, OaDriverAuditInputActivity.class);

        // An empty owner name is submitted. After half a second the stored name is still the old
        // one, so nothing was sent.
        Screens.type(input, R.id.et_oa_driver_audit_car_owner_name, "");
        click(input, R.id.tv_btn_oa_driver_audit_submit);
        YueyunFlows.settle();
        assertEquals("陈一", YueyunRoutes.of(server).oaAudits.get(me.id).get("real_name").getAsString());

        // A valid name is resubmitted. The plate, left untouched, must keep its earlier value, and
        // the input page closes.
        Screens.type(input, R.id.et_oa_driver_audit_car_owner_name, "陈二");
        click(input, R.id.tv_btn_oa_driver_audit_submit);
        waitFor("the new audit", () -> "陈二".equals(YueyunRoutes.of(server).oaAudits.get(me.id).get("real_name").getAsString()));
        assertEquals("浙A12345", YueyunRoutes.of(server).oaAudits.get(me.id).get("licence_plate").getAsString());
        waitFor("the input to close", input::isFinishing);
    }
}
