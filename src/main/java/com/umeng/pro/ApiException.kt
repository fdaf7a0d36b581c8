package com.umeng.pro

/**
 * Unchecked, so callers need not declare it; the message defaults to empty.
 */
open class ApiException(message: String = "") : RuntimeException(message) {
    /** The status the server answered with; -1 when the error did not come from a reply. */
    var errorCode: Int = -1
        private set
    val errorMsg: String
        get() = message ?: ""

    constructor(errorCode: Int, errorMsg: String?) : this(errorMsg ?: "") {
        this.errorCode = errorCode
    }
}
