/*
 * Gives fragments the same presenter setup as BaseActivity. onCreateView inflates the layout, runs
 * initView, creates and attaches the presenter, then runs initData. Loading dialogs, loading
 * messages and icon toasts go to the host when it is a BaseActivity. Otherwise they use a
 * fragment-owned dialog in childFragmentManager or an async toast. Each of these methods returns
 * early when the fragment has no host activity.
 */
package com.galtenex.baselibrary.base

import android.os.Bundle
import android.support.v4.app.Fragment
import android.arch.lifecycle.LifecycleOwner
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galtenex.baselibrary.tools.ToastUtils
import com.galtenex.baselibrary.widget.CustomLoadingDialogFragment
import com.umeng.pro.BasePresenter
import com.umeng.pro.BaseView
import io.reactivex.disposables.CompositeDisposable

/**
 * 基础Fragment
 */
abstract class BaseFragment<T : BasePresenter<V>, V : BaseView> : Fragment(), BaseView {


    protected var presenter: T? = null
        private set

    /**
     * loading对话框
     */
    private val loadingDialog by lazy { CustomLoadingDialogFragment.newInstance() }

    /**
     * 管理toast的订阅
     */
    private val mToastDisables by lazy { CompositeDisposable() }


    /**
     * 提供该Fragment对应的Layout Id
     */
    protected abstract fun getViewLayoutId(): Int

    /**
     * 初始化页面视图
     */
    protected abstract fun initView(view: View, savedInstanceState: Bundle?)

    /**
     * 初始化页面数据
     */
    protected abstract fun initData()

    /**
     * 创建该fragment的Presenter
     */
    protected abstract fun createPresenter(): T?

    /**
     * 填充fragment的布局
     */
    protected fun inflateContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getViewLayoutId(), container, false)
    }

    open fun showLoadingDialog(msg: String) {
        val activity = activity ?: return
        // Forwarding to a BaseActivity host reuses that activity's single dialog, so the fragment
        // and its host never show two loading dialogs at once.
        if (activity is BaseActivity<*, *>) {
            activity.showLoadingDialog(msg)
            return
        } else {
            if (!loadingDialog.isAdded) {
                loadingDialog.setMessage(msg)
                loadingDialog.showAllowingStateLoss(childFragmentManager, "fragment_loadingDialogFragment")
            }
        }
    }

    override fun hideLoadingDialog() {
        val activity = activity ?: return
        if (activity is BaseActivity<*, *>) {
            activity.hideLoadingDialog()
            return
        } else {
            if (loadingDialog.isAdded) {
                loadingDialog.dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflateContentView(inflater, container)
        initView(contentView, savedInstanceState)
        // The presenter is created after initView, so initView cannot use it. initData runs after
        // the presenter is attached and can.
        presenter = createPresenter()
        presenter?.apply {
            attachView((this@BaseFragment) as V)
            bindLifecycle(this@BaseFragment as LifecycleOwner)
        }
        initData()
        return contentView
    }

    override fun showIconToast(iconRes: Int, msg: String) {
        val activity = activity ?: return
        if (activity is BaseActivity<*, *>) {
            activity.showIconToast(iconRes, msg)
        } else {
            // Outside a BaseActivity host, the toast goes through showToastAsync, and no
            // disposable is kept for it here.
            ToastUtils.showToastAsync(activity, iconRes, msg)
        }
    }

    override fun showLoadingMessage(msgId: Int) {
        val activity = activity ?: return
        if (activity is BaseActivity<*, *>) {
            activity.showLoadingMessage(msgId)
            return
        } else {
            // This calls this fragment's own showLoadingDialog, which falls back to the child
            // dialog.
            showLoadingDialog(getString(msgId))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
