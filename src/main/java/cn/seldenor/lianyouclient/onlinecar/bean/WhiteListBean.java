/*
 * Maps a white-list prompt response. It combines the fields inherited from BaseRentCarBean with a
 * data object whose DataBean holds the prompt's content, title, type, download URL and button
 * name, and Lombok generates the accessors.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

/**
 * 行程中心-白名单提示
 */
@Data
public class WhiteListBean extends BaseRentCarBean {
    /**
     * data : {"content":"","title":"","type":0,"downloadUrl":"","buttonName":""}
     */

    private DataBean data;

    @Data
    public static class DataBean {
        /**
         * content :
         * title :
         * type : 0
         * downloadUrl :
         * buttonName :
         */

        private String content;
        private String title;
        /**
         * A primitive int, so it reads 0 when the value is not set.
         */
        private int type;
        private String downloadUrl;
        private String buttonName;


    }
}
