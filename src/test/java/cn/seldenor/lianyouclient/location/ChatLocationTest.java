/*
 * Tests location sharing inside the trip chat against a local backend, with an https handler
 * installed in the JVM that answers static-map picture requests locally. Setup stores a last-known
 * position in preferences, marks the user as on a trip with the driver, and captures each message
 * the IM client sends. Tests sign in to IM through MainActivity, open the conversation, go to the
 * map picker and send, then read the captured message's custom fields. Teardown clears the outage
 * flag, the STOMP connection, the server and the IM client.
 */
package cn.seldenor.lianyouclient.location;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.type;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;
import backend.BackendState;
import backend.ImchatRoutes;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.model.Message;
import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.widget.conversation.ConversationActivity;
import cn.seldenor.lianyouclient.widget.conversation.position.ReviewPositionActivity;
import cn.seldenor.lianyouclient.widget.conversation.position.SetPositionActivity;

import com.umeng.pro.StompManager;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/** In-trip chat: the passenger sends where they are (picked on the map screen); a received location opens on a map. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ChatLocationTest {
    /**
     * IM account on the other side of the chat; it is the chat's target and the sender of received
     * messages.
     */
    private static final String DRIVER = "driver59";

    /**
     * Stand-in for AMap's static-map web service (restapi.amap.com/v3/staticmap), which the chat asks for the
     * picture of a location it sends: a plain picture of the requested size; "down" makes it answer 503. Every other
     * address goes to Java's own https handler. Installed once a JVM (a test class may be loaded once a sandbox).
     */
    private static final String DOWN = "standin.staticmap.down";

    /**
     * synchronized, with a system property as the marker, because URL.setURLStreamHandlerFactory
     * throws an Error if it is called twice in a JVM, and a system property persists where static
     * fields reloaded per sandbox do not.
     */
    static synchronized void installStaticMapService() throws IOException {
        if (System.getProperty("standin.staticmap") != null) {
            return;
        }
        // A URL made before the factory is installed keeps the JDK's own https handler, and a URL
        // built relative to it reuses that handler, so https traffic to other hosts bypasses this
        // factory.
        final URL plain = new URL("https://localhost/");
        // Returning null for every protocol other than https leaves Java's default handlers in
        // place.
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                if (!"restapi.amap.com".equals(u.getHost())) {
                    return new URL(plain, u.toExternalForm()).openConnection();
                }
                // No socket is ever opened: connect and disconnect do nothing, and the status and
                // body are generated on demand.
                return new HttpURLConnection(u) {
                    @Override
                    public void connect() {
                    }

                    @Override
                    public void disconnect() {
                    }

                    @Override
                    public boolean usingProxy() {
                        return false;
                    }

                    @Override
                    public int getResponseCode() {
                        // The property is read on each call, so a test can switch the outage on
                        // before the request is made.
                        return Boolean.getBoolean(DOWN) ? 503 : 200;
                    }

                    @Override
                    public InputStream getInputStream() throws IOException {
                        // Pulls W and H out of size=W*H: size=750*300 becomes "750,300", which
                        // gives a 750 by 300 image; a query without size= is left unchanged, and
                        // parseInt then throws.
                        String size = u.getQuery().replaceAll(".*size=(\\d+)\\*(\\d+).*", "$1,$2");
                        String[] wh = size.split(",");
                        // The new image is zero-filled, so it is an all-black picture of the
                        // requested size, encoded below as PNG.
                        BufferedImage map = new BufferedImage(Integer.parseInt(wh[0]), Integer.parseInt(wh[1]), BufferedImage.TYPE_INT_RGB);
                        ByteArrayOutputStream png = new ByteArrayOutputStream();
                        ImageIO.write(map, "png", png);
                        return new ByteArrayInputStream(png.toByteArray());
                    }
                };
            }
        });
        System.setProperty("standin.staticmap", "installed");
    }

    private BackendServer server;
    private BackendState.User user;
    /**
     * Filled by the send listener with one entry per sent message; tests assert that it is empty
     * or read its first entry.
     */
    private final List<Message> delivered = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        installStaticMapService();
        server = LocalBackend.start();
        user = LocalBackend.signIn(server, "13600000059");
        // Grants location and storage permissions up front so that no runtime permission request
        // interrupts the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Where the global location service last found the user: Tianhe City, Guangzhou.
        Context app = RuntimeEnvironment.getApplication();
        PreferenceUtil.putObject(app, "lat", "23.1318");
        PreferenceUtil.putObject(app, "lon", "113.3257");
        PreferenceUtil.putObject(app, "city", "广州市");
        // Records the copy argument the client passes for each sent message.
        JMessageClient.addOnSendListener((sent, copy) -> delivered.add(copy));
        // The server must know this user and the driver share an active trip for the chat to run.
        ImchatRoutes.of(server).setOnTrip(String.valueOf(user.id), DRIVER, true);
    }

    @After
    public void tearDown() throws Exception {
        // Clears the outage so the next test gets status 200 from the map host.
        System.clearProperty(DOWN);
        StompManager.disconnect();
        server.stop();
        JMessageClient.reset();
    }

    /** The chat with the driver, as the trip screen's chat button opens it, once Main has signed in to the IM. */
    private ConversationActivity chat() throws Exception {
        // Main's setup signs in to IM; the wait then polls until the client reports the signed-in
        // user.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("the IM sign-in", () -> JMessageClient.getMyInfo() != null);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class)
                .putExtra("TARGET_ID", DRIVER).putExtra("TARGET_NAME", "王师傅");
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, open).setup().get();
        // The input panel becoming visible marks the chat as ready for input.
        waitFor("the input", () -> chat.findViewById(R.id.input_panel).getVisibility() == View.VISIBLE);
        return chat;
    }

    /** Chat → location button → the map screen lists the places around the user (or those search finds) → Send. */
    private ConversationActivity pickAndSend(String search) throws Exception {
        ConversationActivity chat = chat();
        click(chat, R.id.btn_input_location);
        SetPositionActivity pick = next(chat, SetPositionActivity.class);
        RecyclerView places = pick.findViewById(R.id.rv_address);
        // Nearby places load asynchronously from the stored lat and lon.
        waitFor("the places around", () -> places.getAdapter().getItemCount() > 0);
        if (search != null) {
            click(pick, R.id.ll_search);
            type(pick, R.id.edText, search);
            // findViewById returns the first match, so this waits until the top result's name
            // equals the search text exactly.
            waitFor("the places found", () -> places.isShown() && places.findViewById(R.id.poiName) != null
                    && search.equals(((TextView) places.findViewById(R.id.poiName)).getText().toString()));
        }
        click(pick, R.id.tv_right);
        cn.seldenor.lianyouclient.Screens.waitFor("pick finished", pick::isFinishing);
        // Activities built this way do not return results to one another on their own, so the
        // picker's result is handed to the chat, keyed by the picker's starting intent.
        shadowOf(chat).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        return chat;
    }

    @Test
    public void thePassengerSendsTheNearestPlace() throws Exception {
        pickAndSend(null);
        waitFor("the location to reach the driver", () -> !delivered.isEmpty());
        CustomContent sent = (CustomContent) delivered.get(0).getContent();
        assertEquals("天河城", sent.getStringValue("title"));
        // The sent coordinates equal the stored position within 1e-6, so the nearest place carries
        // the user's own position.
        assertEquals(23.1318, sent.getNumberValue("lat").doubleValue(), 1e-6);
        assertEquals(113.3257, sent.getNumberValue("lng").doubleValue(), 1e-6);
    }

    @Test
    public void withoutAStoredPositionThePlaceCanStillBeSearched() throws Exception {
        // With lat and lon removed there is no position for the nearby list; search must still
        // find a place.
        PreferenceUtil.removeKey(RuntimeEnvironment.getApplication(), "lat");
        PreferenceUtil.removeKey(RuntimeEnvironment.getApplication(), "lon");
        ConversationActivity chat = chat();
        click(chat, R.id.btn_input_location);
        SetPositionActivity pick = next(chat, SetPositionActivity.class);
        click(pick, R.id.ll_search);
        type(pick, R.id.edText, "广州东站");
        waitFor("the place found", () -> pick.findViewById(R.id.rv_address).findViewById(R.id.poiName) != null);
    }

    @Test
    public void withoutTheMapPictureNothingIsSent() throws Exception {
        System.setProperty(DOWN, "true");
        ConversationActivity chat = pickAndSend(null);
        // Twenty rounds of 50 ms real sleep and 100 ms of idled looper time, about 1 s real and 2
        // s simulated, give the failing picture fetch time to settle before the assertions.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(delivered.isEmpty());
        // The conversation itself holds no message either, so the location was not added locally.
        assertEquals(0, JMessageClient.getSingleConversation(DRIVER).getAllMessage().size());
    }

    @Test
    public void aPlaceFoundBySearchIsSent() throws Exception {
        pickAndSend("广州东站");
        waitFor("the location to reach the driver", () -> !delivered.isEmpty());
        assertEquals("广州东站", ((CustomContent) delivered.get(0).getContent()).getStringValue("title"));
    }

    @Test
    public void aReceivedLocationOpensOnTheMap() throws Exception {
        ConversationActivity chat = chat();
        CustomContent where = new CustomContent();
        where.setNumberValue("lat", 23.1504);
        where.setNumberValue("lng", 113.3247);
        where.setNumberValue("scale", 15);
        where.setStringValue("title", "广州东站");
        where.setStringValue("subtitle", "天河区东站路1号");
        // Delivers a custom location message as if the driver sent it; the row and the map screen
        // read the title and subtitle fields.
        JMessageClient.receiveMessage(DRIVER, where);
        RecyclerView rows = chat.findViewById(R.id.cvList);
        waitFor("the location row", () -> rows.findViewById(R.id.ll_iv) != null);
        assertEquals("广州东站", ((TextView) rows.findViewById(R.id.poiName)).getText().toString());
        // Tapping the location row opens the review map showing the message's title and address.
        rows.findViewById(R.id.ll_iv).performClick();
        ReviewPositionActivity map = next(chat, ReviewPositionActivity.class);
        assertEquals("广州东站", ((TextView) map.findViewById(R.id.poiTitle)).getText().toString());
        assertEquals("天河区东站路1号", ((TextView) map.findViewById(R.id.poiAddress)).getText().toString());
    }
}
