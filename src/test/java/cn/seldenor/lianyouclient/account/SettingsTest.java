package cn.seldenor.lianyouclient.account;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.type;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import backend.AccountRoutes;
import backend.BackendServer;
import backend.BackendState;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.FeedBackActivity;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.ui.activity.SettingAty;
import cn.seldenor.lianyouclient.ui.activity.SplashActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarLookRootUrlActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/** The settings screen from the drawer: log out, check for updates, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static final String PHONE = "13500000022";

    private BackendServer server;
    private BackendState.User user;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        ProfileTest.grant();
        user = LocalBackend.signIn(server, PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SettingAty settings() {
        return Robolectric.buildActivity(SettingAty.class).setup().get();
    }

    @Test
    public void logOutFromTheDrawerEndsTheSession() throws Exception {
        MainActivity main = ProfileTest.main();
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
    public void traditionalChineseIsKeptAndTheAppStartsAgain() throws Exception {
        SettingAty settings = settings();
        click(settings, R.id.setting_language);
        android.view.View root = settings.getWindow().getDecorView();
        com.contrarywind.view.WheelView wheel = find(root, com.contrarywind.view.WheelView.class, null);
        wheel.setCurrentItem(1);
        find(root, TextView.class, "确定").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(R.string.languange_type2, PreferenceUtil.getObjectWithDefault(settings, "language", 0));
        next(settings, SplashActivity.class);
    }

    @Test
    public void addressPageIsOnlyForTestAccounts() throws Exception {
        assertEquals(android.view.View.GONE, settings().findViewById(R.id.setting_look_url).getVisibility());
        LocalBackend.signIn(server, "13000000001");
        SettingAty settings = settings();
        assertEquals(android.view.View.VISIBLE, settings.findViewById(R.id.setting_look_url).getVisibility());
        click(settings, R.id.setting_look_url);
        android.app.Activity page = next(settings, RentCarLookRootUrlActivity.class);
        assertEquals(com.umeng.pro.tj0.a, ((TextView) page.findViewById(R.id.tv_sfc_url)).getText().toString());
        assertTrue(com.umeng.pro.tj0.a.startsWith("http://127.0.0.1:"));
    }

    /** The first view of type under root (with that text, if text is given). */
    static <T extends android.view.View> T find(android.view.View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void checkUpdateShowsTheNewerVersion() throws Exception {
        server.state().setLatestVersion(999, "9.9.9", "faster", server.baseUrl() + "h5/app.apk", false);
        SettingAty settings = settings();
        click(settings, R.id.setting_group_agreement);
        waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = String.valueOf(shadowOf(dialog).getMessage());
        assertTrue(message, message.contains("9.9.9") && message.contains("faster"));
    }

    @Test
    public void checkUpdateWithoutANewerVersionSaysSo() throws Exception {
        SettingAty settings = settings();
        click(settings, R.id.setting_group_agreement);
        waitFor("the toast", () -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void feedbackReachesTheServerAndEmptyFeedbackDoesNot() throws Exception {
        SettingAty settings = settings();
        click(settings, R.id.setting_group_connection);
        FeedBackActivity feedback = next(settings, FeedBackActivity.class);
        click(feedback, R.id.tv_commit_advice);
        waitFor("the empty-advice toast", () -> feedback.getString(R.string.please_input_your_advice).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AccountRoutes.feedback(server).isEmpty());

        type(feedback, R.id.et_advice, "The map is slow");
        click(feedback, R.id.tv_commit_advice);
        waitFor("the feedback", () -> !AccountRoutes.feedback(server).isEmpty());
        assertEquals(user.id + ": The map is slow", AccountRoutes.feedback(server).get(0));
        waitFor("the success toast", () -> feedback.getString(R.string.feedback_success).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(settings.isFinishing());
    }
}
