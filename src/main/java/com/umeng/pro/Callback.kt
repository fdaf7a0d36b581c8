/*
 * Generic interface with no members; LambdaBase implements it for R.
 */
package com.umeng.pro

@Suppress("unused")
interface Callback<R>
