/*
 * Carries a list of entries, each pairing integer identity and tag type with a tag name and score.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import java.util.List;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class CancleFeedbackBean extends BaseRentCarBean {

    private List<DataBean> data;

    @Data
    public static class DataBean {
        /**
         * Wrapper types, so absent values stay null rather than zero.
         */
        private Integer identity;
        private Integer tagType;
        private String tagName;
        private Double score;
    }
}
