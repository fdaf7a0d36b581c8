/*
 * Carries a data field whose DataBean type declares no fields of its own, alongside whatever
 * BaseRentCarBean provides.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class RecordInviteBean extends BaseRentCarBean {

    private DataBean data;

    @Data
    public static class DataBean {
    }
}
