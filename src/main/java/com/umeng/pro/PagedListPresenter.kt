package com.umeng.pro

import com.galtenex.baselibrary.model.bean.ResultJsonArrayInfo

/**
 * Presenter side of a paged list: keeps the last loaded page and the server's total, which the
 * view's load-more listener reads through currentPage() and totalCount(); pageSize() is the page size
 * asked of the server.
 */
abstract class PagedListPresenter<T, V : PagedListView<T>> : BasePresenter<V>() {

    private var page = 1

    private var total = 0

    /** current page number (1 before anything is loaded) */
    fun currentPage(): Int = page

    /** total number of items on the server */
    fun totalCount(): Int = total

    /** items per page */
    fun pageSize(): Int = PAGE_SIZE

    /**
     * Records a loaded page and hands it to the view: empty pages go to showEmptyPage(), others to
     * showPage(list, page).
     */
    fun onPageLoaded(info: ResultJsonArrayInfo<T>, page: Int) {
        val view = getView() ?: return
        view.stopRefreshing()
        this.page = page
        total = info.count
        val data = info.data
        if (data.isNullOrEmpty()) {
            view.showEmptyPage()
        } else {
            if (page == 1) {
                view.onFirstPage()
            }
            view.showPage(data, page)
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
