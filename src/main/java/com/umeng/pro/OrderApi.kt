/*
 * Order list contract implemented by AppRepository; callers omitting arguments get byNo 1,
 * pageSize 10, serviceType 0.
 */
package com.umeng.pro

import io.reactivex.Observable

import cn.seldenor.modulecommon.model.bean.CommOrderListGroupBean

interface OrderApi {

    fun getCommOrderList(
            byNo: Int = 1,
            pageSize: Int = 10,
            serviceType: Int = 0
    ): Observable<CommOrderListGroupBean>

}
