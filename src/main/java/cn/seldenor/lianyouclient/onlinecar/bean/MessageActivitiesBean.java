/*
 * Holds one page of activity records: a top-level data object wraps pagination counts (total,
 * current, pageSize) and a list of records, each carrying title, picture, redirect and validity
 * fields. Lombok's @Data generates getters, setters, equals, hashCode and toString at every
 * nesting level, so no accessors are written by hand.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import java.util.List;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class MessageActivitiesBean extends BaseRentCarBean {

    private DataBean data;

    @Data
    public static class DataBean {

        private PaginationBean pagination;
        private List<RecordsBean> records;

        @Data
        public static class PaginationBean {

            private Integer total;
            private Integer current;
            private Integer pageSize;
        }

        @Data
        public static class RecordsBean {

            private String id;
            private String pictureType;
            private String plate;
            private String title;
            /**
             * Typed as Object, as are sort, linkh5, effectiveTime, the create and update times and
             * ids, so any value type fits and readers must cast before use.
             */
            private Object describe;
            private String pictureUrl;
            private Object sort;
            private String redirectUrl;
            private Object effectiveTime;
            private String status;
            private Object createTime;
            private Object createId;
            private Object updateTime;
            private Object updateId;
            private String effectiveEndTime;
            private String picDetails;
            private String thumbnail;
            private Object linkh5;
            private String actPictureUrl;
        }
    }
}
