package com.umeng.pro

/**
 * Empty open root of the LegacyRequestConfig → LegacyResultBase → AppErrorHolder chain.
 */
internal open class LegacyRequestConfigBase
