/*
 * Exposes an exchange reply as public fields: an int code, a message and three int point counters.
 */
package vellanix.ezcx.net.apublic.model.entity;

public class IntegralExchangeBean extends BaseBean{
    public IntegralExchange data;

    public static class IntegralExchange{
        public int code;
        public String message;
        public int now_points;
        public int used_points;
        public int user_points;
    }
}
