/*
 * Serializable abstract Callback carrying an arity, rendered as text by LambdaRenderer.
 */
package com.umeng.pro

import java.io.Serializable

@Suppress("unused")
abstract class LambdaBase<R>(open val arity: Int) : Callback<R>, Serializable {

    override fun toString(): String = LambdaRenderer.renderLambdaToString(this)

}
