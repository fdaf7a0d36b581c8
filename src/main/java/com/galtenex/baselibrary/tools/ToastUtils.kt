/*
 * Shows a centered custom toast with an icon and a message, and keeps the current toast in one
 * shared field. The delayed variants show the toast on the main thread, wait on a timer, and then
 * run ToastCancelRunnable. That cancels whatever toast is current at that moment. Callers can
 * dispose the returned Disposable to stop the cancel.
 */
package com.galtenex.baselibrary.tools

import android.annotation.SuppressLint
import android.content.Context
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.v7.widget.AppCompatTextView
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import cn.galtenex.baselibrary.R
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

object ToastUtils {
    private var toast: Toast? = null

    @JvmStatic
    fun getToast(): Toast? {
        return toast
    }


    @JvmStatic
    fun showToast(context: Context, @DrawableRes imgResourceId: Int, content: String) {
        showCustomToast(context, imgResourceId, content)
    }

    private fun showCustomToast(context: Context, @DrawableRes resourceId: Int, content: String) {//第一步:创建Toast
        // The previous toast is cancelled before the field is replaced, so a new call hides the
        // old message at once.
        if (toast != null) {
            toast?.cancel()
        }
        toast = Toast(context)
        toast?.setGravity(Gravity.CENTER, 0, 0)
        //第二步:调用inflate找到自定义的布局文件
        @SuppressLint("InflateParams")
        val inflate = View.inflate(context, R.layout.toast_custom, null)
        //第三步:找到布局文件的控件,注意要加上inflate.findViewById
        val iv = inflate.findViewById(R.id.img_custom_toast_tip_icon) as ImageView
        iv.setImageResource(resourceId)//给控件设置值
        //第四步:找到布局文件的控件,注意要加上inflate.findViewById
        val tv = inflate.findViewById(R.id.tv_custom_toast_message) as AppCompatTextView
        tv.text = content//给控件设置值
        //第五步:把自定义布局的view对象,设置给toast
        toast?.view = inflate
        toast?.show()
    }

    @JvmStatic
    fun showToastAsync(context: Context, @DrawableRes iconResourceId: Int, content: String): Disposable {
        return showToastDelayed(context, iconResourceId, content, 0)
    }

    @JvmStatic
    fun showToastWithResource(context: Context, @DrawableRes resId: Int, @StringRes stringId: Int): Disposable {
        val content = context.resources.getText(stringId) as String
        return showToastDelayed(context, resId, content, 0)
    }

    @JvmStatic
    fun showToastWithResourceDuration(context: Context, @DrawableRes resId: Int, @StringRes stringId: Int, duration: Int): Disposable {
        val content = context.resources.getText(stringId) as String
        return showToastDelayed(context, resId, content, duration)
    }

    @JvmStatic
    fun showToastDelayed(context: Context, @DrawableRes resId: Int, content: String, duration: Int): Disposable {
        // The cancel acts on the shared field, not on this particular toast. If another toast is
        // shown during the delay, the newer one is cancelled.
        return Completable.fromAction { this.showToast(context, resId, content) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .andThen(createDelayTimer(duration))
                .subscribe(ToastCancelRunnable)
    }

    private fun createDelayTimer(delayType: Int): Completable {
        val delay: Int
        // Toast duration constants map to fixed milliseconds. Toast.LENGTH_SHORT is 0, so
        // showToastAsync's 0 waits 800 ms, while LENGTH_LONG (1) waits 1500 ms and 3000 waits 3000
        // ms.
        when (delayType) {
            Toast.LENGTH_SHORT -> delay = 800
            Toast.LENGTH_LONG -> delay = 1500
            // 其他值直接作为毫秒数
            else -> delay = delayType
        }
        // By default Completable.timer runs on RxJava's computation scheduler, so the cancel
        // action is invoked from that thread.
        return Completable.timer(delay.toLong(), TimeUnit.MILLISECONDS)
    }
}
