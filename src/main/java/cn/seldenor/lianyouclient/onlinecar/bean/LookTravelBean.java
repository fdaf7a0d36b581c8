/*
 * Holds a response payload with a travel record, a list of trip entries, a residueDegree count and
 * monthlyLimit, each nested level a static class. Lombok @Data generates getters, setters, equals,
 * hashCode and toString for each level.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import java.util.List;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class LookTravelBean extends BaseRentCarBean{

    private DataBean data;

    @Data
    public static class DataBean {

        private Integer residueDegree;
        private TravelBean travel;
        /**
         * Typed as Object, so any value can be stored here and readers must check or cast it.
         */
        private Object monthlyLimit;

        @Data
        public static class TravelBean {

            private Integer id;
            private String startDate;
            private String endDate;
            private Integer status;
        }

        private List<TripListBean> tripList;

        @Data
        public static class TripListBean {

            private Integer id;
            private String departureCity;
            private String destinationCity;
            private String startDate;
            private String endDate;
            private Integer status;
        }
    }


}
