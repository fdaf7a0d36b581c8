/*
 * Immutable pairing of a value with the time it was taken and that time's unit. Equality and
 * hashing combine all three fields, so the same count in different units is unequal.
 */
package com.umeng.pro;

import java.util.concurrent.TimeUnit;

/**
 * Represents a timed value, which has a value plus a timestamp and unit in which the time
 * was taken.
 * 
 * @param <T> the value type
 */
public final class Timed<T> {
    final T value;
    final long time;
    final TimeUnit unit;

    public Timed(T value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        // Only the unit is required; the value may be null and the time is stored as given.
        this.unit = Preconditions.requireNonNull(unit, "unit is null");
    }

    public long getTime() {
        return time;
    }

    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        // Matches a Timed of any type parameter, and returns false for null or for any other
        // class.
        if (o instanceof Timed) {
            Timed<?> that = (Timed<?>) o;
            return Preconditions.equals(this.value, that.value)
                    && this.time == that.time
                    && Preconditions.equals(this.unit, that.unit);
        }
        return false;
    }

    @Override
    public int hashCode() {
        T v = value;
        int vh = v != null ? v.hashCode() : 0;
        long x = time;
        // Folds the 64-bit time into an int by XORing it with itself shifted right 31 bits. For
        // example, time 5 gives 5, so the hash is (vh*31+5)*31 plus the unit's hash.
        int th = (int)(x ^ (x >>> 31));
        int hc = (vh * 31 + th) * 31 + unit.hashCode();
        return hc;
    }

    @Override
    public String toString() {
        return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
    }
}
