/*
 * A stream source that is also a subscriber and can return a serialized wrapper around itself.
 */
package com.umeng.pro;

public abstract class WrapperBase<T> extends StreamSource<T> implements Subscriber<T> {

    public final WrapperBase<T> asWrapper() {
        if (this instanceof SerializedSubject) {
            return this;  // already serialized
        }
        return new SerializedSubject<T>(this);
    }
}
