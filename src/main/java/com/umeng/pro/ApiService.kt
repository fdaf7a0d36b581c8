package com.umeng.pro

import io.reactivex.Observable

import okhttp3.RequestBody

import cn.seldenor.modulecommon.model.bean.CheckVersionHttpBean
import cn.seldenor.modulecommon.model.bean.CommOrderListHttpBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit endpoints; each POSTs params as the JSON body, relative to the base URL.
 */
interface ApiService {

    @POST("order/orderlist")
    fun orderList(@Body params: RequestBody): Observable<CommOrderListHttpBean>


    @POST("version/checkUpdate")
    fun checkUpdate(@Body params: RequestBody): Observable<CheckVersionHttpBean>
}
