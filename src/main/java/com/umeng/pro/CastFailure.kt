/*
 * A ClassCastException subtype that callers can extend, with an optional message.
 */
package com.umeng.pro

public open class CastFailure : ClassCastException {
    public constructor() : super()
    public constructor(message: String?) : super(message)
}
