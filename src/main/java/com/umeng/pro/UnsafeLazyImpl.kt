/*
 * A Lazy that lets several threads run the initializer at the same time but publishes only the
 * first result, through a compare-and-set on the volatile _value field. A thread whose
 * compare-and-set fails, or that finds the initializer already cleared, returns the stored value.
 * The initializer can therefore run more than once, but every caller sees the same value.
 */
package com.umeng.pro

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal class UnsafeLazyImpl<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    @Volatile private var initializer: (() -> T)? = initializer
    @Volatile private var _value: Any? = UninitializedValue

    // final field that is never read
    private val final: Any = UninitializedValue

    override val value: T
        get() {
            if (_value !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return _value as T
            }

            val initializerValue = initializer
            // if we see null in initializer here, it means that the value is already set by another thread
            if (initializerValue != null) {
                val newValue = initializerValue()
                // Only the thread whose compare-and-set swaps UninitializedValue for its result
                // clears the initializer. The other threads throw away the values they computed.
                if (valueUpdater.compareAndSet(this, UninitializedValue, newValue)) {
                    initializer = null
                    return newValue
                }
            }
            @Suppress("UNCHECKED_CAST") return _value as T
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    private fun writeReplace(): Any = InitializedLazyImpl(value)

    companion object {
        // The updater finds _value by name at class load, so renaming that field makes newUpdater
        // fail at runtime.
        private val valueUpdater = AtomicReferenceFieldUpdater.newUpdater(UnsafeLazyImpl::class.java, Any::class.java, "_value")
    }
}
