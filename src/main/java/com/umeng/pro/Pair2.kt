/*
 * Serializable immutable pair whose toString gives "(first, second)", for example "(1, a)".
 */
package com.umeng.pro

import java.io.Serializable

/**
 * 二元元组
 */
data class Pair2<out A, out B>(val first: A, val second: B) : Serializable {

    override fun toString(): String = "($first, $second)"

}
