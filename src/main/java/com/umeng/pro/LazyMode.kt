/*
 * Declares three mode constants: SYNCHRONIZED, PUBLICATION and NONE.
 */
package com.umeng.pro

@Suppress("unused")
enum class LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
