/*
 * Wraps a Kotlin-style property reference, adding equality, hashing and text on top of
 * PropertyReference. Const and lateinit queries go to the reflected KProperty. Two references are
 * equal when owner, name, signature and bound receiver all match. Any other KProperty is compared
 * against the result of compute().
 */
package com.umeng.pro;

public abstract class AbstractPropertyReference extends PropertyReference implements KProperty {
    public AbstractPropertyReference() {
    }

    public AbstractPropertyReference(Object receiver) {
        super(receiver);
    }

    public AbstractPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        // Only the lowest bit of flags reaches super as a boolean; for example, flags 3 gives true
        // and flags 2 gives false.
        super(receiver, owner, name, signature, (flags & 1) == 1);
    }

    @Override
    protected KProperty getReflected() {
        // The cast requires super.getReflected() to return a KProperty, otherwise a
        // ClassCastException is thrown.
        return ((KProperty) super.getReflected());
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof AbstractPropertyReference) {
            AbstractPropertyReference other2 = (AbstractPropertyReference) other;
            boolean z = (getOwner().equals(other2.getOwner()) && getName().equals(other2.getName()) && getSignature().equals(other2.getSignature()) && ValueUtils.areEqual(getBoundReceiver(), other2.getBoundReceiver())) ? true : false;
            return z;
        } else if (other instanceof KProperty) {
            // For a KProperty that is not a reference, the check is delegated to that object's
            // equals, given the computed reflection.
            return other.equals(compute());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The bound receiver is left out of the hash, so references that differ only in receiver
        // collide; equals still separates them.
        return ((getOwner().hashCode() * 31) + getName().hashCode()) * 31 + getSignature().hashCode();
    }

    @Override
    public boolean isConst() {
        return getReflected().isConst();
    }

    @Override
    public boolean isLateinit() {
        return getReflected().isLateinit();
    }

    @Override
    public String toString() {
        KCallable reflected = compute();
        // compute() may return this reference itself, in which case the fixed fallback text below
        // is used.
        if (reflected != this) {
            return reflected.toString();
        }
        return new StringBuilder().append("property ").append(getName()).append(" (Kotlin reflection is not available)").toString();
    }
}
