package com.bumptech.glide.load;

import android.support.annotation.NonNull;

import com.umeng.pro.tg;

/**
 * An encoder for resources.
 *
 * @param <T> The type of data contained by the resource we want to encode.
 */
public interface k<T> extends d<tg<T>> {

    /**
     * The result may differ from one load's options to another's.
     */
    @NonNull
    c a(@NonNull i options);
}
