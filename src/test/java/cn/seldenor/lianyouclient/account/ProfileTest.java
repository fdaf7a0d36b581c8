package cn.seldenor.lianyouclient.account;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.type;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import backend.BackendServer;
import backend.BackendState;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.CategoryAty;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.ui.activity.PersonalCenterAty2;
import cn.seldenor.lianyouclient.ui.activity.PersonnalMessageAty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The profile from the drawer, and editing it (name, industry). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    static final String PHONE = "13500000021";

    private BackendServer server;
    private BackendState.User user;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        grant();
        user = LocalBackend.signIn(server, PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE);
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void drawerAvatarOpensTheProfileWithTheServersName() throws Exception {
        synchronized (server.state()) {
            user.userName = "Lin";
        }
        MainActivity main = main();
        click(main, R.id.left_avatar);
        PersonalCenterAty2 profile = next(main, PersonalCenterAty2.class);
        TextView name = profile.findViewById(R.id.tv_name);
        waitFor("the profile name", () -> "Lin".equals(name.getText().toString()));
    }

    @Test
    public void editedNameAndIndustryReachTheServer() throws Exception {
        PersonalCenterAty2 profile = Robolectric.buildActivity(PersonalCenterAty2.class).setup().get();
        click(profile, R.id.tv_edit);
        PersonnalMessageAty edit = next(profile, PersonnalMessageAty.class);
        waitFor("the loaded profile", () -> !((TextView) edit.findViewById(R.id.person_nickname)).getText().toString().isEmpty());

        click(edit, R.id.rl_work);
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(CategoryAty.class.getName(), pick.getComponent().getClassName());
        String industry = edit.getString(R.string.education);
        shadowOf(edit).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().putExtra("title", industry));

        type(edit, R.id.person_nickname, "NewName");
        click(edit, R.id.personal_commit);
        waitFor("the saved profile", () -> "NewName".equals(user.userName));
        assertEquals(industry, user.industry);
        waitFor("the edit screen closes", edit::isFinishing);
    }

    @Test
    public void industryPickerReturnsTheTappedRowAndKeepsTheOldChoiceMarked() throws Exception {
        String old = RuntimeEnvironment.getApplication().getString(R.string.media);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CategoryAty.class).putExtra("oldtitle", old);
        CategoryAty picker = Robolectric.buildActivity(CategoryAty.class, open).setup().get();
        android.support.v7.widget.RecyclerView rows = picker.findViewById(R.id.rv_order);
        // Tapping the marked row only clears the mark: nothing is returned.
        AddressContactsTest.tapRow(rows, 3);
        assertFalse(picker.isFinishing());
        AddressContactsTest.tapRow(rows, 7);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(picker.getString(R.string.education), shadowOf(picker).getResultIntent().getStringExtra("title"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void emptyNameIsNotSent() throws Exception {
        PersonnalMessageAty edit = Robolectric.buildActivity(PersonnalMessageAty.class).setup().get();
        waitFor("the loaded profile", () -> !((TextView) edit.findViewById(R.id.person_nickname)).getText().toString().isEmpty());
        String before = user.userName;
        type(edit, R.id.person_nickname, "");
        click(edit, R.id.personal_commit);
        waitFor("the toast", () -> "请完善信息后再提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, user.userName);
        assertFalse(edit.isFinishing());
    }
}
