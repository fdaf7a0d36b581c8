/*
 * Response bean whose data payload is kept as a single raw String.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class FenceBean extends BaseRentCarBean {

    private String data;
}
