/*
 * Opens the first-password and password-reset screens directly, carrying the phone and an SMS code
 * the test has the server issue, then checks which passwords the server accepts afterwards. start
 * builds each screen from an Intent with the "phone" and "code" extras. The server state's
 * loginByPassword throws BackendError when the password does not match, so calling it serves as
 * the check.
 */
package cn.seldenor.lianyouclient;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import backend.BackendServer;
import backend.BackendState;

import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.ui.activity.login.ForgetPwdActivity;
import cn.seldenor.lianyouclient.ui.activity.login.SettingPwdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Setting the first password and resetting it, each with the code the server texted. */
@RunWith(RobolectricTestRunner.class)
public class PasswordSettingTest {
    private static final String PHONE = "13500000003";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newUserSetsAFirstPasswordAndIsSignedIn() throws Exception {
        // The code is issued straight from the server state, so no send button and no wait are
        // needed.
        String code = server.state().sendSmsCode(PHONE, "2");
        SettingPwdActivity screen = start(SettingPwdActivity.class, code);
        click(screen, R.id.login_commit);
        // click idles the looper, so the toast for an empty password is already shown and is read
        // without waiting.
        assertEquals("请输入密码!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // ed_phone is the password field on this screen.
        type(screen, R.id.ed_phone, "first123");
        click(screen, R.id.login_commit);
        next(screen, MainActivity.class);
        assertEquals(PHONE, App.getUserCdzInfo().getMobile());
        // Throws if the server did not store the new password.
        server.state().loginByPassword(PHONE, "first123");
    }

    @Test
    public void resetReplacesTheOldPassword() throws Exception {
        // A reset needs an existing user with an old password to replace.
        server.state().createUser(PHONE, "old12345");
        String code = server.state().sendSmsCode(PHONE, "3");
        ForgetPwdActivity screen = start(ForgetPwdActivity.class, code);
        type(screen, R.id.ed_phone, "new12345");
        click(screen, R.id.login_commit);

        next(screen, MainActivity.class);
        // The new password signs in.
        server.state().loginByPassword(PHONE, "new12345");
        try {
            // The old one must now be refused with the same message a wrong password gets.
            server.state().loginByPassword(PHONE, "old12345");
            fail("the old password still signs in");
        } catch (BackendState.BackendError expected) {
            assertEquals("账号或密码错误", expected.getMessage());
        }
    }

    /**
     * setup runs the screen through create, start and resume, so it is ready for typing once
     * returned.
     */
    private static <T extends Activity> T start(Class<T> screen, String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("phone", PHONE).putExtra("code", code);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
