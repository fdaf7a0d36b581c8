/*
 * Models a response that extends the shared rent-car base bean and carries a list of city records;
 * Lombok's @Data on both classes generates accessors, equals, hashCode and toString.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import java.util.List;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class AllOpenCityBean extends BaseRentCarBean {


    private List<DataBean> data;

    @Data
    public static class DataBean {

        private Integer id;
        private String cityName;
        private Integer parentId;
        private Integer operateAreaId;
        private String shortName;
        private Integer depth;
        private String cityCode;
        private String zipCode;
        private String mergerName;
        /**
         * Coordinates are kept as strings, not numbers.
         */
        private String longitude;
        private String latitude;
        private String pinyin;
        private Integer isUse;
    }
}
