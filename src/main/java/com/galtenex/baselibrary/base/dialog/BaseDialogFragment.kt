/*
 * Provides an abstract dialog fragment that inflates a subclass layout with no title and can be
 * shown even after the host has saved its state. showAllowingStateLoss sets DialogFragment's
 * private mDismissed and mShownByMe flags by reflection, as the framework's show() does. It then
 * adds itself in a transaction committed with commitAllowingStateLoss. If a field lookup or write
 * fails, the error is logged and the transaction still runs.
 */
package com.galtenex.baselibrary.base.dialog

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.umeng.pro.Logger
import java.util.Arrays

abstract class BaseDialogFragment : DialogFragment() {

    private var viewCache: HashMap<Int, View>? = null

    /**
     * 初始化布局
     * @param view
     */
    protected abstract fun initView(view: View)

    /**
     * 显示 Dialog
     * @param fm FragmentManager
     * @param tag String
     */
    fun showAllowingStateLoss(fm: FragmentManager, tag: String) {

        // 状态字段声明在 DialogFragment 中，子类上查不到
        val mClass = DialogFragment::class.java

        try {
            // Clearing mDismissed marks the dialog as live again, so a later dismiss is processed.
            val dismissed = mClass.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed.set(this, false)
        } catch (e: NoSuchFieldException) {
            Logger.error(Arrays.toString(e.stackTrace))
        } catch (e: IllegalAccessException) {
            Logger.error(Arrays.toString(e.stackTrace))
        }

        try {
            // Setting mShownByMe lets a later dismiss remove this fragment through its own
            // transaction.
            val shown = mClass.getDeclaredField("mShownByMe")
            shown.isAccessible = true
            shown.set(this, true)
        } catch (e: NoSuchFieldException) {
            Logger.error(Arrays.toString(e.stackTrace))
        } catch (e: IllegalAccessException) {
            Logger.error(Arrays.toString(e.stackTrace))
        }

        // commitAllowingStateLoss does not throw after onSaveInstanceState, but the addition may
        // be lost if the state is restored.
        val ft = fm.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * 获取布局id
     */
    protected abstract fun getLayoutId(): Int


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // As in the bottom variant, the no-title feature must be requested before the dialog
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(getLayoutId(), container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike the bottom variant, only initView is called here, so subclasses set up listeners
        // and data themselves.
        initView(view)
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
}
