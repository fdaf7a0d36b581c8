/*
 * Declares an interface that adds no members to AnnotatedBase.
 */
package com.umeng.pro

@Suppress("unused")
interface Annotated : AnnotatedBase
