/*
 * Adds one untyped data field to BaseRentCarBean, which callers must cast themselves.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class CommitCancleFeedbackBean extends BaseRentCarBean{

    private Object data;
}
