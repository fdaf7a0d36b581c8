package com.umeng.pro

import android.os.Bundle
import java.io.Serializable

/**
 * A Bundle from key/value pairs (strings, numbers, booleans, Serializable values; null keeps the
 * key with a null value).
 */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
    for ((key, value) in pairs) {
        when (value) {
            null -> putString(key, null)
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Double -> putDouble(key, value)
            is Float -> putFloat(key, value)
            is Boolean -> putBoolean(key, value)
            is Serializable -> putSerializable(key, value)
            else -> throw IllegalArgumentException("Unsupported bundle value type for key \"$key\"")
        }
    }
}
