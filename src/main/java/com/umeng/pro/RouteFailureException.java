/*
 * Runtime exception that gathers a route's connection failures: the first IOException is its cause
 * and collects each later one as suppressed, while the newest is also kept separately.
 */
package com.umeng.pro;

import java.io.IOException;

public final class RouteFailureException extends RuntimeException {
    private IOException firstException;
    private IOException lastException;

    public RouteFailureException(IOException e) {
        super(e);
        this.firstException = e;
        this.lastException = e;
    }

    public void addConnectException(IOException e) {
        ExceptionUtils.addSuppressed(this.firstException, e);
        this.lastException = e;
    }

    public IOException getFirstConnectException() {
        return this.firstException;
    }

    public IOException getLastConnectException() {
        return this.lastException;
    }
}
