/*
 * Holds a server-config reply. The outer bean carries one DataBean whose six public String fields
 * hold hosts, ports and a prefix, all as text that callers must parse before treating them as
 * numbers.
 */
package cn.seldenor.modulecommon.model.bean;

import com.galtenex.baselibrary.model.bean.BaseJsonBean;

public class ConfigBean extends BaseJsonBean {

    public DataBean data;

    public static class DataBean {

        public String socket_send_orders_port;
        public String redis_perfix;
        public String redis_port;
        public String wokerman_host;
        public String redis_host;
        public String wokerman_port;

        /**
         * Prints only four of the six fields; socket_send_orders_port and redis_perfix are left
         * out of the text.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "redis_port='" + redis_port + '\'' +
                    ", wokerman_host='" + wokerman_host + '\'' +
                    ", redis_host='" + redis_host + '\'' +
                    ", wokerman_port='" + wokerman_port + '\'' +
                    '}';
        }
    }
}
