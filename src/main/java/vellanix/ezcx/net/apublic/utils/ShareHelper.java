/*
 * Wraps the UMeng social SDK. It builds a web or text payload and either shares it straight to one
 * platform or opens the share board with a fixed platform list. ShareListener reports the outcome
 * as toasts. When a WebView and callback id are supplied, a successful share also calls the page's
 * AppJSBack function with the escaped id. login asks the SDK for a platform's user info and passes
 * it, as JSON, to a callback kept in a static field.
 */
package vellanix.ezcx.net.apublic.utils;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;
import java.util.Map;

import vellanix.ezcx.net.apublic.R;

public class ShareHelper {

    private static class ShareListener implements UMShareListener {
        /**
         * Held weakly, so a pending share callback does not keep a closed activity alive.
         */
        private WeakReference<Activity> activityRef;
        /**
         * Null when the one-argument constructor is used; onResult then only shows the toast.
         */
        private WebView webView;
        private String callbackId;

        public ShareListener(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            if(platform.equals(SHARE_MEDIA.SMS)){
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(activityRef.get(), "分享成功", Toast.LENGTH_SHORT).show();
            if (webView != null) {


                // post runs the JavaScript on the WebView's own thread, not on whatever thread
                // delivers the SDK callback.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The id goes inside a single-quoted JavaScript string literal, so it is
                        // escaped first.
                        webView.loadUrl("javascript:AppJSBack('" + escapeJsString(callbackId) + "')");
                    }
                });
            }
        }

        private static String escapeJsString(String value) {
            // String.valueOf turns a null id into the text "null".
            String text = String.valueOf(value);
            StringBuilder sb = new StringBuilder(text.length());
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_') {
                    sb.append(c);
                } else {
                    sb.append(String.format("\\u%04x", (int) c));
                }
            }
            return sb.toString();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(activityRef.get(), "分享失败", Toast.LENGTH_SHORT).show();
            if (t != null) {
                // Only the message is logged, through LogHelper.error with the tag "throw".
                LogHelper.error("throw", "throw: " + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(activityRef.get(),"分享取消",Toast.LENGTH_SHORT).show();
        }

        public ShareListener(Activity activity, WebView webView, String callbackId) {
            this.activityRef = new WeakReference<Activity>(activity);
            this.webView = webView;
            this.callbackId = callbackId;
        }
    }

    public static void shareWebPage(Activity activity,
                                    SHARE_MEDIA type,
                                    String title,
                                    String info,
                                    String url) {

        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        // The thumbnail here is always the bundled share icon.
        web.setThumb(new UMImage(activity, R.mipmap.icon_share));
        web.setDescription(info);

        // Shares directly to the given platform without showing the board.
        new ShareAction(activity).setPlatform(type).withMedia(web)
                .setCallback(new ShareListener(activity)).share();
    }

    public static void shareText(Activity activity, SHARE_MEDIA type,
                                 String feeHint,
                                 String fee,
                                 String url) {
        new ShareAction(activity)
                .setPlatform(type)
                .withText(feeHint + "  " + fee + url)
                .setCallback(new ShareListener(activity))
                .share();
    }

    public static void showShareBoard(Activity activity, String title, String info, String url) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(new UMImage(activity, R.mipmap.icon_share));
        web.setDescription(info);


        // open() shows the board limited to WeChat, WeChat Moments, Weibo and QQ, and the chosen
        // platform's result goes to ShareListener.
        new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.SINA,SHARE_MEDIA.QQ)
                .withMedia(web)
                .setCallback(new ShareListener(activity)).open();
    }
    public static void showShareBoardWithUid(Activity activity, String title, String info, String url) {
        // The stored "uid" preference, or "0" when none is stored, is appended to url as an extra
        // path segment.
        UMWeb web = new UMWeb(url+"/"+ PreferenceUtil.getObjectWithDefault(activity, "uid", "0"));
        web.setTitle(title);
        web.setThumb(new UMImage(activity, R.mipmap.icon_share));
        web.setDescription(info);


        new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.SINA,SHARE_MEDIA.QQ)
                .withMedia(web)
                .setCallback(new ShareListener(activity)).open();
    }

    public static void showShareBoardWithThumb(Activity activity, String title, String info, String url, String thumb) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        // A non-empty thumb is passed to UMImage as a string; null or "" falls back to the bundled
        // icon.
        if (thumb != null &&  !"".equals(thumb)) {
            web.setThumb(new UMImage(activity, thumb));
        }else {
            web.setThumb(new UMImage(activity, R.mipmap.icon_share));
        }

        web.setDescription(info);

        new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ)
                .withMedia(web)
                .setCallback(new ShareListener(activity)).open();
    }

    public static void showShareBoardWithCallback(Activity activity, String title, String info, String url, String thumb, String type,WebView webView,String callbackId) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        if (thumb != null &&  !"".equals(thumb)) {
            web.setThumb(new UMImage(activity, thumb));
        }else {
            web.setThumb(new UMImage(activity, R.mipmap.icon_share));
        }

        web.setDescription(info);
        // Type "1" limits the board to the two WeChat targets; any other value, null included,
        // shows all four platforms.
        if ("1".equals(type)){
            new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(web)
                    .setCallback(new ShareListener(activity,webView,callbackId)).open();
        }else {
            new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ)
                    .withMedia(web)
                    .setCallback(new ShareListener(activity,webView,callbackId)).open();
        }

    }

    /**
     * 第三方登录
     *
     * @param activity          活动
     * @param type 登录的第三方
     * @param callback 登录结果回调
     */
    public static void login(Activity activity, final SHARE_MEDIA type, ShareCallback callback) {
        // Stored in a static field and read by AuthListener when it completes. A second login
        // started before the first finishes therefore replaces the callback for both.
        ShareHelper.callback = callback;
        // getPlatformInfo delivers the user info through AuthListener.
        UMShareAPI.get(activity).getPlatformInfo(activity, type, new AuthListener(activity));
    }

    public interface ShareCallback {
        void onData(String data);
    }

    /**
     * Package-private static shared by every AuthListener; only onComplete uses it.
     */
    static ShareCallback callback;

    private static class AuthListener implements UMAuthListener {

        private WeakReference<Activity> activityRef;

        public AuthListener(Activity activity) {
            this.activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            LogHelper.debug("SHARE_MEDIA", map.toString());
            Toast.makeText(activityRef.get(), "认证成功", Toast.LENGTH_SHORT).show();
            // The SDK's info map is passed on as a JSON string. onError and onCancel only show a
            // toast and never reach the callback.
            callback.onData(JsonUtil.toJson(map));
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(activityRef.get(), "认证失败", Toast.LENGTH_SHORT).show();
            if (throwable != null) {
                LogHelper.error("throw", "throw: " + throwable.getMessage());
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(activityRef.get(), "认证取消", Toast.LENGTH_SHORT).show();
        }
    }


}
