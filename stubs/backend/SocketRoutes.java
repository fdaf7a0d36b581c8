/*
 * Part of the stand-in backend (see BackendServer): the calls of the socket and chat screens, and
 * the socket server itself (the real push server cannot be had): a websocket server on
 * 127.0.0.1 (org.java-websocket) at BackendServer.websocketUrl(). It speaks the STOMP frames
 * com.umeng.pro.StompManager sends (CONNECT, SUBSCRIBE, UNSUBSCRIBE, SEND, DISCONNECT; it answers
 * CONNECTED and delivers MESSAGE frames), knows the signed-in user from the signed query
 * (token, timestamp, sign = MD5 of the rest), and also takes the plain JSON heart-beats of
 * WebSocketManager (WebSocketService), answering each with {"method":"heartbeat"}.
 * A push (Hub.push) goes to every STOMP session of that user subscribed to the destination.
 * (The socket acknowledgement messageAck is served in HomeRoutes.)
 */
package backend;

import com.google.gson.JsonNull;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class SocketRoutes {
    private SocketRoutes() {
    }

    private static final Map<BackendServer, Hub> HUBS = Collections.synchronizedMap(new WeakHashMap<>());

    /** The socket server of this backend. */
    public static Hub of(BackendServer server) {
        return HUBS.get(server);
    }

    /** Stops the socket server of this backend (BackendServer.stop). */
    static void stop(BackendServer server) {
        Hub hub = HUBS.remove(server);
        if (hub != null) {
            try {
                hub.stop(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** One connection: the user it signed in as (or null), STOMP or plain, and its subscriptions. */
    private static final class Session {
        volatile boolean stomp;
        volatile boolean plain;
        volatile BackendState.User user;
        /** destination -> subscription id. */
        final Map<String, String> subscriptions = new ConcurrentHashMap<>();
    }

    /** The websocket server: STOMP sessions and plain JSON connections. */
    public static final class Hub extends WebSocketServer {
        private final BackendServer server;
        private final CountDownLatch started = new CountDownLatch(1);
        /** "destination body" of every SEND frame received, in order. */
        private final List<String[]> sent = new ArrayList<>();
        /** Every plain JSON text received. */
        private final List<String> plain = new ArrayList<>();
        private int messageId = 1;

        Hub(BackendServer server) {
            super(new InetSocketAddress("127.0.0.1", 0));
            this.server = server;
            setReuseAddr(true);
            setDaemon(true);
        }

        /** "ws://127.0.0.1:<port>/websocket". */
        public String url() {
            return "ws://127.0.0.1:" + getPort() + "/websocket";
        }

        /** Sends a MESSAGE frame with this body to every session of the user subscribed to the destination; how many got it. */
        public int push(BackendState.User user, String destination, String body) {
            int count = 0;
            for (WebSocket ws : getConnections()) {
                Session session = ws.getAttachment();
                if (session == null || !session.stomp || session.user == null || session.user.id != user.id) {
                    continue;
                }
                String id = session.subscriptions.get(destination);
                if (id == null) {
                    continue;
                }
                Map<String, String> headers = new java.util.LinkedHashMap<>();
                headers.put("destination", destination);
                headers.put("subscription", id);
                synchronized (this) {
                    headers.put("message-id", "m-" + messageId++);
                }
                headers.put("content-type", "application/json;charset=UTF-8");
                ws.send(frame("MESSAGE", headers, body));
                count++;
            }
            return count;
        }

        /** Sends a plain JSON text to every plain (WebSocketManager) connection; how many got it. */
        public int pushPlain(String json) {
            int count = 0;
            for (WebSocket ws : getConnections()) {
                Session session = ws.getAttachment();
                if (session != null && session.plain) {
                    ws.send(json);
                    count++;
                }
            }
            return count;
        }

        /** Whether a STOMP session of the user has subscribed to the destination. */
        public boolean subscribed(BackendState.User user, String destination) {
            for (WebSocket ws : getConnections()) {
                Session session = ws.getAttachment();
                if (session != null && session.user != null && session.user.id == user.id
                        && session.subscriptions.containsKey(destination)) {
                    return true;
                }
            }
            return false;
        }

        /** Bodies of the SEND frames received for the destination, in order. */
        public synchronized List<String> sent(String destination) {
            List<String> out = new ArrayList<>();
            for (String[] s : sent) {
                if (s[0].equals(destination)) {
                    out.add(s[1]);
                }
            }
            return out;
        }

        /** Plain (non-STOMP) texts received, in order. */
        public synchronized List<String> plainTexts() {
            return new ArrayList<>(plain);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            Session session = new Session();
            session.user = userOf(handshake.getResourceDescriptor());
            conn.setAttachment(session);
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onMessage(WebSocket conn, String text) {
            Session session = conn.getAttachment();
            String trimmed = text.replace("\0", "").trim();
            if (trimmed.isEmpty()) {
                return; // a STOMP heart-beat
            }
            if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
                session.plain = true;
                synchronized (this) {
                    plain.add(trimmed);
                }
                conn.send("{\"method\":\"heartbeat\"}");
                return;
            }
            String body = text;
            int nul = body.indexOf('\0');
            if (nul >= 0) {
                body = body.substring(0, nul);
            }
            body = body.replace("\r\n", "\n");
            while (body.startsWith("\n")) {
                body = body.substring(1);
            }
            int split = body.indexOf("\n\n");
            String[] lines = (split >= 0 ? body.substring(0, split) : body).split("\n");
            String payload = split >= 0 ? body.substring(split + 2) : "";
            Map<String, String> headers = new HashMap<>();
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0 && !headers.containsKey(lines[i].substring(0, colon))) {
                    headers.put(unescape(lines[i].substring(0, colon)), unescape(lines[i].substring(colon + 1)));
                }
            }
            switch (lines[0]) {
                case "CONNECT":
                case "STOMP": {
                    session.stomp = true;
                    Map<String, String> reply = new java.util.LinkedHashMap<>();
                    reply.put("version", "1.2");
                    reply.put("heart-beat", "0,0");
                    if (session.user == null) {
                        Map<String, String> error = new java.util.LinkedHashMap<>();
                        error.put("message", "not logged in");
                        conn.send(frame("ERROR", error, ""));
                        conn.close();
                        return;
                    }
                    conn.send(frame("CONNECTED", reply, ""));
                    break;
                }
                case "SUBSCRIBE":
                    if (headers.get("destination") != null) {
                        session.subscriptions.put(headers.get("destination"), String.valueOf(headers.get("id")));
                    }
                    break;
                case "UNSUBSCRIBE":
                    session.subscriptions.values().remove(headers.get("id"));
                    break;
                case "SEND":
                    synchronized (this) {
                        sent.add(new String[]{String.valueOf(headers.get("destination")), payload});
                    }
                    break;
                case "DISCONNECT":
                    conn.close();
                    break;
                default:
                    Map<String, String> error = new java.util.LinkedHashMap<>();
                    error.put("message", "unknown frame " + lines[0]);
                    conn.send(frame("ERROR", error, ""));
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            started.countDown();
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        void awaitStart() throws InterruptedException {
            started.await(5, TimeUnit.SECONDS);
        }

        /** The user of the signed query "token=..&timestamp=..&sign=MD5(token=..&timestamp=..)", or null. */
        private BackendState.User userOf(String resource) {
            try {
                String query = new URI("ws://127.0.0.1" + resource).getRawQuery();
                if (query == null) {
                    return null;
                }
                int sign = query.lastIndexOf("&sign=");
                if (sign < 0 || !md5(query.substring(0, sign)).equalsIgnoreCase(query.substring(sign + 6))) {
                    return null;
                }
                for (String pair : query.substring(0, sign).split("&")) {
                    if (pair.startsWith("token=")) {
                        return server.state().userForToken(URLDecoder.decode(pair.substring(6), "UTF-8"));
                    }
                }
            } catch (Exception e) {
                return null;
            }
            return null;
        }
    }

    private static String frame(String command, Map<String, String> headers, String body) {
        StringBuilder sb = new StringBuilder(command).append('\n');
        for (Map.Entry<String, String> h : headers.entrySet()) {
            sb.append(escape(h.getKey())).append(':').append(escape(h.getValue())).append('\n');
        }
        return sb.append('\n').append(body == null ? "" : body).append('\0').toString();
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\n", "\\n").replace(":", "\\c");
    }

    private static String unescape(String s) {
        return s.replace("\\c", ":").replace("\\n", "\n").replace("\\\\", "\\");
    }

    private static String md5(String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", b & 0xff));
        }
        return hex.toString();
    }

    static void register(BackendServer server) {
        Hub hub = new Hub(server);
        hub.start();
        try {
            hub.awaitStart();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        HUBS.put(server, hub);
    }
}
