/*
 * Common envelope for socket messages, extended by subclasses that add a typed data payload.
 */
package cn.seldenor.lianyouclient.onlinecar.socket.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class BaseSocketBean implements Serializable {
    //服务器类型
    private Integer type;
    //服务器返回消息
    private String message;
    private Object ackId;
    private Integer code;
    // 服务器返回 true false
    private Boolean success;
}
