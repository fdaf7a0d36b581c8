/*
 * Lazily built singleton that creates ApiService once and exposes its calls as Observables.
 * checkUpdate and getCommOrderList each build a parameter map, turn it into a request body with
 * RequestJsonUtil, call the service and apply createResponseTransformer; the order list is then
 * unwrapped by OrderListMapper. downloadApk skips the service and runs its own OkHttp call.
 */
package com.umeng.pro

import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.Request
import vellanix.ezcx.net.apublic.utils.RequestJsonUtil

import cn.seldenor.modulecommon.model.bean.CheckVersionHttpBean
import cn.seldenor.modulecommon.model.bean.CommOrderListGroupBean
import com.galtenex.baselibrary.tools.AppTools
import vellanix.ezcx.net.apublic.base.AppContext

class AppRepository : OrderApi {

    /**
     * The nested object is initialized only on the first read of instance, and JVM class
     * initialization runs once, so a single AppRepository is created lazily.
     */
    private object SingletonHolder {
        val instance = AppRepository()
    }

    companion object {
        val instance: AppRepository
            get() = AppRepository.SingletonHolder.instance
    }

    private val service: ApiService

    init {
        service = create(ApiService::class.java)
    }

    /**
     * 检测版本
     */
    fun checkUpdate(): Observable<CheckVersionHttpBean> {
        val version = AppTools.getVersionCode(AppContext.INSTANCE)
        // For example, an installed version code of 12 yields client_type 1, app_type 0,
        // version_code 12.
        val params = mapOf("client_type" to 1, "app_type" to 0, "version_code" to version)
        return service.checkUpdate(RequestJsonUtil.getRequestBody(params))
                .compose(createResponseTransformer())
    }

    /**
     * 下载apk
     */
    fun downloadApk(
            url: String,
            downloadListener: DownloadListener2
    ) {

        // A fresh client per call binds the ProgressInterceptor to this download's listener; the
        // call is enqueued asynchronously and DownloadCallback handles the body.
        val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(ProgressInterceptor(downloadListener))
                .build()
        val request = Request.Builder()
                .url(url)
                .build()
        val call = okHttpClient.newCall(request)
        call.enqueue(DownloadCallback())
    }


    override fun getCommOrderList(byNo: Int, pageSize: Int, serviceType: Int): Observable<CommOrderListGroupBean> {
        val uid = PrefsUtil.getString2("uid", "")
        val token = PrefsUtil.getString2("token", "")
        // is_driver is always sent as 0, while byNo and serviceType pass through from the caller.
        val params = mapOf("uid" to uid, "token" to token, "by_no" to byNo, "is_driver" to 0, "service_type" to serviceType)
        return service.orderList(RequestJsonUtil.getRequestBody(params))
                .compose(createResponseTransformer())
                .map(OrderListMapper)
    }

}
