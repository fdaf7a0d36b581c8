/*
 * An ArrayList that reports each add, addAll, remove or clear that changes it. It passes the
 * affected start position and count to an optional callback, after the change is made. With no
 * callback set it acts as a plain list.
 */
package com.galtenex.baselibrary.base.recyclerview.diffutils;

import java.util.ArrayList;
import java.util.Collection;

/**
 * List behind AsyncDiffer: reports inserted and removed ranges to its callback so the adapter is
 * told of appends and clears. set() does not report (AsyncDiffer.replaceItem notifies itself).
 */
public class ObservableList<T> extends ArrayList<T> {

    public interface ListChangeCallback {
        void onInserted(int positionStart, int itemCount);

        void onRemoved(int positionStart, int itemCount);
    }

    private ListChangeCallback callback;

    public void setCallback(ListChangeCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean add(T t) {
        super.add(t);
        // After super.add the new item is the last one, so its position is size() - 1.
        inserted(size() - 1, 1);
        return true;
    }

    @Override
    public void add(int index, T element) {
        super.add(index, element);
        inserted(index, 1);
    }

    @Override
    public boolean addAll(Collection<? extends T> c) {
        // The start must be read before the items are added; the count is taken from c after the
        // call.
        int start = size();
        boolean changed = super.addAll(c);
        if (changed) {
            inserted(start, c.size());
        }
        return changed;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> c) {
        boolean changed = super.addAll(index, c);
        if (changed) {
            inserted(index, c.size());
        }
        return changed;
    }

    @Override
    public T remove(int index) {
        T removed = super.remove(index);
        removed(index, 1);
        return removed;
    }

    @Override
    public boolean remove(Object o) {
        int index = indexOf(o);
        if (index < 0) {
            return false;
        }
        // Goes through remove(int), so the removal is reported there, once.
        remove(index);
        return true;
    }

    @Override
    public void clear() {
        int count = size();
        super.clear();
        // Clearing an empty list reports nothing, so the callback never gets a zero count from
        // here.
        if (count > 0) {
            removed(0, count);
        }
    }

    private void inserted(int start, int count) {
        if (callback != null) {
            callback.onInserted(start, count);
        }
    }

    private void removed(int start, int count) {
        if (callback != null) {
            callback.onRemoved(start, count);
        }
    }
}
