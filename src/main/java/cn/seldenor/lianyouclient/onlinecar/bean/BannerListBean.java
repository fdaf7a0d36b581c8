/*
 * Holds a list of entries inside a BaseRentCarBean subclass; Lombok @Data on both classes
 * generates accessors, equals, hashCode and toString.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import java.util.List;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class BannerListBean extends BaseRentCarBean {

    /**
     * Stays null until set, since no empty-list default is assigned.
     */
    private List<DataBean> data;

    @Data
    public static class DataBean {
        private String id;
        private String pictureType;
        private String plate;
        private String title;
        /**
         * Declared Object like the create, update and actPictureUrl fields, so callers must check
         * the runtime type before casting.
         */
        private Object describe;
        private String pictureUrl;
        private String sort;
        private String redirectUrl;
        private String effectiveTime;
        private String status;
        private Object createTime;
        private Object createId;
        private Object updateTime;
        private Object updateId;
        private String effectiveEndTime;
        private String picDetails;
        private String thumbnail;
        private String linkh5;
        private Object actPictureUrl;
    }
}
