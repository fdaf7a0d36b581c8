package com.umeng.pro

import io.reactivex.Observable

import okhttp3.RequestBody

import cn.seldenor.modulecommon.model.bean.CheckVersionHttpBean
import cn.seldenor.modulecommon.model.bean.CommOrderListHttpBean
import cn.seldenor.yueyun.ridesharing.bean.OaDriverAuthStatusBean
import com.galtenex.baselibrary.model.bean.BaseJsonBean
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

    /** OA driver: submit plate, owner name and car type for audit. */
    @POST("user/oadriveraudit")
    fun submitDriverAudit(@Body params: RequestBody): Observable<BaseJsonBean>

    /** OA driver: the audit status of the signed-in user. */
    @POST("user/oadriverauthstatus")
    fun oaDriverAuthStatus(@Body params: RequestBody): Observable<OaDriverAuthStatusBean>
}
