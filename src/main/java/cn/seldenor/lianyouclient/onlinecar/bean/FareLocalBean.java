/*
 * Holds one label-value row with a colour flag and a type, all set by the single four-argument
 * constructor.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import lombok.Data;
import lombok.ToString;

@ToString
@Data
public class FareLocalBean {

    private String leftTitle;
    private String rightValue;
    /**
     * Lombok names its accessors isChangeColor and setChangeColor.
     */
    private boolean isChangeColor;
    private String type = "1";

    public FareLocalBean(String leftTitle, String rightValue, boolean isChangeColor, String type) {
        this.leftTitle = leftTitle;
        this.rightValue = rightValue;
        this.isChangeColor = isChangeColor;
        this.type = type;
    }
}
