/*
 * Declares an interface with no members, usable only as a type.
 */
package com.umeng.pro

@Suppress("unused")
interface Marker2
