package com.umeng.pro

/**
 * View side of a paged list (used with [dn]).
 */
interface fn<T> : BaseView {
    /** a page of items arrived; page is the number that was requested */
    fun a(list: MutableList<T>, page: Int)

    /** the requested page came back empty */
    fun d()

    /** loading a further page failed */
    fun f()

    /** page 1 is about to replace the list */
    fun h()

    /** the request finished: stop the refresh indicator */
    fun k()
}
