// Stand-in for the JMessage IM SDK (cn.jpush.im), which no registry serves.
// The result callback of JMessage calls: responseCode 0 is success.
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
