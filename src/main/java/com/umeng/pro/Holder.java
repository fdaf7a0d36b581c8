package com.umeng.pro;

import java.io.Serializable;

/**
 * A mutable holder for a nullable reference.
 */
public final class Holder<T> implements Serializable {

    /** The reference value, might be null. */
    public T element;
    /**
     * A null element prints as "null".
     */
    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
