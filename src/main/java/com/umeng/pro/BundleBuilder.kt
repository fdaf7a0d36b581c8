package com.umeng.pro

import android.os.Bundle
import java.io.Serializable

/**
 * Builds a Bundle from key/value pairs (the values the app passes: String, Int, Long, Boolean,
 * Double, Float, Serializable, or null).
 */
object BundleBuilder {
    @JvmStatic
    fun build(vararg pairs: Pair<String, Any?>): Bundle {
        val bundle = Bundle(pairs.size)
        for ((key, value) in pairs) {
            when (value) {
                null -> bundle.putString(key, null)
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Serializable -> bundle.putSerializable(key, value)
                else -> throw IllegalArgumentException("Illegal value type " + value.javaClass.name + " for key \"" + key + "\"")
            }
        }
        return bundle
    }
}
