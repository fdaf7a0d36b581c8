package com.umeng.pro;

import cn.seldenor.lianyouclient.onlinecar.socket.bean.HasDriverAcceptOrderPushBean;

/**
 * EventBus event posted by SocketEventDispatcher when the socket says a driver has taken the online-car order.
 * It carries the pushed bean.
 */
public class HasDriverAcceptOrderEvent {
    private final HasDriverAcceptOrderPushBean bean;

    public HasDriverAcceptOrderEvent(HasDriverAcceptOrderPushBean bean) {
        this.bean = bean;
    }

    public HasDriverAcceptOrderPushBean getBean() {
        return bean;
    }
}
