package com.umeng.pro

/**
 * Empty open class; WrapperHolder extends it.
 */
internal open class w70
