// Stand-in for the JVerification one-click login SDK (cn.jiguang.verifysdk), which no registry serves:
// the result callback of loginAuth (6000 = token, 6001 = failed, 6002 = cancelled).
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
