/*
 * An empty open internal class at the root of the ReflectionBaseSub chain.
 */
package com.umeng.pro

internal open class ReflectionBase
