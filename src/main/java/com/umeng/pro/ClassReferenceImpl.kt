/*
 * Wraps a Java Class as a JavaClassContainer. Equality and hash come from the class alone, so two
 * instances with different moduleName values are still equal.
 */
package com.umeng.pro

class ClassReferenceImpl(
    override val jClass: Class<*>,
    private val moduleName: String
) : JavaClassContainer {

    override fun equals(other: Any?): Boolean =
        other is ClassReferenceImpl && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String =
        jClass.toString() + " (Kotlin reflection is not available)"
}
