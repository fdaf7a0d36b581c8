package cn.seldenor.modulecommon.ui.comm.checkversion

import cn.seldenor.modulecommon.model.bean.CheckVersionHttpBean

import com.umeng.pro.BasePresenter
import com.umeng.pro.AppRepository
import io.reactivex.Observable

/**
 * 检测新的App版本presenter
 */

open class CheckVersionPresenter<V : CheckVersionView> : BasePresenter<V>() {


    /**
     * 版本检测接口
     */
    protected val checkVersionSource: Observable<CheckVersionHttpBean>
        get() = AppRepository.instance.checkUpdate()

}
