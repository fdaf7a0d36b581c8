package app.online.car.common.event;

import cn.seldenor.lianyouclient.onlinecar.socket.bean.PassengerArriveDestinationBean;

/**
 * EventBus event of the online-car trip: the car has reached the destination. It carries the
 * socket message it came from; the trip screens only reload the order when it arrives.
 */
public class ArriveDestinationEvent {
    private final PassengerArriveDestinationBean bean;

    public ArriveDestinationEvent(PassengerArriveDestinationBean bean) {
        this.bean = bean;
    }
}
