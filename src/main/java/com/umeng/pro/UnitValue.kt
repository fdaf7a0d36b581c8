/*
 * A singleton whose string form matches kotlin.Unit, though it is a separate object.
 */
package com.umeng.pro

object UnitValue {
    override fun toString(): String = "kotlin.Unit"
}
