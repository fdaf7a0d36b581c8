/*
 * Response bean whose data carries connection settings as strings. These are the redis host, port,
 * password and prefix, plus a long-connection host and port.
 */
package vellanix.ezcx.net.apublic.model.entity;

public class ConfigBean extends BaseBean{
    public DataBean data;

    public static class DataBean {
        public String redis_port;
        public String wokerman_host;//长链接域名
        public String redis_host;
        public String wokerman_port;//长链接端口
        public String redis_password;
        public String redis_perfix;

        /**
         * Prints only the two hosts and two ports, leaving out redis_password and redis_perfix.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "redis_port='" + redis_port + '\'' +
                    ", wokerman_host(长链接域名)='" + wokerman_host + '\'' +
                    ", redis_host='" + redis_host + '\'' +
                    ", wokerman_port(长链接端口)='" + wokerman_port + '\'' +
                    '}';
        }
    }
}
