// Stand-in for StompProtocolAndroid 1.6 (com.github.NaikSoftware:StompProtocolAndroid): a STOMP 1.1/1.2
// client over OkHttp's WebSocket. It connects, subscribes topics (also ones asked for before the
// connection), sends frames, keeps heart-beats and reports OPENED/CLOSED/ERROR on lifecycle().
package ua.naiksoftware.stomp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import ua.naiksoftware.stomp.dto.LifecycleEvent;
import ua.naiksoftware.stomp.dto.StompHeader;
import ua.naiksoftware.stomp.dto.StompMessage;

public class StompClient {
    private final String uri;
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final FlowableProcessor<LifecycleEvent> lifecycle = PublishProcessor.<LifecycleEvent>create().toSerialized();
    private final FlowableProcessor<StompMessage> messages = PublishProcessor.<StompMessage>create().toSerialized();
    /** destination -> subscription id, for every topic someone listens to. */
    private final Map<String, String> topics = new ConcurrentHashMap<>();
    private final ScheduledExecutorService heartbeatExecutor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stomp-heartbeat");
        thread.setDaemon(true);
        return thread;
    });
    private ScheduledFuture<?> heartbeatTask;
    private volatile WebSocket webSocket;
    private volatile boolean connected;
    private volatile long lastReceived;
    private int clientHeartbeat;
    private int serverHeartbeat;

    StompClient(String uri) {
        this.uri = uri;
    }

    /** Milliseconds between the heart-beats this client offers to send. */
    public StompClient withClientHeartbeat(int ms) {
        clientHeartbeat = ms;
        return this;
    }

    /** Milliseconds between the heart-beats this client asks the server for. */
    public StompClient withServerHeartbeat(int ms) {
        serverHeartbeat = ms;
        return this;
    }

    public Flowable<LifecycleEvent> lifecycle() {
        return lifecycle.onBackpressureBuffer();
    }

    public boolean isConnected() {
        return connected;
    }

    public synchronized void connect() {
        if (webSocket != null) {
            return;
        }
        webSocket = okHttpClient.newWebSocket(new Request.Builder().url(uri).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.OPENED));
                List<StompHeader> headers = new ArrayList<>();
                headers.add(new StompHeader("accept-version", "1.1,1.2"));
                headers.add(new StompHeader("heart-beat", clientHeartbeat + "," + serverHeartbeat));
                ws.send(new StompMessage("CONNECT", headers, null).compile());
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                lastReceived = System.currentTimeMillis();
                StompMessage message = StompMessage.from(text);
                if (message == null) {
                    return;
                }
                if ("CONNECTED".equals(message.getStompCommand())) {
                    onConnected(ws, message.findHeader("heart-beat"));
                } else if ("MESSAGE".equals(message.getStompCommand())) {
                    messages.onNext(message);
                } else if ("ERROR".equals(message.getStompCommand())) {
                    lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR, new Exception(message.findHeader("message"))));
                }
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                closed(ws);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                if (webSocket == ws) {
                    lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR, new Exception(t)));
                }
                closed(ws);
            }
        });
    }

    private void onConnected(WebSocket ws, String heartBeat) {
        connected = true;
        for (Map.Entry<String, String> topic : topics.entrySet()) {
            ws.send(subscribeFrame(topic.getKey(), topic.getValue()));
        }
        int serverCanSend = 0;
        int serverWants = 0;
        if (heartBeat != null && heartBeat.contains(",")) {
            serverCanSend = Integer.parseInt(heartBeat.split(",")[0].trim());
            serverWants = Integer.parseInt(heartBeat.split(",")[1].trim());
        }
        final long sendEvery = clientHeartbeat > 0 && serverWants > 0 ? Math.max(clientHeartbeat, serverWants) : 0;
        final long expectEvery = serverHeartbeat > 0 && serverCanSend > 0 ? Math.max(serverHeartbeat, serverCanSend) : 0;
        long tick = sendEvery > 0 && expectEvery > 0 ? Math.min(sendEvery, expectEvery) : Math.max(sendEvery, expectEvery);
        if (tick > 0) {
            heartbeatTask = heartbeatExecutor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    WebSocket current = webSocket;
                    if (current == null) {
                        return;
                    }
                    if (sendEvery > 0) {
                        current.send("\n");
                    }
                    if (expectEvery > 0 && System.currentTimeMillis() - lastReceived > expectEvery * 3) {
                        lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.FAILED_SERVER_HEARTBEAT));
                        current.cancel();
                    }
                }
            }, tick, tick, TimeUnit.MILLISECONDS);
        }
    }

    private synchronized void closed(WebSocket ws) {
        if (webSocket != ws) {
            return;
        }
        webSocket = null;
        connected = false;
        if (heartbeatTask != null) {
            heartbeatTask.cancel(false);
            heartbeatTask = null;
        }
        lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED));
    }

    /** Messages sent to the destination; the SUBSCRIBE goes out now or as soon as the client connects. */
    public Flowable<StompMessage> topic(final String destinationPath) {
        return messages.onBackpressureBuffer()
                .filter(m -> destinationPath.equals(m.findHeader("destination")))
                .doOnSubscribe(s -> {
                    if (!topics.containsKey(destinationPath)) {
                        String id = UUID.randomUUID().toString();
                        topics.put(destinationPath, id);
                        WebSocket ws = webSocket;
                        if (connected && ws != null) {
                            ws.send(subscribeFrame(destinationPath, id));
                        }
                    }
                })
                .doOnCancel(() -> {
                    String id = topics.remove(destinationPath);
                    WebSocket ws = webSocket;
                    if (id != null && connected && ws != null) {
                        List<StompHeader> headers = new ArrayList<>();
                        headers.add(new StompHeader("id", id));
                        ws.send(new StompMessage("UNSUBSCRIBE", headers, null).compile());
                    }
                });
    }

    /** Sends a SEND frame; fails when the client is not connected. */
    public Completable send(final String destination, final String data) {
        return Completable.fromAction(() -> {
            WebSocket ws = webSocket;
            // Fails at once when there is no connection and also adds a content-type header,
            // unlike the library's send(destination, data), which waits until the client connects
            // before the frame goes out and puts only a destination header on the SEND frame.
            if (!connected || ws == null) {
                throw new IllegalStateException("Not connected");
            }
            List<StompHeader> headers = new ArrayList<>();
            headers.add(new StompHeader("destination", destination));
            headers.add(new StompHeader("content-type", "application/json;charset=UTF-8"));
            if (!ws.send(new StompMessage("SEND", headers, data).compile())) {
                throw new IllegalStateException("WebSocket is closing");
            }
        });
    }

    public void disconnect() {
        WebSocket ws = webSocket;
        if (ws != null) {
            if (connected) {
                ws.send(new StompMessage("DISCONNECT", new ArrayList<StompHeader>(), null).compile());
            }
            ws.close(1000, "");
            closed(ws);
        }
    }

    private static String subscribeFrame(String destination, String id) {
        List<StompHeader> headers = new ArrayList<>();
        headers.add(new StompHeader("id", id));
        headers.add(new StompHeader("destination", destination));
        headers.add(new StompHeader("ack", "auto"));
        return new StompMessage("SUBSCRIBE", headers, null).compile();
    }
}
