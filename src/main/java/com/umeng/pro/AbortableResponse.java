/*
 * Declares a response whose body is read as a Sink and which can be aborted.
 */
package com.umeng.pro;

import java.io.IOException;

public interface AbortableResponse {

    Sink body() throws IOException;

    void abort();
}
