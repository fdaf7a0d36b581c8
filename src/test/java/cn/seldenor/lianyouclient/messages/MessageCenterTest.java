/*
 * Checks the message center reached from the main screen, against a local backend whose
 * ImchatRoutes state the tests seed with notices and activities and then read back. openCenter
 * builds the main screen, taps the title-bar button and picks a tab. views and texts walk the view
 * tree for shown views with a given id, and ChatTest reuses them. Assertions cover the screens
 * (rows, started activities and their extras) and the server side (read flag, deleted notice,
 * number of activity requests).
 */
package cn.seldenor.lianyouclient.messages;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.field;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import backend.BackendState;
import backend.ImchatRoutes;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.ui.activity.MessageCenterActivity;
import cn.seldenor.lianyouclient.ui.activity.MessageDetailedAty;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;

import com.umeng.pro.StompManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/** The message center from the main screen: activities, notices (open, read, delete) and the notice detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MessageCenterTest {
    private BackendServer server;
    private BackendState.User user;
    /**
     * Backend store of notices and activities; notify returns a notice id that notice() reads
     * back, or null once deleted.
     */
    private ImchatRoutes.ImchatState messages;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        user = LocalBackend.signIn(server, "13600000054");
        messages = ImchatRoutes.of(server);
    }

    @After
    public void tearDown() throws Exception {
        StompManager.disconnect();
        server.stop();
    }

    /** Main → title-bar message button → message center, on the given tab (0 activities, 1 notices). */
    private MessageCenterActivity openCenter(int tab) throws Exception {
        // Any tab other than 1 means no click, so the center stays on the tab it opens with.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.title_bar_right_menu);
        MessageCenterActivity center = next(main, MessageCenterActivity.class);
        if (tab == 1) {
            click(center, R.id.main_chatmassage);
        }
        return center;
    }

    /**
     * Depth-first, parent before children; a view counts only if isShown is true, meaning it and
     * all its ancestors are visible, so hidden rows are left out.
     */
    static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id && root.isShown()) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /**
     * Texts of the shown views with this id under the screen's container; each such view must be a
     * TextView for the cast.
     */
    static List<String> texts(Activity screen, int id) {
        List<String> out = new ArrayList<>();
        for (View v : views(screen.findViewById(R.id.container), id)) {
            out.add(String.valueOf(((TextView) v).getText()));
        }
        return out;
    }

    /**
     * Counts backend requests whose path contains message/activities, to tell whether the tab
     * fetched its list again.
     */
    private long activityCalls() {
        return server.requests().stream().filter(r -> r.contains("message/activities")).count();
    }

    @Test
    public void openingANoticeShowsItsDetailAndMarksItRead() throws Exception {
        // The returned id is used later to read the notice back from the server.
        int id = messages.notify(user, "系统通知", "您的订单已完成", null, null);
        MessageCenterActivity center = openCenter(1);
        waitFor("the notice row", () -> texts(center, R.id.tv_content).contains("您的订单已完成"));

        views(center.findViewById(R.id.container), R.id.ll_content).get(0).performClick();
        MessageDetailedAty detail = next(center, MessageDetailedAty.class);
        assertEquals("您的订单已完成", ((TextView) detail.findViewById(R.id.item_home_message_tv_message)).getText().toString());
        // Opening the notice sets isReaded to 1 on the server.
        assertEquals(1, messages.notice(user, id).get("isReaded").getAsInt());
    }

    @Test
    public void aNoticeWithALinkOpensThePage() throws Exception {
        messages.notify(user, "活动通知", "春节活动", server.baseUrl() + "h5/spring", null);
        MessageCenterActivity center = openCenter(1);
        waitFor("the notice row", () -> texts(center, R.id.tv_content).contains("春节活动"));

        views(center.findViewById(R.id.container), R.id.ll_content).get(0).performClick();
        // One-element array, so the lambda can hand back the intent it found.
        Intent[] opened = new Intent[1];
        // Polled rather than read once; the started intent is kept in opened[0] for the checks
        // below.
        waitFor("the link page", () -> (opened[0] = shadowOf(center).getNextStartedActivity()) != null);
        assertEquals(RentCarWebActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals(server.baseUrl() + "h5/spring", opened[0].getStringExtra("URL"));
    }

    @Test
    public void deletingANoticeRemovesItHereAndOnTheServer() throws Exception {
        int gone = messages.notify(user, "系统通知", "第二条", null, null);
        MessageCenterActivity center = openCenter(1);
        // Two rows: the new notice plus the welcome notice the account already has.
        waitFor("two rows", () -> texts(center, R.id.tv_content).size() == 2);

        // The first delete button belongs to the newer notice, 第二条, which is the one the server
        // then no longer has.
        views(center.findViewById(R.id.container), R.id.tv_delete).get(0).performClick();
        waitFor("the row to go", () -> texts(center, R.id.tv_content).size() == 1);
        assertEquals("欢迎使用，您的账号已开通。", texts(center, R.id.tv_content).get(0));
        assertNull(messages.notice(user, gone));

        // Deleting the remaining welcome notice leaves the list empty.
        views(center.findViewById(R.id.container), R.id.tv_delete).get(0).performClick();
        waitFor("the empty list", () -> texts(center, R.id.tv_content).isEmpty());
    }

    @Test
    public void activitiesTabListsTheActivitiesOfTheUsersCity() throws Exception {
        // The activities shown are filtered by the city stored in this preference.
        PreferenceUtil.putObject(RuntimeEnvironment.getApplication(), "city", "杭州市");
        // An activity with an empty city is listed for every city.
        messages.addActivity("全国满减", "", "", server.baseUrl() + "h5/a");
        messages.addActivity("杭州专享", "杭州市", "", server.baseUrl() + "h5/b");
        messages.addActivity("上海专享", "上海市", "", server.baseUrl() + "h5/c");
        MessageCenterActivity center = openCenter(0);
        waitFor("the activities", () -> texts(center, R.id.tv_title).size() == 2);
        // The Shanghai activity is dropped; the user's city's own activity comes before the
        // nationwide one.
        assertEquals(Arrays.asList("杭州专享", "全国满减"), texts(center, R.id.tv_title));

        views(center.findViewById(R.id.container), R.id.ll_item).get(0).performClick();
        // Read right after the click, with no wait.
        Intent page = shadowOf(center).getNextStartedActivity();
        assertEquals(RentCarWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.baseUrl() + "h5/b", page.getStringExtra("URL"));
    }

    @Test
    public void activitiesTabMadeAgainKeepsItsListAsItWas() throws Exception {
        messages.addActivity("全国满减", "", "", server.baseUrl() + "h5/a");
        MessageCenterActivity center = openCenter(0);
        waitFor("the activity", () -> texts(center, R.id.tv_title).size() == 1);
        // Request count once the list has loaded, compared after the view is rebuilt.
        long calls = activityCalls();

        // Reads the center's activitiesFragment field by reflection.
        Fragment tab = field(center, "activitiesFragment");
        // Detach then attach destroys and rebuilds the fragment's view while keeping the same
        // fragment object.
        center.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        center.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        RecyclerView list = tab.getView().findViewById(R.id.rv_coupon);
        // Rebuilding the view must not add a second item decoration.
        assertEquals(1, list.getItemDecorationCount());
        // Rebuilding the view must fetch nothing: the request count is unchanged.
        assertEquals(calls, activityCalls());
        assertEquals(Arrays.asList("全国满减"), texts(center, R.id.tv_title));
    }
}
