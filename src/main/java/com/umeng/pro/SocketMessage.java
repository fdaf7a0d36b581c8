package com.umeng.pro;

import ua.naiksoftware.stomp.dto.StompMessage;

/**
 * One push from the STOMP socket as SocketEventDispatcher reads it: the topic it came on and its
 * data, the JSON body of the MESSAGE frame.
 */
public class SocketMessage {
    private final String destination;
    private final String data;

    public SocketMessage(StompMessage message) {
        this.destination = message.findHeader("destination");
        this.data = message.getPayload();
    }

    public String getDestination() {
        return destination;
    }

    public String getData() {
        return data;
    }
}
