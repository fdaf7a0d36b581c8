package app.online.car.common.event;

import cn.seldenor.lianyouclient.onlinecar.socket.bean.DriverWaitPassengerBean;

/**
 * EventBus event of the online-car trip: the driver has arrived and waits for the passenger. It
 * carries the socket message it came from; the trip screens only reload the order when it arrives.
 */
public class WaitPassengerEvent {
    private final DriverWaitPassengerBean bean;

    public WaitPassengerEvent(DriverWaitPassengerBean bean) {
        this.bean = bean;
    }
}
