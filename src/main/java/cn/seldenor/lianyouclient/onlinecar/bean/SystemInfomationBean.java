/*
 * Models a paged message-list response, where data carries pagination counters and a list of
 * records. Lombok generates accessors for every class. Records get only getters and setters, so
 * they keep identity-based equals and hashCode.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import java.io.File;
import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class SystemInfomationBean extends BaseRentCarBean {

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

        @Getter
        @Setter
        public static class RecordsBean {
            /**
             * Marked transient, so serializers that honour the modifier skip it.
             */
            private transient File avatar; //显示在消息列表的用户头像
            private String content; //消息内容摘要
            private Integer id;
            private String imgurl;
            private Integer isEnable;
            private Integer isReaded;
            private String name;
            private Object orderId;
            private Long pushTime;
            private Integer serviceType;
            private Integer type;
            private Object title;
            private String url;

            /**
             * Primitive, so it defaults to 0 rather than null.
             */
            private int unReadCount;

            private String targetId;

            private String targetAppKey;

            /**
             * Lombok names its accessors isEmptyData() and setEmptyData().
             */
            private boolean isEmptyData; //是否为占位数据

        }
    }
}
