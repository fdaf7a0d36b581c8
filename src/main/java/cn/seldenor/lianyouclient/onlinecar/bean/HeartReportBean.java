/*
 * Holds a report of type, message, code and success flag plus a nested data object, with Lombok
 * @Data generating accessors, equals, hashCode and toString.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import lombok.Data;

@Data
public class HeartReportBean {
    private Integer type;
    private DataBean data;
    private String message;
    private Integer code;
    private Boolean success;

    public HeartReportBean(Integer type, DataBean data, String message, Integer code, Boolean success) {
        this.type = type;
        this.data = data;
        this.message = message;
        this.code = code;
        this.success = success;
    }

    @lombok.Data
    public static class DataBean {
    }
}
