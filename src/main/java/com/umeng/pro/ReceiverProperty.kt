/*
 * Property interface whose value needs a receiver T; both the property and its getter are also
 * one-argument functions from T to V.
 */
package com.umeng.pro

@Suppress("unused")
interface ReceiverProperty<in T, out V> : PropertyBase<V>, SingleArgFunction<T, V> {

    interface Getter<in T, out V> : PropertyBase.Getter<V>, SingleArgFunction<T, V>

    val getter: Getter<T, V>

    fun get(receiver: T): V

    fun getDelegate(receiver: T): Any

}
