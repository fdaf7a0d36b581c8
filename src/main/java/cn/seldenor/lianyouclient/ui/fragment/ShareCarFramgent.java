/*
 * Hosts the share-car web page in a WebView and bridges it to native features: login hand-off,
 * phone calls, photo capture and native screens. initView checks the location settings, shows the
 * loading dialog, creates the message handler and then calls initWebView. initWebView configures
 * the settings, registers JsBridge as "MyJSInterface", installs the page and chrome clients and
 * loads url. Page scripts call JsBridge, which either acts directly or posts numbered messages to
 * ShareCarHandler so the WebView is driven on the thread that created the handler. Native results
 * go back to the page as "javascript:" URLs, and the load flags switch between the WebView and the
 * error view.
 */
package cn.seldenor.lianyouclient.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.service.GDLocationService;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.ui.activity.SharedCarAboutAty;
import cn.seldenor.yueyun.ridesharing.bean.ShareCarLoginBean;

import com.alibaba.idst.nls.internal.utils.L;
import com.amap.api.location.AMapLocationClient;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.galtenex.baselibrary.widget.LoadingDialogFactory;
import com.qw.soul.permission.SoulPermission;
import com.umeng.pro.ScreenRouter;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.qw.soul.permission.bean.Permissions;
import com.umeng.pro.ShareCarPresenter;
import com.umeng.pro.UrlConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;

