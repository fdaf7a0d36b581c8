package com.umeng.pro

/**
 * View side of a paged list (used with [PagedListPresenter]).
 */
interface PagedListView<T> : BaseView {
    /** a page of items arrived; page is the number that was requested */
    fun showPage(list: MutableList<T>, page: Int)

    /** the requested page came back empty */
    fun showEmptyPage()

    /** loading a further page failed */
    fun showLoadMoreError()

    /** page 1 is about to replace the list */
    fun onFirstPage()

    /** the request finished: stop the refresh indicator */
    fun stopRefreshing()
}
