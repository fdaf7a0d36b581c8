/*
 * Exposes an iterator operator, so any implementer can be looped over with for.
 */
package com.umeng.pro

interface IteratorSource<T> {
    operator fun iterator(): Iterator<T>
}
