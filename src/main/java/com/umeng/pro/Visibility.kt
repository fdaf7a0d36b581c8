/*
 * Declares four visibility constants: PUBLIC, PROTECTED, INTERNAL and PRIVATE.
 */
package com.umeng.pro

@Suppress("unused")
enum class Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
