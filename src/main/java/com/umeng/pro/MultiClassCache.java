/*
 * Caches a list of classes for each triple of data, resource and transcode classes, with every map
 * access synchronized on the map. Lookups reuse one key object parked in currentKey instead of
 * allocating one per call.
 */
package com.umeng.pro;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class MultiClassCache {
    // Reusable lookup key, taken out while in use so concurrent callers build their own
    private final AtomicReference<com.bumptech.glide.util.h> currentKey = new AtomicReference<>();
    private final ArrayMap<com.bumptech.glide.util.h, List<Class<?>>> cache = new ArrayMap<>();

    @Nullable
    public List<Class<?>> get(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass, @NonNull Class<?> transcodeClass) {
        List<Class<?>> result;
        com.bumptech.glide.util.h key = currentKey.getAndSet(null);
        if (key == null) {
            key = new com.bumptech.glide.util.h(dataClass, resourceClass, transcodeClass);
        } else {
            // Overwrites the reused key with this call's triple before the lookup.
            key.a(dataClass, resourceClass, transcodeClass);
        }
        synchronized (cache) {
            // Yields null when the triple has not been put.
            result = cache.get(key);
        }
        currentKey.set(key);
        return result;
    }

    public void put(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass, @NonNull Class<?> transcodeClass, @NonNull List<Class<?>> transcodeClasses) {
        synchronized (cache) {
            // A fresh key is stored here, since the parked key is changed by later get calls.
            cache.put(new com.bumptech.glide.util.h(dataClass, resourceClass, transcodeClass), transcodeClasses);
        }
    }
}
