/*
 * Delays data loading until the fragment both has a view and is visible to the user, then calls
 * lazyLoadData once per view lifetime. onViewCreated and setUserVisibleHint each set their flag
 * and call tryLazyLoad, so loading happens on whichever of the two arrives second. onDestroyView
 * resets all three flags, so the next created and visible view loads again.
 */
package com.galtenex.baselibrary.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.umeng.pro.BasePresenter
import com.umeng.pro.BaseView
import com.umeng.pro.TimberLog

/**
 * 待懒加载的Fragment基础
 */
abstract class BaseLazyLoadFragment<T : BasePresenter<V>, V : BaseView> : BaseFragment<T, V>() {

    private var viewCreated: Boolean = false
    private var userVisible: Boolean = false
    private var dataLoaded: Boolean = false

    private var rootView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The first inflated view is cached and returned on later calls, so BaseFragment's
        // initView, presenter creation and initData run only once per instance.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState)
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCreated = false
        userVisible = false
        dataLoaded = false
        // The cached view is removed from its old parent so that it can be returned again and
        // added to a new container.
        rootView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        tryLazyLoad()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            userVisible = true
            tryLazyLoad()
        } else {
            userVisible = false
        }
    }

    private fun tryLazyLoad() {
        // For example, a visible hint that arrives before the view exists sets only userVisible.
        // onViewCreated then finds all conditions met and loads.
        if (viewCreated && userVisible && !dataLoaded) {
            // 请求数据
            TimberLog.i("${BaseLazyLoadFragment::class.java}[start lazy load data]")
            lazyLoadData()
            dataLoaded = true
        }
    }

    /**
     * 懒加载数据
     */
    protected abstract fun lazyLoadData()

}
