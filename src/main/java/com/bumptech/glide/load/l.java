package com.bumptech.glide.load;

import android.content.Context;
import android.support.annotation.NonNull;

import com.umeng.pro.tg;

/**
 * Interface with a method to apply a transformation to an in memory resource.
 *
 * @param <T> The type of the resource that will be transformed.
 */
public interface l<T> extends g {

    /**
     * outWidth and outHeight are the target size the transformed resource is meant for.
     */
    @NonNull
    tg<T> a(
            @NonNull Context context, @NonNull tg<T> resource, int outWidth, int outHeight);
}
