/*
 * An open internal class with no members, which other classes can extend.
 */
package com.umeng.pro

internal open class EmptyHolder
