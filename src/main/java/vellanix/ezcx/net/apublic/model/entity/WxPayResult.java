package vellanix.ezcx.net.apublic.model.entity;

/**
 * EventBus event with WeChat Pay's answer: errCode 0 is paid, -1 error, -2 cancelled by the user.
 */
public class WxPayResult {
    public int errCode;

    public WxPayResult(int errCode) {
        this.errCode = errCode;
    }
}
