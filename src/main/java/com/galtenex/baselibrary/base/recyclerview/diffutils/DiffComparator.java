/*
 * Supplies item identity and content checks for a diff, plus a change payload that defaults to the
 * old item.
 */
package com.galtenex.baselibrary.base.recyclerview.diffutils;

import android.support.annotation.Nullable;

public abstract class DiffComparator<T> {


    @Nullable
    public Object changePayload(T oldItem, T newItem) {
        return oldItem;
    }


    public abstract boolean contentsEqual(T oldItem, T newItem);

    public abstract boolean itemsEqual(T oldItem, T newItem);


}
