/*
 * Adapts DiffUtil.Callback so that subclasses compare items rather than positions. DiffUtil reads
 * sizes from the two stored lists and passes each pair of positions to itemsEqual or
 * contentsEqual. setOldList and setNewList must both be called before the diff runs, or the list
 * fields are still null.
 */
package com.galtenex.baselibrary.base.recyclerview.diffutils;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

import java.util.List;

public abstract class DefaultDiffCallBack<T> extends DiffUtil.Callback {

    protected List<T> newList, oldList;

    public void setNewList(@NonNull List<T> newList) {
        this.newList = newList;
    }

    public void setOldList(@NonNull List<T> oldList) {
        this.oldList = oldList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil asks this first and calls areContentsTheSame only for pairs found to be the
        // same item.
        return itemsEqual(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return contentsEqual(oldList.get(oldItemPosition),
                newList.get(newItemPosition));
    }

    public abstract boolean contentsEqual(T oldItem, T newItem);

    public abstract boolean itemsEqual(T oldItem, T newItem);
}
