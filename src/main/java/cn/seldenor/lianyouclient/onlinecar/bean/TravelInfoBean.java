/*
 * Models a single-travel response whose data object carries the trip's dates, cities, department,
 * enterprise and two status codes, with Lombok-generated accessors.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class TravelInfoBean extends BaseRentCarBean {

    private DataBean data;

    @Data
    public static class DataBean {

        /**
         * Integer, so unset values stay null.
         */
        private Integer travelId;
        private String startDate;
        private String endDate;
        private Integer status;
        private Integer travelStatus;
        private String departureCity;
        private String destinationCity;
        private String department;
        private String enterpriseName;


    }
}
