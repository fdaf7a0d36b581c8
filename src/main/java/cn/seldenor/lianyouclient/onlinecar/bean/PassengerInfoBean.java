/*
 * Pairs a passenger's name and phone number; Lombok supplies accessors and a two-argument
 * constructor.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 使用人信息
 */

@Data
@AllArgsConstructor
public class PassengerInfoBean {

    private String passengerName;
    private String passengerPhoneNum;
}
