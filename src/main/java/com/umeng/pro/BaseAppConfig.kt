/*
 * Internal open class extending AppConfigRoot; ListBase extends it in turn.
 */
package com.umeng.pro

@Suppress("unused")
internal open class BaseAppConfig : AppConfigRoot()
