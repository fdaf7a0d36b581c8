package cn.seldenor.modulecommon.ui.comm.checkversion

import cn.seldenor.modulecommon.model.bean.CheckVersionHttpBean

import com.umeng.pro.cn_2
import com.umeng.pro.lb
import com.umeng.pro.us

/**
 * 检测新的App版本presenter
 */

open class CheckVersionPresenter<V : CheckVersionView> : cn_2<V>() {


    /**
     * 版本检测接口
     */
    protected val checkVersionSource: us<CheckVersionHttpBean>
        get() = lb.b_3.a().a()

}
