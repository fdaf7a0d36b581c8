/*
 * A hash set that stores elements directly in an array, using linear probing. The array size is
 * used through a mask as a power of two. When the count reaches the load-factor threshold, the
 * array doubles and every element is re-placed. Removal closes the gap by shifting later entries
 * of the probe chain back, so lookups can stop at the first empty slot and no deleted markers are
 * needed. Null elements are not supported, as add and remove call hashCode on the argument.
 */
package com.umeng.pro;

public final class OpenAddressSet<T> {

    T[] table;
    int mask;
    int size;
    int threshold;
    final float loadFactor;

    public OpenAddressSet() {
        this(16, 0.75f);
    }

    public OpenAddressSet(int expected, float f) {
        loadFactor = f;
        int capacity = PowerOfTwo.roundUp(expected);
        // The mask works as the modulo only for a power-of-two capacity; 16 gives mask 15.
        mask = capacity - 1;
        // With the defaults the threshold is 16 * 0.75 = 12.
        threshold = (int) (capacity * f);
        table = (T[]) new Object[capacity];
    }

    // Multiplicative hashing that folds the high bits into the low ones
    static int mixHash(int h) {
        h *= 0x9e3779b9;
        return h ^ (h >>> 16);
    }

    public boolean add(T o) {
        T[] tab = table;
        int mask = this.mask;
        int pos = mixHash(o.hashCode()) & mask;
        T item = tab[pos];
        if (item != null) {
            if (item.equals(o)) {
                return false;
            }
            // Probes the following slots, wrapping through the mask, until an empty slot or an
            // equal element is found.
            for (; ; ) {
                pos = (pos + 1) & mask;
                item = tab[pos];
                if (item == null) {
                    break;
                }
                if (item.equals(o)) {
                    return false;
                }
            }
        }
        tab[pos] = o;
        // The 12th add into a capacity of 16 doubles the table to 32, with a threshold of 24.
        if (++size >= threshold) {
            resize();
        }
        return true;
    }

    void resize() {
        T[] oldTable = table;
        int oldCapacity = oldTable.length;
        int newCapacity = oldCapacity << 1;
        int newMask = newCapacity - 1;
        T[] newTable = (T[]) new Object[newCapacity];
        // Walks the old table downward and copies exactly size entries, skipping empty slots; this
        // relies on size matching the number of stored elements.
        for (int j = size; j-- > 0; ) {
            while (oldTable[--oldCapacity] == null) ;
            int pos = mixHash(oldTable[oldCapacity].hashCode()) & newMask;
            if (newTable[pos] != null) {
                do {
                    pos = (pos + 1) & newMask;
                } while (newTable[pos] != null);
            }
            newTable[pos] = oldTable[oldCapacity];
        }
        mask = newMask;
        threshold = (int) (newCapacity * loadFactor);
        table = newTable;
    }

    public boolean remove(T o) {
        T[] tab = table;
        int mask = this.mask;
        int pos = mixHash(o.hashCode()) & mask;
        T item = tab[pos];
        if (item == null) {
            return false;
        }
        if (item.equals(o)) {
            return backShift(pos, tab, mask);
        }
        for (; ; ) {
            pos = (pos + 1) & mask;
            item = tab[pos];
            if (item == null) {
                return false;
            }
            if (item.equals(o)) {
                return backShift(pos, tab, mask);
            }
        }
    }

    // Clears the slot at pos and moves later entries of the probe chain back into the gap
    boolean backShift(int pos, T[] tab, int mask) {
        --size;
        for (; ; ) {
            int p2 = pos + 1;
            for (; ; ) {
                p2 &= mask;
                T obj = tab[p2];

                if (obj == null) {
                    tab[pos] = null;
                    return true;
                }
                int dis = mixHash(obj.hashCode()) & mask;
                // The entry at p2 may fill the gap only if its home slot is not cyclically inside
                // (pos, p2]. With pos 5 and p2 7, home 4 moves back to 5, but home 6 stays so it
                // is never placed before its home.
                if (pos <= p2 ? pos >= dis || dis > p2 : pos >= dis && dis > p2) {
                    tab[pos] = obj;
                    pos = p2;
                    break;
                }
                p2++;
            }
        }
    }

    /**
     * Returns the live backing array, with null slots for unused positions.
     */
    public Object[] getTable() {
        return table;
    }

    public int getSize() {
        return size;
    }
}
