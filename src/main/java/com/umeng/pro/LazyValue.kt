/*
 * Computes its value on the first read and caches it, with s60.a marking that nothing has been
 * computed yet. After that first read the initializer reference is cleared. On serialization,
 * writeReplace puts an e60 holding the value in its place, which forces the value to be computed.
 */
package com.umeng.pro

import java.io.Serializable

class LazyValue<T>(initializer: h80<T>) : g60<T>, Serializable {
  private var initializer: h80<T>? = initializer
  private var _value: Any? = s60.a

  override val value: T
    get() = _value.let { value ->
      if (value == s60.a) {
        val typedValue = initializer!!()
        _value = typedValue
        // Clearing the initializer lets whatever it captured be garbage collected.
        initializer = null
        typedValue
      } else {
        @Suppress("UNCHECKED_CAST")
        value as T
      }
    }

  fun isInitialized(): Boolean = _value !== s60.a

  override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

  private fun writeReplace(): Any = e60(value)
}
