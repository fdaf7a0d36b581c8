package com.umeng.pro;

/**
 * Contract for an object whose held resources are freed by one release call.
 */
public interface Releasable {
    void release();
}
