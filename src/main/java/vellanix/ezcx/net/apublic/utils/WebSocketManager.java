/*
 * Keeps one lazily created WebSocket client for the address in AppGlobals and posts every
 * non-empty incoming message on the default EventBus as an EventData. connect opens a client only
 * when none exists. send reconnects instead of sending when there is no client. onClose clears the
 * client so that a later call builds a new one. Connection progress is reported through the static
 * connectionState and through the ConnectionListener most recently passed to connect.
 */
package vellanix.ezcx.net.apublic.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.pro.AppGlobals;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;

import vellanix.ezcx.net.apublic.model.entity.EventData;

/**
 * WebSocket连接管理类，未建立连接时发送数据会重新连接
 */
public class WebSocketManager {
    private static WebSocketManager instance;
    /**
     * Null before the first connect, after disconnect, after a failed URI parse, and after the
     * connection closes.
     */
    private SocketClient socketClient;
    private final String tag;//TAG
    // 1：连接成功，3：连接错误
    public static int connectionState;

    private WebSocketManager() {
        Handler uiHandler = new Handler(Looper.getMainLooper());
        tag = WebSocketManager.class.getSimpleName();
    }

    public static WebSocketManager getInstance() {
        if (instance == null) {
            synchronized (WebSocketManager.class) {
                if (instance == null) {
                    instance = new WebSocketManager();
                }
            }
        }
        return instance;
    }

    public interface ConnectionListener {
        void onConnected();
    }

    /**
     * Replaced on every connect call; onOpen notifies only the listener that is current at that
     * moment.
     */
    ConnectionListener listener;

    public void connect(ConnectionListener listener) {
        this.listener = listener;
        // If a client is already present, even one still connecting, only the listener is replaced
        // and no new connection is made.
        if (socketClient == null) {
            try {
                String url = AppGlobals.socketHost + ":" + AppGlobals.socketPort;
                socketClient = new SocketClient(new URI(url));
                // connect() returns at once. The handshake runs on the client's own thread and
                // ends in onOpen or onError.
                socketClient.connect();
            } catch (URISyntaxException e) {
                LogHelper.debug(Arrays.toString(e.getStackTrace()));
            }
        }//已连接
    }


    /**
     * 消息分发处理
     */
    private void dispatchMessage(String result) {
        String data = JsonUtil.getJsonValue(result, "data");

        LogHelper.debug(tag, "<<-----------WebSocket返回，解析数据后的数据" + data);
        // Subscribers receive the raw message; the "data" field is extracted only for the log line
        // above.
        EventBus.getDefault().post(new EventData(result));


    }


    /**
     * 消息发送接口
     */
    public void send(String data) {
        // An empty message or a missing client triggers connect, and the data is dropped rather
        // than queued. The caller has to send it again, for instance from onConnected.
        if (TextUtils.isEmpty(data) || socketClient == null) {
            LogHelper.debug(tag, "---------------||WebSocketClient Reconnection || " + data);//未连接时重新连接
            connect(listener);
            return;
        }
        // A client that exists but is not open yet sends nothing and starts no reconnection.
        if (socketClient.isOpen()) {
            LogHelper.debug(tag, "--------------->>WebSocketClient 发送消息" + data);
            try {
                socketClient.send(data);
            } catch (Exception e) {
                LogHelper.debug(tag, "\"---------------|| WebSocketClient Connect ERROR , Reconnection||------------");//发送异常
            }
        }
    }


    public void disconnect() {
        if (socketClient != null) {
            // socketClient is already null when the resulting onClose runs, so that method's
            // identity check leaves the field alone.
            socketClient.close();
            socketClient = null;
        }
    }


    /**
     * 长连接客户端
     */
    class SocketClient extends WebSocketClient {
        public SocketClient(URI serverUri) {
            super(serverUri);
        }

        @Override
        public void onOpen(ServerHandshake handshakedata) {
            LogHelper.debug(tag, "连接成功");//连接成功
            connectionState = 1;
            if (listener != null) {//连接成功回调
                LogHelper.debug(tag, "开始发送数据");
                // Runs on the WebSocket client's thread, not on the Android main thread.
                listener.onConnected();
            }


        }

        @Override
        public void onMessage(String result) {    //接受数据处理
            if (TextUtils.isEmpty(result)) {
                return;
            }
            LogHelper.debug(tag, "接收消息" + result);
            dispatchMessage(result);

        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            LogHelper.debug(tag, "关闭了" + code);//连接关闭
            AppGlobals.socketDataReceived = false;
            // Clears the field only while it still points to this client, so an old client that
            // closes after a new one was created does not wipe out the new one.
            if (socketClient == this) {
                socketClient = null;
            }
        }

        @Override
        public void onError(Exception ex) {
            LogHelper.debug(tag, "连接错误");//连接错误
            // connectionState is not reset when the connection closes; only onOpen and onError
            // change it.
            connectionState = 3;
        }

    }
}
