package vellanix.ezcx.net.apublic.model.entity;

/**
 * Socket message telling whether the packets are encrypted: {"data":{"encrypt_state":"0"|"1"}}.
 */
public class EncryptBean {
    public DataBean data;

    public static class DataBean {
        public String encrypt_state;
    }
}
