package cn.seldenor.modulecommon.ui.comm.orderlist

import cn.seldenor.modulecommon.model.bean.CommOrderListBean
import cn.seldenor.modulecommon.model.bean.CommOrderListGroupBean
import com.galtenex.baselibrary.model.bean.ResultJsonArrayInfo
import com.umeng.pro.PagedListPresenter
import com.umeng.pro.AppRepository
import io.reactivex.functions.Consumer

class CommOrderListPresenter : PagedListPresenter<CommOrderListBean, CommOrderListView>() {
    /**
     * Requests the page with type 0 and maps the reply to ResultJsonArrayInfo. The list goes to
     * getView()?.showPage together with the page, and errors go to ThrowableConsumer.
     */
    fun loadOrders(page: Int) {
        AppRepository.instance
            .getCommOrderList(page, serviceType = 0)
            .map { groupBean: CommOrderListGroupBean ->
                this.toResultInfo(groupBean)
            }
            .compose(ioToMain())
            .`as`(autoDisposeConverter()!!)
            .subscribe(Consumer { list ->
                onPageLoaded(list, page)
            }, ThrowableConsumer.instance)
    }

    /**
     * The group's orders become data and its total becomes count.
     */
    private fun toResultInfo(bean: CommOrderListGroupBean): ResultJsonArrayInfo<CommOrderListBean> {
        val info = ResultJsonArrayInfo<CommOrderListBean>()
        info.data = bean.orders
        info.count = bean.total
        return info
    }
}
