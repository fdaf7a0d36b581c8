/*
 * Runs the app against a local backend and checks its socket traffic. setUp starts the server,
 * signs in a user and registers this test on the default EventBus, so the two @Subscribe methods
 * collect accept events and socket-state strings; tearDown undoes these and closes the static
 * STOMP connection so it does not carry into the next test. Most tests build MainActivity, wait
 * through SocketRoutes.Hub until the user holds the accepted-order subscription, push a frame and
 * then poll the server's request log for a request ending in "messageAck". The others create
 * WebSocketService and EncryptstateService directly and drive the plain-text socket, or feed
 * RideSharingOrderHandler two trips and read the latest popup.
 */
package cn.seldenor.lianyouclient.messages;

import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.BackendServer;
import backend.BackendState;
import backend.SocketRoutes;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.service.EncryptstateService;
import cn.seldenor.lianyouclient.service.WebSocketService;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.yueyun.ridesharing.bean.FellowtravelerBean;

import com.umeng.pro.HasDriverAcceptOrderEvent;
import com.umeng.pro.RideSharingOrderHandler;
import com.umeng.pro.StompManager;
import com.umeng.pro.SocketStateEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.java_websocket.WebSocket;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import vellanix.ezcx.net.apublic.utils.EncryptConfig;

/** The socket: the main screen's STOMP connection and heart-beat, pushes reaching the app, the keep-alive service. */
@RunWith(RobolectricTestRunner.class)
public class SocketPushTest {
    /**
     * Topic paths used both as the subscription to wait for and as the push destination; the
     * end-point topic is waited for on its own because mainScreenConnected only waits for
     * ACCEPTED.
     */
    private static final String ACCEPTED = "/user/wyc/order/driver/receive/success";
    private static final String ARRIVED = "/user/wyc/order/driver/arrive/endpoint";

    private BackendServer server;
    private BackendState.User user;
    /**
     * Filled by onAccepted while this test is registered; tests poll it with waitFor and read the
     * first element.
     */
    private final List<HasDriverAcceptOrderEvent> accepted = new ArrayList<>();
    /**
     * Holds each SocketStateEvent state string in arrival order; the reconnect test waits for
     * "disconnect" to appear here.
     */
    private final List<String> socketStates = new ArrayList<>();

    @Subscribe
    public void onAccepted(HasDriverAcceptOrderEvent event) {
        accepted.add(event);
    }

    @Subscribe
    public void onSocketState(SocketStateEvent event) {
        socketStates.add(event.getState());
    }

    @Before
    public void setUp() throws Exception {
        // The server must be running before signIn, and the returned user is what subscriptions
        // and pushes are keyed by.
        server = LocalBackend.start();
        user = LocalBackend.signIn(server, "13600000061");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        // The subscriber is removed first, then the statically held STOMP connection is closed,
        // then the server stops.
        EventBus.getDefault().unregister(this);
        StompManager.disconnect();
        server.stop();
    }

    private SocketRoutes.Hub mainScreenConnected() throws Exception {
        // Building MainActivity is what opens the socket; the hub is fetched afterwards and the
        // ACCEPTED subscription serves as the sign that the screen is connected.
        Robolectric.buildActivity(MainActivity.class).setup();
        SocketRoutes.Hub hub = SocketRoutes.of(server);
        waitFor("the main screen's subscriptions", () -> hub.subscribed(user, ACCEPTED));
        return hub;
    }

    @Test
    public void driverAcceptPushReachesTheAppAndIsAcknowledged() throws Exception {
        SocketRoutes.Hub hub = mainScreenConnected();
        // The heart-beat destination receiving at least one frame shows the STOMP session is live
        // before anything is pushed.
        waitFor("the main screen's heart-beat", () -> !hub.sent("/app/common/heartBeat").isEmpty());

        // push returns the number of receivers, so 1 means the app's single subscription got it;
        // the payload's orderId 61 is what the next assertion reads back through
        // getBean().getData().
        assertEquals(1, hub.push(user, ACCEPTED, "{\"ackId\":\"ack-61\",\"code\":200,\"data\":{\"orderId\":61}}"));
        waitFor("the accept event", () -> !accepted.isEmpty());
        assertEquals(Integer.valueOf(61), accepted.get(0).getBean().getData().getOrderId());
        // The acknowledgement goes out as a separate server request, so it is polled for rather
        // than checked at once.
        waitFor("the acknowledgement", () -> server.requests().stream().anyMatch(r -> r.endsWith("messageAck")));
    }

    @Test
    public void pushWithoutAckIdIsHandedOnButNotAcknowledged() throws Exception {
        SocketRoutes.Hub hub = mainScreenConnected();
        hub.push(user, ACCEPTED, "{\"code\":200,\"data\":{\"orderId\":62}}");
        waitFor("the accept event", () -> !accepted.isEmpty());
        // An absence cannot be waited for, so a fixed 300 ms pause gives any acknowledgement time
        // to arrive before asserting there was none.
        Thread.sleep(300);
        assertFalse(server.requests().stream().anyMatch(r -> r.endsWith("messageAck")));
    }

