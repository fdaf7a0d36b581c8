package cn.seldenor.lianyouclient.onlinecar.bean;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

/**
 * 再次叫车的resp
 */
public class AgainCallCarBean extends BaseRentCarBean {
}