import vellanix.ezcx.net.apublic.base.BaseFragment;
import vellanix.ezcx.net.apublic.model.entity.LyUserBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.utils.FileUtil;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class ShareCarFramgent extends BaseFragment<ShareCarFramgent, ShareCarPresenter, MainActivity> {
    /**
     * Static, so it is shared by every instance of the fragment; it stays true for 2 seconds after
     * the first back press.
     */
    private static boolean backPressed = false;
    private Boolean isLogin;
    private ShareCarHandler messageHandler;
    private String orderStatus;
    private String orderUrl;
    private String orderId;
    private WebSettings webSettings;
    private LocationManager locationManager;
    private Boolean loginSuccess = false;
    /**
     * Set by the page's clearHistory call and consumed on the next history update.
     */
    private Boolean clearHistoryPending = false;
    /**
     * The start page; its host also decides which links stay inside the WebView and which origin
     * gets geolocation.
     */
    private String url = UrlConstants.SHARE_CAR_URL;
    private String photoTarget;
    /**
     * Reset to true in onPageStarted and set to false by a main-frame HTTP error; onPageFinished
     * reads it.
     */
    private boolean isLoadOk;
    private boolean isLoading;
    /**
     * True right after initWebView loads url, so the next onResume does not load the page a second
     * time.
     */
    private boolean urlLoaded;
    private Toast toast;

    /**
     * Fires 2000 ms after the first back press and re-arms the double-press check.
     */
    @SuppressLint("HandlerLeak")
    Handler backPressHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            backPressed = false;
        }
    };

    /**
     * First press shows a hint and schedules the reset; a second press within the window stops the
     * location service and finishes the activity. For example, presses at 0 ms and 1500 ms exit,
     * while presses at 0 ms and 2500 ms show the hint twice.
     */
    private void handleBackPress() {
        if (!backPressed) {
            backPressed = true;
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.press_back_again_to_exit), Toast.LENGTH_SHORT).show();
            backPressHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            getActivity().stopService(new Intent(getActivity(), GDLocationService.class));
            getActivity().finish();
        }
    }

    private void requestLocationPermission() {
        // Asks for coarse and fine location together; granting does nothing further, and only a
        // denial shows a toast.
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] items) {
                    }

                    @Override
                    public void onPermissionDenied(Permission[] items) {
                        ToastUtil.showShort(getActivity(), "获取定位权限失败");
                    }
                });
    }

    String[] callPhonePermissions = new String[]{Manifest.permission.CALL_PHONE};

    /**
     * Only asks for the permission and does not place the call, so the page must call again once
     * permission is granted.
     */
    private void requestCallPhonePermission() {
        ActivityCompat.requestPermissions(getActivity(), callPhonePermissions, 321);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 130 is the request code takePhoto2 starts the camera with.
        if (requestCode == 130) {
            if (resultCode == 1000) {//拍照成功
                // Copies the camera output into the cache dir under a name of the form "<current
                // millis>.jpg", so each upload gets its own file. It then uploads it with the
                // photoTarget the page passed to takePhoto.
                File imgFile = FileUtil.getPicFile(getActivity().getApplicationContext());
                try {
                    String filePath = FileUtil.saveStream(FileUtil.getDefaultCacheDir(), Long.toString(System.currentTimeMillis()) + ".jpg", new FileInputStream(imgFile));
                    presenter.uploadImage(filePath, photoTarget);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

            }
        } else if (requestCode == 140) {
            if (resultCode == Activity.RESULT_OK) {
                // Order url, id and status are stored before message 1 makes the handler load
                // orderUrl; id and status are used later by message 2 when the page calls
                // initOneData.
                loginSuccess = true;
                orderUrl = data.getStringExtra("url");
                orderId = data.getStringExtra("orderId");
                orderStatus = data.getStringExtra("status");
                Message msg = Message.obtain();
                msg.what = 1;
                messageHandler.sendMessage(msg);
            } else if (resultCode == -2) {
                // Reconfigures the WebView and reloads the start page.
                initWebView(url);
            }
        }
    }

    @OnClick({R.id.ll_net_error_view, R.id.text})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_net_error_view) {
            Log.e("ShareCarFramgent", "onClick: isLoading: " + isLoading);
            // Reload only when no load is in progress, so repeated taps on the error view do not
            // restart a running load.
            if (!isLoading) {
                web_container.reload();
            }
        } else if (view.getId() == R.id.text) {
            Intent intent = new Intent(getActivity(), Main2Activity.class);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != web_container){
            LogHelper.log("执行销毁webview");
            web_container.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Does nothing unless MainActivity.isShareCarTab is set.
        if (!MainActivity.isShareCarTab) return;
        if (null != web_container) {
            // JavaScript is re-enabled here because onStop turns it off.
            webSettings.setJavaScriptEnabled(true);
            // The first resume after initWebView skips the load and clears the flag; every later
            // resume reloads url. For example: initView loads the page, the first onResume skips,
            // and returning from another screen reloads.
            if (!urlLoaded) {
                Log.e("ShareCarFramgent", ">>>>>>>>  onResume: 刷新页面:  调用 web_container.loadUrl(url)");
                web_container.loadUrl(url);
            }
            urlLoaded = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LogHelper.log("WEBVIEW-onStop");
        if (null != web_container) {
            // Turning JavaScript off while stopped keeps page scripts from running in the
            // background.
            webSettings.setJavaScriptEnabled(false);
        }
    }

    class ChromeClient extends WebChromeClient {
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Grants geolocation only when the requesting origin's host equals url's host,
            // ignoring case. A null host is refused, and retain=false means the decision is not
            // remembered.
            String host = Uri.parse(url).getHost();
            callback.invoke(origin, host != null && host.equalsIgnoreCase(Uri.parse(origin).getHost()), false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 final JsResult result) {
            // Page alerts are shown as a non-cancelable native dialog; result.confirm on "ok"
            // releases the page script waiting on the alert. Returning true tells the WebView the
            // alert is handled.
            android.app.AlertDialog.Builder b = new android.app.AlertDialog.Builder(getActivity())
                    .setTitle(R.string.app_name).setMessage(message).setPositiveButton("ok", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    });
            b.setCancelable(false);
            b.create();
            b.show();

            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Network images stay blocked while progress is below 100. At 100 they are unblocked
            // and the host loading dialog is dismissed.
            if (newProgress == 100) {
                dismissHostLoading();
                webSettings.setBlockNetworkImage(false);
            } else
                webSettings.setBlockNetworkImage(true);
            super.onProgressChanged(view, newProgress);
        }

    }

    /**
     * The output path is the same file onActivityResult reads for request 130; the camera is
     * started through the activity.
     */
    public void takePhoto2() {
        Intent intent = new Intent(getActivity(), CameraActivity.class);
        intent.putExtra("outputFilePath", FileUtil.getPicFile(getActivity().getApplicationContext()).getAbsolutePath());
        intent.putExtra("contentType", "shareCar");
        getActivity().startActivityForResult(intent, 130);
    }

    public void checkLoginStatus() {
        // A missing "isLogin" preference counts as logged out. In that case the stored share-car
        // login is cleared and, if the WebView exists, message 3 logs the page out and opens the
        // login screen.
        isLogin = (Boolean) PreferenceUtil.getObjectWithDefault(getActivity(), "isLogin", false);
        if (!isLogin) {
            clearLoginInfo(getActivity());
            if (null != web_container) {
                Message logoutMsg = Message.obtain();
                logoutMsg.what = 3;
                messageHandler.sendMessage(logoutMsg);
            }
        }
    }

    private void callPhone3(String phone) {
        // An empty number does nothing; without CALL_PHONE a toast is shown instead of dialing.
        if (!TextUtils.isEmpty(phone)) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showShort(getActivity(), getString(R.string.no_permissions));
                return;
            }
            startActivity(intent);
        }
    }


    /**
     * Methods are reached from page script as MyJSInterface.<name>. The WebView calls them off the
     * UI thread, which is why several of them post to messageHandler or use runJavascript.
     */
    private class JsBridge {

        private Context context;

        public JsBridge(Context context) {
            super();
            this.context = context;
        }

        /**
         * H5中的监控到.Payment方法
         * 调用原生方法
         *
         * @param paymentType 支付类型
         * @param mount       金额
         */
        @JavascriptInterface
        public void Payment(String paymentType, String mount) {
            LogHelper.log("paymentType = " + paymentType + " ,mount = " + mount);
        }

        @JavascriptInterface
        public void callPhone(String phone) {
            // From API 23 the permission is checked at runtime. Below that, callPhone3 is called
            // directly and still does its own check.
            if (Build.VERSION.SDK_INT >= 23) {//手机android版本
				/*1. 检测是否有拨打电话权限*/
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(context, callPhonePermissions[0]);
                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {//没有权限,申请拨打电话权限
                    requestCallPhonePermission();
                } else {
                    callPhone3(phone);
                }
            } else {
                callPhone3(phone);
            }
        }

        @JavascriptInterface
        public void clearHistory() {
            // Only marks the request; the history is cleared in doUpdateVisitedHistory.
            clearHistoryPending = true;
        }

        @JavascriptInterface
        public void initOneData() {
            Message msg = Message.obtain();
            // Message 2 makes the handler pass the stored orderId and orderStatus to the page's
            // Vieworder.
            msg.what = 2;
            messageHandler.sendMessage(msg);
        }

        @JavascriptInterface
        public void unFundAuthOrder() {

        }

        @JavascriptInterface
        public void sendUser() {
            Log.e("ShareCarFramgent", "sendUser: ========开始登录============");
            ShareCarLoginBean shareCarLoginInfo = getLoginInfo2(getActivity());
            if (null != shareCarLoginInfo){
                Log.e("ShareCarFramgent", "sendUser: ------------已登录");
                // Written to the outer fields, which onLoginSuccess also sets.
                userId = shareCarLoginInfo.lyId;
                token = shareCarLoginInfo.token;
                String mobile = shareCarLoginInfo.mobile;
                Log.e("ShareCarFramgent", "uid: " + userId + ", mobile: " + mobile);
                if (0 != userId && !token.equals("") && !mobile.equals("")) {
                    runJavascript("javascript:getLoginInfo('" + userId + "','" + mobile + "','" + token + "')");
                    return;
                }
            }
            RentCarUserInfo.DataBean.UserInfoBean user = App.getUserCdzInfo();
            if (null != user) {
                String account = user.getAccount();
                presenter.loadUserInfo(account);
            }
        }

        @JavascriptInterface
        public void takePhoto(String target) {
            // Kept so that onActivityResult can upload the photo for this target.
            photoTarget = target;
            takePhoto2();
        }

        @JavascriptInterface
        public void toLoginAty() {
            checkLoginStatus();
        }

        @JavascriptInterface
        public void toAboutAty(String type, String jsonUrl, String lat, String lng) {
            Log.e("ShareCarFramgent", "toAboutAty: =========4======H5 跳转页面=============" + jsonUrl);
            SharedCarAboutAty.startWithUid(getActivity(), type, jsonUrl, lat, lng);
        }

        @JavascriptInterface
        public void toAboutAty(String type, String jsonUrl) {
            Log.e("ShareCarFramgent", "toAboutAty: ========1==2=====H5 跳转页面=============" + jsonUrl);
            SharedCarAboutAty.start(getActivity(), type, jsonUrl);
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected ShareCarPresenter createPresenter() {
        return new ShareCarPresenter();
    }

    /**
     * Also called from onActivityResult on result -2. Each call requests location again, reapplies
     * the settings, re-registers the bridge and clients, and reloads the given url.
     */
    public void initWebView(String url) {
        Log.e("ShareCarFramgent", "initWebView: html: " + url);
        requestLocationPermission();
        webSettings = web_container.getSettings();
        webSettings.setAllowFileAccess(true);
        // Together with the disabled app cache, every load is fetched from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);   //不缓存页面
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDatabaseEnabled(true);
        // Geolocation data is kept in the app-private "database" directory.
        String dir = getActivity().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        web_container.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        web_container.addJavascriptInterface(new JsBridge(getActivity()), "MyJSInterface");
        web_container.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // Clearing here, after the new entry is recorded, makes the new page the bottom of
                // back history, so onKeyDown's canGoBack is false there.
                if (clearHistoryPending) {
                    view.clearHistory();
                    clearHistoryPending = false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                isLoading = false;
                Log.e("ShareCarFramgent", "00======html加载完成: " + url + " , isLoading: " + isLoading + " , isLoadOk: " + isLoadOk);
                // isLoadOk is still true unless a main-frame HTTP error arrived since
                // onPageStarted; only then is the WebView shown and the error view hidden. The
                // hint is then set to the failure text, ready for the next time the error view
                // appears.
                if (isLoadOk) {
                    if (null != web_container) {
                        web_container.setVisibility(View.VISIBLE);
                        ll_net_error.setVisibility(View.GONE);
                    }
                    toast = null;
                }
                if (null != tv_loadHint) {
                    tv_loadHint.setText("加载失败了，点击重试！");
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Both flags are reset at every page start, so an earlier failure does not stick.
                isLoading = true;
                isLoadOk = true;
                Log.e("ShareCarFramgent", "00======html开始加载: " + url + " , isLoading: " + isLoading + " , isLoadOk: " + isLoadOk);
                if (null != tv_loadHint) {
                    tv_loadHint.setText("正在加载中...");
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Errors for sub-resources such as images or scripts are ignored; only a failed
                // main document switches to the error view.
                if (!request.isForMainFrame()) {
                    return;
                }
                isLoadOk = false;
                Log.e("ShareCarFramgent", "00============http error code:  onReceived Http Error " + String.valueOf(errorResponse.getStatusCode()) + " ,isLoadOk: " + isLoadOk);
                if (null != web_container) {
                    web_container.setVisibility(View.GONE);
                    ll_net_error.setVisibility(View.VISIBLE);
                }
                if (null != tv_loadHint) {
                    tv_loadHint.setText("加载失败了，点击重试！");
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link whose host differs from url's host is handed to the system with
                // ACTION_VIEW and always consumed, even if no app handles it. A link on the same
                // host, or with no host, is loaded in this WebView.
                String host = Uri.parse(url).getHost();
                if (host != null && !host.equals(Uri.parse(ShareCarFramgent.this.url).getHost())) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                view.loadUrl(url);//本站的链接在当前webView内打开
                Log.e("ShareCarFramgent", "shouldOverrideUrlLoading: " + url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Defers to the default, which forwards to the String variant above.
                Log.e("ShareCarFramgent", "======html页面内的请求: " + request.getUrl().toString() + " , 请求方法： " + request.getMethod());
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        web_container.setWebChromeClient(new ShareCarFramgent.ChromeClient());
        Log.e("ShareCarFramgent", ">>>>>>>> initView: 首次开始加载页面: 调用 web_container.loadUrl(url)");
        L.i("ShareCarFramgent", "url:::::" + url);
        web_container.loadUrl(url);
        // Tells the next onResume that url was just loaded.
        urlLoaded = true;
    }

    /**
     * Posting moves the call onto the WebView's thread, since JsBridge callers run elsewhere; a
     * "javascript:" URL runs the script in the current page.
     */
    public void runJavascript(final String htmlMethod) {
        web_container.post(new Runnable() {
            @Override
            public void run() {
                web_container.loadUrl(htmlMethod);
            }
        });
    }

    public static boolean isGpsEnabled(Context context) {
        int locationMode = 0;
        String locationProviders;
        // From API 19 the location mode decides, and a missing setting counts as off. Below 19,
        // location is on when the allowed-providers string is non-empty.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }

    }

    @Override
    protected void initView(View view) {
        Log.e("ShareCarFramgent", "=========initView");
        super.initView(view);
        // Steps must stay in this order: messageHandler has to exist before initWebView, because
        // page callbacks post to it.
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        LogHelper.log("Morgan", "GPS是否打开 " + locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
        LogHelper.log("Morgan", "网络定位是否打开 " + locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        requestLocationPermission();
        // Both checks run, so both dialogs can appear one after the other.
        if (!isGpsEnabled(getActivity())) {
            showLocationServiceDialog(getActivity());
        }
        AMapLocationClient aMapLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        boolean networkLocation = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!networkLocation) {
            showGpsSettingDialog(getActivity());
        }
        showHostLoading();
        messageHandler = new ShareCarHandler(getActivity());
        Log.e("ShareCarFramgent", "=========initView================>>>>>>>>>>>>>>>>>>>>>" + url);
        initWebView(url);
    }


    public void onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first; only at the first page does it fall through to the
        // double-press exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            web_container.canGoBack();
            if (web_container.canGoBack()) {
                web_container.goBack();//返回上个页面
            } else {
                LogHelper.log(web_container.getUrl());
                handleBackPress();
            }
        }
    }


    private ShareCarLoginBean getLoginInfo2(Context context) {
        // Reads the bean saveLoginInfo stores under the same key.
        return (ShareCarLoginBean) PreferenceUtil.getObject(context, "shareCarLoginInfo");
    }

    public static void showGpsSettingDialog(final Activity activity) {
        new AlertDialog.Builder(activity).setTitle("提示")
                .setMessage("定位精度未设置“同时使用网络和gps定位”，" + "无法获取到您的准确位置信息，" + "是否前往开启？")
                .setNegativeButton("取消", null)
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        activity.startActivity(i);
                        dialog.dismiss();
                    }
                }).show();

    }

    /**
     * 0 and "" mean no login is known; sendUser requires a non-zero id.
     */
    private int userId = 0;
    private String token = "";

    public void sendPictureToJs(String face, String front, String back, String drivingCard) {
        // Each value is wrapped in single quotes as an argument to the page's ReceivePicture.
        runJavascript("javascript:ReceivePicture('" + face + "','" + front + "','" + back + "','" + drivingCard + "')");
    }

    public void onLoginSuccess(LyUserBean lyUserBean) {
        // Stores the login so later sendUser calls find it, then pushes it to the page's
        // getLoginInfo.
        Log.e("ShareCarFramgent", "onSucessLoginUser: ========H5登录成功=======");
        userId = lyUserBean.getData().getId();
        token = lyUserBean.getData().getToken();
        String mobile = lyUserBean.getData().getMobile();
        Log.e("ShareCarFramgent", "uid: " + userId + ", mobile: " + mobile);
        ShareCarLoginBean bean = new ShareCarLoginBean(userId, token, mobile);
        saveLoginInfo(getActivity(), bean);
        runJavascript("javascript:getLoginInfo('" + userId + "','" + mobile + "','" + token + "')");
    }

    /**
     * Static so it can be called with any Context; removes the same key getLoginInfo2 reads.
     */
    public static void clearLoginInfo(Context context) {
        PreferenceUtil.removeKey(context, "shareCarLoginInfo");
    }

    private void saveLoginInfo(Context context, ShareCarLoginBean bean) {
        PreferenceUtil.putSerializable(context, "shareCarLoginInfo", bean);
    }

    /**
     * Runs on the thread that created it in initView. 1 loads orderUrl, 2 calls Vieworder, 3 logs
     * out and reloads url, and 4 calls orderPayCallback.
     */
    class ShareCarHandler extends Handler {
        public ShareCarHandler(Context context) {
            WeakReference weakReference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    web_container.loadUrl(orderUrl);
                    break;
                case 2:
                    web_container.loadUrl("javascript:Vieworder('" + orderId + "','" + orderStatus + "')");
                    break;
                case 3:
                    // The page is told to cancel first, then url is reloaded and the login
                    // activity opened with logintype 1.
                    web_container.loadUrl("javascript:cancellation()");
                    web_container.loadUrl(url);
                    Intent intent2 = (Intent) ScreenRouter.buildIntent(getActivity(), "activity://app.LoginActivity");
                    intent2.putExtra("logintype", 1);
                    getActivity().startActivity(intent2);
                    break;
                case 4:
                    web_container.loadUrl("javascript:orderPayCallback()");
                    break;
            }


        }
    }

    public static void showLocationServiceDialog(final Activity activity) {
        new AlertDialog.Builder(activity).setTitle("提示")
                .setMessage("手机定位服务未开启，" + "无法获取到您的准确位置信息，" + "是否前往开启？")
                .setNegativeButton("取消", null)
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        activity.startActivity(i);
                        dialog.dismiss();
                    }
                }).show();

    }

    @Override
    public void showHostLoading() {
        showLoadingDialog(getString(R.string.msg_dialog_loading));
    }

    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.web_container)
    WebView web_container;
    @Bind(R.id.progress_bar_web_loading)
    ProgressBar progressBar;
    /**
     * Created lazily on first use and reused afterwards.
     */
    private Dialog loadingDialog;
    @Bind(R.id.ll_net_error_view)
    LinearLayout ll_net_error;
    @Bind(R.id.tv_loadHint)
    TextView tv_loadHint;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share_car_web;
    }

    /**
     * resId carries the message text, but the text is only used when the dialog is first created;
     * later calls with different text show the original dialog.
     */
    public void showLoadingDialog(String resId) {
        if (null == loadingDialog) {
            loadingDialog = LoadingDialogFactory.create(getActivity(), resId,R.color.white, true);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissHostLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (null != loadingDialog) {
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
        }

    }

}
