/*
 * Same shape as CheckPositionBean: one data field holding a DataBean with no fields.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class CommitOrderComBean extends BaseRentCarBean {

    private DataBean data;

    @Data
    public static class DataBean {
    }
}
