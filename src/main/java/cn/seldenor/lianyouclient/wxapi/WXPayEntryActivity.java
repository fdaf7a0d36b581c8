/*
 * Receives WeChat pay results and passes them on to the rest of the app. onCreate builds the
 * IWXAPI and hands the launch intent to handleIntent, which calls back onReq or onResp on this
 * activity. onNewIntent does the same when a running instance gets a new intent, reusing the api
 * from onCreate. onResp acts only on pay responses: it shows a toast chosen by errCode, posts the
 * code to listeners and then finishes.
 */
package cn.seldenor.lianyouclient.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.modulecommon.event.WxPayResultEvent;

import com.alibaba.idst.nls.internal.utils.L;
import com.galtenex.baselibrary.tools.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.pro.RxEventBus;

import org.greenrobot.eventbus.EventBus;

import vellanix.ezcx.net.apublic.model.entity.WxPayResult;

/**
 * 微信支付回调界面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    /**
     * Set in onCreate and reused by onNewIntent, which Android calls only on an instance that has
     * already been created.
     */
    private IWXAPI api;
    /**
     * Matched against resp.errCode. A code other than 0, -1 or -2 reaches the default branch,
     * which shows no toast and posts no event, but finish still runs.
     */
    private static final int PAY_SUCCESS = 0;
    private static final int PAY_FAIL = -1;
    private static final int PAY_CANCEL = -2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        api=WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps later getIntent calls in step with the intent just
        // handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        L.i(TAG, "onResp: 当前的响应码是===========" + resp.errCode);
        // Responses of any other type do nothing here and do not finish the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            switch (resp.errCode){
                case PAY_SUCCESS:
                    ToastUtils.showToastWithResource(this, R.drawable.icon_toast_success,
                            R.string.msg_dialog_pay_success);
                    WxPayResultEvent event = new WxPayResultEvent(resp.errCode);
                    // Success alone also goes to RxEventBus and to a broadcast carrying errCode 0;
                    // failure and cancel reach only EventBus subscribers.
                    RxEventBus.getInstance().post(event);
                    EventBus.getDefault().post(new WxPayResult(resp.errCode));
                    sendBroadcast(new Intent("cn.seldenor.lianyouclient.WX_PAY_SECCSESS").putExtra("errCode", resp.errCode));
                    break;
                case PAY_FAIL:
                    ToastUtils.showToastWithResource(this,R.drawable.icon_toast_fail,R.string.msg_dialog_pay_fail);
                    EventBus.getDefault().post(new WxPayResult(resp.errCode));
                    break;
                case PAY_CANCEL:
                    ToastUtils.showToastWithResource(this,R.drawable.icon_toast_fail,R.string.msg_dialog_pay_cancel);
                    EventBus.getDefault().post(new WxPayResult(resp.errCode));
                    break;
                    default:
                        break;
            }
            finish();
        }
    }
}
