/*
 * A Lazy that stores its initializer's result once, using double-checked locking on a volatile
 * field that holds UninitializedValue until it is set. The lock defaults to the instance itself.
 * If the initializer throws, no value is stored, and the next read runs the initializer again.
 */
package com.umeng.pro

import java.io.Serializable

internal class SynchronizedLazyImpl<out T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var _value: Any? = UninitializedValue
    private val lock = lock ?: this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                // Reads again under the lock, because another thread may have finished
                // initializing between the first check and entering synchronized.
                val _v2 = _value
                if (_v2 !== UninitializedValue) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Clearing the initializer lets whatever it captured be garbage-collected.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Serializes as InitializedLazyImpl(value), so reading value here runs the initializer first
     * if it has not run yet.
     */
    private fun writeReplace(): Any = InitializedLazyImpl(value)
}
