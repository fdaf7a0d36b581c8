/*
 * Checks how the app's WeChat pay-result screen reacts to WeChat's answer. fromWeChat builds the
 * launch intent: a PayResp written into extras, plus the message content, SDK version, package,
 * checksum and command-type extras. The pay tests build WXPayEntryActivity with that intent, then
 * filter Robolectric's recorded broadcasts by the success action and check that the screen
 * finishes. A separate test resolves both WeChat entry screens through the package manager and
 * requires each to be exported.
 */
package cn.seldenor.lianyouclient.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import cn.seldenor.lianyouclient.wxapi.WXPayEntryActivity;

import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat's pay answer reaching the app's pay-result screen: success is told app-wide, a cancel is not. */
@RunWith(RobolectricTestRunner.class)
public class WxCallbackTest {
    /**
     * Sent as the app package extra and also passed with the content and version into the value of
     * the checksum extra.
     */
    private static final String WECHAT = "com.tencent.mm";

    /** The intent WeChat starts the pay-result screen with, carrying its answer. */
    private static Intent fromWeChat(Application app, int errCode) {
        // errCode is the only field the tests vary; the prepay id is fixed.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx-prepay-77";
        Bundle answer = new Bundle();
        // Writes the response fields into the bundle, which is then copied into the intent's
        // extras.
        resp.toBundle(answer);
        String content = "weixin://sendresp?appid=local";
        int sdkVersion = 0x27000D00;
        Intent intent = new Intent(app, WXPayEntryActivity.class);
        intent.putExtras(answer);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdkVersion);
        intent.putExtra("_mmessage_appPackage", WECHAT);
        // The content, version and package passed here are the same values put in the extras
        // above, so they must be changed together.
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, WECHAT));
        intent.putExtra("_wxapi_command_type", 5);
        return intent;
    }

    /**
     * Keeps only broadcasts whose action matches this exact string, as spelled; any other
     * broadcasts are ignored.
     */
    private static List<Intent> paySuccessBroadcasts(Application app) {
        List<Intent> out = new ArrayList<>();
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if ("cn.seldenor.lianyouclient.WX_PAY_SECCSESS".equals(i.getAction())) {
                out.add(i);
            }
        }
        return out;
    }

    @Test
    public void weChatCanStartBothEntryScreensFromOutside() {
        Application app = RuntimeEnvironment.getApplication();
        for (String screen : new String[] {"WXEntryActivity", "WXPayEntryActivity"}) {
            // WeChat names the screen by the app's package and the SDK's class name, from its own process.
            Intent intent = new Intent().setClassName(app.getPackageName(), app.getPackageName() + ".wxapi." + screen);
            ResolveInfo found = app.getPackageManager().resolveActivity(intent, 0);
            // resolveActivity gives null for an undeclared screen, and a declared one must also be
            // exported to pass.
            assertTrue(screen, found != null && found.activityInfo.exported);
        }
    }

    @Test
    public void aPaidAnswerIsToldAppWideAndTheScreenCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // setup runs the activity up to resumed, so the intent's answer is handled before the
        // assertions; errCode 0 is the paid case.
        WXPayEntryActivity screen = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(app, 0)).setup().get();
        assertEquals(1, paySuccessBroadcasts(app).size());
        // -9 is the fallback when the extra is missing, so an absent errCode fails instead of
        // reading as 0.
        assertEquals(0, paySuccessBroadcasts(app).get(0).getIntExtra("errCode", -9));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCancelledPayClosesWithoutTheSuccessBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        // errCode -2 is the cancelled case; the screen must still finish though nothing is
        // broadcast.
        WXPayEntryActivity screen = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(app, -2)).setup().get();
        assertTrue(paySuccessBroadcasts(app).isEmpty());
        assertTrue(screen.isFinishing());
    }
}
