package cn.seldenor.modulecommon.model.bean

import com.galtenex.baselibrary.model.bean.BaseJsonBean

/**
 * Description: <CommOrderListHttpBean><br>
 */
data class CommOrderListHttpBean(
    var data: CommOrderListGroupBean
) : BaseJsonBean()
