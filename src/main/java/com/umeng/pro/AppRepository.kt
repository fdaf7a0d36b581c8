package com.umeng.pro

import cn.seldenor.modulecommon.model.bean.CheckVersionHttpBean
import cn.seldenor.modulecommon.model.bean.CommOrderListGroupBean
import com.galtenex.baselibrary.tools.AppTools
import vellanix.ezcx.net.apublic.base.AppContext

class AppRepository : OrderApi {

    private object SingletonHolder {
        val instance = AppRepository()
    }

    companion object {
        val instance: AppRepository
            get() = AppRepository.SingletonHolder.instance
    }

    private val service: ApiService

    init {
        service = ServiceFactory.create(ApiService::class.java)
    }

    /**
     * 检测版本
     */
    fun checkUpdate(): DataStream<CheckVersionHttpBean> {
        val version = AppTools.getVersionCode(AppContext.INSTANCE)
        val params = mapOf("client_type" to 1, "app_type" to 0, "version_code" to version)
        return service.checkUpdate(RequestBodyFactory.create(params))
                .compose(ResponseMapper.transformer())
    }

    /**
     * 下载apk
     */
    fun downloadApk(
            url: String,
            downloadListener: DownloadListener2
    ) {

        val okHttpClient = HttpClient.Builder()
                .addInterceptor(ProgressInterceptor(downloadListener))
                .build()
        val request = HttpRequest.RequestBuilder()
                .url(url)
                .build()
        val call = okHttpClient.newCall(request)
        call.enqueue(DownloadCallback())
    }


    override fun getCommOrderList(byNo: Int, pageSize: Int, serviceType: Int): DataStream<CommOrderListGroupBean> {
        val uid = PrefsUtil.getString2("uid", "")
        val token = PrefsUtil.getString2("token", "")
        val params = mapOf("uid" to uid, "token" to token, "by_no" to byNo, "is_driver" to 0, "service_type" to serviceType)
        return service.commOrderList(RequestBodyFactory.create(params))
                .compose(ResponseMapper.transformer())
                .map(OrderListMapper)
    }

}
