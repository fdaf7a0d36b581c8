/*
 * Declares an abstract set of hooks for pooling and reusing connections, creating and inspecting
 * calls, adding header lines and applying a connection spec to a TLS socket. Callers reach the
 * hooks through the static instance field. That field must be assigned before any hook is used.
 */
package com.umeng.pro;

import java.io.IOException;
import java.net.Socket;

import javax.annotation.Nullable;
import javax.net.ssl.SSLSocket;

/**
 * Hooks into internal connection handling; the implementation is held in {@link #instance}.
 */
public abstract class InternalAccess {

    /**
     * Static and non-final, so whichever code assigns it last supplies every hook, and it stays
     * null until then.
     */
    public static InternalAccess instance;

    public abstract PooledConnection newCodec(ConnectionPool connectionPool, Address address,
                                       StreamAllocation streamAllocation, Chain chain);

    public abstract ConnectionRecord getConnection(ConnectionPool connectionPool);

    public abstract StreamAllocation getStream(Call call);

    public abstract Call newCall(Client client, Request request);

    /**
     * By its annotations, both the passed exception and the returned one may be null.
     */
    @Nullable
    public abstract IOException exceptionOf(Call call, @Nullable IOException e);

    public abstract int getCodeFor(Response.Builder responseBuilder);

    public abstract Socket openSocket(ConnectionPool connectionPool, Address address, StreamAllocation streamAllocation);

    public abstract void applySpec(ConnectionSpec connectionSpec, SSLSocket socket, boolean isFallback);

    public abstract void addLine(Headers.Builder headers, String line);

    public abstract void addLinePair(Headers.Builder headers, String name, String value);

    public abstract boolean isReusable(ConnectionPool pool, PooledConnection connection);

    public abstract void putConnection(ConnectionPool pool, PooledConnection connection);
    public abstract boolean sameAddress(Address other, Address address);
}
