/*
 * Drives the settings screen and the screens it opens through Robolectric, against the local
 * backend that AccountTest supplies as server, and checks both what the UI shows and what the
 * server stored. Before each test a session is signed in. Most tests start SettingAty, click a row
 * by id, take the launched activity with next, and then assert on it. Network results are awaited
 * by polling with waitFor and waitToast, and the main looper is idled after clicks whose effects
 * are posted. ShadowAlertDialog's latest dialog is shared static state, so the update tests reset
 * or inspect it.
 */
package cn.seldenor.lianyouclient.account;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.type;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import backend.AccountRoutes;
import backend.BackendState;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.timecar.activity.RentCarLookRootUrlActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;
import cn.seldenor.lianyouclient.ui.activity.AboutAty;
import cn.seldenor.lianyouclient.ui.activity.AccountSafetyActivity;
import cn.seldenor.lianyouclient.ui.activity.CustomerServiceAty;
import cn.seldenor.lianyouclient.ui.activity.FeedBackActivity;
import cn.seldenor.lianyouclient.ui.activity.LegalTermsActivity;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.ui.activity.ModifyLoginPasswordActivity;
import cn.seldenor.lianyouclient.ui.activity.ModifyPhoneActivity;
import cn.seldenor.lianyouclient.ui.activity.SettingAty;
import cn.seldenor.lianyouclient.ui.activity.SplashActivity;
import cn.seldenor.lianyouclient.ui.activity.ToNewAppAty;
import cn.seldenor.lianyouclient.ui.activity.UserGuideActivity;

