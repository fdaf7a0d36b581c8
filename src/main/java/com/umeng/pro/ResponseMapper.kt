/*
 * Builds a ResponseTransformer from two parts: a mapper that unwraps each BaseJsonBean response,
 * and a consumer that turns failures into user feedback. The mapper either passes the bean through
 * unchanged or AES-decrypts its privDecrypts string and parses the result into the same class. It
 * records which of these paths ran in EncryptConfig.isEncrypt. A status other than 200 becomes an
 * ApiException. The consumer picks a toast, a login redirect, a debug log or nothing, based on the
 * exception type and, for ApiException, on its error code.
 */
package com.umeng.pro

import android.util.Log
import cn.seldenor.modulecommon.R
import com.galtenex.baselibrary.model.bean.BaseJsonBean
import com.galtenex.baselibrary.tools.ToastUtils
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import vellanix.ezcx.net.apublic.base.AppContext as BaseApplication
import vellanix.ezcx.net.apublic.utils.AesCipher
import vellanix.ezcx.net.apublic.utils.EncryptConfig
import vellanix.ezcx.net.apublic.utils.JsonUtil
import retrofit2.HttpException

fun <T : BaseJsonBean> createResponseTransformer(): ResponseTransformer<T> =
    ResponseTransformer<T>(Function<T, Observable<T>> {

        // A null privDecrypts counts as empty, so the bean is used exactly as it was parsed.
        val json = it.privDecrypts ?: ""

        val model: BaseJsonBean

        // EncryptConfig.isEncrypt is overwritten on every response, so it reflects only the latest
        // one.
        if (json.isEmpty()) {
            EncryptConfig.isEncrypt = false
            model = it
        } else {
            verbose(
                "GlobalHttpErrorHelper",
                "==============AES"
            )
            val decrypted = AesCipher.getInstance().decrypt(json, "AES_KEY_PLACEHOLDER".toByteArray())
            EncryptConfig.isEncrypt = true
            // The decrypted JSON is parsed into the runtime class of the incoming bean, so the
            // result keeps the caller's type T.
            model = JsonUtil.fromJson(decrypted, it.javaClass)
        }
        // Any status other than 200, such as 404 or 500, ends the stream here, carrying the
        // server's error_desc.
        if (model.status != 200) {
            throw ApiException(model.status, model.error_desc)
        }
        info("okhttp", "API result-------------->$model")
        @Suppress("UNCHECKED_CAST")
        Observable.just(model as T)

    }, Consumer<Throwable> {
        if (it is ApiException) {
            // Codes 11 and 16 show the server message and open login. -1 shows a fixed
            // unknown-parameter text. 7, 137, 144 and 177 are only logged at debug level. 53 is
            // ignored. Any other code shows its server message.
            when (val error = it.errorCode) {
                11, 16 -> {
                    ToastUtils.showToast(BaseApplication.INSTANCE.applicationContext, R.drawable.icon_toast_fail, it.errorMsg)
                    AppRouters.loginModuleRouter.login(BaseApplication.INSTANCE)
                }
                -1 -> ToastUtils.showToastWithResource(BaseApplication.INSTANCE.applicationContext, R.drawable.icon_toast_fail, R.string.msg_error_params_un_know)
                7, 137, 144, 177 ->
                    debug(
                        "GlobalHttpErrorHelper",
                        "errorCode : {$error}, msg : {${it.errorMsg}}"
                    )
                53 -> {
                }
                else -> ToastUtils.showToast(BaseApplication.INSTANCE.applicationContext, R.drawable.icon_toast_fail, it.errorMsg)
            }
        } else if (it is HttpException) {
            // HTTP-level failures log the status code and reason, then show the generic
            // network-error toast.
            debug("okhttp", "http status code: ${(it as HttpException).code()}" + "errMsg: ${(it as HttpException).message()}")
            ToastUtils.showToastWithResource(BaseApplication.INSTANCE.applicationContext, R.drawable.icon_toast_fail, R.string.msg_dialog_net_error)
        } else if (it is UnknownHostException) {
            debug("okhttp", it.message.toString())
            ToastUtils.showToastWithResource(BaseApplication.INSTANCE.applicationContext, R.drawable.icon_toast_fail, R.string.msg_error_host_un_know)
        } else if (it is SocketTimeoutException || it is TimeoutException) {
            // Socket timeouts and general timeouts both log the full stack trace before showing
            // the timeout toast.
            debug("okhttp", Log.getStackTraceString(it))
            ToastUtils.showToastWithResource(BaseApplication.INSTANCE.applicationContext, R.drawable.icon_toast_fail, R.string.msg_error_net_timeout)
        } else {
            // Any other throwable type gets the generic network-error toast.
            ToastUtils.showToastWithResource(BaseApplication.INSTANCE.applicationContext, R.drawable.icon_toast_fail, R.string.msg_dialog_net_error)
        }
    })
