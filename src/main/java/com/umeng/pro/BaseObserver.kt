package com.umeng.pro

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observer for the presenters of the Kotlin screens: it closes the view's loading dialog when the
 * call ends and shows the failure text; subclasses handle the answer in onSuccess.
 */
open class BaseObserver<T : Any>(private val view: BaseView?) : Observer<T> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T) {
        onSuccess(t)
    }

    open fun onSuccess(t: T) {
        view?.dismissLoading()
    }

    override fun onError(e: Throwable) {
        view?.dismissLoading()
        val msg = (e as? ApiException)?.errorMsg ?: e.message
        if (!msg.isNullOrEmpty()) {
            view?.showToast(cn.seldenor.modulecommon.R.drawable.icon_toast_fail, msg)
        }
    }

    override fun onComplete() {
        view?.dismissLoading()
    }
}
