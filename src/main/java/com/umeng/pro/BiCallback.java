/*
 * Callback that receives two values of independently chosen types in one call.
 */
package com.umeng.pro;

public interface BiCallback<T1, T2> {
    void call(T1 t1, T2 t2);
}
