// Stand-in for the JMessage IM SDK (cn.jpush.im), which no registry serves.
// Options of JMessageClient.sendMessage (only the read-receipt flag is used).
package cn.jpush.im.android.api.options;

public class MessageSendingOptions {
    private boolean needReadReceipt;

    public void setNeedReadReceipt(boolean needReadReceipt) {
        this.needReadReceipt = needReadReceipt;
    }

    public boolean isNeedReadReceipt() {
        return needReadReceipt;
    }
}
