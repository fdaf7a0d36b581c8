/*
 * Groups three public strings, method, uid and token, with no behaviour.
 */
package vellanix.ezcx.net.apublic.model.entity;

public class SocketConncetBean {
    public String method;
    public String uid;
    public String token;
}
