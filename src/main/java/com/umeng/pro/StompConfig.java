package com.umeng.pro;

import android.text.TextUtils;

/**
 * Where the STOMP socket connects. {@link #init(String)} takes the socket address (the one the
 * login hands out and UrlUtils keeps) and makes SOCKET_URL ready for the signed query parameters
 * that StompManager appends to it.
 */
public class StompConfig {
    public static String SOCKET_URL = "";

    public static void init(String socketAddress) {
        String address = TextUtils.isEmpty(socketAddress) ? "" : socketAddress.trim();
        if (address.endsWith("?") || address.endsWith("&")) {
            SOCKET_URL = address;
        } else {
            SOCKET_URL = address + (address.contains("?") ? "&" : "?");
        }
    }
}