    @Test
    public void arriveAtEndPointPushIsAcknowledged() throws Exception {
        SocketRoutes.Hub hub = mainScreenConnected();
        waitFor("the end-point subscription", () -> hub.subscribed(user, ARRIVED));
        assertEquals(1, hub.push(user, ARRIVED, "{\"ackId\":\"ack-63\",\"code\":200,\"data\":{\"orderId\":63}}"));
        waitFor("the acknowledgement", () -> server.requests().stream().anyMatch(r -> r.endsWith("messageAck")));
    }

    @Test
    public void reconnectQueuedBeforeDisconnectDoesNotRun() throws Exception {
        SocketRoutes.Hub hub = mainScreenConnected();
        // Closing every server-side connection simulates a dropped socket, which the app reports
        // as a "disconnect" state.
        hub.getConnections().forEach(WebSocket::close);
        waitFor("the closed socket", () -> socketStates.contains("disconnect"));
        // The disconnect comes after the close is seen, so a reconnect already queued is pending
        // when it runs.
        StompManager.disconnect();
        // The reconnect is queued 5 s after the close.
        Thread.sleep(6000);
        // The 6 s pause outlasts the 5 s delay by one second; had the queued reconnect run, the
        // app would have re-subscribed to ACCEPTED.
        assertFalse(hub.subscribed(user, ACCEPTED));
    }

    @Test
    public void keepAliveServiceSendsTheSignedInHeartbeat() throws Exception {
        // The service is only created, not started; its heart-beat goes over the plain-text
        // channel rather than STOMP and is recognised by containing "hitchhiking".
        ServiceController<WebSocketService> service = Robolectric.buildService(WebSocketService.class).create();
        SocketRoutes.Hub hub = SocketRoutes.of(server);
        waitFor("a plain heart-beat", () -> hub.plainTexts().stream().anyMatch(t -> t.contains("hitchhiking")));
        String beat = hub.plainTexts().get(0);
        // The first plain text must carry the signed-in user's id as a quoted JSON string; the
        // beat itself is the failure message so a mismatch shows what was sent.
        assertTrue(beat, beat.contains("\"uid\":\"" + user.id + "\""));
        service.destroy();
    }

    @Test
    public void theServerSwitchesRequestSealingThroughTheSocket() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent started;
        // Drains the activity's started-service intents in order until the encrypt-state one is
        // found or none are left; the body is empty because the condition does the work.
        while ((started = shadowOf(main).getNextStartedService()) != null
                && !EncryptstateService.class.getName().equals(started.getComponent().getClassName())) {
            // the keep-alive service comes first
        }
        // A null here means the loop ran out of started services without meeting
        // EncryptstateService.
        assertTrue("the main screen starts the encrypt-state listener", started != null);
        // Built with the very intent the activity started, so the service receives whatever extras
        // the main screen gave it.
        ServiceController<EncryptstateService> listener = Robolectric.buildService(EncryptstateService.class, started).create();
        ServiceController<WebSocketService> socket = Robolectric.buildService(WebSocketService.class).create();
        SocketRoutes.Hub hub = SocketRoutes.of(server);
        waitFor("the plain socket", () -> !hub.plainTexts().isEmpty());
        try {
            // A reconnect of the keep-alive loop may drop a push: the server sends until it is heard.
            waitFor("sealing on", () -> hub.pushPlain("{\"data\":{\"encrypt_state\":\"1\"}}") > 0 && EncryptConfig.isEncrypt);
            waitFor("sealing off", () -> hub.pushPlain("{\"data\":{\"encrypt_state\":\"0\"}}") > 0 && !EncryptConfig.isEncrypt);
        } finally {
            // EncryptConfig.isEncrypt is a static flag, so it is reset here even on failure, and
            // both services are destroyed.
            EncryptConfig.isEncrypt = false;
            socket.destroy();
            listener.destroy();
        }
    }

    @Test
    public void aSecondNearbyTripShowsThatTrip() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        RideSharingOrderHandler handler = new RideSharingOrderHandler(RuntimeEnvironment.getApplication());
        handler.showNearbyStrokes(Collections.singletonList(stroke("武林广场")));
        handler.showNearbyStrokes(Collections.singletonList(stroke("杭州东站")));
        // Idling the main looper runs the UI work both calls posted, so the latest popup reflects
        // the second trip.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's start field must show the second trip's origin, not the first's.
        assertEquals("杭州东站", ((TextView) popup.getContentView().findViewById(R.id.tv_start)).getText().toString());
    }

    /**
     * Builds a trip with only its origin set, which is all the popup check reads.
     */
    private static FellowtravelerBean.DataBean.StrokeBean stroke(String origin) {
        FellowtravelerBean.DataBean.StrokeBean stroke = new FellowtravelerBean.DataBean.StrokeBean();
        stroke.setOrigin(origin);
        return stroke;
    }
}
