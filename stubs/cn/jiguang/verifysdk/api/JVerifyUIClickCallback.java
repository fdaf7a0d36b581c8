// Stand-in for the JVerification one-click login SDK (cn.jiguang.verifysdk), which no registry serves:
// click callback of a custom view put on the auth page.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
