/*
 * A single screen that shows one web page chosen by the integer "type" extra. onCreate first uses
 * type to pick the title bar and, for some types, to read url, title, name or ccity extras into
 * fields; it then configures the WebView, and a second type chain decides which URL to load.
 * Downloads started by the page request storage permission and then run downloadApk, which shows a
 * blocking progress dialog fed by the downloader's callbacks. Scripts in the page can close the
 * screen or open customer service through JsBridge, and ProgressChromeClient drives the loading
 * bar and native alerts.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Explode;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.seldenor.lianyouclient.R;

import com.umeng.pro.DownloadProgressListener;
import com.umeng.pro.ApkDownloader;
import com.umeng.pro.AboutPresenter;
import com.umeng.pro.ServerUrls;

import ezcx.seldenor.thirdlibrary.permissionlib.PermissionActivity;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ShareHelper;

/**
 * 关于我们,常见问题的公用界面
 */
public class AboutAty extends OldBaseActivity<AboutAty, AboutPresenter> {

    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.progress_bar_web_loading)
    ProgressBar progressBar;
    /**
     * Read from the "type" extra in onCreate; 0 when absent, which matches no title branch and
     * loads the default page with id=0.
     */
    int type = 0;
    /**
     * Set only for types 100, 200, -1, 300, 310 and 320, the same types whose load branch uses it.
     */
    String pageUrl;
    /**
     * Set from the "ccity" extra for types 10, 30, 37 and 39; a blank value falls back to the
     * saved city code when the URL is built.
     */
    String cityCode;
    /**
     * Records the URL of the latest download the page started.
     */
    String downloadUrl = "";

    /**
     * Last percentage shown; an instance field, so it is shared by the progress callbacks and
     * carries over between downloads.
     */
    private int lastPercent;
    /**
     * Shows a non-cancelable dialog and starts the download; the dialog closes only when the
     * listener reports 100 percent. A null or empty URL returns before any dialog appears.
     */
    private void downloadApk(String url) {
        if(TextUtils.isEmpty(url)){
            return;
        }
        View dialogView = View.inflate(this, R.layout.dialog_download, null);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
                .create();
        dialog.show();
        final ProgressBar downloadBar = (ProgressBar) dialogView.findViewById(R.id.pb_download);
        final TextView percentText = (TextView) dialogView.findViewById(R.id.tv_download_per);
        TextView installText = (TextView) dialogView.findViewById(R.id.tv_download_install);
        DownloadProgressListener listener = new DownloadProgressListener() {
            @Override
            public void onProgress(long bytesRead, long contentLength, boolean done) {
                // Multiplies in long before dividing, so large byte counts neither overflow nor
                // truncate early: 512000 of 2048000 bytes gives 51200000 / 2048000 = 25.
                final int percent = done ? 100 : (int) (bytesRead * 100 / contentLength);
                downloadBar.setProgress(percent);
                // The text is posted to the UI thread only when the value changes, and the
                // Runnable reads lastPercent when it runs, so it may show a later value than this
                // callback computed.
                if(lastPercent!=percent){
                    lastPercent = percent;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            percentText.setText(lastPercent+"%");
                        }
                    });
                }
                // Fires on the done flag as well as on a computed 100, since done forces percent
                // to 100.
                if (percent >= 100) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(dialog!=null){
                                dialog.dismiss();
                            }
                        }
                    });
                }
            }
        };
        // The application context is passed, so the downloader gets no reference to this activity.
        ApkDownloader.download(getApplicationContext(),url,listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills webview and progressBar, which the rest of onCreate dereferences, so it
        // must come before them.
        ButterKnife.bind(this);
        // Explode transitions exist only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setEnterTransition(new Explode().setDuration(400));
            getWindow().setExitTransition(new Explode().setDuration(400));
        }
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            setTitleBarRes(R.string.about_us, "", false, 0, null);
        } else if (type == 2) {
            // Type 2 also gets a share button that shares the content page for id 2 with a fixed
            // title and description.
            setTitleBarRes(R.string.the_driver_recruitment, "", false, R.mipmap.share, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ShareHelper.showShareBoard(AboutAty.this,
                            getString(R.string.welcome_regist) + getString(R.string.app_name) + getString(R.string.driver),
                            getString(R.string.working_free_and_more_stable_income),
                            ServerUrls.sfcBaseUrl + "content/app/page?id=" + type
                    );
                }
            });
        } else if(type==3){
            setTitleBarRes(R.string.mine_center_my_person, "", false, 0, null);
        } else if(type==4){
            setTitleBarRes(R.string.mine_center_passenger_agreement, "", false, 0, null);
        } else if(type==5){
            setTitleBarRes(R.string.regular_members, "", false, 0, null);
        } else if(type==6){
            setTitleBarRes(R.string.contact_the_customer_service, "", false, 0, null);
        } else if(type==7){
            setTitleBarRes(R.string.complaint, "", false, 0, null);
        } else if(type==8){
            setTitleBarRes(R.string.need_help, "", false, 0, null);
        } else if(type==9){
            setTitleBarRes(R.string.the_regular_of_cancel, "", false, 0, null);
        } else if(type==10){
            setTitleBarRes(R.string.calculation_rules_of_construction_cost, "", false, 0, null);
            cityCode = getIntent().getStringExtra("ccity");
        } else if(type==30||type==37||type==39){
            setTitleBarRes(R.string.calculation_rules_of_construction_cost, "", false, 0, null);
            cityCode = getIntent().getStringExtra("ccity");
        } else if(type==38){
            setTitleBarRes(R.string.specializecar_protocol, "", false, 0, null);
        }else if(type==11){
            setTitleBarRes(R.string.setting_route_safety, "", false, 0, null);
        }
        else if(type==12){
            setTitleBarRes(R.string.ridesharing_user_guide, "", false, 0, null);
        }else if(type==52){
            setTitleBarRes(R.string.rentcar, "", false, 0, null);
        }else if(type==53){
            setTitleBarRes(R.string.sharecar, "", false, 0, null);
        }else if(type==13){
            setTitleBarRes(R.string.expressbus_user_guide, "", false, 0, null);
        }else if(type==14){
            setTitleBarRes(R.string.driving, "", false, 0, null);
        }else if(type==15){
            setTitleBarRes(R.string.taxi, "", false, 0, null);
        }else if(type==16){
            setTitleBarRes(R.string.app_protocol, "", false, 0, null);
        }else if(type==17){
            setTitleBarRes(R.string.ridesharing_protocol, "", false, 0, null);
        }else if(type==18){
            setTitleBarRes(R.string.expressbus_protocol, "", false, 0, null);
        }else if(type==19){
            setTitleBarRes(R.string.carrental_protocol, "", false, 0, null);
        }else if(type==20){
            setTitleBarRes(R.string.expressage_protocol, "", false, 0, null);
        }else if(type==21){
            setTitleBarRes(R.string.contract_us, "", false, 0, null);
        }else if(type==22){
            setTitleBarRes(R.string.need_help, "", false, 0, null);
        } else if(type==24){
            setTitleBarRes(R.string.driver_mien, "", false, 0, null);
        } else if(type==26){
            setTitleBarRes(R.string.or_by_agreement, "", false, 0, null);
        }  else if(type==200 || type==100){
            setTitleBarRes(R.string.ride_slideshow, "", false, 0, null);
            pageUrl = getIntent().getStringExtra("url");
        }else if(type==25){
            setTitleBarRes(R.string.withdraw_rule, "", false, 0, null);
        } else if(type==27){
            setTitleBarRes(R.string.customerservice, "", false, 0, null);
        } else if(type==29){
            setTitleBarRes(R.string.invoiceresult, "", false, 0, null);
        }else if(type==40){
            setTitleBarRes(R.string.specializecar, "", false, 0, null);
        }else if(type==44){
            setTitleBarRes(R.string.exchageresult, "", false, 0, null);
        }else if(type==45){
            setTitleBarRes(R.string.integralresult, "", false, 0, null);
        }else if(type==47){
        setTitleBarRes(R.string.text_title_intercity_free_pick_up_notice, "", false, 0, null);
    }else if(type==48){
            setTitleBarRes(R.string.app_protocol, "", false, 0, null);
        }else if(type==49){
            setTitleBarRes(R.string.app_protocol2, "", false, 0, null);
        }else if(type==-1){
            // Type -1 takes both the title (from the "name" extra) and the page URL from the
            // intent, as types 300, 310 and 320 do with the "title" extra.
            setTitleBarText(getIntent().getStringExtra("name"), "", false, 0, null);
            pageUrl = getIntent().getStringExtra("url");
        }else if(type==50){
            setTitleBarRes(R.string.rentCar_protocol, "", false, 0, null);
        }else if(type==51){
            setTitleBarRes(R.string.daibuCar_protocol, "", false, 0, null);
        }else if(type==300){
            setTitleBarText(getIntent().getStringExtra("title"), "", false, 0, null);
            pageUrl = getIntent().getStringExtra("url");
        }else if(type==310){
            setTitleBarText(getIntent().getStringExtra("title"), "", false, 0, null);
            pageUrl = getIntent().getStringExtra("url");
        }else if(type==320){
            setTitleBarText(getIntent().getStringExtra("title"), "", false, 0, null);
            pageUrl = getIntent().getStringExtra("url");
        }
        // JavaScript must stay enabled for page scripts and for the JsBridge calls; the app cache
        // is switched off.
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);//设置可以访问文件.
        webSettings.setBuiltInZoomControls(true);//设置支持缩放
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webview.setWebViewClient(new PageWebViewClient());// 设置Web视图
        // Exposes back() and jump() to page scripts as methods of a global object under the name
        // given here.
        webview.addJavascriptInterface(new JsBridge(), "yunda");
        // The page's download requests are handled here: the URL is recorded, then downloadApk
        // runs only from onGranted once read and write storage permissions are granted.
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                LogHelper.log("url",url);
                downloadUrl = url;
                requestPermission(new PermissionActivity.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        downloadApk(url);
                    }
                }, R.string.text_msg_permission_extra, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});

            }
        });
        // The second chain picks the URL: types 6 and 27 load fixed chat pages, and types 100,
        // 200, -1, 300, 310 and 320 load pageUrl from the intent.
        if(type==6){
            webview.loadUrl("https://chat-support.example/kchat/33071");
        }else if(type==100 || type==200 ||type==-1){
            webview.loadUrl(pageUrl);
        }else if(type==10){
            if (CommonUtils.isBlank(cityCode)) {
                webview.loadUrl(ServerUrls.sfcBaseUrl + "content/app/page?id=" + type + "&city_code=" + PreferenceUtil.getObjectWithDefault(this, "cityCode", ""));
            }else{
                webview.loadUrl(ServerUrls.sfcBaseUrl + "content/app/page?id=" + type + "&city_code=" + cityCode);
            }
        }else if(type==27){
            webview.loadUrl("https://chat-online.example/kchat/32025");
        }else if(type==300){
            webview.loadUrl(pageUrl);
        }else if(type==310){
            webview.loadUrl(pageUrl);
        }else if(type==320){
            webview.loadUrl(pageUrl);
        }else if (type==30||type==37||type==39) {
            webview.loadUrl(ServerUrls.sfcBaseUrl + "content/app/page?id=" + type + "&city_code=" + (CommonUtils.isBlank(cityCode) ? PreferenceUtil.getObjectWithDefault(this, "cityCode", "") : cityCode));
        } else {
            // Every other type loads the content page for its own id, e.g. type 4 gives
            // content/app/page?id=4.
            webview.loadUrl(ServerUrls.sfcBaseUrl + "content/app/page?id=" + type);
        }
        // Progress updates and JavaScript alerts go through this client.
        webview.setWebChromeClient(new ProgressChromeClient());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    /**Web视图**/
    private class PageWebViewClient extends WebViewClient {
        /**
         * Hides the loading bar once a page finishes; the null check skips it when the field is
         * not bound.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            super.onPageFinished(view, url);
        }

        /**
         * Always returns true, so the WebView never follows a link by itself: URLs starting with
         * "http" are reloaded in this view, and empty URLs or other schemes such as tel: are
         * dropped.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (TextUtils.isEmpty(url))
                return true;
            if (url.startsWith("http")) {
                view.loadUrl(url);
            }
            return true;
        }

    }
    private class JsBridge {
        @JavascriptInterface
        public void back( ){
            finish();
        }
        @JavascriptInterface
        public void jump(){
            Intent intent = new Intent(AboutAty.this, CustomerServiceAty.class);
            startActivity(intent);
        }
    }
    class ProgressChromeClient extends WebChromeClient {

        /**
         * Replaces the script alert with a non-cancelable dialog; the script stays blocked until
         * OK calls result.confirm(), and returning true tells the WebView the alert is handled.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            AlertDialog.Builder b = new AlertDialog.Builder(AboutAty.this).setTitle(R.string.app_name).setMessage(message)
                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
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
        /**
         * Feeds the 0 to 100 load progress into the bar.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void initView() {
    }

    @Override
    protected AboutPresenter createPresenter() {
        return new AboutPresenter();
    }
    /**
     * Puts only the type extra, so it suits types that need no url, title, name or ccity extra.
     */
    public static void launch(Activity activity, int type) {
        Intent intent = new Intent(activity, AboutAty.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Back with history steps back in the WebView; back with no history finishes the screen; other
     * keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


}
