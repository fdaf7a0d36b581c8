/*
 * Models an update or delete status response whose data payload is left untyped as Object.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

@Data
public class UpdateDeleteStatusBean extends BaseRentCarBean {

    private Object data;
}
