/*
 * Maps an oa0 lazily: each iterator wraps a fresh source iterator and transforms an element only
 * when next is called.
 */
package com.umeng.pro

internal class TransformingSequence<T, R>
constructor(private val sequence: oa0<T>, private val transformer: s80<T, R>) : oa0<R> {
  override fun iterator() : Iterator<R> = object : Iterator<R> {
    private val sourceIterator = sequence.iterator()
    override fun next() : R = transformer(sourceIterator.next())
    override fun hasNext() : Boolean = sourceIterator.hasNext()
  }
}
