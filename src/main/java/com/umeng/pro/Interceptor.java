/*
 * Declares a request interceptor: intercept gets a Chain exposing the current request, its
 * timeouts and optional connection, and proceed forwards a request for a Response.
 */
package com.umeng.pro;

import java.io.IOException;

import javax.annotation.Nullable;

public interface Interceptor {
    Response intercept(Chain chain) throws IOException;

    public interface Chain {
        @Nullable
        ProtocolProvider connection();

        int connectTimeoutMillis();

        Response proceed(Request request) throws IOException;

        Request request();

        int readTimeoutMillis();

        int writeTimeoutMillis();
    }
}
