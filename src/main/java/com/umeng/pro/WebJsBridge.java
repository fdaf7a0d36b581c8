/*
 * Exposes native actions to a WebView page: methods annotated @JavascriptInterface are called by
 * the page's script, usually with a JSON argument string followed by three callback names, and
 * answer by loading javascript:AppJSBack(name[, data]) into the same WebView. Many handlers reply
 * with the first non-empty of the success, cancel and fail names, and several move their work onto
 * the UI thread with WebView.post. postMessage offers a reflective route to the same methods by
 * name. Payments and phone calls finish later: wxPay and callPhone keep callback names or the
 * number in fields that onWxPayResult and dialPhoneIntent read afterwards, and aliPay hands its
 * names to AliPayCallback.
 */
package com.umeng.pro;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.seldenor.lianyouclient.discount.activity.FestivalDiscountActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;
import cn.seldenor.lianyouclient.ui.activity.CustomerServiceAty;

import com.alibaba.idst.nls.internal.utils.L;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import ezcx.seldenor.thirdlibrary.permissionlib.EasyPermissions;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import vellanix.ezcx.net.apublic.base.AppContext;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.FileUtil;
import vellanix.ezcx.net.apublic.utils.GlideImageLoader;
import vellanix.ezcx.net.apublic.utils.PayUtils;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.RentCarJsonUtil;
import vellanix.ezcx.net.apublic.utils.ShareHelper;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * JS调用原生接口管理类
 */
public class WebJsBridge {

    private final String TAG = "MyJavascript";
    /**
     * Host screen used for loading, toasts, starting activities and finishing; null after the
     * no-argument constructor.
     */
    private OldBaseActivity activity;
    /**
     * Package-private so AliPayCallback and the pay result runnables can post to it and call
     * AppJSBack.
     */
    WebView webView;

    /**
     * title, ruleType and type come from the host screen and are echoed to the page by getAppToken
     * and getAppUserInfo, the latter two only when not blank.
     */
    private String title;
    private String ruleType;
    private String type;
    /**
     * Set by callPhone and read when dialPhoneIntent's queued runnable builds the tel: URI.
     */
    private String phoneNum;

    /**
     * Leaves activity and webView null; of the handlers that use webView, only onWxPayResult
     * checks it first.
     */
    public WebJsBridge() {
    }

    public WebJsBridge(OldBaseActivity activity, WebView web, String title, String ruleType, String type) {
        this.activity = activity;
        this.webView = web;

        this.title = title;
        this.ruleType = ruleType;
        this.type = type;
    }

