package cn.seldenor.lianyouclient.onlinecar.bean;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

/**
 * @描述 余额支付实体类
 */
public class BalancePayBean extends BaseRentCarBean {

}
