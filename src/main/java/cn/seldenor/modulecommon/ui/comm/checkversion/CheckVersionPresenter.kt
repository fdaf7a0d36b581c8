package cn.seldenor.modulecommon.ui.comm.checkversion

import cn.seldenor.modulecommon.model.bean.CheckVersionHttpBean

import com.umeng.pro.cn_2
import com.umeng.pro.AppRepository
import io.reactivex.Observable

/**
 * 检测新的App版本presenter
 */

open class CheckVersionPresenter<V : CheckVersionView> : cn_2<V>() {


    /**
     * 版本检测接口
     */
    protected val checkVersionSource: Observable<CheckVersionHttpBean>
        get() = AppRepository.instance.checkUpdate()

}
