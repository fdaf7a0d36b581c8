/*
 * Holds a lottery result: an isWinning value plus a prize record nested as a static class. Lombok
 * @Data supplies accessors and value-based equality.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

/**
 * Description: 抽奖
 */
@Data
public class LuckDraw extends BaseRentCarBean{

    private DataBean data;

    @Data
    public static class DataBean {

        /**
         * Boxed Integer, so an unset value reads as null rather than 0.
         */
        private Integer isWinning;
        private WinningPrizesBean winningPrizes;

        @Data
        public static class WinningPrizesBean {

            /**
             * Timestamps are kept as plain strings, and nothing in this class parses or validates
             * them.
             */
            private String createTime;
            private String updateTime;
            private Integer id;
            private Integer raffleId;
            private String name;
            private String description;
            private String url;
            private String type;
            private Integer count;
            private Integer issuedCount;
            private Integer probability;
            private String level;
            private Object updater;
            private Integer isDelete;
            private Integer status;
        }
    }
}
