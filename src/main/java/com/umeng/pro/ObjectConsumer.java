package com.umeng.pro;

/**
 * Receives a single value of any type.
 */
public interface ObjectConsumer {

    /**
     * Implementations must check or cast the value themselves.
     */
    void accept(Object value);
}
