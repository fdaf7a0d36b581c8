package com.umeng.pro

import timber.log.Timber

/**
 * Short logger of the galtenex/modulecommon layer: d(tag, msg) debug with a tag, i(msg) info,
 * e(msg) error. Output goes through Timber like Logger.kt.
 */
object TimberLog {
    @JvmStatic
    fun d(tag: String, msg: String) {
        Timber.tag(tag).d(msg)
    }

    @JvmStatic
    fun i(msg: String) {
        Timber.tag("logger").i(msg)
    }

    @JvmStatic
    fun e(msg: String) {
        Timber.tag("logger").e(msg)
    }
}
