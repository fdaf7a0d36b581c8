package com.umeng.pro

/**
 * Empty open root of the BaseAppConfig → ListBase chain.
 */
internal open class AppConfigRoot
