/*
 * Adds nothing to BaseRentCarBean; every field and method is inherited.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

public class CommitComplainBean extends BaseRentCarBean {
}
