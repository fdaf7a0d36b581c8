package com.galtenex.baselibrary.model.bean

/**
 * One page of a list reply: the page's items and the total number of items on the server.
 */
class ResultJsonArrayInfo<T> {
    var data: MutableList<T>? = null
    var count: Int = 0
}
