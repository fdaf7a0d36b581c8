/*
 * Drives a first launch end to end under Robolectric against a local backend that is started
 * before each test and stopped after it. The splash shows the agreement dialog, and confirming it
 * leads to the other login ways. The SMS-code path reads the code the backend recorded for the
 * phone number. The main screen must then show the two tabs the backend was told to serve.
 * Assertions cross-check the user and token the app stored against the backend's own session
 * state.
 */
package cn.seldenor.lianyouclient;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.type;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.widget.CheckBox;

import backend.BackendServer;

import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.ui.activity.OtherLoginMethodActivity;
import cn.seldenor.lianyouclient.ui.activity.SplashActivity;
import cn.seldenor.lianyouclient.ui.activity.login.NewCodeLoginActivity;
import cn.seldenor.lianyouclient.utils.CustomTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** From the launcher through the agreement and an SMS-code login to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * The same number requests the SMS code and looks it up on the backend, so a mismatch would
     * leave waitFor polling for a code that never arrives.
     */
    private static final String PHONE = "13700000001";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        // Granting through the application's shadow makes the app's runtime permission checks
        // pass, so no permission prompt interrupts the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void agreementThenSmsCodeLoginOpensMainWithTheServersTabs() throws Exception {
        // Two code and label pairs, in this order. The assertions below expect exactly two tabs
        // carrying these labels in the same order.
        server.state().setDefaultFunctions("cdz", "长短租", "zxdbc", "尊享代步");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // setup() runs create, start, resume and makes the activity visible, so the agreement
        // dialog is already attached when it is looked up below.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        // The cast holds only if the fragment under this tag is a DialogFragment. If no fragment
        // is found, the value is null and the next assertion reports the missing first-run dialog.
        DialogFragment agreement = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("userAgreementDialog");
        assertNotNull("the first run shows the user agreement", agreement);
        agreement.getView().findViewById(R.id.btn_dialog_user_agreement_confirm).performClick();

        // No one-key login here (its stand-in answers "not available"): the other login ways.
        OtherLoginMethodActivity other = next(splash, OtherLoginMethodActivity.class);
        ((CheckBox) other.findViewById(R.id.cb_agree)).setChecked(true);
        click(other, R.id.rl_code);

        NewCodeLoginActivity login = next(other, NewCodeLoginActivity.class);
        type(login, R.id.ed_phone, PHONE);
        click(login, R.id.tv_sendcode);
        // Sending is asynchronous, so waitFor polls until the backend holds a code for this
        // number. The next line then types that same code into the code view.
        waitFor("the SMS code", () -> server.lastSmsCode(PHONE) != null);
        type(login, R.id.code_view, server.lastSmsCode(PHONE));

        MainActivity main = next(login, MainActivity.class);
        // The signed-in user the app keeps in App must carry the number that was typed on the
        // login screen.
        assertEquals(PHONE, App.getUserCdzInfo().getMobile());
        TabLayout tabs = ((CustomTabLayout) main.findViewById(R.id.tabstrip)).getTabLayout();
        assertEquals(2, tabs.getTabCount());
        assertEquals("长短租", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("尊享代步", String.valueOf(tabs.getTabAt(1).getText()));
        // The token the app saved under "rentcar_token" must name a session the backend still
        // holds active.
        assertTrue(server.state().isSessionActive(
                (String) vellanix.ezcx.net.apublic.utils.PreferenceUtil.getObjectWithDefault(main, "rentcar_token", "")));
    }
}
