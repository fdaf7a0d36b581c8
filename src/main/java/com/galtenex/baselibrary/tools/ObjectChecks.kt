/*
 * Returns a nullable reference typed as non-null, and throws a NullPointerException with no
 * message when it is null.
 */
package com.galtenex.baselibrary.tools

object ObjectChecks {
    @JvmStatic
    fun <T : Any> checkNotNull(reference: T?): T {
        when (reference) {
            null -> {
                throw NullPointerException()
            }
            else -> return reference
        }
    }
}
