package com.umeng.pro;

import cn.seldenor.lianyouclient.onlinecar.bean.TravelListBean;

/**
 * EventBus event: the user picked a business-trip order. OlcOutOrderDetailsAty posts it;
 * OnLineCarFragment takes the trip ids and dates from it, and BusinessTripActivity and
 * OutOrderActivity close on it.
 */
public class BusinessTripSelectedEvent {
    private final TravelListBean.DataBean travel;

    public BusinessTripSelectedEvent(TravelListBean.DataBean travel) {
        this.travel = travel;
    }

    /** The chosen business-trip order. */
    public TravelListBean.DataBean getTravel() {
        return travel;
    }
}
