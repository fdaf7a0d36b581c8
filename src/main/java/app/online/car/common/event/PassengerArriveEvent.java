package app.online.car.common.event;

import cn.seldenor.lianyouclient.onlinecar.socket.bean.PassengerArriveCarBean;

/**
 * EventBus event of the online-car trip: the passenger is in the car, the trip has started. It
 * carries the socket message it came from; the trip screens only reload the order when it arrives.
 */
public class PassengerArriveEvent {
    private final PassengerArriveCarBean bean;

    public PassengerArriveEvent(PassengerArriveCarBean bean) {
        this.bean = bean;
    }
}
