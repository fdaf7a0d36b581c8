/*
 * Read-only indexed access to items: count, item by position, position of an item.
 */
package com.umeng.pro;

public interface IndexedItems<T> {

    int size();

    T getItem(int index);

    int indexOf(T item);

}
