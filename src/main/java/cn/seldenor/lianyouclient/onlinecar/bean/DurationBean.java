/*
 * Wraps a single boxed Integer in data, so it may be null.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class DurationBean extends BaseRentCarBean {

    private Integer data;
}
