package com.umeng.pro

import com.galtenex.baselibrary.model.bean.ResultJsonArrayInfo

/**
 * Presenter side of a paged list: keeps the last loaded page and the server's total, which the
 * view's load-more listener reads through f() and g(); e() is the page size asked of the server.
 */
abstract class dn<T, V : fn<T>> : BasePresenter<V>() {

    private var page = 1

    private var total = 0

    /** current page number (1 before anything is loaded) */
    fun f(): Int = page

    /** total number of items on the server */
    fun g(): Int = total

    /** items per page */
    fun e(): Int = PAGE_SIZE

    /**
     * Records a loaded page and hands it to the view: empty pages go to d(), others to a(list, page).
     */
    fun a(info: ResultJsonArrayInfo<T>, page: Int) {
        val view = d() ?: return
        view.k()
        this.page = page
        total = info.count
        val data = info.data
        if (data.isNullOrEmpty()) {
            view.d()
        } else {
            if (page == 1) {
                view.h()
            }
            view.a(data, page)
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
