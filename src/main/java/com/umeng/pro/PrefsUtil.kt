/*
 * Reads and writes booleans and strings in the private SharedPreferences file lianyou_client,
 * which is opened from the application context on first use. Writes go through apply, so other
 * readers see them in memory at once while the disk write happens asynchronously. The PrefsUtil
 * object exposes the same calls as static methods for Java callers, and its getString is an alias
 * of getString2.
 */
package com.umeng.pro

import android.content.Context
import android.content.SharedPreferences
import vellanix.ezcx.net.apublic.base.AppContext

private val mSharedPreferences: SharedPreferences by lazy {
  AppContext.getInstance().applicationContext.getSharedPreferences("lianyou_client", Context.MODE_PRIVATE)
}

fun getBoolean2(key: String, defValue: Boolean): Boolean {
  return mSharedPreferences.getBoolean(key, defValue)
}

fun putBoolean2(key: String, value: Boolean) {
  mSharedPreferences.edit().putBoolean(key, value).apply()
}

/**
 * The elvis operator gives a non-null String return type, falling back to defValue.
 */
fun getString2(key: String, defValue: String) = mSharedPreferences.getString(key, defValue) ?: defValue

fun putString2(key: String, value: String) {
  mSharedPreferences.edit().putString(key, value).apply()
}

/**
 * Object form of the functions above, for the callers that write `PrefsUtil.x(...)`.
 */
object PrefsUtil {
  @JvmStatic
  fun putBoolean2(key: String, value: Boolean) = com.umeng.pro.putBoolean2(key, value)

  @JvmStatic
  fun getBoolean2(key: String, defValue: Boolean) = com.umeng.pro.getBoolean2(key, defValue)

  @JvmStatic
  fun getString2(key: String, defValue: String) = com.umeng.pro.getString2(key, defValue)

  @JvmStatic
  fun getString(key: String, defValue: String) = com.umeng.pro.getString2(key, defValue)
}
