/*
 * Builds a Kotlin Pair from two values, the same as calling its constructor.
 */
package com.umeng.pro

fun <A, B> pairOf(first: A, second: B): Pair<A, B> = Pair(first, second)
