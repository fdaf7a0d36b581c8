/*
 * Shows a web page in a WebView under a title bar with back, share and close buttons, a retry text
 * that replaces the page after a load error, and image picking for the page's file inputs.
 * initView reads the URL, title, content and flags from the launching intent, configures the
 * WebView clients and settings, loads the page and exposes a script bridge. When the page asks for
 * a file, showChooser stores the callback and opens a picker dialog; the picked image returns
 * through onActivityResult, is scaled and compressed, and deliverImage hands it to the stored
 * callback, which is then cleared. EventBus events forward payment results to the bridge or close
 * the page.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.widget.LollipopFixedWebView;

import com.alibaba.idst.nls.internal.utils.L;
import com.umeng.pro.SwitchToOnlineCarEvent;
import com.umeng.pro.ImagePickerDialog;
import com.umeng.pro.ProgressWebChromeClient;
import com.umeng.pro.WebJsBridge;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.WxPayResult;
import vellanix.ezcx.net.apublic.utils.ActivityUtils2;
import vellanix.ezcx.net.apublic.utils.BitmapUtil;
import vellanix.ezcx.net.apublic.utils.FileUtil;
import vellanix.ezcx.net.apublic.utils.ShareHelper;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

public class RentCarWebActivity extends OldBaseActivity implements ProgressWebChromeClient.FileChooserCallback {

    private final String logTag = "RentCarWebActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcar_web;
    }

    /**
     * Default page when the intent has no non-empty "URL" extra; after initView it holds the
     * resolved start URL, which both sharing and reloadPage use instead of the page currently
     * shown.
     */
    private String url = "https://www.lanyou-mobility.com/kfh5/#/contract";

    /**
     * Both come from intent extras and may be null; title also goes to the script bridge, and both
     * go to the share board.
     */
    private String title;
    private String content;

    @Bind(R.id.mWebView)
    LollipopFixedWebView mWebView;
    @Bind(R.id.progressBar)
    ProgressBar mProgressBar;
    @Bind(R.id.ll_main)
    LinearLayout ll_main;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.rl_rentcar_most)
    LinearLayout rl_rentcar_most;
    @Bind(R.id.tv_title_error)
    TextView tv_title_error;
    @Bind(R.id.iv_rentcar_most_share)
    ImageView iv_rentcar_most_share;
    @Bind(R.id.iv_rentcar_most)
    ImageView iv_rentcar_most;
    @Bind(R.id.rl_title)
    RelativeLayout rl_title;

    /**
     * Each pending callback receives at most one result and is set back to null after it is
     * answered, both on success and on cancel.
     */
    private ValueCallback<Uri> uploadMessage;// 表单的数据信息
    private ValueCallback<Uri[]> uploadMessageAboveL;// 表单的数据信息

    private ImagePickerDialog avatarPopup;

    private WebJsBridge webAction;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    // 调用相册或者相机
    private void showAvatarPopup() {
        ActivityUtils2.hideSoftInput(this);
        // The dialog is built once and reused, so later calls only refresh its callbacks with the
        // ones pending at that moment.
        if (avatarPopup == null) {
            avatarPopup = new ImagePickerDialog<>(this);
            avatarPopup.parent(ll_main);
            avatarPopup.layoutResource(R.layout.popup_personal_avatar);
            avatarPopup.inflateFixedHeight();
        }
        avatarPopup.setCallbacks("avator.jpg", uploadMessage, uploadMessageAboveL);
        avatarPopup.show();
    }

    /**
     * 分享
     */
    private void shareAll() {
        ShareHelper.showShareBoardWithUid(this, title, content, url);
    }

    /**
     * 重新加载网页
     */
    private void reloadPage() {
        // The null check covers calls after unbind has cleared the bound fields.
        if (mWebView != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    @OnClick({R.id.iv_back, R.id.tv_title_error, R.id.iv_rentcar_most_share, R.id.iv_rentcar_most})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Mirrors the hardware back key in onKeyDown: step back through web history first,
                // and close the screen only when no history is left.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.tv_title_error:
                reloadPage();
                break;
            case R.id.iv_rentcar_most_share: //分享
                shareAll();
                break;
            case R.id.iv_rentcar_most: //关闭
                finish();
                break;
        }
    }

    // 网页请求选择文件时回调
    @Override
    public void showChooser(WebView mWebView, ValueCallback<Uri[]> ValueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // fileChooserParams is ignored; the picker always offers images, and the stored callback
        // is answered later from onActivityResult.
        uploadMessageAboveL = ValueCallback;
        showAvatarPopup();
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        // Subscription starts here, not in onCreate, so events posted before the first load
        // completes do not reach this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        boolean hideTitle = intent.getBooleanExtra("hideTitle", false);
        if (hideTitle) {
            rl_title.setVisibility(View.GONE);
        } else {
            rl_title.setVisibility(View.VISIBLE);
        }
        String loadUrl = intent.getStringExtra("URL");
        Log.e("OpenInstall", "initView: 获取到的URL是======" + loadUrl);
        // A missing or empty extra keeps the default URL; for example, an intent with "URL" set to
        // "" still loads the default page.
        if (loadUrl != null && !"".equals(loadUrl)) {
            url = loadUrl;
            Log.e("OpenInstall", "initView: 当前的URL是======" + url);
        }
        L.i(logTag, "loadUrl::::" + url);
        title = intent.getStringExtra("Title");
        L.i(logTag, "title::::" + title);
        // When the extra is missing or empty, the title text from the layout stays as it is.
        if (title != null && !"".equals(title)) {
            tv_title.setText(title);
        }
        String ruleType = intent.getStringExtra("ruleType");
        String type = intent.getStringExtra("type");
        L.i(logTag, "ruleType::::" + ruleType);
        L.i(logTag, "type::::" + type);

        content = intent.getStringExtra("content");

        // Passing this as the FileChooserCallback is what routes the page's file requests to
        // showChooser; the client also gets the progress bar and top-bar views.
        mWebView.setWebChromeClient(new ProgressWebChromeClient(url, mWebView, mProgressBar, rl_rentcar_most, iv_rentcar_most_share, iv_rentcar_most, this));
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // These guards skip callbacks that arrive after unbind has nulled the fields.
                if (tv_title_error != null && mWebView != null) {
                    tv_title_error.setVisibility(View.GONE);
                    // Shows the WebView again if an earlier error hid it, so a retry through
                    // reloadPage makes the new page visible.
                    if (mWebView.getVisibility() == View.GONE) {
                        mWebView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (tv_title_error != null && mWebView != null) {
                    // Swaps the page for the retry text; tapping that text runs reloadPage through
                    // onClick.
                    tv_title_error.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding, and the page then
                // stays blank.
                handler.cancel();
            }
        });

        WebSettings webSettings = mWebView.getSettings();
        // Pages loaded from file URLs may not read other files or origins, while JavaScript, DOM
        // storage, the database and geolocation are all enabled.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDatabaseEnabled(true);
        // getDir returns the app-private "database" directory, creating it if needed, and it
        // serves as the geolocation database path despite the variable name.
        String appCachePath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(appCachePath);
        //WebStorage获取 H5本地存储
        webSettings.setDomStorageEnabled(true);
        Log.e("OpenInstall", "initView: 最终的URL是======" + url);
        mWebView.loadUrl(url);

        webAction = new WebJsBridge(this, mWebView, title, ruleType, type);
        // Page scripts reach the bridge object under the name LymWebAction.
        mWebView.addJavascriptInterface(webAction, "LymWebAction");
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so the base class never handles it as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel answers every pending callback with null, which lets the page's file input ask
        // again instead of waiting forever.
        if (resultCode == RESULT_CANCELED) {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
        }
        // Request 1 succeeds only with result code 100 and a "filePath" extra; request 2 needs a
        // content Uri in data.
        switch (requestCode) {
            case 1:
                if (resultCode == 100) {
                    try {
                        String path = data.getStringExtra("filePath");
                        // The image is decoded with 200 by 200 bounds and written back to the same
                        // path as JPEG at quality 70, and that file is what the page receives.
                        Bitmap orc = BitmapUtil.decodeScaled(path, 200, 200);
                        File file = BitmapUtil.compressToFile(orc, 70, path, Bitmap.CompressFormat.JPEG);
                        deliverImage(file);
                    } catch (Exception e) {
                    }
                }
                break;
            case 2:
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    try {
                        // The picked content is first copied into a file with the fixed name
                        // "avator.jpg" in FileUtil's save directory, so later picks reuse that
                        // name.
                        String path = FileUtil.saveStream(FileUtil.getSaveDir(), "avator.jpg", getContentResolver().openInputStream(uri));
                        Bitmap orc = BitmapUtil.decodeScaled(path, 200, 200);
                        File file = BitmapUtil.compressToFile(orc, 70, path, Bitmap.CompressFormat.JPEG);
                        deliverImage(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    // 输出图片
    private void deliverImage(File mFile) {
        try {
            // The single-Uri callback is preferred; if both are pending, only uploadMessage gets
            // the file and uploadMessageAboveL stays set.
            if (uploadMessage != null) {
                Uri uri = Uri.fromFile(mFile);
                uploadMessage.onReceiveValue(uri);
                uploadMessage = null;
            } else if (uploadMessageAboveL != null) {
                Uri[] uris = new Uri[]{Uri.fromFile(mFile)};
                if (uris[0] != null) {
                    uploadMessageAboveL.onReceiveValue(uris);
                }
                uploadMessageAboveL = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayEvent(WxPayResult wxPayResult) {
        L.i("MyJavascript", "微信支付结果:::" + wxPayResult);
        // Only the error code is forwarded to the bridge; a null event is ignored.
        if (wxPayResult != null) {
            int errCode = wxPayResult.errCode;
            webAction.onWxPayResult(errCode);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePage(SwitchToOnlineCarEvent busEvent) {
        // Any SwitchToOnlineCarEvent closes the screen, whatever the event holds.
        finish();
    }
}
