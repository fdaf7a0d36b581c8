/*
 * Closeable and Flushable holder of an InternalCacheHandler; its close and flush do nothing.
 */
package com.umeng.pro;

import java.io.Closeable;
import java.io.Flushable;

public final class OutputSink implements Closeable, Flushable {
    InternalCacheHandler sink;

    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }
}
