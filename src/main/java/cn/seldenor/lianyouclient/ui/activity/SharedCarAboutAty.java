/*
 * Shows a web page in a WebView inside an activity that is opened for a result, using a title tag
 * and URL (and optionally uid and isJump) from the static starters. initView reads the extras,
 * configures the WebView, loads the URL and installs a WebViewClient that switches between the
 * page and the error view while tracking the loading and loadOk flags. A WebChromeClient handles
 * alerts, progress and geolocation prompts. Page script calls back into JsBridge, which sends
 * login data, finishes with a result, dials or opens the camera. Several paths reach the page
 * again by posting javascript: URLs through loadScript, some of them via MessageHandler. A
 * receiver registered after the first load turns a payment-result broadcast into a page callback.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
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
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.yueyun.ridesharing.bean.ShareCarLoginBean;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.umeng.pro.SharedCarAboutPresenter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.FileUtil;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.widget.HeadLayout;

/*
* 通用的Web加载页面
* 分享拼车相关内容
*
* */
public class SharedCarAboutAty extends OldBaseActivity<SharedCarAboutAty, SharedCarAboutPresenter> {

    /**
     * These fields are filled by the generated ViewBinder in bind and nulled in unbind, so they
     * are null before binding and after unbinding.
     */
    @Bind(R.id.h1_head)  HeadLayout hl_head;
    @Bind(R.id.ll_net_error_view) LinearLayout ll_net_error;
    @Bind(R.id.tv_loadHint) TextView tv_loadHint;

