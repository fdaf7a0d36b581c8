package com.umeng.pro

import cn.seldenor.modulecommon.model.bean.CheckVersionHttpBean
import cn.seldenor.modulecommon.model.bean.CommOrderListHttpBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit endpoints; each POSTs params as the JSON body, relative to the base URL.
 */
interface ApiService {

    @POST("order/orderlist")
    fun orderList(@Body params: ApiRequestParams): RxResponse<CommOrderListHttpBean>


    @POST("version/checkUpdate")
    fun checkUpdate(@Body params: ApiRequestParams): RxResponse<CheckVersionHttpBean>
}
