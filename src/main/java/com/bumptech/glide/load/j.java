package com.bumptech.glide.load;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.umeng.pro.tg;

import java.io.IOException;

/**
 * An interface for decoding resources from particular data sources.
 *
 * @param <T> The type of data that will be decoded from.
 * @param <Z> The type of resource that will be decoded.
 */
public interface j<T, Z> {
    /**
     * Returns {@code true} if this decoder is capable of decoding the given source.
     *
     * @param source  The data to decode from.
     * @param options The options configured for this load.
     */
    boolean a(@NonNull T source, @NonNull i options) throws IOException;

    /**
     * Returns a decoded resource, or {@code null} if no resource could be decoded.
     *
     * @param source  The data to decode the resource from.
     * @param width   The ideal width for the requested resource.
     * @param height  The ideal height for the requested resource.
     * @param options The options configured for this load.
     */
    @Nullable
    tg<Z> a(
            @NonNull T source, int width, int height, @NonNull i options)
            throws IOException;
}
