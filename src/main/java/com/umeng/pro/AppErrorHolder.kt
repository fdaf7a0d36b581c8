/*
 * Internal open class extending LegacyResultBase without adding any members.
 */
package com.umeng.pro

@Suppress("unused")
internal open class AppErrorHolder : LegacyResultBase()
