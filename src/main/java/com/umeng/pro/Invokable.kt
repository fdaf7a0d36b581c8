/*
 * A single-method interface that maps one nullable value to a nullable result.
 */
package com.umeng.pro

interface Invokable {
    fun  invoke(input:Any?):Any?
}
