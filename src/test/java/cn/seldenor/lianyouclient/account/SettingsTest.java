package cn.seldenor.lianyouclient.account;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.type;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.AccountRoutes;
import backend.BackendState;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarLookRootUrlActivity;
import cn.seldenor.lianyouclient.ui.activity.FeedBackActivity;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.ui.activity.SettingAty;
import cn.seldenor.lianyouclient.ui.activity.SplashActivity;

import com.contrarywind.view.WheelView;
import com.umeng.pro.tj0;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/** The settings from the drawer: log out, update check, language, address page, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AccountTest {
    private BackendState.User user;

    @Before
    public void signIn() throws Exception {
        user = LocalBackend.signIn(server, "13500000022");
    }

    @Test
    public void logOutFromTheDrawerEndsTheSession() throws Exception {
        MainActivity main = start(MainActivity.class);
        String token = (String) PreferenceUtil.getObjectWithDefault(main, "rentcar_token", "");
        click(main, R.id.left_setting);
        SettingAty settings = next(main, SettingAty.class);
        click(settings, R.id.setting_group_exit);
        waitFor("the server ends the session", () -> !server.state().isSessionActive(token));
        next(settings, SplashActivity.class);
        assertTrue(settings.isFinishing());
        assertEquals(false, PreferenceUtil.getObjectWithDefault(settings, "isLogin", false));
    }

    @Test
    public void checkUpdateShowsTheNewerVersion() throws Exception {
        server.state().setLatestVersion(999, "9.9.9", "faster", server.baseUrl() + "h5/app.apk", false);
        click(start(SettingAty.class), R.id.setting_group_agreement);
        waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        String message = String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertTrue(message, message.contains("9.9.9") && message.contains("faster"));
    }

    @Test
    public void checkUpdateWithoutANewerVersionSaysSo() throws Exception {
        click(start(SettingAty.class), R.id.setting_group_agreement);
        waitToast("当前已是最新版本");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void traditionalChineseIsKeptAndTheAppStartsAgain() throws Exception {
        SettingAty settings = start(SettingAty.class);
        click(settings, R.id.setting_language);
        View root = settings.getWindow().getDecorView();
        find(root, WheelView.class, null).setCurrentItem(1);
        find(root, TextView.class, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.string.languange_type2, PreferenceUtil.getObjectWithDefault(settings, "language", 0));
        next(settings, SplashActivity.class);
    }

    @Test
    public void addressPageIsOnlyForTestAccounts() throws Exception {
        assertEquals(View.GONE, start(SettingAty.class).findViewById(R.id.setting_look_url).getVisibility());
        LocalBackend.signIn(server, "13000000001");
        SettingAty settings = start(SettingAty.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.setting_look_url).getVisibility());
        click(settings, R.id.setting_look_url);
        RentCarLookRootUrlActivity page = next(settings, RentCarLookRootUrlActivity.class);
        assertEquals(tj0.a, ((TextView) page.findViewById(R.id.tv_sfc_url)).getText().toString());
        assertTrue(tj0.a.startsWith("http://127.0.0.1:"));
    }

    @Test
    public void feedbackReachesTheServerAndEmptyFeedbackDoesNot() throws Exception {
        SettingAty settings = start(SettingAty.class);
        click(settings, R.id.setting_group_connection);
        FeedBackActivity feedback = next(settings, FeedBackActivity.class);
        click(feedback, R.id.tv_commit_advice);
        waitToast(feedback.getString(R.string.please_input_your_advice));
        assertTrue(AccountRoutes.feedback(server).isEmpty());

        type(feedback, R.id.et_advice, "The map is slow");
        click(feedback, R.id.tv_commit_advice);
        waitFor("the feedback", () -> !AccountRoutes.feedback(server).isEmpty());
        assertEquals(user.id + ": The map is slow", AccountRoutes.feedback(server).get(0));
        waitToast(feedback.getString(R.string.feedback_success));
        assertFalse(settings.isFinishing());
    }
}
