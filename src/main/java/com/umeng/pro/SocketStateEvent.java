package com.umeng.pro;

/**
 * EventBus event of the STOMP socket state: "connect" when the connection opens, "disconnect"
 * when it closes. The home screen sends its heartbeat only while connected.
 */
public class SocketStateEvent {
    private final String state;

    public SocketStateEvent(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }
}
