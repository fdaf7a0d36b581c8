/*
 * Feeds pushes to the app the way the system would hand them to its manifest receivers and
 * screens, then checks which activity starts and with which extras. JPushInterface posts and opens
 * notifications. OpenClickActivity gets vendor-channel taps as a JSON extra. MessageReceiver
 * delivers notifications with event_type and service_type extras. Started intents are read from
 * the application shadow after idling the main looper; assertSignedOutToTheStart skips the open
 * screens' own starts until SplashActivity appears. Each test signs a user in to a fresh local
 * backend, which tearDown stops after disconnecting STOMP.
 */
package cn.seldenor.lianyouclient.messages;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.type;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.BackendServer;
import backend.BackendState;
import backend.ImchatRoutes;

import cn.jpush.android.api.JPushInterface;
import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.MyMessageAty;
import cn.seldenor.lianyouclient.jpush.OpenClickActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarOrderInfoActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.ui.activity.SplashActivity;
import cn.seldenor.lianyouclient.ui.activity.login.LoginActivity;
import cn.seldenor.lianyouclient.ui.activity.login.PwdLoginActivity;
import cn.seldenor.yueyun.ridesharing.bean.PublishStrokeInfoBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.StrokeDetailActivity;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.umeng.pro.RideApi;
import com.umeng.pro.StompManager;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/** Pushes as Android delivers them to the manifest receivers: JPush taps, the vendor-channel screen, forced logout. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private BackendServer server;
    private Application app;
    /**
     * The signed-in user, whose phone and deviceId the login test uses.
     */
    private BackendState.User user;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        user = LocalBackend.signIn(server, "13600000071");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        StompManager.disconnect();
        server.stop();
    }

    /**
     * Runs queued main-looper work, then returns the next activity started on the application, or
     * null when none was.
     */
    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The app is signed out and has started the splash screen (after the open screens' own starts). */
    private void assertSignedOutToTheStart() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        // Drains started activities until it finds SplashActivity or the queue is empty.
        while ((started = shadowOf(app).getNextStartedActivity()) != null
                && !SplashActivity.class.getName().equals(started.getComponent().getClassName())) {
            // the screens' own starts
        }
        // started is null when no SplashActivity was started, so the comparison then fails against
        // null.
        assertEquals(SplashActivity.class.getName(), started == null ? null : started.getComponent().getClassName());
        // Defaults to true, so the check fails if isLogin was never stored as false.
        assertFalse((Boolean) PreferenceUtil.getObjectWithDefault(app, "isLogin", true));
    }

    @Test
    public void tappingAJPushPageNoticeOpensThePageOverTheMainScreen() {
        // pushType 4 with url and urlTitle: a notice that opens a web page.
        JPushInterface.openNotification(app, JPushInterface.postNotification(app, "春节活动", "点击查看",
                "{\"pushType\":\"4\",\"urlTitle\":\"春节活动\",\"url\":\"" + server.baseUrl() + "h5/spring\"}"));
        Intent page = nextStarted();
        // The page is the first start, MainActivity the next.
        assertEquals(RentCarWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(server.baseUrl() + "h5/spring", page.getStringExtra("URL"));
        // urlTitle arrives as the Title extra.
        assertEquals("春节活动", page.getStringExtra("Title"));
    }

    @Test
    public void tappingAnOrderNoticeOpensTheOrderAndOneWithoutOrderIdNothing() {
        // pushType 3 without an orderId starts nothing.
        JPushInterface.openNotification(app, JPushInterface.postNotification(app, "订单", "已还车", "{\"pushType\":\"3\"}"));
        assertNull(nextStarted());
        JPushInterface.openNotification(app, JPushInterface.postNotification(app, "订单", "已还车", "{\"pushType\":\"3\",\"orderId\":\"R88\"}"));
        Intent order = nextStarted();
        assertEquals(RentCarOrderInfoActivity.class.getName(), order.getComponent().getClassName());
        // The orderId from the push is passed on unchanged, here "R88".
        assertEquals("R88", order.getStringExtra("orderId"));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vendorChannelTapReportsTheOpenAndOpensTheOrder() {
        // n_extras holds the same fields as the JPush extras JSON used in the tests above.
        Intent tap = new Intent(app, OpenClickActivity.class);
        tap.putExtra("JMessageExtra", "{\"msg_id\":\"m-73\",\"rom_type\":1,\"n_title\":\"订单\",\"n_content\":\"已还车\","
                + "\"n_extras\":{\"pushType\":\"3\",\"orderId\":\"R73\"}}");
        OpenClickActivity screen = Robolectric.buildActivity(OpenClickActivity.class, tap).setup().get();
        Intent order = shadowOf(screen).getNextStartedActivity();
        assertEquals(RentCarOrderInfoActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("R73", order.getStringExtra("orderId"));
        // The tap is reported as opened under its msg_id.
        assertTrue(JPushInterface.getOpenedReports().contains("m-73"));
        // The screen finishes after starting the order.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void vendorChannelTapOnAPageNoticeOpensThePage() {
        Intent tap = new Intent(app, OpenClickActivity.class);
        tap.putExtra("JMessageExtra", "{\"msg_id\":\"m-74\",\"rom_type\":2,\"n_title\":\"春节活动\",\"n_content\":\"点击查看\","
                + "\"n_extras\":{\"pushType\":\"4\",\"urlTitle\":\"春节活动\",\"url\":\"" + server.baseUrl() + "h5/spring\"}}");
        OpenClickActivity screen = Robolectric.buildActivity(OpenClickActivity.class, tap).setup().get();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(RentCarWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.baseUrl() + "h5/spring", page.getStringExtra("URL"));
    }

    @Test
    public void forcedOfflinePushSignsOutAndReturnsToTheStart() {
        // A screen must be open; with none, the forced logout does nothing, as the test below
        // checks.
        Robolectric.buildActivity(MainActivity.class).setup();
        Map<String, String> extras = new HashMap<>();
        // event_type 13 makes the receiver sign the user out.
        extras.put("event_type", "13");
        MessageReceiver.postNotification(app, "下线通知", "您的账号已在其他设备登录", extras, false);
        assertSignedOutToTheStart();
        // The stored uid is reset to "0".
        assertEquals("0", PreferenceUtil.getObjectWithDefault(app, "uid", ""));
    }

    @Test
    public void forcedOfflineWithNoScreenOpenDoesNothing() {
        // Sent straight to ForceOfflineReceiver with no activity built.
        Intent offline = new Intent("cn.seldenor.lianyouclient.FORCE_OFFLINE");
        offline.setComponent(new ComponentName("cn.seldenor.lianyouclient", "cn.seldenor.lianyouclient.receiver.ForceOfflineReceiver"));
        app.sendBroadcast(offline);
        assertNull(nextStarted());
        // Defaults to false here, so only a stored true passes: the user is still signed in.
        assertTrue((Boolean) PreferenceUtil.getObjectWithDefault(app, "isLogin", false));
    }

    @Test
    public void rideSharingMessagePushOpensMyMessages() throws Exception {
        // Seeds a ride-sharing message for the user on the backend.
        ImchatRoutes.of(server).message(user, "您的行程已确认", 0);
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Drains the main screen's own starts, so the next intent read is the one the push caused.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the main screen's own starts
        }
        Map<String, String> extras = new HashMap<>();
        extras.put("event_type", "4");
        // event_type 4 with service_type 11 leads to MyMessageAty.
        extras.put("service_type", "11");
        MessageReceiver.postNotificationOpened(app, "行程消息", "您的行程已确认", extras);
        Intent opened = nextStarted();
        assertEquals(MyMessageAty.class.getName(), opened.getComponent().getClassName());

        // Built from the started intent, to check that it loads the seeded message.
        MyMessageAty screen = Robolectric.buildActivity(MyMessageAty.class, opened).setup().get();
        waitFor("the message", () -> MessageCenterTest.texts(screen, R.id.tv_content).contains("您的行程已确认"));
    }

    @Test
    public void signingInBindsThePushAliasToThisDevice() throws Exception {
        // The phone number is typed first, then the password on the screen that follows.
        LoginActivity entry = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(entry, R.id.ed_phone, user.phone);
        click(entry, R.id.usertlogin_commit);
        PwdLoginActivity pwd = next(entry, PwdLoginActivity.class);
        // The password screen's input also has the ed_phone id.
        type(pwd, R.id.ed_phone, "pass1234");
        click(pwd, R.id.login_commit);
        next(pwd, MainActivity.class);
        // Login stores a device id on the backend user; the JPush alias must equal it and the id
        // must not be empty.
        waitFor("the alias", () -> !user.deviceId.isEmpty() && user.deviceId.equals(JPushInterface.getAlias()));
    }

    @Test
    public void tappingARideSharingTripPushOpensTheTrip() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // nextStarted idles each time, so the loop ends only when a pass starts nothing more.
        while (nextStarted() != null) {
            // the main screen's own starts
        }
        Map<String, String> extras = new HashMap<>();
        extras.put("event_type", "7");
        extras.put("service_type", "11");
        // order_id arrives as text and leaves as the int extra strokeId: "812" becomes 812.
        extras.put("order_id", "812");
        MessageReceiver.postNotificationOpened(app, "行程消息", "司机已接单", extras);
        Intent opened = nextStarted();
        assertEquals(StrokeDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(812, opened.getIntExtra("strokeId", 0));
    }

    @Test
    public void tappingANearbyPassengerPushShowsTheirTrip() throws Exception {
        // A second user publishes a passenger trip, then the first user signs back in and
        // publishes a driver trip whose id the push carries.
        LocalBackend.signIn(server, "13600000072");
        RideApi.getInstance().publishStroke(pref("uid"), pref("token"), trip()).toBlocking().first();
        LocalBackend.signIn(server, user.phone);
        // The driver trip's answer holds its new stroke_id.
        int strokeId = RideApi.getInstance().publishDriverStroke(pref("uid"), pref("token"), trip()).toBlocking().first()
                .getData().getStroke_id();
        Robolectric.buildActivity(MainActivity.class).setup();
        Map<String, String> extras = new HashMap<>();
        extras.put("event_type", "20");
        extras.put("service_type", "11");
        extras.put("stroke_id", "" + strokeId);
        MessageReceiver.postNotificationOpened(app, "顺路乘客", "有乘客与您同路", extras);
        // The passenger's trip shows in a popup whose start reads 武林广场.
        waitFor("the passenger's trip", () -> {
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            return popup != null && "武林广场".contentEquals(((TextView) popup.getContentView().findViewById(R.id.tv_start)).getText());
        });
    }

    /**
     * Reads a string preference; uid and token change with each signIn, so they are read after it.
     */
    private String pref(String key) {
        return (String) PreferenceUtil.getObjectWithDefault(app, key, "");
    }

    /**
     * One-seat trip from 武林广场 to 杭州东站, used for both the passenger trip and the driver trip.
     */
    private static PublishStrokeInfoBean trip() {
        PublishStrokeInfoBean trip = new PublishStrokeInfoBean();
        trip.setOrigin("武林广场");
        trip.setDestination("杭州东站");
        trip.setSeatNum(1);
        return trip;
    }

    @Test
    public void aWebPageSigningOutGoesThroughTheForcedLogout() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent open = new Intent(app, RentCarWebActivity.class);
        open.putExtra("Title", "活动");
        open.putExtra("URL", server.baseUrl() + "h5/page");
        RentCarWebActivity page = Robolectric.buildActivity(RentCarWebActivity.class, open).setup().get();
        android.webkit.WebView web = firstWebView(page.getWindow().getDecorView());
        // The page registers its JS bridge as LymWebAction; logOut is called by reflection with
        // four string arguments, as a page would call it.
        Object bridge = shadowOf(web).getJavascriptInterface("LymWebAction");
        bridge.getClass().getMethod("logOut", String.class, String.class, String.class, String.class)
                .invoke(bridge, "{}", "", "", "");
        // A sign-out from the web page ends the same way as the forced-offline push.
        assertSignedOutToTheStart();
    }

    /**
     * Depth-first search for the first WebView under v, or null when there is none.
     */
    private static android.webkit.WebView firstWebView(android.view.View v) {
        if (v instanceof android.webkit.WebView) {
            return (android.webkit.WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView found = firstWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
