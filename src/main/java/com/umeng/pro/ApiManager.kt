/*
 * Each OA-driver call builds a JSON body from the user's uid and token plus its own fields and
 * posts it through the ApiService proxy. The reply goes through createResponseTransformer before
 * it reaches the subscriber. The request runs on the io scheduler. One shared instance is made on
 * the first getInstance().
 */
package com.umeng.pro

import cn.seldenor.yueyun.ridesharing.bean.OaDriverAuthStatusBean
import com.galtenex.baselibrary.model.bean.BaseJsonBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import vellanix.ezcx.net.apublic.utils.RequestJsonUtil

/**
 * The OA-driver calls of the ride-sharing server (ApiService), signed with the stored uid and
 * token. Answers arrive on the main thread; a status other than 200 becomes an ApiException.
 */
class ApiManager private constructor() {

    private val service: ApiService = create(ApiService::class.java)

    companion object {
        // Kotlin's default lazy is synchronized, so concurrent first calls still get the same
        // ApiManager.
        private val manager: ApiManager by lazy { ApiManager() }

        @JvmStatic
        fun getInstance(): ApiManager = manager
    }

    /**
     * uid and token are read again on every call, so a new login is used at once. A param named
     * uid or token would replace them, since the right-hand map wins in plus. For example,
     * signed("licence_plate" to "A1") gives uid, token and licence_plate.
     */
    private fun signed(vararg params: Pair<String, Any?>): Map<String, Any?> =
            mapOf("uid" to getString2("uid", ""), "token" to getString2("token", "")) + params

    fun submitDriverAudit(carNumber: String, realName: String, carType: String): Observable<BaseJsonBean> =
            service.submitDriverAudit(RequestJsonUtil.getRequestBody(signed(
                    "licence_plate" to carNumber, "real_name" to realName, "vehicle_brand" to carType)))
                    .compose(createResponseTransformer())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    fun getOaDriverAuthStatus(): Observable<OaDriverAuthStatusBean> =
            service.oaDriverAuthStatus(RequestJsonUtil.getRequestBody(signed()))
                    .compose(createResponseTransformer())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
}
