package com.umeng.pro

import timber.log.Timber

// log输出，使用Timber

/**
 * Initialize Logger
 *
 * @param isDebug Debug or release
 * @see Timber
 */
fun initialize(isDebug: Boolean) {
    // Call once; each call plants another tree, so logs would be duplicated.
    if (isDebug) Timber.plant(Timber.DebugTree()) else Timber.plant(ReleaseTree())
    logger("Logger init,isDebug = $isDebug")
}

fun verbose(tag:String, msg: String) {
    Timber.tag(tag).v(msg)
}

fun info(msg: String) {
    Timber.i(msg)
}

fun info(tag:String, msg: String) {
    Timber.tag(tag).i(msg)
}

/**
 * ReleaseTree drops these debug messages in release builds.
 */
fun debug(tag:String, msg: String) {
    Timber.tag(tag).d(msg)
}

fun logger(msg: String) {
    Timber.tag("logger").i(msg)
}

/**
 * Object form of the functions above, for the callers that write `Logger.x(...)`.
 */
object Logger {
    @JvmStatic
    fun log(msg: String) = logger(msg)

    @JvmStatic
    fun error(msg: String) {
        Timber.tag("logger").e(msg)
    }
}
