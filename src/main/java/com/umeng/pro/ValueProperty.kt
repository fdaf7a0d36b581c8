/*
 * Receiver-less property interface: the property and its getter produce V with no arguments.
 */
package com.umeng.pro

@Suppress("unused")
interface ValueProperty<out V> : PropertyBase<V>, NoArgFunction<V> {

    interface Getter<out V> : PropertyBase.Getter<V>, NoArgFunction<V>

    val getter: Getter<V>

    val delegate: Any
    fun get(): V

}
