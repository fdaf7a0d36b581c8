/*
 * A sentinel object that both lazy implementations compare against to mark a value that has not
 * been computed yet.
 */
package com.umeng.pro

object UninitializedValue
