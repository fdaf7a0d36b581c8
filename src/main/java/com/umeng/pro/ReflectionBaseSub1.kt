/*
 * An empty open subclass of ReflectionBase, which ReflectionBaseSub2 extends in turn.
 */
package com.umeng.pro

internal open class ReflectionBaseSub1 : ReflectionBase()
