/*
 * Tests the settings screens and the in-app web page against a loopback backend started for each
 * test, with a deposit system setting stored before any screen opens. The cancellation tests open
 * the cancellation screen from the settings and answer its alert dialogs in order through answer.
 * The web tests take the WebJsBridge registered under "LymWebAction" and call it directly, then
 * read the WebView's last loaded URL to see the JavaScript answer.
 */
package cn.seldenor.lianyouclient.timecardocs;

import static cn.seldenor.lianyouclient.Screens.*;
import static cn.seldenor.lianyouclient.timecardocs.Part.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.*;
import android.os.*;
import android.webkit.WebView;
import backend.*;
import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.*;
import cn.seldenor.lianyouclient.ui.activity.SettingAty;
import com.umeng.pro.RentCarApiClient;
import com.umeng.pro.WebJsBridge;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/** Pages of the settings and the in-app web page: cancelling the account, the addresses page, a rule page and its bridge. */
@RunWith(RobolectricTestRunner.class)
public class AccountPagesTest {
    /**
     * Signed in by each test that needs a user, and looked up in the backend's state to see
     * whether the account still exists.
     */
    private static final String PHONE = "13600000501";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        // Stored before any screen opens, so any screen that asks the backend for this setting
        // gets a value.
        server.state().putSystemSetting("lycx:deposit", "500");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the cancellation screen from the settings row, so tests go through the same path a
     * user would.
     */
    private RentCarCancellationActivity cancellation() throws Exception {
        SettingAty settings = Robolectric.buildActivity(SettingAty.class).setup().get();
        click(settings, R.id.setting_group_cancellation);
        return next(settings, RentCarCancellationActivity.class);
    }

    /**
     * Waits until the latest alert dialog is showing with exactly this message, so a dialog that
     * is still the latest from an earlier step is never clicked. It then presses the positive or
     * negative button and idles the looper, so work posted by the click runs.
     */
    private static void answer(String expectedMessage, boolean confirm) throws Exception {
        waitFor("dialog " + expectedMessage, () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && expectedMessage.equals(shadowOf(d).getMessage().toString());
        });
        ShadowAlertDialog.getLatestAlertDialog()
                .getButton(confirm ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cancellingFromTheSettingsEndsTheAccount() throws Exception {
        LocalBackend.signIn(server, PHONE);
        RentCarCancellationActivity screen = cancellation();
        // The phone is masked: only its first three and last four digits are shown.
        assertEquals("将账号136****0501注销", text(screen, R.id.tv_phone));
        click(screen, R.id.bt_submit);
        answer("注销账号会清空所有信息和数据，您 是否确认注销", true);
        // The backend deletes the user before the app shows the success dialog.
        waitFor("account gone", () -> server.state().user(PHONE) == null);
        answer("您的账户已成功注销，感谢您对 尊享车APP的支持！", true);
        // The app is told to sign itself out (the receiver is the messages part's).
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "cn.seldenor.lianyouclient.FORCE_OFFLINE".equals(i.getAction())));
    }

    @Test
    public void addressesPageShowsWhereTheAppTalksTo() throws Exception {
        LocalBackend.signIn(server, PHONE);
        SettingAty settings = Robolectric.buildActivity(SettingAty.class).setup().get();
        click(settings, R.id.setting_look_url);
        RentCarLookRootUrlActivity page = next(settings, RentCarLookRootUrlActivity.class);
        // Both API address fields must show the loopback server's base URL.
        assertEquals(server.baseUrl(), text(page, R.id.tv_dbc_url));
        assertEquals(server.baseUrl(), text(page, R.id.tv_sfc_url));
    }

    @Test
    public void invoiceRulePageGetsTheTokenThroughTheBridgeAndClosesItself() throws Exception {
        BackendState.User user = LocalBackend.signIn(server, PHONE);
        TimeCarRoutes.Order order = TimeCarDocsRoutes.docs(server).addRentalOrder(user, 50, tomorrowAt10(), 1);
        // The invoice view info is fetched with a blocking call through the app's own API client
        // and passed to the screen as its extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RentCarInvoiceCreateActivity.class)
                .putExtra("RentCarInvoiceViewInfoBean.DataBean",
                        RentCarApiClient.getInstance().getInvoiceViewInfo(order.id).toBlocking().first().getData());
        RentCarInvoiceCreateActivity create = Robolectric.buildActivity(RentCarInvoiceCreateActivity.class, intent).setup().get();
        click(create, R.id.rl_rentcar_most);
        RentCarWebActivity web = next(create, RentCarWebActivity.class);
        assertEquals("开票规则", text(web, R.id.tv_title));
        WebView view = web.findViewById(R.id.mWebView);
        // The rule page is loaded from the backend's h5 path with a timestamp query.
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith(server.baseUrl() + "h5/#/rule?timestamp="));

        WebJsBridge bridge = (WebJsBridge) shadowOf(view).getJavascriptInterface("LymWebAction");
        // The bridge answers by loading javascript:AppJSBack with the callback name, and the
        // escaped JSON holds ruleType 3 and the token stored under rentcar_token.
        bridge.getAppToken("{}", "onToken", "", "");
        shadowOf(Looper.getMainLooper()).idle();
        String answer = shadowOf(view).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:AppJSBack(\"onToken\","));
        assertTrue(answer, answer.contains("\\\"ruleType\\\":\\\"3\\\""));
        assertTrue(answer, answer.contains((String) PreferenceUtil.getObjectWithDefault(web, "rentcar_token", "?")));
        // backAction must finish the web screen.
        bridge.backAction("{}", "", "", "");
        shadowOf(Looper.getMainLooper()).idle();
        cn.seldenor.lianyouclient.Screens.waitFor("web finished", web::isFinishing);
    }

    @Test
    public void sharingAMiniProgramWithoutItsTypeAnswersThePage() throws Exception {
        RentCarWebActivity web = Robolectric.buildActivity(RentCarWebActivity.class,
                new Intent().putExtra("URL", server.baseUrl() + "h5/share")).setup().get();
        WebView view = web.findViewById(R.id.mWebView);
        WebJsBridge bridge = (WebJsBridge) shadowOf(view).getJavascriptInterface("LymWebAction");
        // Calling thirdShare from another thread mirrors a page script. The page's answer is an
        // AppJSBack call with no arguments.
        String json = "{\"type\":\"2\",\"hdImageData\":\"" + server.baseUrl() + "h5/card.png\",\"userName\":\"gh_1\"}";
        // The page's JavaScript calls the bridge on a thread of its own.
        Thread js = new Thread(() -> bridge.thirdShare(json, "onShared", "", ""));
        js.start();
        waitFor("the share's answer", () -> "javascript:AppJSBack(\"onShared\")".equals(shadowOf(view).getLastLoadedUrl()));
    }

    @Test
    public void aHeldDepositStopsTheCancellationAndLeadsToTheDeposit() throws Exception {
        // signIn returns the backend user, so a held deposit is set before the cancellation screen
        // checks it.
        LocalBackend.signIn(server, PHONE).depositType = "1";
        RentCarCancellationActivity screen = cancellation();
        click(screen, R.id.bt_submit);
        answer("注销账号会清空所有信息和数据，您 是否确认注销", true);
        // A held deposit stops the cancellation: confirming leads to the deposit screen, and the
        // user still exists on the backend.
        answer("您所交纳的车辆保证金尚未完成返还，请确认后再注销账号！", true);
        RentCarDepositInfoActivity deposit = next(screen, RentCarDepositInfoActivity.class);
        assertNotNull(deposit);
        assertNotNull(server.state().user(PHONE));
    }
}
