/*
 * Internal open class inheriting LegacyClientConfigBase and adding no members.
 */
package com.umeng.pro

@Suppress("unused")
internal open class LegacyClientConfig : LegacyClientConfigBase()
