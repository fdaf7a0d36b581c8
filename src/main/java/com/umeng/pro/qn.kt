package com.umeng.pro

/**
 * Result of a runtime permission request: a() when every permission is granted, b() when any is
 * denied.
 */
interface qn {
    fun a()

    fun b()
}

/** Descriptive name of [qn]. */
typealias PermissionCallback = qn
