package com.umeng.pro

import timber.log.Timber

/**
 * Short logger of the galtenex/modulecommon layer: a(tag, msg) debug with a tag, a(msg) info,
 * b(msg) error. Output goes through Timber like Logger.kt.
 */
object tn {
    @JvmStatic
    fun a(tag: String, msg: String) {
        Timber.tag(tag).d(msg)
    }

    @JvmStatic
    fun a(msg: String) {
        Timber.tag("logger").i(msg)
    }

    @JvmStatic
    fun b(msg: String) {
        Timber.tag("logger").e(msg)
    }
}
