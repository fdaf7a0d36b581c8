/*
 * Holds a named option made of a string key, an optional default value and an updater that writes
 * a value into a MessageDigest along with the key's bytes. Equality and hash code use the key
 * alone, so two options with the same key but different defaults or updaters count as equal. The
 * key is turned into bytes on first use and kept for later calls.
 */
package com.bumptech.glide.load;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.security.MessageDigest;

/**
 * An optional or required map to a key/value pair.
 *
 * @param <T> The type of the option's value.
 */
public final class h<T> {
    /**
     * One shared updater that ignores its arguments, used when a factory is given no updater;
     * applying a value through it leaves the digest unchanged.
     */
    private static final b<Object> e =
            new b<Object>() {
                @Override
                public void a(
                        @NonNull byte[] keyBytes,
                        @NonNull Object value,
                        @NonNull MessageDigest messageDigest) {
                    // Do nothing.
                }
            };

    private final T a;
    private final b<T> b;
    private final String c;
    /**
     * Cache of the key's bytes, filled by c() on first use; volatile so a thread that sees the
     * array sees it fully built.
     */
    private volatile byte[] d;

    @NonNull
    private static <T> b<T> b() {
        // The unchecked cast is harmless because the shared updater never reads its arguments.
        return (b<T>) e;
    }

    private h(
            @NonNull String key, @Nullable T defaultValue, @NonNull b<T> updater) {
        com.bumptech.glide.util.i.a(key);
        this.c = key;
        this.a = defaultValue;
        com.bumptech.glide.util.i.a(updater);
        this.b = updater;
    }

    @NonNull
    public static <T> h<T> a(@NonNull String key) {
        return new h<>(key, null, h.<T>b());
    }

    @NonNull
    public static <T> h<T> a(@NonNull String key, @NonNull T value) {
        return new h<>(key, value, h.<T>b());
    }

    @NonNull
    public static <T> h<T> a(
            @NonNull String key, @Nullable T value, @NonNull b<T> updater) {
        return new h<>(key, value, updater);
    }

    @Nullable
    public T a() {
        return a;
    }

    public void a(@NonNull T value, @NonNull MessageDigest messageDigest) {
        // Hands the updater the cached key bytes, so the key is encoded only once per option.
        b.a(c(), value, messageDigest);
    }

    @NonNull
    private byte[] c() {
        // Two threads may both find the cache empty and encode the key twice; both get equal
        // bytes, so either result serves.
        if (d == null) {
            d = c.getBytes(g.a_4);
        }
        return d;
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + c + '\'' + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof h) {
            h<?> other = (h<?>) o;
            // Only the key is compared; the default value and updater play no part.
            return c.equals(other.c);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return c.hashCode();
    }

    public interface b<T> {

        void a(
                @NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }
}
