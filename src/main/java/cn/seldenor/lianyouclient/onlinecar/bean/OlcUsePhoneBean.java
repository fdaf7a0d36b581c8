/*
 * Holds a response whose data list pairs a contact name with a phone number in Serializable
 * entries.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import java.io.Serializable;
import java.util.List;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

public class OlcUsePhoneBean extends BaseRentCarBean {

    public List<DataBean> data;

    public static class DataBean implements Serializable{
        public String name;
        public String phone;
    }
}
