package com.umeng.pro

import cn.seldenor.modulecommon.model.bean.CommOrderListGroupBean
import cn.seldenor.modulecommon.model.bean.CommOrderListHttpBean

internal object OrderListMapper : MapFunction<CommOrderListHttpBean, CommOrderListGroupBean> {

    override fun apply(it: CommOrderListHttpBean): CommOrderListGroupBean {
        return it.data
    }

}
