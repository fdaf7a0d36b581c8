/*
 * Wraps a list of tag entries; Lombok's @Data supplies accessors, equals, hashCode and toString.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import java.util.List;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class ComplainTagBean extends BaseRentCarBean {

    private List<DataBean> data;

    @Data
    public static class DataBean {
        private Integer identity;
        private Integer tagType;
        private String tagName;
        private Integer score;
        /**
         * A primitive defaulting to 0, so unlike the boxed fields it is never null.
         */
        private int type = 0;



    }
}
