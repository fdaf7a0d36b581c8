/*
 * A c80.c key that narrows elements through transform and matches either itself or its wrapped
 * key.
 */
package com.umeng.pro

abstract class ContextElementBase<B : c80.b, out E : B>(
        private val key: c80.c<*>,
        private val transform: s80<c80.b, E>) : c80.c<E> {
  fun tryCast(element: c80.b): E? = transform(element)

  fun matchesKey(key: c80.c<*>): Boolean = key === this || this.key === key
}
