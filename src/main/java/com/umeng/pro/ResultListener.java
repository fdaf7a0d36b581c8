/*
 * Single-method callback that hands an untyped result object to its listener.
 */
package com.umeng.pro;

public interface ResultListener {
    void onResult(Object object);
}
