/*
 * Holds order and coupon summary values as public fields with no accessors; data is null until
 * assigned.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

public class RentCarMsgBean extends BaseRentCarBean {

    public DataBean data;

    public static class DataBean {

        public boolean mineVehicleOrderStatus;
        public boolean couponState;
        public int couponValues;
        public int mineVehicleOrderNum;
    }
}
