/*
 * Declares one invoke that takes an accumulator and an element and returns an R.
 */
package com.umeng.pro

interface FoldOperation<T, E, R> {
  fun invoke(acc: T, element: E): R
}