    /**
     * Holds the settings of web_container so that the chrome client can toggle network image
     * blocking as progress changes.
     */
    private WebSettings webSettings;
    /**
     * Opens this page for a result with request code 140. tag becomes the header title and is
     * compared on back navigation, and url is the page loaded in initView.
     */
    public static void start(Activity activity, String tag, String url) {
        Intent intent = new Intent(activity, SharedCarAboutAty.class);
        intent.putExtra("tag", tag);
        intent.putExtra("url", url);
        activity.startActivityForResult(intent,140);
    }
    /**
     * Works like start but also passes uid and isJump, which reach the page through the Vieworder
     * script when message 2 is handled.
     */
    public static void startWithUid(Activity activity, String tag, String url,String uid,String isJump) {
        Intent intent = new Intent(activity, SharedCarAboutAty.class);
        intent.putExtra("tag", tag);
        intent.putExtra("url", url);
        intent.putExtra("uid", uid);
        intent.putExtra("isJump", isJump);
        activity.startActivityForResult(intent,140);
    }
    /**
     * tag, uid, isJump and url are read from the launching intent in initView. getStringExtra
     * gives null for any extra that was not put, so start leaves uid and isJump null.
     */
    private String tag;
    private String uid;
    private String isJump;
    private String url;
    @Bind(R.id.H5_Web) WebView web_container;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shared_car_about;
    }
    /**
     * Set to true by the bridge's payOrder and null until then.
     */
    private Boolean orderPaid;//是否已经支付订单押金
    /**
     * Reads the object stored under "shareCarLoginInfo". sendUser treats a null return as no
     * login.
     */
    private ShareCarLoginBean getLoginBean(Context context) {
        return (ShareCarLoginBean) PreferenceUtil.getObject(context, "shareCarLoginInfo");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        uid ="";
        tag="";
        url="";
        isJump = "";
        // The receiver is only created in setFirstLoadDone, so this check avoids unregistering one
        // that was never registered.
        if(dynamicReceiver!=null)
            unregisterReceiver(dynamicReceiver);
    }
    /**
     * 处理返回事件
     **/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history. The activity closes only when there is no earlier
        // page.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (web_container.canGoBack()) {
                web_container.goBack();
                return false;
            } else {
                // For the tags "订单列表" and "个人中心" the activity finishes with result code -2 and an
                // empty intent. Any other tag just finishes.
                if (tag.equals("订单列表")||tag.equals("个人中心")) {
                    Intent intent = new Intent();
                    setResult(-2, intent);
                    finish();
                } else {
                    finish();
                }
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Registers the payment-result receiver once the base class reports that the first load is
     * done. onDestroy unregisters it.
     */
    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        IntentFilter dynamic_filter = new IntentFilter();
        dynamic_filter.addAction("cn.seldenor.lianyouclient.WX_PAY_SECCSESS");        //添加动态广播的Action
        dynamicReceiver = new DynamicReceiver();
        registerReceiver(dynamicReceiver, dynamic_filter);
    }

    @Override
    protected void initView() {
        super.initView();
        // The test button posts message 1, so the handler calls the page's Paymentcallback, the
        // same script a successful payment broadcast triggers.
        final Button tv_test_button = (Button) findViewById(R.id.tv_testButton);
        tv_test_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = Message.obtain();
                message.what=1;
                handler.sendMessage(message);
            }
        });

        // Header back follows the same history-first rule as the back key, but here the tags that
        // return -2 are "订单列表" and "个人认证".
        hl_head.setBackClickListener(new HeadLayout.OnBackClickListener() {
            @Override
            public void onBackClick() {
                if (web_container.canGoBack()) {
                    web_container.goBack();
                } else {
                    if (tag.equals("订单列表")||tag.equals("个人认证")) {
                        Intent intent = new Intent();
                        setResult(-2, intent);
                        finish();
                    } else {
                        finish();
                    }
                }
            }
        });
        // The extras must be read before loadUrl below, which loads the url taken here.
        tag = getIntent().getStringExtra("tag");
        url = getIntent().getStringExtra("url");
        uid = getIntent().getStringExtra("uid");
        isJump = getIntent().getStringExtra("isJump");

        // The title is replaced only when a non-empty tag was passed.
        if (tag != null && !TextUtils.isEmpty(tag)) {
            hl_head.setTitle(tag);
        }
        // The loading indicator is dismissed by the chrome client once progress reaches 100.
        showDefaultLoading();

        webSettings = web_container.getSettings();

        webSettings.setAllowFileAccess(true);
        // Caching is off, so every load fetches the page from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDatabaseEnabled(true);
        // A private app directory is used as the geolocation database path.
        String name = getApplication().getDir("database", MODE_PRIVATE).getPath();
        //启用地理定位
        webSettings.setGeolocationEnabled(true);
        //设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(name);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        web_container.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Exposes JsBridge to page script under the name MyJSInterface. Only its
        // @JavascriptInterface methods can be called from the page.
        web_container.addJavascriptInterface(new JsBridge(this) , "MyJSInterface");
        web_container.loadUrl(url);
        Log.e("SharedCarAboutAty", "initView: html: " + url);
        //继承WebViewClient来处理跳转逻辑
        web_container.setWebViewClient(new WebViewClient(){

            //开始加载
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                // loading blocks retry taps while a page is in flight. loadOk is reset to true
                // here and cleared by either error callback, so onPageFinished can tell a clean
                // load from a failed one.
                SharedCarAboutAty.this.loading = true;
                loadOk = true;
                Log.e("SharedCarAboutAty", "00======html开始加载: " + url + " , isLoading: " + SharedCarAboutAty.this.loading + " , isLoadOk: " + loadOk);
                if (tv_loadHint!=null){
                    tv_loadHint.setText("正在加载中...");
                }
                super.onPageStarted(view, url, favicon);
            }

            //加载完成
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                SharedCarAboutAty.this.loading = false;
                Log.e("SharedCarAboutAty", "00======html加载完成: " + url + " , isLoading: " + SharedCarAboutAty.this.loading + " , isLoadOk: " + loadOk);
                // Only a load with no error in between shows the page again and hides the error
                // view. errorToast is dropped so the next failure builds a new toast.
                if (loadOk){
                    if (web_container!=null) {
                        web_container.setVisibility(View.VISIBLE);
                        ll_net_error.setVisibility(View.GONE);
                    }
                    errorToast = null;
                }
                // The retry hint is written after every finished load, whatever the value of
                // loadOk.
                if (tv_loadHint!=null){
                    tv_loadHint.setText("加载失败了，点击重试！");
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links to another host, as judged by isOwnHost, are handed to the system with
                // ACTION_VIEW. If no app can open them, the exception is only printed. Returning
                // true still stops the WebView navigating. For example, with a url on host A, a
                // link to host B leaves the WebView on the current page.
                if (!isOwnHost(url)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // Same-host links are loaded in this WebView explicitly. Returning true keeps the
                // default handling from loading them a second time.
                view.loadUrl(url);
                Log.e("SharedCarAboutAty", "shouldOverrideUrlLoading: " + url);
                return true;
            }

            // The request-based onReceivedError exists from API 23. This client does not override
            // the older overload, so earlier devices do not run this code.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Any failing request, whether main frame or not, marks the load failed and
                // switches to the error view with a toast.
                loadOk = false;
                int code = error.getErrorCode();
                Log.e("SharedCarAboutAty", "00===========http error code: onReceivedError: " + code +" , " + error.getDescription() +  " ,isLoadOk: " + loadOk);
                if (web_container!=null){
                    web_container.setVisibility(View.GONE);
                    ll_net_error.setVisibility(View.VISIBLE);
                }
                if (tv_loadHint!=null){
                    tv_loadHint.setText("加载失败了，点击重试！");
                }
                showLoadError();
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // HTTP error statuses on images, scripts and other subresources are ignored. Only
                // a main-frame error switches to the error view.
                if (!request.isForMainFrame()) {
                    return;
                }
                loadOk = false;
                Log.e("SharedCarAboutAty", "00============http error code:  onReceivedHttpError" + errorResponse.getStatusCode() + " ,isLoadOk: " + loadOk);
                if (web_container!=null){
                    web_container.setVisibility(View.GONE);
                    ll_net_error.setVisibility(View.VISIBLE);
                }
                if (tv_loadHint!=null){
                    tv_loadHint.setText("加载失败了，点击重试！");
                }
                showLoadError();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.e("SharedCarAboutAty", "======html页面内的请求: " + request.getUrl().toString()  + " , 请求方法： " + request.getMethod());
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        web_container.setWebChromeClient(new CustomWebChromeClient());
        // The handler is created last in initView. The test button, the receiver and initTwoData
        // all post through this field.
        handler = new MessageHandler(this);
    }
    //调用支付的广播
    public class DynamicReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("收到广播", "onReceive: 收到广播");
            // errCode 0 counts as success and posts message 3 so Paymentcallback runs through
            // loadScript. A broadcast without errCode also reads as 0 and counts as success. -1
            // and -2 show toasts, and any other value does nothing.
            int status = intent.getIntExtra("errCode", 0);
            if (status == 0) {
                //成功
                Message message = Message.obtain();
                message.what = 3;
                handler.sendMessage(message);
            } else if (status == -1) {
                ToastUtil.showShort(getBaseContext(), "支付失败，请检查签名或者APPID异常");
            } else if (status == -2) {
                ToastUtil.showShort(getBaseContext(), "用户取消支付");
            }
        }
    }

    /*重载一个继承WebChromeClient 类来处理网页提示等信息*/
    class CustomWebChromeClient extends WebChromeClient {

        @Override
        //处理javaScript中的alert
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Replaces the page's alert with a dialog that cannot be cancelled, titled with the
            // app name. result.confirm() is called only from the ok button, so the page's alert
            // stays pending until it is tapped. Returning true tells the WebView the alert was
            // handled.
            AlertDialog.Builder builder = new AlertDialog.Builder(SharedCarAboutAty.this)
                    .setTitle(R.string.app_name)
                    .setMessage(message)
                    .setPositiveButton("ok",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    result.confirm();
                                }
                            });
            builder.setCancelable(false);
            builder.create();
            builder.show();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Network images are blocked while the page is loading and unblocked at 100, which is
            // also when the loading indicator is dismissed.
            if (newProgress==100) {
                dismissLoading();
                webSettings.setBlockNetworkImage(false);
            }else {
                webSettings.setBlockNetworkImage(true);
                //  加载中
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Geolocation is granted only to origins on the same host as the loaded url. The
            // choice is not retained, so each prompt is decided again.
            callback.invoke(origin, isOwnHost(origin), false);//注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }


    /**
     * Page script calls these methods on a WebView thread rather than the main thread. That is why
     * page-facing work goes through the handler or through loadScript's post.
     */
    private class JsBridge {
        private Context context;
        
        public JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void sendUser() {
            Log.e("SharedCarAboutAty", "sendUser: ============开始登录" );
            // Login data goes to the page only when stored login info exists, lyId is non-zero and
            // token and mobile are non-empty. The page receives it through its getLoginInfo
            // function, and the log line masks the token.
            ShareCarLoginBean loginBean = getLoginBean(context);
            if (loginBean != null) {
                Log.e("SharedCarAboutAty", "sendUser: ----------已登录" );
                userId = loginBean.lyId;
                token = loginBean.token;
                String mobile = loginBean.mobile;
                Log.e("SharedCarAboutAty", "uid: " + userId + ", mobile: " + mobile );
                if (userId!=0&&!(token.equals(""))&&!(mobile.equals(""))) {
                    Log.e("SharedCarAboutAty", "----调用H5函数:  javascript:getLoginInfo('" + userId+"','"+mobile+"','***')");
                    loadScript("javascript:getLoginInfo('" + userId+"','"+mobile+"','"+token +"')");
                }
            }
        }

        @JavascriptInterface
        public void toMain() {
            Log.e("SharedCarAboutAty", "---------toMain");
            Intent intent = new Intent();
            // Finishes with result code -2 and an empty intent, the same result the back paths
            // give for the order-list tag.
            SharedCarAboutAty.this.setResult(-2, intent);
            SharedCarAboutAty.this.finish();
        }

        @JavascriptInterface
        public void toOrderAty(String url,String orderId,String status) {
            Log.e("SharedCarAboutAty", "---------toOrderAty");
            Intent intent = new Intent();
            intent.putExtra("url", url);
            intent.putExtra("orderId", orderId);
            intent.putExtra("status", status);
            // Hands url, orderId and status back to the caller with RESULT_OK.
            SharedCarAboutAty.this.setResult(Activity.RESULT_OK, intent);
            SharedCarAboutAty.this.finish();
        }

        @JavascriptInterface
        public void initTwoData() {
            Log.e("SharedCarAboutAty", "---------deposit");
            Message message = Message.obtain();
            // Message 2 makes the handler run Vieworder with the uid and isJump from the launching
            // intent.
            message.what=2;
            handler.sendMessage(message);
        }

        @JavascriptInterface
        public void deposit(String amount) {
            Log.e("SharedCarAboutAty", "---------deposit");

        }

        @JavascriptInterface
        public void Querydeposit() {
            Log.e("SharedCarAboutAty", "---------Querydeposit");

        }
        @JavascriptInterface
        public void unFundAuthOrder() {
            Log.e("SharedCarAboutAty", "---------unFundAuthOrder");

        }

        @JavascriptInterface
        public void callPhone(String num) {
            // On API 23 and later the call permission is checked. Without it, permission is
            // requested with code 321 and the number is not dialled in this call.
            if(Build.VERSION.SDK_INT>=23){
                if (ContextCompat.checkSelfPermission(context, permissions[0]) != PackageManager.PERMISSION_GRANTED) {//没有权限
                    requestCallPermission();
                }else{
                    dialPhone(num);
                }
            }
        }

        @JavascriptInterface
        public void payOrder(String url,String orderId) {
            orderPaid = true;
        }
        @JavascriptInterface
        public void Payment(String paymentType,String mount) {
            LogHelper.log("交付押金： paymentType = " +paymentType+ " ,mount = " + mount);
        }

        @JavascriptInterface
        public void takePhoto(String photoCallback) {
            Log.e("SharedCarAboutAty", "---------takePhoto");
            // Stores the callback name in the activity's field before opening the camera.
            SharedCarAboutAty.this.photoCallback = photoCallback;
            openCamera();
        }
    }
    /**
     * userId and token are filled by sendUser from the stored login info. A userId of 0 means no
     * login has been read.
     */
    private int userId = 0;
    private String token;
    private String photoCallback;
    /**
     * A single-entry array whose element 0 is checked in callPhone and requested in
     * requestCallPermission.
     */
    String[] permissions = { Manifest.permission.CALL_PHONE};
    private void requestCallPermission() {
        ActivityCompat.requestPermissions(this, permissions,321);
    }
    /**
     * Compares hosts case-insensitively. The result is false if either string is null, if the
     * loaded url has no host, or if target has none. For example, hosts "Shop.Host" and
     * "shop.host" match.
     */
    private boolean isOwnHost(String target) {
        if (url == null || target == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(target).getHost());
    }
    private Toast errorToast;
    /**
     * The toast is made once and reused, so repeated errors in one load show the same instance.
     * onPageFinished clears it after a clean load.
     */
    private void showLoadError() {
        if (errorToast == null) {
            errorToast = Toast.makeText(SharedCarAboutAty.this, "加载失败", Toast.LENGTH_SHORT);
        }
        if (errorToast != null) {
            errorToast.show();
        }
    }



    private void dialPhone(String num) {
        // Null or empty numbers are ignored. The dial intent opens the dialer with the number
        // filled in, but it is still gated on CALL_PHONE and shows a no-permission toast
        // otherwise.
        if(!TextUtils.isEmpty(num)){
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showShort(this, getString(R.string.no_permissions));
                return;
            }
            startActivity(phoneIntent);
        }
    }

    /**
     * load javascript
     */
    public void loadScript(final String script) {
        // Posting to the view runs the javascript: URL on the UI thread. Callers on the bridge
        // thread rely on this.
        web_container.post(new Runnable() {
            @Override
            public void run() {
                web_container.loadUrl(script);
            }
        });
    }


    @Override
    protected SharedCarAboutPresenter createPresenter() {
        return new SharedCarAboutPresenter();
    }

    DynamicReceiver dynamicReceiver;//要动态注册广播
    private MessageHandler handler;
    //the message handler
    class MessageHandler extends Handler {

        public MessageHandler(Context context) {
            WeakReference<Context> mActivtyRef =
                    new WeakReference<Context>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages 1 and 3 both call Paymentcallback, and 2 calls Vieworder. Other codes are
            // ignored. With uid "7" and isJump "1" the page gets Vieworder('7','1'). A null extra
            // is concatenated as the text null.
            switch (msg.what) {
                case 1:
                    loadScript("javascript:Paymentcallback()");
                    break;
                case 2:
                    loadScript("javascript:Vieworder('"+uid+"','"+isJump+"')");
                    break;
                case 3:
                    loadScript("javascript:Paymentcallback()");
                    break;
            }
        }
    }

    //拍照

    /**
     * 照相
     */
    public void openCamera() {
        // The camera is told to write to the file from FileUtil.getPicFile and is started with
        // request code 130.
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath", FileUtil.getPicFile(getApplicationContext()).getAbsolutePath());
        intent.putExtra("contentType", "shareCar");
        startActivityForResult(intent, 130);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 130 with result code 1000 copies the captured picture into the default
        // cache directory, named after the current milliseconds plus ".jpg". If the file is
        // missing, the exception is printed and nothing is saved.
        if (requestCode == 130 && resultCode == 1000) {
            File file = FileUtil.getPicFile(getApplicationContext());
            try {
                FileUtil.saveStream(FileUtil.getDefaultCacheDir(), Long.toString(System.currentTimeMillis()).concat(".jpg"),
                        new FileInputStream(file));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both flags are written only by the WebViewClient callbacks, and onClick reads loading.
     */
    private boolean loadOk;
    private boolean loading;
    @OnClick(R.id.ll_net_error_view)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_net_error_view:
                Log.e("SharedCarAboutAty", "onClick: isLoading: " + loading);
                // Retry reloads only when no page load is running, so taps during a load do
                // nothing.
                if (!loading) {
                    web_container.reload();
                }
                break;
        }
    }
}
