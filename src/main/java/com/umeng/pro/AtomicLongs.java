/*
 * Lock-free helpers that update an AtomicLong as a saturating counter. Each read, compute and
 * compareAndSet loop retries until no other thread changed the value in between. Once the counter
 * holds Long.MAX_VALUE, none of the three updaters changes it again.
 */
package com.umeng.pro;

import java.util.concurrent.atomic.AtomicLong;

public final class AtomicLongs {
    /**
     * Returns the old value. For example, an old value of MAX_VALUE-1 plus 5 wraps negative, so
     * addCapped stores MAX_VALUE.
     */
    public static long getAndAddCapped(AtomicLong atomicLong, long value) {
        long last;
        do {
            last = atomicLong.get();
            if (last == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        } while (!atomicLong.compareAndSet(last, addCapped(last, value)));
        return last;
    }

    public static long getAndAddCappedSigned(AtomicLong atomicLong, long value) {
        long last;
        do {
            last = atomicLong.get();
            // MIN_VALUE is held as a floor in the same way that MAX_VALUE is held as a ceiling.
            if (last == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (last == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        } while (!atomicLong.compareAndSet(last, addCappedSigned(last, value)));
        return last;
    }

    private static long addCappedSigned(long a, long b) {
        long r = a + b;
        // Overflow happened only if r's sign differs from both operands. For example, MAX_VALUE+1
        // wraps to MIN_VALUE, so the result is clamped to MAX_VALUE.
        if (((a ^ r) & (b ^ r)) < 0L) {
            return b < 0L ? Long.MIN_VALUE : Long.MAX_VALUE;
        }
        return r;
    }

    /**
     * Returns the new value, not the old one. If more is taken than was requested, the shortfall
     * is reported and the counter stops at 0.
     */
    public static long getAndReduceRequested(AtomicLong atomicLong, long value) {
        long r;
        long u;
        do {
            r = atomicLong.get();
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            u = r - value;
            if (u < 0) {
                RxErrorHandler.onError(new IllegalStateException("More produced than requested: " + u));
                u = 0;
            }
        } while (!atomicLong.compareAndSet(r, u));
        return u;
    }

    public static long addCapped(long a, long b) {
        long cap = a + b;
        if (cap < 0L) {
            return Long.MAX_VALUE;
        }
        return cap;
    }
}
