/*
 * Helpers that build one-entry maps and size hash maps.
 */
package com.umeng.pro

import java.util.Collections

fun <K, V> pairToMap(pair: n60<K, V>): Map<K, V> =
        Collections.singletonMap(pair.first, pair.second)

/**
 * Throws NoSuchElementException when the map is empty.
 */
fun <K, V> Map<out K, V>.toSingletonMap(): Map<K, V> { // 取首个元素
  val entry = entries.iterator().next()
  return Collections.singletonMap(entry.key, entry.value)
}

/**
 * Capacity for load factor 0.75: 12 gives 12/0.75+1 = 17, 2 gives 3, and negative sizes come back
 * unchanged.
 */
fun hashCapacity(expectedSize: Int): Int {
  if (expectedSize < 0) return expectedSize
  return if (expectedSize < 3)
    expectedSize + 1
  else if (expectedSize < 1 shl 30)
    (expectedSize / 0.75F + 1.0F).toInt()
  else
    Integer.MAX_VALUE
}
