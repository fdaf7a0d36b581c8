/*
 * Holds a server response listing destination addresses: the inherited base response fields plus a
 * data list of DataBean records, each describing one address with its city, coordinates, ordering
 * and display details. Lombok @Data generates accessors, equals, hashCode and toString for both
 * classes.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import java.util.List;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class OlcDestAddressBean extends BaseRentCarBean {

    /**
     * data : [{"id":1,"cityId":"350521","addressTitle":"测试","sort":1,"address":"测试","lng":118.48673,"lat":24.906212,"poiId":"BV10020211","status":1,"createTime":"2019-05-28 15:45:01","updateTime":"2019-05-28 15:45:01","updater":null,"type":3}]
     */


    private List<DataBean> data;

    @Data
    public static class DataBean {
        /**
         * id : 1
         * cityId : 350521
         * addressTitle : 测试
         * sort : 1
         * address : 测试
         * lng : 118.48673
         * lat : 24.906212
         * poiId : BV10020211
         * status : 1
         * createTime : 2019-05-28 15:45:01
         * updateTime : 2019-05-28 15:45:01
         * updater : null
         * type : 3
         * distance : 3
         * adType : "R"
         */

        private int id;
        private String cityId;
        private String addressTitle;
        private int sort;
        private String address;
        private double lng;
        private double lat;
        private String poiId;
        private int status;
        private String createTime;
        private String updateTime;
        /**
         * updater is typed Object, so any value type is accepted; the sample payload shows it only
         * as null.
         */
        private Object updater;
        private int type;
        private String distance;
        private String cityCode;
        private String cityName;
        private String coupom;
        private String activityTag;
        /**
         * adType starts as "R" on every instance built with the implicit no-argument constructor,
         * and keeps that value unless a setter or deserializer overwrites it.
         */
        private String adType = "R";
    }

}
