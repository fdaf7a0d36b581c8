/*
 * A RuntimeException with four constructors, each passing its message and cause straight to the
 * superclass.
 */
package com.umeng.pro

class CustomRuntimeException : RuntimeException {

    constructor() : super()

    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(cause: Throwable?) : super(cause)

}
