package com.umeng.pro

/**
 * Empty open class; LegacyClientConfig extends it.
 */
internal open class LegacyClientConfigBase
