/*
 * Abstract c80.b implementation that returns the key passed to its constructor.
 */
package com.umeng.pro

abstract class ContextElement(override val key: c80.c<*>) : c80.b
