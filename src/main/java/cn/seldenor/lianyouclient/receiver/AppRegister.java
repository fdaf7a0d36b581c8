/*
 * On receiving a broadcast, creates a WeChat API object for the context and registers the app with
 * WeChat, so the client can use WeChat's SDK.
 */
package cn.seldenor.lianyouclient.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信 API 给第三方应用提供的客户端注册接口
 */
public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // No app id is given at creation; it is supplied by the `registerApp` call that follows.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
}
