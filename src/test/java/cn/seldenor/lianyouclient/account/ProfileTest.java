/*
 * Covers the profile reached from the drawer and its edit screen, with a user signed in on the
 * backend before each test. Tests seed that user's record, drive the screens, and then poll the
 * record until the app's request has updated it. Pickers for industry and avatar are started for a
 * result, and their answers are handed back with receiveResult. The gender wheel and its confirm
 * button are found by searching the window's view tree.
 */
package cn.seldenor.lianyouclient.account;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.tapRow;
import static cn.seldenor.lianyouclient.Screens.type;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import backend.BackendState;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.CategoryAty;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.ui.activity.PersonalCenterAty2;
import cn.seldenor.lianyouclient.ui.activity.PersonnalMessageAty;

import com.contrarywind.view.WheelView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The profile from the drawer, and editing it (name, industry). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AccountTest {
    /**
     * Backend record of the signed-in user; assertions read the name, industry, gender and avatar
     * path the app sent into it.
     */
    private BackendState.User user;

    @Before
    public void signIn() throws Exception {
        user = LocalBackend.signIn(server, "13500000021");
    }

    private static void waitForProfile(PersonnalMessageAty edit) throws InterruptedException {
        // A non-empty nickname field marks the profile as loaded from the backend, so later edits
        // are not overwritten by the load.
        waitFor("the loaded profile", () -> !((TextView) edit.findViewById(R.id.person_nickname)).getText().toString().isEmpty());
    }

    @Test
    public void drawerAvatarOpensTheProfileWithTheServersName() throws Exception {
        synchronized (server.state()) {
            // The name is seeded while holding the backend state's monitor, before any screen asks
            // for it.
            user.userName = "Lin";
        }
        MainActivity main = start(MainActivity.class);
        click(main, R.id.left_avatar);
        PersonalCenterAty2 profile = next(main, PersonalCenterAty2.class);
        waitFor("the profile name", () -> "Lin".equals(((TextView) profile.findViewById(R.id.tv_name)).getText().toString()));
    }

    @Test
    public void editedNameAndIndustryReachTheServer() throws Exception {
        PersonalCenterAty2 profile = start(PersonalCenterAty2.class);
        click(profile, R.id.tv_edit);
        PersonnalMessageAty edit = next(profile, PersonnalMessageAty.class);
        waitForProfile(edit);

        click(edit, R.id.rl_work);
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(CategoryAty.class.getName(), pick.getComponent().getClassName());
        String industry = edit.getString(R.string.education);
        // The industry picker is not run here. Its answer arrives as a "title" extra holding the
        // education string.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("title", industry));

        type(edit, R.id.person_nickname, "NewName");
        click(edit, R.id.personal_commit);
        // Waits on the backend record for the name, then the industry sent in the same save must
        // match.
        waitFor("the saved profile", () -> "NewName".equals(user.userName));
        assertEquals(industry, user.industry);
        waitFor("the edit screen closes", edit::isFinishing);
    }

    @Test
    public void pickingMaleSavesMale() throws Exception {
        synchronized (server.state()) {
            // Gender "2" is seeded so that picking wheel item 1 must change the record to "1".
            user.gender = "2";
        }
        PersonnalMessageAty edit = start(PersonnalMessageAty.class);
        waitForProfile(edit);
        click(edit, R.id.rl_sex);
        View root = edit.getWindow().getDecorView();
        // The gender picker is a wheel inside the window. Item 1 is selected and the button with
        // the confirm text is clicked.
        find(root, WheelView.class, null).setCurrentItem(1);
        find(root, TextView.class, "确定").performClick();
        click(edit, R.id.personal_commit);
        waitFor("the saved gender", () -> "1".equals(user.gender));
    }

    @Test
    public void avatarPickedFromTheGalleryIsUploaded() throws Exception {
        PersonnalMessageAty edit = start(PersonnalMessageAty.class);
        click(edit, R.id.person_avator);
        // The avatar click shows a popup window, and its gallery entry starts a pick intent for a
        // result.
        shadowOf(edit.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_select_from_gallery).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40×40 PNG is registered for the content URI so the app can read and upload a real
        // image.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(edit.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // The uploaded path must contain "/avatar/" followed by the user's id and a dash.
        waitFor("the uploaded avatar", () -> user.imgPath.contains("/avatar/" + user.id + "-"));
    }

    @Test
    public void industryPickerReturnsTheTappedRowAndKeepsTheOldChoiceMarked() throws Exception {
        PersonnalMessageAty edit = start(PersonnalMessageAty.class);
        // The "oldtitle" extra marks that industry's row as the current choice.
        Intent open = new Intent(edit, CategoryAty.class).putExtra("oldtitle", edit.getString(R.string.media));
        CategoryAty picker = Robolectric.buildActivity(CategoryAty.class, open).setup().get();
        RecyclerView rows = picker.findViewById(R.id.rv_order);
        // Tapping the marked row only clears the mark: nothing is returned.
        tapRow(rows, 3);
        assertFalse(picker.isFinishing());
        // Tapping row 7 returns the education string with RESULT_OK.
        tapRow(rows, 7);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(picker.getString(R.string.education), shadowOf(picker).getResultIntent().getStringExtra("title"));
        cn.seldenor.lianyouclient.Screens.waitFor("picker finished", picker::isFinishing);
    }

    @Test
    public void emptyNameIsNotSent() throws Exception {
        PersonnalMessageAty edit = start(PersonnalMessageAty.class);
        waitForProfile(edit);
        String before = user.userName;
        // An empty name must stop the save: the form toast shows, the record keeps its old name,
        // and the screen stays open.
        type(edit, R.id.person_nickname, "");
        click(edit, R.id.personal_commit);
        waitToast("请完善信息后再提交");
        assertEquals(before, user.userName);
        assertFalse(edit.isFinishing());
    }
}