    /**
     * Looks up a public method named by jsonStr that takes four Strings and calls it with the
     * remaining four arguments in order, so isHaveSucess lands in the target's json parameter and
     * functionName in its last one; for example ("showToast", a, b, c, d) calls showToast(a, b, c,
     * d). Only public methods are reachable this way. Any exception, including an unknown name, is
     * caught and dropped, so the page gets no reply and the declared checked exceptions never
     * escape.
     */
    public void dispatchMessage(String jsonStr, String isHaveSucess, String isHaveFail, String isHaveCancle, String functionName) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        try {
            L.i(TAG, "methodName:::::::::::::::::" + jsonStr);
            L.i(TAG, "param:::::::::::::::::" + isHaveSucess);
            getClass().getMethod(jsonStr, String.class, String.class, String.class, String.class).invoke(this, isHaveSucess, isHaveFail, isHaveCancle, functionName);
        } catch (Exception e) {

        }
    }


    /**
     * 隐藏加载框，然后回调第一个非空的回调名
     */
    @JavascriptInterface
    public void hideLoading(String json, String success, String cancel, String failt) {

        // Posted twice in a row: the outer runnable runs on the UI thread and queues the inner one
        // behind whatever is already waiting there, where the work is done.
        webView.post(new Runnable() {

            public void run() {
                webView.post(new Runnable() {

                    public void run() {
                        if (activity != null) {
                            activity.dismissLoading();
                        }

                        // Replies with the first non-empty name in success, cancel, fail order; if
                        // all three are empty the page gets no call.
                        if (success.length() > 0) {
                            webView.loadUrl("javascript:AppJSBack(" + jsString(success) + ")");
                            return;
                        }
                        if (cancel.length() > 0) {
                            webView.loadUrl("javascript:AppJSBack(" + jsString(cancel) + ")");
                            return;
                        }
                        if (failt.length() > 0) {
                            webView.loadUrl("javascript:AppJSBack(" + jsString(failt) + ")");
                            return;
                        }
                    }
                });
            }
        });

    }

    @JavascriptInterface
    public void showLoading(String json, String success, String cancel, String failt) {

        // Same two-step post and reply order as hideLoading, showing the loader instead.
        webView.post(new Runnable() {

            public void run() {
                webView.post(new Runnable() {

                    public void run() {

                        if (activity != null) {
                            activity.showDefaultLoading();
                        }


                        if (success.length() > 0) {
                            webView.loadUrl("javascript:AppJSBack(" + jsString(success) + ")");
                            return;
                        }
                        if (cancel.length() > 0) {
                            webView.loadUrl("javascript:AppJSBack(" + jsString(cancel) + ")");
                            return;
                        }
                        if (failt.length() > 0) {
                            webView.loadUrl("javascript:AppJSBack(" + jsString(failt) + ")");
                            return;
                        }
                    }
                });
            }
        });

    }

    @JavascriptInterface
    public void showToast(final String json, final String success, String cancel, String failt) {

        webView.post(new Runnable() {

            public void run() {
                webView.post(new Runnable() {

                    public void run() {

                        if (activity != null) {
                            try {
                                // The JSON is read as a generic map and only its title is used; a
                                // parse failure or blank title skips the toast, but the reply
                                // below still runs.
                                Map<String, Object> map = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
                                }.getType());

                                String title = getMapString("title", map);
                                if (!CommonUtils.isBlank(title)) {
                                    activity.showToast(title);
                                }
                            } catch (Exception e) {

                            }
                        }


                        if (success.length() > 0) {
                            webView.loadUrl("javascript:AppJSBack(" + jsString(success) + ")");
                            return;
                        }
                        if (cancel.length() > 0) {
                            webView.loadUrl("javascript:AppJSBack(" + jsString(cancel) + ")");
                            return;
                        }
                        if (failt.length() > 0) {
                            webView.loadUrl("javascript:AppJSBack(" + jsString(failt) + ")");
                            return;
                        }
                    }
                });
            }
        });

    }

    @JavascriptInterface
    public void getAppToken(String json, String success, String cancel, String failt) {

        webView.post(new Runnable() {

            public void run() {
                Map<String, String> tokenMap = new HashMap<String, String>();
                // The token comes from preferences under rentcar_token, an empty string when
                // nothing is stored.
                tokenMap.put("token", (String) PreferenceUtil.getObjectWithDefault(AppContext.instance.getApplicationContext(), "rentcar_token", ""));
                tokenMap.put("title", title);
                if (!CommonUtils.isBlank(ruleType)) {
                    tokenMap.put("ruleType", ruleType);
                }
                if (!CommonUtils.isBlank(type)) {
                    tokenMap.put("type", type);
                }

                final String tokenJsonStr = new Gson().toJson(tokenMap);

                if (success.length() > 0) {
                    // The map is turned into JSON text and then wrapped again by jsString, so the
                    // page's second argument is a JS string holding JSON that it must parse
                    // itself.
                    webView.loadUrl("javascript:AppJSBack(" + jsString(success) + "," + jsString(tokenJsonStr) + ")");
                    return;
                }
                if (cancel.length() > 0) {
                    webView.loadUrl("javascript:AppJSBack(" + jsString(cancel) + "," + jsString(tokenJsonStr) + ")");
                    return;
                }
                if (failt.length() > 0) {
                    webView.loadUrl("javascript:AppJSBack(" + jsString(failt) + "," + jsString(tokenJsonStr) + ")");
                    return;
                }
            }
        });

    }

    @JavascriptInterface
    public void getAppUserInfo(String json, String success, String cancel, String failt) {

        webView.post(new Runnable() {

            public void run() {
                Map<String, String> tokenMap = new HashMap<String, String>();
                // Same reply shape as getAppToken, but token holds the buildSignedParams result
                // instead of the raw stored token.
                tokenMap.put("token", buildSignedParams());
                tokenMap.put("title", title);
                if (!CommonUtils.isBlank(ruleType)) {
                    tokenMap.put("ruleType", ruleType);
                }
                if (!CommonUtils.isBlank(type)) {
                    tokenMap.put("type", type);
                }

                final String tokenJsonStr = new Gson().toJson(tokenMap);

                if (success.length() > 0) {
                    webView.loadUrl("javascript:AppJSBack(" + jsString(success) + "," + jsString(tokenJsonStr) + ")");
                    return;
                }
                if (cancel.length() > 0) {
                    webView.loadUrl("javascript:AppJSBack(" + jsString(cancel) + "," + jsString(tokenJsonStr) + ")");
                    return;
                }
                if (failt.length() > 0) {
                    webView.loadUrl("javascript:AppJSBack(" + jsString(failt) + "," + jsString(tokenJsonStr) + ")");
                    return;
                }
            }
        });

    }


    /**
     * Returns the value's toString, or "" for a missing key, a null value or an empty text. Gson
     * reads JSON numbers in an Object map as Double, so a numeric 2 comes back as "2.0" and only
     * the string "2" matches checks such as thirdShare's type test.
     */
    private String getMapString(String key, Map<String, Object> map) {
        if (map.get(key) != null && map.get(key).toString().length() > 0) {
            return map.get(key).toString();
        }
        return "";
    }

    private static String jsString(String value) {
        return new Gson().toJson(value).replace("%", "\\u0025");
    }

    // type 为 "2" 时分享微信小程序，其余类型交给分享面板
    @JavascriptInterface
    public void thirdShare(String jsonStr, final String isHaveSucess, String isHaveFail, String isHaveCancle) {
        // Not posted: the work, including the blocking image download below, stays on the thread
        // the page's call arrived on.
        Map<String, Object> map = new Gson().fromJson(jsonStr, new TypeToken<Map<String, Object>>() {
        }.getType());

        String title = getMapString("title", map);
        String content = getMapString("content", map);
        String url = getMapString("url", map);
        String iconUrl = getMapString("iconUrl", map);
        String type = getMapString("type", map);

        if ("2".equals(type)) {

            byte[] bufferData = null;
            // The thumbnail bytes come from downloading the hdImageData URL to a file and reading
            // it back; a null file or null byte array shows a toast and sends no reply.
            File file = GlideImageLoader.getInstance().downloadFileSync(activity, getMapString("hdImageData", map));
            if (file != null) {
                bufferData = FileUtil.readBytes(file);
            }
            if (bufferData != null) {
                L.i(TAG, "bufferData:::" + bufferData.length);

                // A WeChat API handle is created and registered for the app id on each share.
                IWXAPI mIwxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
                mIwxapi.registerApp("YOUR_WECHAT_APP_ID");

                // 初始化一个WXMiniProgramObject，填写xcx原始id
                WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                miniProgram.webpageUrl = getMapString("webpageUrl", map);
                String miniprogramType = getMapString("miniprogramType", map);
                // miniprogramType is set only when supplied; otherwise the object's default
                // remains.
                if (!CommonUtils.isBlank(miniprogramType)) {
                    miniProgram.miniprogramType = Integer.parseInt(miniprogramType);
                }

                miniProgram.userName = getMapString("userName", map);
                miniProgram.path = getMapString("path", map);

                WXMediaMessage msg = new WXMediaMessage(miniProgram);
                msg.title = getMapString("title", map);               // 小程序消息title
                msg.description = getMapString("content", map);              // 小程序消息desc

                msg.thumbData = bufferData;

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction id is "miniProgram" followed by the current millisecond time,
                // via buildTimestampId.
                req.transaction = buildTimestampId("miniProgram");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;  // 发送到会话
                mIwxapi.sendReq(req);

                // The page hears of success as soon as the request is handed to WeChat, not when
                // the user finishes sharing, and only the success name is used.
                webView.post(new Runnable() {

                    public void run() {
                        webView.loadUrl("javascript:AppJSBack(" + jsString(isHaveSucess) + ")");
                    }
                });
                return;
            } else {
                ToastUtil.showShort(activity, "获取图片失败");
            }


        } else {
            // Every other type, including an empty one, goes to the share board, which is given
            // the WebView and the success name.
            ShareHelper.showShareBoardWithCallback(activity, title, content, url, iconUrl, type, webView, isHaveSucess);
        }

    }

    /**
     * 打开网页页面，url 为空时不处理，title 为空时显示“详情”
     */
    @JavascriptInterface
    public void jumpPage(String json, String success, String cancel, String failt) {
        // Runs on the bridge thread and sends no AppJSBack reply; the extras use the keys Title,
        // content and URL.
        Map<String, Object> list = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
        String title = this.getMapString("title", list);
        String content = this.getMapString("content", list);
        String url = this.getMapString("url", list);
        if (url == null || "".equals(url)) {
            return;
        }
        if (title == null || "".equals(title)) {
            title = "详情";
        }
        Intent intent = new Intent(activity, RentCarWebActivity.class);
        intent.putExtra("Title", title);
        intent.putExtra("content", content);
        intent.putExtra("URL", url);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void toFestivalDiscountActivity(String json, String success, String cancel, String failt) {

        // Opens FestivalDiscountActivity through the host, then replies in the usual order; a null
        // activity skips the screen but still replies.
        webView.post(new Runnable() {

            public void run() {
                webView.post(new Runnable() {

                    public void run() {
                        if (activity != null) {
                            activity.openActivity(FestivalDiscountActivity.class);
                        }
                        if (success.length() > 0) {
                            webView.loadUrl("javascript:AppJSBack(" + jsString(success) + ")");
                            return;
                        }
                        if (cancel.length() > 0) {
                            webView.loadUrl("javascript:AppJSBack(" + jsString(cancel) + ")");
                            return;
                        }
                        if (failt.length() > 0) {
                            webView.loadUrl("javascript:AppJSBack(" + jsString(failt) + ")");
                            return;
                        }
                    }
                });
            }
        });

    }

    /**
     * 有回调名时回调给页面，否则网页后退，无法后退时关闭页面
     */
    @JavascriptInterface
    public void backAction(String json, final String success, String cancel, String failt) {
        webView.post(new Runnable() {

            public void run() {

                if (success.length() > 0) {
                    webView.loadUrl("javascript:AppJSBack(" + jsString(success) + ")");
                    return;
                }
                if (cancel.length() > 0) {
                    webView.loadUrl("javascript:AppJSBack(" + jsString(cancel) + ")");
                    return;
                }
                if (failt.length() > 0) {
                    webView.loadUrl("javascript:AppJSBack(" + jsString(failt) + ")");
                    return;
                }

                // With no callback name the WebView's own history is tried first; the host
                // activity finishes only when there is no page to go back to.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    activity.finish();
                }
            }
        });

    }

    /**
     * 有回调名时回调给页面，否则直接关闭页面
     */
    @JavascriptInterface
    public void backRootAction(String json, final String success, String cancel, String failt) {
        webView.post(new Runnable() {

            public void run() {

                if (success.length() > 0) {
                    webView.loadUrl("javascript:AppJSBack(" + jsString(success) + ")");
                    return;
                }

                if (cancel.length() > 0) {
                    webView.loadUrl("javascript:AppJSBack(" + jsString(cancel) + ")");
                    return;
                }
                if (failt.length() > 0) {
                    webView.loadUrl("javascript:AppJSBack(" + jsString(failt) + ")");
                    return;
                }

                // Reached only when all three names are empty.
                activity.finish();
            }
        });

    }


    @JavascriptInterface
    public void logOut(String json, String success, String cancel, String failt) {
        webView.post(new Runnable() {

            public void run() {
                // Sends an explicit broadcast addressed to ForceOfflineReceiver by package and
                // class name; the callback names are ignored.
                Intent intent = new Intent("cn.seldenor.lianyouclient.FORCE_OFFLINE");
                intent.setComponent(new ComponentName("cn.seldenor.lianyouclient", "cn.seldenor.lianyouclient.receiver.ForceOfflineReceiver"));
                ActivityUtils.getContext().sendBroadcast(intent);
            }
        });
    }

    @JavascriptInterface
    public void postMessage(String jsonStr, String isHaveSucess, String isHaveFail, String isHaveCancle, String functionName) throws NoSuchMethodException, java.lang.reflect.InvocationTargetException, IllegalAccessException {
        // Gives the page the five-argument reflective route; see dispatchMessage for how the
        // arguments shift.
        dispatchMessage(jsonStr, isHaveSucess, isHaveFail, isHaveCancle, functionName);
    }

    @JavascriptInterface
    public void jumpService(String json, String success, String cancel, String failt) {
        // Starts the customer service screen straight from the bridge thread; no reply is sent.
        Intent intent = new Intent(activity, CustomerServiceAty.class);
        activity.startActivity(intent);

    }

    @JavascriptInterface
    public void jumpWYC(String json, String isHaveSucess, String isHaveFail, String isHaveCancle) {
        // Only logs and posts a SwitchToOnlineCarEvent on the default EventBus for any registered
        // subscriber to act on; no reply is sent.
        Log.e(TAG, "handleBtnEvent: 李明的事件触发了============");
        //发送一个空事件
        org.greenrobot.eventbus.EventBus.getDefault().post(new SwitchToOnlineCarEvent());
    }


    /**
     * Request code handed to EasyPermissions with the CALL_PHONE request, identifying that request
     * when its result comes back.
     */
    private static final int REQCODE_CALL = 600;

    /**
     * Posts a single AppJSBack(name) to the UI thread; callPhone uses it because it runs off the
     * UI thread.
     */
    private void postJsBack(final String name) {
        webView.post(new Runnable() {
            public void run() {
                webView.loadUrl("javascript:AppJSBack(" + jsString(name) + ")");
            }
        });
    }

    //拨打电话
    @JavascriptInterface
    public void callPhone(String json, String success, String cancel, String failt) {
        Map<String, Object> list = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
        // The number is kept in a field because dialPhoneIntent reads it later from a queued
        // runnable.
        phoneNum = getMapString("phoneNum", list);
        L.i(TAG, "phoneNum::::::::::::::::" + phoneNum);
        if (!CommonUtils.isBlank(phoneNum)) {
            // With permission the call intent is queued at once, otherwise the system prompt is
            // shown; either way the page is answered right below, before the user responds or the
            // call starts.
            requestCallPermission(Manifest.permission.CALL_PHONE);

            if (success.length() > 0) {
                postJsBack(success);
                return;
            }
            if (cancel.length() > 0) {
                postJsBack(cancel);
                return;
            }
            if (failt.length() > 0) {
                postJsBack(failt);
                return;
            }
        } else {
            // A blank number answers only with the cancel name, if one was given.
            if (cancel.length() > 0) {
                postJsBack(cancel);
                return;
            }
        }


    }

    /**
     * Callback names from the latest wxPay call, read by onWxPayResult; a new payment overwrites
     * them.
     */
    private String successCallback = "";
    private String failCallback = "";

    //微信支付
    @JavascriptInterface
    public void wxPay(String json, final String success, final String cancel, String failt) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.seldenor.lianyouclient.WX_PAY_SECCSESS");
        // The second argument is the success name and the third serves as the failure name for
        // onWxPayResult.
        successCallback = success;
        failCallback = cancel;

        Map<String, Object> list = (Map<String, Object>) new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());

        String appId = WebJsBridge.this.getMapString("appid", list);
        String noncestr = WebJsBridge.this.getMapString("noncestr", list);
        String partnerid = WebJsBridge.this.getMapString("partnerid", list);
        String prepayid = WebJsBridge.this.getMapString("prepayid", list);
        String sign = WebJsBridge.this.getMapString("sign", list);
        String timestamp = WebJsBridge.this.getMapString("timestamp", list);
        // Hands the order fields from the page's JSON to PayUtils.wxPay; this method sends no
        // reply itself, and onWxPayResult answers the page.
        PayUtils.wxPay(appId, partnerid, prepayid, noncestr, timestamp, sign, activity);


    }


    //支付宝支付
    @JavascriptInterface
    public void aliPay(String json, final String callbackSuccess, final String callbackFail, String callbackCancel) {
        Map<String, Object> list = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());

        // Only the sign field is forwarded to PayUtils.aliPay; AliPayCallback later replies with
        // the success or fail name, and the cancel name is not passed on.
        final String sign = this.getMapString("sign", list);

        L.i(TAG, "sign:::::" + sign);

        PayUtils.aliPay(activity, sign, new AliPayCallback(this, callbackSuccess, callbackFail));

    }

    /**
     * 构造加密后的 token 参数，内容为 token 和 timestamp
     */
    private String buildSignedParams() {
        // Reads the stored rentcar_token, empty if absent, pairs it with the current millisecond
        // time and passes the map to RentCarJsonUtil.getAesJsonStr; every whitespace character,
        // such as a line break, is then stripped from the result.
        String token = (String) PreferenceUtil.getObjectWithDefault(AppContext.instance.getApplicationContext(), "rentcar_token", "");
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> encryptMap = new HashMap<>();
        encryptMap.put("token", token);
        encryptMap.put("timestamp", timestamp);
        return (RentCarJsonUtil.getAesJsonStr(encryptMap).replaceAll("\\s*", ""));
    }

    /**
     * 生成带当前时间戳的标识，id 为空时只用时间戳
     */
    private String buildTimestampId(String id) {
        // Both branches read the clock, so two calls in the same millisecond give the same id.
        if (TextUtils.isEmpty(id)) {
            return String.valueOf(System.currentTimeMillis());
        }

        return id + System.currentTimeMillis();
    }

    private void requestCallPermission(String... permissions) {
        // If every listed permission is already granted the dial is queued now; otherwise
        // EasyPermissions asks with REQCODE_CALL and nothing is dialled here.
        if (EasyPermissions.hasPermissions(activity,
                permissions)) {
            L.i(TAG, "checkPermission::::::::::::::::有权限:::::::");
            dialPhoneIntent();
        } else {
            L.i(TAG, "checkPermission::::::::::::::::没有权限:::::::");
            // Ask for one permission
            EasyPermissions.requestPermissions(activity,
                    "访问打电话的权限", REQCODE_CALL,
                    permissions);
        }
    }

    private void dialPhoneIntent() {
        // ACTION_CALL places the call without a dialer confirmation, which is why CALL_PHONE is
        // checked first; the intent is posted through a Handler on the current thread's looper.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Intent tse = new Intent();
                tse.setAction(Intent.ACTION_CALL);
                tse.setData(Uri.parse("tel:" + phoneNum));
                activity.startActivity(tse);
            }
        });
    }

    /**
     * errCode 0 replies with the stored success name and any other code with the stored failure
     * name; nothing happens when webView is null. loadUrl is called directly, so this needs to run
     * on the UI thread.
     */
    public void onWxPayResult(int errCode) {
        L.i(TAG, "微信支付结果:::" + webView + ",errCode=" + errCode);

        if (webView != null) {
            if (errCode == 0) {
                webView.loadUrl("javascript:AppJSBack(" + jsString(successCallback) + ")");
            } else {
                webView.loadUrl("javascript:AppJSBack(" + jsString(failCallback) + ")");
            }
        }
    }
}
