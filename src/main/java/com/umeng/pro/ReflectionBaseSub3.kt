/*
 * The deepest empty class in the ReflectionBase chain, still open to subclassing.
 */
package com.umeng.pro

internal open class ReflectionBaseSub3 : ReflectionBaseSub2()
