/*
 * Models a travel-list response whose data is a list of trip entries, each holding its fields as
 * strings with Lombok-generated accessors.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class TravelListBean extends BaseRentCarBean {

    private List<DataBean> data;

    /**
     * Serializable, so a single entry can be written with Java serialization apart from the
     * response.
     */
    @Data
    public static class DataBean implements Serializable {

        private String travelId;
        private String travelName;
        private String startDate;
        private String endDate;
        private String status;
        private String travelStatus;
        private String departureCity;
        private String destinationCity;
        private String department;
        private String enterpriseName;
        private String tripUuid;
    }
}
