/*
 * Property reference whose get reads a value by calling its getter with the given receiver;
 * constructors without a receiver pass g90.NO_RECEIVER.
 */
package com.umeng.umzid.pro;

public class s90 extends r90 {

    public s90(ha0 owner, String name, String signature) {
        // owner must be an h90 because of the cast; the flags argument is 0 for a ga0 owner and 1
        // otherwise.
        super(g90.NO_RECEIVER, ((h90) owner).a(), name, signature, !(owner instanceof ga0) ? 1 : 0);
    }

    @Override
    public Object get(Object receiver) {
        return getGetter().call(receiver);
    }

    public s90(Class owner, String name, String signature, int flags) {
        super(g90.NO_RECEIVER, owner, name, signature, flags);
    }

    public s90(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
