/*
 * Holds a login's lyId, token and mobile in public fields.
 */
package cn.seldenor.yueyun.ridesharing.bean;

import java.io.Serializable;

public class ShareCarLoginBean implements Serializable {

    public int lyId;
    public String token;
    public String mobile;

    public ShareCarLoginBean(int lyId, String token, String mobile) {
        this.lyId = lyId;
        this.token = token;
        this.mobile = mobile;
    }

    /**
     * Resets in place, leaving strings empty rather than null.
     */
    public void clear() {
        lyId = 0;
        token = "";
        mobile = "";
    }

}
