/*
 * Covers the home-address and emergency-contact screens reached from the settings, with a user
 * signed in on the backend before each test. Screens started for a result are built by hand from
 * the recorded intent. Their result is handed back to the opener with receiveResult, because
 * Robolectric only records the start. Contacts are checked both in the list adapter and on the
 * backend. One test swaps the RxJava IO scheduler for an immediate one so the main screen has its
 * answers before the check.
 */
package cn.seldenor.lianyouclient.account;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.tapRow;
import static cn.seldenor.lianyouclient.Screens.type;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.BackendState;
import backend.ImchatRoutes;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.CommonAddressActivity;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.ui.activity.SettingAty;
import cn.seldenor.lianyouclient.ui.activity.emergency.EmergencyLinkmanListActivity;
import cn.seldenor.lianyouclient.ui.activity.emergency.add.AddEmergencyLinkmanActivity;
import cn.seldenor.lianyouclient.widget.CommonDialog;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import vellanix.ezcx.net.apublic.ui.SelectAddressActivity;

/** Home address and emergency contacts, both opened from the settings. */
@RunWith(RobolectricTestRunner.class)
public class AddressContactsTest extends AccountTest {

    /**
     * Backend record of the signed-in user; the delete test reads this user's contacts through the
     * backend routes.
     */
    private BackendState.User user;

    @Before
    public void signIn() throws Exception {
        user = LocalBackend.signIn(server, "13500000024");
    }

    @Test
    public void homeAddressPickedFromTheSearchIsSavedAndShown() throws Exception {
        SettingAty settings = start(SettingAty.class);
        // The click on this row leads to the address screen, which next() checks.
        click(settings, R.id.setting_group_reset_password);
        CommonAddressActivity addresses = next(settings, CommonAddressActivity.class);
        click(addresses, R.id.rl_home);
        // The click only records the start. The intent is taken from the shadow so the search
        // screen is built with the same extras.
        Intent open = shadowOf(addresses).getNextStartedActivityForResult().intent;
        SelectAddressActivity search = Robolectric.buildActivity(SelectAddressActivity.class, open).setup().get();

        // What the map SDK's place search answers (its servers can't be reached here).
        PoiItem place = new PoiItem("B0001", new LatLonPoint(22.54, 114.05), "Civic Center", "Futian");
        place.setCityName("Shenzhen");
        place.setCityCode("0755");
        place.setAdName("Futian");
        place.setAdCode("440304");
        // The results are given straight to the screen, and tapping row 0 picks the only place.
        search.updateSearchResults(Collections.singletonList(place));
        tapRow((RecyclerView) search.findViewById(R.id.rv_search), 0);
        waitFor("the saved address closes the search", search::isFinishing);
        // The search screen closes with 1001 as its result code, and the same value is handed on
        // to the address screen below.
        assertEquals(1001, shadowOf(search).getResultCode());

        // Delivering the result to the address screen makes it show the saved place, which is
        // polled for on the home-address line.
        shadowOf(addresses).receiveResult(open, 1001, null);
        TextView home = addresses.findViewById(R.id.tv_home_address);
        waitFor("the home address", () -> "Civic Center".equals(home.getText().toString()));
    }

    @Test
    public void addedEmergencyContactIsListed() throws Exception {
        SettingAty settings = start(SettingAty.class);
        click(settings, R.id.setting_emergency_contact_person);
        EmergencyLinkmanListActivity list = next(settings, EmergencyLinkmanListActivity.class);
        click(list, R.id.tv_btn_emergency_linkman_add);
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        // The add screen is built from the list's own intent, so any extras the list passes are
        // kept.
        AddEmergencyLinkmanActivity add = submitContact(Robolectric.buildActivity(AddEmergencyLinkmanActivity.class, open).setup().get());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        shadowOf(list).receiveResult(open, Activity.RESULT_OK, null);
        RecyclerView rows = list.findViewById(R.id.swipe_menu_recycler_emergency_linkman);
        // Each test has a fresh backend, so the new contact is the only row.
        waitFor("the listed contact", () -> rows.getAdapter().getItemCount() == 1);
    }

    /** Adds the contact Mum on the add screen given; returns it once it closes. */
    private static AddEmergencyLinkmanActivity submitContact(AddEmergencyLinkmanActivity add) throws InterruptedException {
        type(add, R.id.et_emergency_linkman_name_input, "Mum");
        type(add, R.id.et_emergency_linkman_mobile_input, "13900000001");
        click(add, R.id.tv_btn_emergency_linkman_submit);
        waitFor("the add screen closes", add::isFinishing);
        return add;
    }

    @Test
    public void deletedContactLeavesTheListAndTheServer() throws Exception {
        // The contact is added without the list open, so the list started next must load it from
        // the backend.
        submitContact(start(AddEmergencyLinkmanActivity.class));
        EmergencyLinkmanListActivity list = start(EmergencyLinkmanListActivity.class);
        SwipeMenuRecyclerView rows = list.findViewById(R.id.swipe_menu_recycler_emergency_linkman);
        waitFor("the listed contact", () -> rows.getAdapter().getItemCount() == 1);
        // Opens row 0's swipe menu so its delete item is laid out and can be found.
        rows.smoothOpenRightMenu(0);
        // The menu's TextView with the delete string is located and its parent receives the click.
        View row = rows.getLayoutManager().findViewByPosition(0);
        ((View) find(row, TextView.class, list.getString(R.string.delete)).getParent()).performClick();
        // The backend side is checked first (no contact numbers left for the user), then the
        // adapter.
        waitFor("the contact deleted", () -> ImchatRoutes.of(server).contactMobile(user).isEmpty());
        waitFor("the row removed", () -> rows.getAdapter().getItemCount() == 0);
    }

    private static boolean asksForAContact(MainActivity main) {
        // Only a CommonDialog whose context wraps this very main activity counts, so dialogs left
        // over from earlier activities in the same test are ignored.
        return ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof CommonDialog && ((ContextWrapper) d.getContext()).getBaseContext() == main);
    }

    @Test
    public void mainScreenAsksForAContactOnlyWhileThereIsNone() throws Exception {
        MainActivity without = start(MainActivity.class);
        // With no contact saved yet, the main screen must ask for one.
        waitFor("the question", () -> asksForAContact(without));
        submitContact(start(AddEmergencyLinkmanActivity.class));
        // Requests run where they are made, so the main screen has every answer once it is up.
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        // The finally block restores RxJava's default hooks so the immediate scheduler cannot leak
        // into later tests.
        try {
            MainActivity with = start(MainActivity.class);
            // Running all posted main-thread work lets any dialog appear before the check.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(asksForAContact(with));
        } finally {
            RxJavaHooks.reset();
        }
    }

    @Test
    public void contactNeedsAFullNumberAndAName() throws Exception {
        AddEmergencyLinkmanActivity add = start(AddEmergencyLinkmanActivity.class);
        type(add, R.id.et_emergency_linkman_name_input, "Mum");
        // A 7-digit number must be refused with the number toast, even with a name present.
        type(add, R.id.et_emergency_linkman_mobile_input, "1390000");
        click(add, R.id.tv_btn_emergency_linkman_submit);
        waitToast("请输入联系人号码");
        // With an empty name and a full number, the name toast is shown instead, and the screen
        // stays open.
        type(add, R.id.et_emergency_linkman_name_input, "");
        type(add, R.id.et_emergency_linkman_mobile_input, "13900000001");
        click(add, R.id.tv_btn_emergency_linkman_submit);
        waitToast("请输入联系人名称");
        assertFalse(add.isFinishing());
    }
}
