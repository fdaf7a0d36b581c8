package com.umeng.pro

/**
 * Empty internal subclass of w70 that adds no members.
 */
internal class WrapperHolder : w70()
