/*
 * Provides an abstract dialog fragment that pins its window to the bottom edge at full screen
 * width and adds loading and toast helpers. onCreateView inflates the subclass layout with no
 * title bar, onStart reshapes the window, and onViewCreated then runs initView, initListener and
 * initData in that order. A loading dialog is created lazily and shown through the child fragment
 * manager. Toast subscriptions live in one CompositeDisposable, which is disposed in onDestroy.
 */
package com.galtenex.baselibrary.base.dialog

import android.os.Bundle
import android.support.annotation.DrawableRes
import android.support.v4.app.DialogFragment
import android.support.v4.content.ContextCompat
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import cn.galtenex.baselibrary.R
import com.galtenex.baselibrary.tools.showToastDelayed
import com.galtenex.baselibrary.widget.CustomLoadingDialogFragment
import com.umeng.pro.BaseView
import io.reactivex.disposables.CompositeDisposable

abstract class BaseBottomDialogFragment : DialogFragment(), BaseView {

    private var viewCache: HashMap<Int, View>? = null

    /**
     * 懒加载loading
     */
    private val loadingDialog: CustomLoadingDialogFragment by lazy {
        // The loading dialog is built on first access, so fragments that never show loading never
        // create it.
        CustomLoadingDialogFragment.init()
    }

    /**
     * rx 管理器
     */
    private val disposables = CompositeDisposable()


    override fun showIconToast(@DrawableRes resId: Int, msg: String) {
        activity?.let {
            // Clearing first disposes any pending toast, so only the latest request runs; the
            // trailing 0 is passed as the delay.
            disposables.clear()
            disposables.add(it.showToastDelayed(resId, msg, 0))
        }
    }

    override fun showLoadingMessage(msgId: Int) {
        showLoading(getString(msgId))
    }

    open fun showLoading(msg: String) {
        // The isAdded check stops the same fragment instance from being added twice, so while it
        // is showing, a new message passed here is ignored.
        if (!loadingDialog.isAdded) {
            loadingDialog.showLoading(msg)
            // The dialog goes through the child fragment manager, so it is tied to this fragment
            // rather than to the activity.
            loadingDialog.showAllowingStateLoss(childFragmentManager, "fragment_loadingDialog")
        }
    }

    /**
     * 隐藏loading框
     */
    override fun hideLoadingDialog() {
        if (loadingDialog.isAdded) {
            loadingDialog.dismiss()
        }
    }

    /**
     * 初始化布局
     * @param view View
     */
    protected abstract fun initView(view: View)

    /**
     * 初始化监听并绑定事件
     */
    protected abstract fun initListener()

    /**
     * 初始化数据
     */
    protected abstract fun initData()


    /**
     * 获取布局资源id
     * @return Int
     */
    protected abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A window feature must be requested before the dialog content is set, which is why this
        // runs here and not in onStart.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog.window
        if (null != window) {
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.BOTTOM
            window.attributes = layoutParams
            // The transparent background lets the inflated layout's own shape show; activity!!
            // throws if the fragment is detached.
            window.setBackgroundDrawable(ContextCompat.getDrawable(activity!!, android.R.color.transparent))
            val dm = DisplayMetrics()
            val wm = activity!!.windowManager
            wm.defaultDisplay.getMetrics(dm)
            // The width comes from the display metrics, so on a display 1080 pixels wide the
            // dialog is 1080 pixels wide and as tall as its content.
            val width = dm.widthPixels
            val height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setLayout(width, height)
            window.setWindowAnimations(R.style.BottomDialogAnimation)
        }
    }


    /**
     * Views are bound before listeners and data, so subclasses can rely on their view references
     * in initListener and initData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initListener()
        initData()
    }

    open fun clearViewCache() {
        if (null != viewCache) {
            viewCache!!.clear()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onDestroy() {
        super.onDestroy()
        // dispose, unlike clear, makes the container dispose anything added later, so it runs only
        // once the fragment is being destroyed.
        disposables.dispose()
    }

}
