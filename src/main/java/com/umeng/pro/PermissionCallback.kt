package com.umeng.pro

/**
 * Result of a runtime permission request: onGranted() when every permission is granted, onDenied()
 * when any is denied.
 */
interface PermissionCallback {
    fun onGranted()

    fun onDenied()
}
