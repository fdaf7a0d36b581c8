/*
 * Adds nothing to ReflectionBaseSub1, and ReflectionBaseSub3 extends it in turn.
 */
package com.umeng.pro

internal open class ReflectionBaseSub2 : ReflectionBaseSub1()
