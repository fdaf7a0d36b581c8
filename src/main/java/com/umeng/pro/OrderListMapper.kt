/*
 * RxJava mapping function that unwraps a CommOrderListHttpBean to its data field; AppRepository
 * applies it after the response transformer.
 */
package com.umeng.pro

import cn.seldenor.modulecommon.model.bean.CommOrderListGroupBean
import cn.seldenor.modulecommon.model.bean.CommOrderListHttpBean
import io.reactivex.functions.Function

internal object OrderListMapper : Function<CommOrderListHttpBean, CommOrderListGroupBean> {

    override fun apply(it: CommOrderListHttpBean): CommOrderListGroupBean {
        return it.data
    }

}
