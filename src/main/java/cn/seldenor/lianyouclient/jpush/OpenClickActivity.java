/*
 * Activity opened when a push notification is tapped. onCreate sets a bare TextView as the content
 * and then calls handleOpenIntent. That method takes the payload JSON from the intent's data URI,
 * or else from the JMessageExtra extra. It shows the payload's fields, reports the open to JPush
 * with msg_id and rom_type, then parses n_extras and routes by pushType to an order screen, a web
 * page, the rules page or the main screen, finishing itself after each. When nothing is routed and
 * no activity is on top, it opens the splash screen.
 */
package cn.seldenor.lianyouclient.jpush;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.seldenor.lianyouclient.timecar.activity.RentCarOrderInfoActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.ui.activity.SplashActivity;

import com.alibaba.idst.nls.internal.utils.L;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.JsonUtils;
import vellanix.ezcx.net.apublic.utils.UrlUtils;

/**
 * 点击推送通知后打开的activity
 */
public class OpenClickActivity extends OldBaseActivity {
    private static final String TAG = "OpenClickActivity";

    /**
     * Must exist before handleOpenIntent runs, because that method writes the parsed message into
     * it.
     */
    private TextView messageView;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * 处理用户打开的消息
     */
    private void handleOpenIntent() {
        Log.d(TAG, "用户点击打开了通知");
        String extrasMsg = null;
        // The data URI takes precedence; the extra is read only when the URI is absent or empty.
        if (getIntent().getData() != null) {
            extrasMsg = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(extrasMsg) && getIntent().getExtras() != null) {
            extrasMsg = getIntent().getExtras().getString("JMessageExtra");
        }
        Log.w(TAG, "msg content is " + String.valueOf(extrasMsg));
        // With no payload the method returns early, skipping both routing and the splash fallback
        // below.
        if (TextUtils.isEmpty(extrasMsg)) return;
        try {
            JSONObject jsonObject = new JSONObject(extrasMsg);
            String msgId = jsonObject.optString("msg_id");
            // optInt gives 0 when rom_type is absent, and getPlatformName maps 0 to "jpush". The
            // value is narrowed to byte for that method and for the open report.
            byte rom_type = (byte) jsonObject.optInt("rom_type");
            String title = jsonObject.optString("n_title");
            String content = jsonObject.optString("n_content");
            String extras = jsonObject.optString("n_extras");

            String msgIdString = String.valueOf(msgId);
            String titleString = String.valueOf(title);
            String contentString = String.valueOf(content);
            String extrasString = String.valueOf(extras);
            String platformString = getPlatformName(rom_type);
            messageView.setText("msgId:" + msgIdString
                    + "\ntitle:" + titleString
                    + "\ncontent:" + contentString
                    + "\nextras:" + extrasString
                    + "\nplatform:" + platformString);
            // 上报点击事件的msgId
            JPushInterface.reportNotificationOpened(this, msgId, rom_type);

            // n_extras is itself a JSON string nested in the payload, holding pushType, orderId
            // and the page fields.
            Map<String, String> map = JsonUtils.parseMap(extras);

            /*pushType 1/2/3:订单详情 4:H5页面 5:租车规则页 100:主页*/

            String pushType = map.get("pushType");
            String orderId = map.get("orderId");

            L.i(TAG, "pushType:::" + pushType);
            L.i(TAG, "orderId:::" + orderId);

            // A null or unlisted pushType leaves the switch and falls through to the top-activity
            // check.
            if (pushType != null) {
                switch (pushType) {
                    case "1":
                    case "2":
                    case "3"://传递订单id -- 跳转到订单详情
                        // Without an orderId nothing opens, and control falls through to the
                        // fallback instead of finishing.
                        if (orderId == null) {
                            break;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", map.get("orderId"));
                        openActivityWithBundle(RentCarOrderInfoActivity.class, bundle);
                        // Each route opens its screen, finishes this activity and returns, so the
                        // fallback runs only when no route fired.
                        finish();
                        return;
                    case "4"://打开H5页面-- url -- content
                        String title1 = map.get("urlTitle");    // 标题
                        String url = map.get("url");    // URL
                        String content1 = map.get("content");
                        openWebPage(title1, url, content1);
                        finish();
                        return;
                    case "5"://打开租车规则
                        String urlTitle1 = map.get("urlTitle");    // 标题
                        // Appending the current millisecond time makes each generated rules URL
                        // differ from the previous one.
                        String url1 = UrlUtils.getH5BaseUrl(this) + "/#/rule?timestamp=" + System.currentTimeMillis();
                        openWebPage(urlTitle1, url1, null);
                        finish();
                        return;

                    case "100": // 打开app主页

                        openActivity(MainActivity.class);
                        finish();
                        return;
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            Log.w(TAG, "parse notification error");
        }

        // The splash screen opens only when ActivityUtils reports no top activity; otherwise no
        // new screen is started here.
        if (ActivityUtils.getTopActivity() == null) {
            openActivity(SplashActivity.class);
            finish();
        }
    }

    /**
     * Passes the page as Title, URL and optional content extras to RentCarWebActivity.
     */
    private void openWebPage(String title, String url, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        bundle.putString("URL", url);
        // A null or empty content is left out, so the web screen sees no content key at all.
        if (content != null && !"".equals(content)) {
            bundle.putString("content", content);
        }
        openActivityWithBundle(RentCarWebActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the base setup runs first, then the view is attached, then the intent is
        // handled.
        super.onCreate(savedInstanceState);

        messageView = new TextView(this);

        setContentView(messageView);

        handleOpenIntent();
    }

    /**
     * Maps rom_type codes 1 to 6 and 8 to channel names; any other code, including 0, stays
     * "jpush".
     */
    private String getPlatformName(byte code) {
        String result = "jpush";
        switch (code) {
            case 1:
                result = "xiaomi";
                break;
            case 2:
                result = "huawei";
                break;
            case 3:
                result = "meizu";
                break;
            case 8:
                result = "fcm";
                break;
            case 4:
                result = "oppo";
                break;
            case 5:
                result = "vivo";
                break;
            case 6:
                result = "asus";
                break;
        }
        return result;
    }
}