import com.contrarywind.view.WheelView;
import com.sun.net.httpserver.HttpServer;
import com.umeng.pro.ServerUrls;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLoginBean.DataBean.CdzUserInfoBean.FunctionListBean;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/** What the settings open: log out, updates, language, address page, feedback, account safety, web pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AccountTest {
    /**
     * Account used by the sign-in before each test; the password tests read the SMS codes the
     * server issued for this number.
     */
    private static final String PHONE = "13500000022";

    /**
     * Server-side user returned by sign-in; feedback assertions build their expected text from its
     * id, and the phone-change test waits for its phone field to change.
     */
    private BackendState.User user;

    @Before
    public void signIn() throws Exception {
        // Runs before every test, so each screen starts signed in; the address-page test signs in
        // a second account before it starts settings again.
        user = LocalBackend.signIn(server, PHONE);
    }

    @Test
    public void logOutFromTheDrawerEndsTheSession() throws Exception {
        MainActivity main = start(MainActivity.class);
        // The token is read before logging out so the wait below can ask the server whether that
        // exact session has ended.
        String token = (String) PreferenceUtil.getObjectWithDefault(main, "rentcar_token", "");
        click(main, R.id.left_setting);
        SettingAty settings = next(main, SettingAty.class);
        click(settings, R.id.setting_group_exit);
        // Waits for the server-side session end first, then for the navigation to the splash
        // screen.
        waitFor("the server ends the session", () -> !server.state().isSessionActive(token));
        next(settings, SplashActivity.class);
        cn.seldenor.lianyouclient.Screens.waitFor("settings finished", settings::isFinishing);
        // After logout the stored login flag must read false; the false default would also pass if
        // the key were removed.
        assertEquals(false, PreferenceUtil.getObjectWithDefault(settings, "isLogin", false));
    }

    @Test
    public void checkUpdateShowsTheNewerVersion() throws Exception {
        // Publishes version code 999 with its name, notes and an APK address on the local server,
        // high enough that the app treats it as newer, as the dialog asserted below shows.
        server.state().setLatestVersion(999, "9.9.9", "faster", server.baseUrl() + "h5/app.apk", false);
        // Despite its id, this row starts the update check.
        click(start(SettingAty.class), R.id.setting_group_agreement);
        waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // String.valueOf turns the dialog's CharSequence message into a String for the contains
        // checks and for the failure text.
        String message = String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertTrue(message, message.contains("9.9.9") && message.contains("faster"));
    }

    @Test
    public void updateNowDownloadsTheApkTheInstallerThenOpens() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // as on a phone
        server.state().setLatestVersion(999, "9.9.9", "faster", server.baseUrl() + "h5/app.apk", false);
        SettingAty settings = start(SettingAty.class);
        updateNowInstalls(settings);
        // A second update after the first finished is installed too.
        updateNowInstalls(settings);
    }

    /**
     * Runs one full update: opens the dialog, accepts it, does DownloadManager's part by copying
     * the server's file to the request's destination, broadcasts completion, then checks that the
     * next started activity is an APK installer going through the app's file provider.
     */
    private void updateNowInstalls(SettingAty settings) throws Exception {
        // Clears the dialog from the previous round, otherwise the wait below would match the old
        // dialog at once.
        ShadowAlertDialog.reset();
        click(settings, R.id.setting_group_agreement);
        waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the posted work so the download is enqueued and its id stored before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();

        // What DownloadManager does with the request: fetch the address into the destination, then say so.
        Application app = RuntimeEnvironment.getApplication();
        // The cast to long works because the stored value is a Long, the same type as the -1L
        // default.
        long id = (long) PreferenceUtil.getObjectWithDefault(app, "downloadId", -1L);
        // Robolectric's DownloadManager shadow keeps enqueued requests without fetching them, so
        // the test does the fetch itself.
        DownloadManager.Request request = shadowOf(app.getSystemService(DownloadManager.class)).getRequest(id);
        // Fetches the address the app asked for and writes it to the app's chosen path; Files.copy
        // with no options throws if that file already exists, so each round needs its destination
        // absent.
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            Files.copy(in, Paths.get(shadowOf(request).getDestination().getPath()));
        }
        // This is the broadcast the system sends when a download ends; the id extra lets the app
        // match the broadcast to its own request.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the intent, so the second round sees only the installer
        // its own broadcast started.
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals(app.getPackageName() + ".fileProvider", installer.getData().getAuthority());
    }

    @Test
    public void checkUpdateWithoutANewerVersionSaysSo() throws Exception {
        // No version has been published on the server, so the check finds nothing newer.
        click(start(SettingAty.class), R.id.setting_group_agreement);
        waitToast("当前已是最新版本");
        // A null latest dialog shows that no update dialog was opened alongside the toast.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void traditionalChineseIsKeptAndTheAppStartsAgain() throws Exception {
        SettingAty settings = start(SettingAty.class);
        click(settings, R.id.setting_language);
        View root = settings.getWindow().getDecorView();
        // Item 1 of the wheel is the second language option; find with null text takes the first
        // WheelView under the root.
        find(root, WheelView.class, null).setCurrentItem(1);
        find(root, TextView.class, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The preference stores the resource id of the chosen language's string, not its text.
        assertEquals(R.string.languange_type2, PreferenceUtil.getObjectWithDefault(settings, "language", 0));
        // Changing the language restarts the app at the splash screen.
        next(settings, SplashActivity.class);
    }

    @Test
    public void addressPageIsOnlyForTestAccounts() throws Exception {
        // For the default account the address-page row is hidden.
        assertEquals(View.GONE, start(SettingAty.class).findViewById(R.id.setting_look_url).getVisibility());
        // Signs in a second account, which settings then treats as a test account.
        LocalBackend.signIn(server, "13000000001");
        SettingAty settings = start(SettingAty.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.setting_look_url).getVisibility());
        click(settings, R.id.setting_look_url);
        RentCarLookRootUrlActivity page = next(settings, RentCarLookRootUrlActivity.class);
        assertEquals(ServerUrls.sfcRootUrl, ((TextView) page.findViewById(R.id.tv_sfc_url)).getText().toString());
        // The root URL points at the loopback backend, which shows the client is wired to the
        // local server.
        assertTrue(ServerUrls.sfcRootUrl.startsWith("http://127.0.0.1:"));
    }

    @Test
    public void feedbackReachesTheServerAndEmptyFeedbackDoesNot() throws Exception {
        SettingAty settings = start(SettingAty.class);
        click(settings, R.id.setting_group_connection);
        FeedBackActivity feedback = next(settings, FeedBackActivity.class);
        // Submitting with the box empty must show the prompt and send nothing to the server.
        click(feedback, R.id.tv_commit_advice);
        waitToast(feedback.getString(R.string.please_input_your_advice));
        assertTrue(AccountRoutes.feedback(server).isEmpty());

        type(feedback, R.id.et_advice, "The map is slow");
        click(feedback, R.id.tv_commit_advice);
        waitFor("the feedback", () -> !AccountRoutes.feedback(server).isEmpty());
        // The server records feedback as "<user id>: <text>", so the prefix shows which account
        // sent it.
        assertEquals(user.id + ": The map is slow", AccountRoutes.feedback(server).get(0));
        waitToast(feedback.getString(R.string.feedback_success));
        // Settings stays open under the feedback screen after a successful submission.
        assertFalse(settings.isFinishing());
    }

    /**
     * Number the account moves to in the phone-change test.
     */
    private static final String NEW_PHONE = "13500000099";

    /**
     * Opens account safety the way a user reaches it, through settings, so the back stack matches
     * real use.
     */
    private AccountSafetyActivity safety() throws Exception {
        SettingAty settings = start(SettingAty.class);
        click(settings, R.id.setting_account_safety);
        return next(settings, AccountSafetyActivity.class);
    }

    @Test
    public void passwordChangesWithTheTextedCode() throws Exception {
        AccountSafetyActivity safety = safety();
        click(safety, R.id.tv_modify_password);
        ModifyLoginPasswordActivity screen = next(safety, ModifyLoginPasswordActivity.class);
        click(screen, R.id.tv_get_verification_code);
        // The server records SMS codes instead of sending them; the wait covers the network round
        // trip.
        waitFor("the SMS code", () -> server.lastSmsCode(PHONE) != null);
        type(screen, R.id.et_code, server.lastSmsCode(PHONE));
        click(screen, R.id.tv_next);
        // Step two is on the same screen: the new-password field appears only after the code is
        // accepted.
        waitFor("step two", () -> screen.findViewById(R.id.et_new_pwd).isShown());

        type(screen, R.id.et_new_pwd, "changed99");
        click(screen, R.id.tv_commit);
        waitFor("the flow closes", screen::isFinishing);
        // Logging in to the server with the new password confirms the change was stored.
        server.state().loginByPassword(PHONE, "changed99");
    }

    @Test
    public void passwordStepOneRejectsMissingShortAndWrongCodes() throws Exception {
        ModifyLoginPasswordActivity screen = start(ModifyLoginPasswordActivity.class);
        // Tries an empty code first, then a three-digit one, which fails the format check before
        // any request is made.
        click(screen, R.id.tv_next);
        waitToast(screen.getString(R.string.please_input_verification_code));
        type(screen, R.id.et_code, "123");
        click(screen, R.id.tv_next);
        waitToast(screen.getString(R.string.error_input_verification_code));

        click(screen, R.id.tv_get_verification_code);
        waitFor("the SMS code", () -> server.lastSmsCode(PHONE) != null);
        // Picks a six-digit code that differs from the real one: if the real code is 000000 it
        // types 111111, otherwise it types 000000.
        type(screen, R.id.et_code, server.lastSmsCode(PHONE).equals("000000") ? "111111" : "000000");
        click(screen, R.id.tv_next);
        waitToast("验证码错误");
        // A rejected code leaves the screen on step one.
        assertFalse(screen.findViewById(R.id.et_new_pwd).isShown());
        // Logging in with the original password confirms it was not changed.
        server.state().loginByPassword(PHONE, "pass1234");
    }

    @Test
    public void phoneChangesInThreeStepsAndSignsOut() throws Exception {
        AccountSafetyActivity safety = safety();
        click(safety, R.id.fl_phone);
        ModifyPhoneActivity screen = next(safety, ModifyPhoneActivity.class);
        click(screen, R.id.tv_change_phone_number);
        // Pressing next with no number entered must give the prompt; the seven-digit number below
        // fails the format check.
        click(screen, R.id.tv_next);
        waitToast(screen.getString(R.string.please_input_new_phone_number));
        type(screen, R.id.et_phone, "1350000");
        click(screen, R.id.tv_next);
        waitToast(screen.getString(R.string.please_fill_in_the_correct_phone_number));

        type(screen, R.id.et_phone, NEW_PHONE);
        click(screen, R.id.tv_next);
        // A valid number makes the server text a code to the new number, not to the old one.
        waitFor("the SMS code", () -> server.lastSmsCode(NEW_PHONE) != null);
        click(screen, R.id.tv_complete);
        waitToast(screen.getString(R.string.please_fill_verification_code));
        type(screen, R.id.et_code, server.lastSmsCode(NEW_PHONE));
        click(screen, R.id.tv_complete);
        // user is the server's live record, so its phone field changes once the server accepts the
        // new number.
        waitFor("the new phone", () -> NEW_PHONE.equals(user.phone));
        assertNotNull(server.state().user(NEW_PHONE));
        // After the change the screen closes and the session is signed out.
        waitFor("signed out", screen::isFinishing);
    }

    /**
     * Returns the URL last loaded into the page's first WebView; Robolectric's shadow records
     * loads without fetching anything.
     */
    private static String loaded(android.app.Activity page) {
        return shadowOf(find(page.getWindow().getDecorView(), WebView.class, null)).getLastLoadedUrl();
    }

    @Test
    public void feeRulesPageLoadsForTheGivenCity() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AboutAty.class)
                .putExtra("type", 30).putExtra("ccity", "440100");
        // buildActivity with this intent and setup runs create, start and resume, so the page
        // reads the type and ccity extras as it would from a real launch.
        AboutAty page = Robolectric.buildActivity(AboutAty.class, open).setup().get();
        // The page builds its query from the extras: type 30 and city 440100 become
        // id=30&city_code=440100.
        assertEquals(ServerUrls.sfcBaseUrl + "content/app/page?id=30&city_code=440100", loaded(page));
    }

    @Test
    public void emptyDownloadFromAContentPageClosesItsDialog() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // as on a phone
        // Port 0 lets the system choose a free port, which is read back with getAddress when the
        // download URL is built.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", ex -> {
            ex.sendResponseHeaders(200, -1); // no body: Content-Length 0
            ex.close();
        });
        empty.start();
        try {
            AboutAty page = start(AboutAty.class);
            // Calls the WebView's download listener directly, as a tapped download link would,
            // with a content length of 0.
            shadowOf(find(page.getWindow().getDecorView(), WebView.class, null)).getDownloadListener().onDownloadStart(
                    "http://127.0.0.1:" + empty.getAddress().getPort() + "/empty.apk", "", "", "", 0);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The download dialog must be open as soon as the listener returns.
            assertNotNull(dialog);
            // A reply with no body must close the dialog rather than leave it open.
            waitFor("the download dialog closes", () -> !dialog.isShowing());
        } finally {
            // Stops at once, and in finally, so a failed assertion does not leave the server bound
            // to its port.
            empty.stop(0);
        }
    }

    @Test
    public void legalTermsOpenTheRulePage() throws Exception {
        SettingAty settings = start(SettingAty.class);
        click(settings, R.id.setting_group_regulations);
        LegalTermsActivity terms = next(settings, LegalTermsActivity.class);
        click(terms, R.id.tv_app_protocol);
        RentCarWebActivity web = next(terms, RentCarWebActivity.class);
        String url = web.getIntent().getStringExtra("URL");
        // The protocol link opens the rule route of the local server's H5 pages, tagged with type
        // CDZ.
        assertTrue(url, url.startsWith(server.baseUrl() + "h5/#/rule"));
        assertEquals("CDZ", web.getIntent().getStringExtra("type"));
    }

    @Test
    public void personInfoLoadsTheContentPage() throws Exception {
        SettingAty settings = start(SettingAty.class);
        click(settings, R.id.setting_group_person_info);
        AboutAty page = next(settings, AboutAty.class);
        // The personal-info page is content id 11, with no city parameter.
        assertEquals(ServerUrls.sfcBaseUrl + "content/app/page?id=11", loaded(page));
    }

    @Test
    public void contentPageStaysOpenOnTheVolumeKey() throws Exception {
        SettingAty settings = start(SettingAty.class);
        click(settings, R.id.setting_group_person_info);
        AboutAty page = next(settings, AboutAty.class);
        // The volume key goes straight to onKeyDown; unlike back, it must not close the page.
        page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(page.isFinishing());
    }

    @Test
    public void guideShowsOnlyTheUsersServices() throws Exception {
        FunctionListBean rent = new FunctionListBean();
        rent.setType("cdz");
        // App's function list is static state and is set before the activity starts; with only the
        // "cdz" service present, the guide shows the rent-car entry alone.
        App.setFunctionList(Collections.singletonList(rent));
        SettingAty settings = start(SettingAty.class);
        click(settings, R.id.setting_group_send);
        UserGuideActivity guide = next(settings, UserGuideActivity.class);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.tv_rentcar).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.tv_ridesharing).getVisibility());
        // The express-bus entry's visibility is not asserted; clicking it must open content page
        // id 13.
        click(guide, R.id.tv_expressbus);
        AboutAty page = next(guide, AboutAty.class);
        assertEquals(ServerUrls.sfcBaseUrl + "content/app/page?id=13", loaded(page));
    }

    @Test
    public void customerServiceMessageReachesTheServer() throws Exception {
        CustomerServiceAty service = start(CustomerServiceAty.class);
        type(service, R.id.ed_content, "Lost my umbrella");
        click(service, R.id.btn_sub);
        waitFor("the message", () -> !AccountRoutes.feedback(server).isEmpty());
        // Customer-service messages use the same feedback route, so they carry the same user-id
        // prefix.
        assertEquals(user.id + ": Lost my umbrella", AccountRoutes.feedback(server).get(0));
        waitFor("the screen closes", service::isFinishing);
    }

    @Test
    public void newAppIsDownloadedFromTheGivenAddress() throws Exception {
        // The download address reaches the screen only through the DOWN_URL extra.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ToNewAppAty.class)
                .putExtra("DOWN_URL", server.baseUrl() + "h5/newapp.apk");
        ToNewAppAty screen = Robolectric.buildActivity(ToNewAppAty.class, open).setup().get();
        click(screen, R.id.confirm);
        waitFor("the download dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        View install = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_download_install);
        // The dialog's install button becomes visible once the download completes.
        waitFor("the finished download", () -> install.getVisibility() == View.VISIBLE);
    }

    @Test
    public void newAppWithoutAnAddressSaysSo() throws Exception {
        // Started with no DOWN_URL extra, confirm must show the toast and open no dialog.
        click(start(ToNewAppAty.class), R.id.confirm);
        waitToast("无法获取下载地址，请重新打开");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
