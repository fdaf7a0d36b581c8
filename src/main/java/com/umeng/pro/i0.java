package com.umeng.pro;

/**
 * EventBus event of the STOMP socket state: "connect" when the connection opens, "disconnect"
 * when it closes. The home screen sends its heartbeat only while connected.
 */
public class i0 {
    private final String state;

    public i0(String state) {
        this.state = state;
    }

    public String a() {
        return state;
    }
}
