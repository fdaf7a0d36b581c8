package cn.seldenor.modulecommon.model.bean

import com.galtenex.baselibrary.model.bean.BaseJsonBean

/**
 * @des 版本更新 - 吐出的数据Bean类
 */
data class CheckVersionHttpBean(var data: CheckVersionBean) : BaseJsonBean()
