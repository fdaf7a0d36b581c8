/*
 * Abstract single-value source that holds a key fixed at construction.
 */
package com.umeng.pro;

public abstract class KeyedSource<K, T> extends BaseSingle<T> {
    final K key;

    protected KeyedSource(K k) {
        this.key = k;
    }
}
