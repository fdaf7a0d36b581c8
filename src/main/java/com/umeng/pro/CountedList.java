/*
 * Keeps a List backed by an ArrayList whose element count is also stored in the AtomicInteger this
 * class extends, so size() and isEmpty() read that counter instead of the list. Mutators change
 * the ArrayList first and then store its new size with lazySet. Reads, searches, equality and
 * array conversion go straight to the ArrayList. Iteration goes through a sub-list view, so
 * removals and inserts made while iterating also pass through code that refreshes the counter.
 */
package com.umeng.pro;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Wraps around an ArrayList and keeps track of the current size atomically.
 *
 * @param <T> the element type of the list
 */
public final class CountedList<T> extends AtomicInteger implements List<T>, RandomAccess {

    /**
     * The list field holds the elements, and the inherited AtomicInteger value mirrors
     * list.size(). Every size-changing method here, and every change through an iterator or a
     * sub-list (see subList), updates that value after changing the list.
     */
    private static final long serialVersionUID = 3972397474470203923L;
    /**
     * Holds the elements; a change made to it directly, not through this class, skips the counter,
     * and size() would then disagree with it.
     */
    final ArrayList<T> list;

    public CountedList() {
        this.list = new ArrayList<>();
    }

    public CountedList(final int capacity) {
        // The capacity only presizes the ArrayList; the counter still starts at AtomicInteger's
        // default of 0.
        this.list = new ArrayList<>(capacity);
    }

    @Override
    public void add(final int index, final T element) {
        this.list.add(index, element);
        // The count is read back from the list instead of incremented, so it equals list.size()
        // exactly; if the insert throws, for example on an index out of range, this line is not
        // reached and the counter is left as it was.
        this.lazySet(this.list.size());
    }

    @Override
    public boolean add(final T element) {
        final boolean add = this.list.add(element);
        this.lazySet(this.list.size());
        return add;
    }

    @Override
    public boolean addAll(final Collection<? extends T> c) {
        final boolean result = this.list.addAll(c);
        // The counter is reset even when nothing was added, which keeps one rule for every mutator
        // here: once it returns, the counter equals list.size().
        this.lazySet(this.list.size());
        return result;
    }

    @Override
    public boolean addAll(final int index, final Collection<? extends T> c) {
        final boolean result = this.list.addAll(index, c);
        this.lazySet(this.list.size());
        return result;
    }

    @Override
    public void clear() {
        this.list.clear();
        // A cleared list has size 0, so 0 is stored directly instead of asking the list.
        this.lazySet(0);
    }

    @Override
    public boolean contains(final Object o) {
        return this.list.contains(o);
    }

    @Override
    public boolean containsAll(final Collection<?> c) {
        return this.list.containsAll(c);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CountedList) {
            // Another CountedList is unwrapped so the comparison is ArrayList against ArrayList,
            // element by element; any other List is compared the same way by ArrayList.equals, so
            // a CountedList equals a plain list with the same elements in the same order.
            o = ((CountedList) o).list;
        }
        return this.list.equals(o);
    }

    @Override
    public T get(final int index) {
        return this.list.get(index);
    }

    @Override
    public int hashCode() {
        // Delegates to the list so hash codes agree with the element-wise equals above.
        return this.list.hashCode();
    }

    @Override
    public int indexOf(final Object o) {
        return this.list.indexOf(o);
    }

    @Override
    public boolean isEmpty() {
        // get() with no argument is the AtomicInteger value, not element access, so this is true
        // exactly when the counter is 0.
        return this.get() == 0;
    }

    @Override
    public Iterator<T> iterator() {
        // Going through subList makes Iterator.remove land in the view's remove(int), which
        // updates the counter; with 3 elements, removing one through the iterator leaves the
        // counter at 2. ArrayList's own iterator would bypass the counter.
        return this.subList(0, this.list.size()).iterator();
    }

    @Override
    public int lastIndexOf(final Object o) {
        return this.list.lastIndexOf(o);
    }

    @Override
    public ListIterator<T> listIterator() {
        return this.subList(0, this.list.size()).listIterator();
    }

    @Override
    public ListIterator<T> listIterator(final int index) {
        // The view's listIterator checks index against 0 to the current size inclusive and throws
        // IndexOutOfBoundsException outside that range.
        return this.subList(0, this.list.size()).listIterator(index);
    }

    @Override
    public T remove(final int index) {
        final T result = this.list.remove(index);
        this.lazySet(this.list.size());
        return result;
    }

    @Override
    public boolean remove(final Object object) {
        final boolean result = this.list.remove(object);
        this.lazySet(this.list.size());
        return result;
    }

    @Override
    public boolean removeAll(final Collection<?> c) {
        final boolean result = this.list.removeAll(c);
        this.lazySet(this.list.size());
        return result;
    }

    @Override
    public boolean retainAll(final Collection<?> c) {
        final boolean result = this.list.retainAll(c);
        this.lazySet(this.list.size());
        return result;
    }

    @Override
    public T set(final int index, final T element) {
        // Replacing an element leaves the size unchanged, so the counter is not touched.
        return this.list.set(index, element);
    }

    @Override
    public int size() {
        // Returns the counter, not list.size().
        return get();
    }

    @Override
    public List<T> subList(final int start, final int end) {
        // The ArrayList sub-list is a live window on list from start inclusive to end exclusive;
        // if list changes size other than through this view, later use of the view throws
        // ConcurrentModificationException.
        final List<T> sub = this.list.subList(start, end);
        // Every change through the view, its iterators and its own sub-lists comes through add and
        // remove here, which update the counter after changing the list.
        return new AbstractList<T>() {
            @Override
            public T get(final int index) {
                return sub.get(index);
            }

            @Override
            public int size() {
                // Size comes from the backing window, so it grows and shrinks with inserts and
                // removals made through this view.
                return sub.size();
            }

            @Override
            public T set(final int index, final T element) {
                return sub.set(index, element);
            }

            @Override
            public void add(final int index, final T element) {
                sub.add(index, element);
                // Reads the whole list's size, not the view's, because the counter tracks the full
                // CountedList.
                CountedList.this.lazySet(CountedList.this.list.size());
            }

            @Override
            public T remove(final int index) {
                final T result = sub.remove(index);
                CountedList.this.lazySet(CountedList.this.list.size());
                return result;
            }
        };
    }

    @Override
    public Object[] toArray() {
        return this.list.toArray();
    }

    @Override
    public <E> E[] toArray(final E[] contents) {
        return this.list.toArray(contents);
    }

    @Override
    public String toString() {
        return this.list.toString();
    }
}
