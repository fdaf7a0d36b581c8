// Stand-in for the JVerification one-click login SDK (cn.jiguang.verifysdk), which no registry serves:
// events of the carrier's auth page (1 = closed, 6/7 = privacy box checked/unchecked, 8 = button pressed).
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
