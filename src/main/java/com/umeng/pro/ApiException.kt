package com.umeng.pro

/**
 * Unchecked, so callers need not declare it; the message defaults to empty.
 */
open class ApiException(message: String = "") : RuntimeException(message)
