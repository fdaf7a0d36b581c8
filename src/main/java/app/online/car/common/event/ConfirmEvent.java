package app.online.car.common.event;

import cn.seldenor.lianyouclient.onlinecar.socket.bean.DriverConfirmConstBean;

/**
 * EventBus event of the online-car trip: the driver has confirmed the fare. It carries the socket
 * message it came from; the trip screens only reload the order when it arrives.
 */
public class ConfirmEvent {
    private final DriverConfirmConstBean bean;

    public ConfirmEvent(DriverConfirmConstBean bean) {
        this.bean = bean;
    }
}
