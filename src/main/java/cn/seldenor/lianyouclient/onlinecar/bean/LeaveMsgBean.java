/*
 * Models the tag-list reply as a list of one-field DataBean items; Lombok @Data generates the
 * accessors, and BaseRentCarBean supplies getCode and getMessage.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import java.util.List;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

/**
 * Description: 给司机留言的标签列表
 */
@Data
public class LeaveMsgBean extends BaseRentCarBean {

    private List<DataBean> data;

    @Data
    public static class DataBean {
        /**
         * 标签文字
         */
        private String tagName;
    }
}
