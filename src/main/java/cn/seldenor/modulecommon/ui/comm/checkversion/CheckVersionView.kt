package cn.seldenor.modulecommon.ui.comm.checkversion

import cn.seldenor.modulecommon.model.bean.CheckVersionBean

import com.umeng.pro.BaseView

/**
 * 检测App新版本的接口
 */

interface CheckVersionView : BaseView {

    /**
     * 显示版本检测结果
     *
     * @param data 版本信息
     */
    fun showCheckVersion(data: CheckVersionBean)
}
