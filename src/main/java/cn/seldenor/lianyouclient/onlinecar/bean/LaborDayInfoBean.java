/*
 * Models the lottery reply: Lombok @Data generates the accessors, getCode and getMessage come from
 * BaseRentCarBean, and data holds the current raffle plus the user's draw counts.
 */
package cn.seldenor.lianyouclient.onlinecar.bean;

import lombok.Data;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

/**
 * Description: 活动抽奖信息（当前抽奖活动及本人的抽奖次数）
 */
@Data
public class LaborDayInfoBean extends BaseRentCarBean {

    /**
     * Stays null until set, so readers must check it before reaching raffle or record.
     */
    private DataBean data;

    @Data
    public static class DataBean {

        /**
         * 当前抽奖活动，没有活动时为 null
         */
        private RaffleBean raffle;
        /**
         * 本人的抽奖次数记录
         */
        private RecordBean record;

        @Data
        public static class RaffleBean {
        }

        @Data
        public static class RecordBean {
            /**
             * 获得的抽奖次数
             */
            private int count;
            /**
             * 已用的抽奖次数
             */
            private int useCount;
        }
    }
}
