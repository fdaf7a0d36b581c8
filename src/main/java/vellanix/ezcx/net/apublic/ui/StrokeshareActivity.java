/*
 * Shows the page named by the "url" extra in a WebView with JavaScript and zoom enabled and file
 * access disabled. Back walks the page history first and closes the screen when none is left,
 * while followed links keep loading in the same WebView.
 */
package vellanix.ezcx.net.apublic.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import vellanix.ezcx.net.apublic.R;
import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;

public class StrokeshareActivity extends OldBaseActivity {

    WebView webView;
    String url = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarRes(R.string.strokeshare, "", false, 0, null);
        url = getIntent().getStringExtra("url");
        webView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        //设置webview支持javascript脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setBuiltInZoomControls(true);
        webView.loadUrl(url);
        webView.setWebViewClient(new UrlWebViewClient());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history while there is any.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {   //表示按返回键 且可以go back
            webView.goBack();   //后退
            return true;    //已处理
        }
        // With no history left, back finishes the activity; returning false leaves the key event
        // unconsumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    private class UrlWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads each followed link in this view and returns true, so the WebView handles the
            // navigation itself.
            view.loadUrl(url);
            return true;
        }
    }

}
