/*
 * Drives the login screens under Robolectric against a fresh local backend for each test and
 * checks where each way in leads and what it refuses. Screens.type and Screens.click fill or press
 * a control and idle the main looper. Screens.next waits for the intent the screen started and
 * builds that screen. Screens.waitFor polls for answers that arrive over the network.
 * App.getUserCdzInfo is set only once a login succeeds, so the tests read it to tell a refusal
 * from a sign-in.
 */
package cn.seldenor.lianyouclient;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.type;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import backend.BackendServer;

import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.ui.activity.OtherLoginMethodActivity;
import cn.seldenor.lianyouclient.ui.activity.login.CodeLoginActivity;
import cn.seldenor.lianyouclient.ui.activity.login.LoginActivity;
import cn.seldenor.lianyouclient.ui.activity.login.NewCodeLoginActivity;
import cn.seldenor.lianyouclient.ui.activity.login.PwdLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The other ways in: phone entry, password, SMS code, WeChat; and what each refuses. */
@RunWith(RobolectricTestRunner.class)
public class LoginWaysTest {
    private static final String PHONE = "13600000002";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // LocalBackend.start also clears the shared clients, EventBus and open-screen list, so no
        // state from an earlier test reaches this one.
        server = LocalBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void phoneWithPasswordGoesToPasswordLoginWhichRefusesAWrongOne() throws Exception {
        // Giving the phone a password is what sends the entry screen to password login;
        // newPhoneGoesToCodeLogin makes no user and gets the code screen.
        server.state().createUser(PHONE, "secret88");
        LoginActivity entry = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(entry, R.id.ed_phone, PHONE);
        click(entry, R.id.usertlogin_commit);

        PwdLoginActivity pwd = next(entry, PwdLoginActivity.class);
        // On this screen the id ed_phone holds the password field; type writes into the first
        // EditText found under it.
        type(pwd, R.id.ed_phone, "wrong888");
        click(pwd, R.id.login_commit);
        // The refusal comes back from the server asynchronously, so the toast is polled for rather
        // than checked right after the click.
        waitFor("the refusal", () -> ShadowToast.showedToast("账号或密码错误"));
        // A refused password stores no user info.
        assertNull(App.getUserCdzInfo());

        type(pwd, R.id.ed_phone, "secret88");
        click(pwd, R.id.login_commit);
        // The same screen accepts a retry after a refusal, and success opens MainActivity.
        next(pwd, MainActivity.class);
        assertEquals(PHONE, App.getUserCdzInfo().getMobile());
    }

    @Test
    public void newPhoneGoesToCodeLogin() throws Exception {
        LoginActivity entry = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(entry, R.id.ed_phone, PHONE);
        click(entry, R.id.usertlogin_commit);

        CodeLoginActivity code = next(entry, CodeLoginActivity.class);
        // With no user on the server, the entry screen marks the code screen as a new account
        // through the isNew extra.
        assertTrue(code.getIntent().getBooleanExtra("isNew", false));
    }

    @Test
    public void wrongSmsCodeIsRefusedAndOpensNothing() throws Exception {
        NewCodeLoginActivity login = Robolectric.buildActivity(NewCodeLoginActivity.class).setup().get();
        type(login, R.id.ed_phone, PHONE);
        click(login, R.id.tv_sendcode);
        // The server records each code it sends, and the test reads it as the user would read the
        // SMS.
        waitFor("the SMS code", () -> server.lastSmsCode(PHONE) != null);
        String code = server.lastSmsCode(PHONE);
        // Keeps the first five characters and sets a sixth that differs from the code's own sixth:
        // for example "123450" becomes "123451" and "123457" becomes "123450". No commit click
        // follows, because typing the full code is what submits it.
        type(login, R.id.code_view, code.substring(0, 5) + (code.endsWith("0") ? "1" : "0"));

        waitFor("the refusal", () -> ShadowToast.showedToast("验证码错误"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(App.getUserCdzInfo());
    }

    @Test
    public void otherWaysNeedTheAgreementAndWeChatSignInIsNotDone() throws Exception {
        OtherLoginMethodActivity other = Robolectric.buildActivity(OtherLoginMethodActivity.class).setup().get();
        // The agreement box is still unticked here.
        click(other, R.id.rl_code);
        assertNull("nothing opens before the agreement is ticked", shadowOf(other).getNextStartedActivity());
        // The hint is read from the first child of the toast's own view rather than from the
        // toast's text.
        TextView hint = (TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0);
        assertEquals(other.getString(R.string.read_user_agreement), hint.getText().toString());

        ((CheckBox) other.findViewById(R.id.cb_agree)).setChecked(true);
        click(other, R.id.rl_wx);
        Intent started = shadowOf(other).getNextStartedActivity();
        // Under the test runner the WeChat sign-in reports that it was not done, so no screen
        // opens.
        assertNull("the WeChat stand-in answers that sign-in was not done", started);
        assertNull(App.getUserCdzInfo());
        // No oneClickLogin call reached the server either.
        assertTrue(server.requests().stream().noneMatch(r -> r.contains("oneClickLogin")));
    }
}
