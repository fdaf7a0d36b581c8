/*
 * Links a WebView's loading progress to a ProgressBar and a toolbar. While a page loads, the bar
 * shows the percentage. At 100 the bar hides, and the toolbar and share button are updated from
 * the stored URL and the WebView's back history. File-chooser requests go to the
 * FileChooserCallback passed in, and JavaScript alerts are confirmed without showing anything. The
 * URL and all views come from the constructor, and no method replaces them.
 */
package com.umeng.pro;

import android.net.Uri;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class ProgressWebChromeClient extends WebChromeClient {
    private final String tag = "MyWebChromeClient";
    private ProgressBar progressBar;
    private WebView webView;
    private View toolbarView;
    private ImageView shareButton;
    private ImageView backButton;
    /**
     * Set once at construction; navigation inside the WebView does not change it, so share
     * visibility always follows this URL.
     */
    private String url;
    private FileChooserCallback chooser;

    public ProgressWebChromeClient(String url, WebView webView, ProgressBar progressBar, View toolbarView, ImageView shareButton, ImageView backButton, FileChooserCallback chooser) {
        this.url = url;
        this.progressBar = progressBar;
        this.webView = webView;
        this.toolbarView = toolbarView;
        this.shareButton = shareButton;
        this.backButton = backButton;
        this.chooser = chooser;
    }

    /**
     * If the URL contains the share flag, the share button is shown and the method returns early,
     * leaving the toolbar visible. Otherwise the toolbar is hidden when the WebView has no back
     * history. With a null URL the share button is left as it was, and only the back-history check
     * applies.
     */
    private void updateNavigation() {
        boolean canGoBack = false;
        toolbarView.setVisibility(View.VISIBLE);
        if (webView.canGoBack()) {
            canGoBack = true;
            backButton.setVisibility(View.VISIBLE);
        } else  {
            backButton.setVisibility(View.VISIBLE);
        }
        if (url!=null){
            // Matches any URL that contains the query pair lym_page_share=lymshare anywhere in the
            // string.
            if (url.contains("lym_page_share=lymshare")) {
                shareButton.setVisibility(View.VISIBLE);
                return;
            }else {
                shareButton.setVisibility(View.GONE);
            }
        }
        if (!canGoBack) {
            toolbarView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        //加载完毕隐藏进度条
        if (newProgress == 100) {
            // Only exactly 100 counts as finished; for example, 99 still updates the bar. With a
            // null progressBar the navigation update still runs, and only the bar handling is
            // skipped.
            if (webView==null){
                return;
            }
            updateNavigation();
            if (progressBar == null) {
                return;
            }
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            }
        } else {  //开始加载显示进度条
            if (progressBar == null) {
                return;
            }
            if (progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // Returning true tells WebView the chooser is being handled, so the callback must later
        // deliver a result to filePathCallback.
        chooser.showChooser(webView, filePathCallback, fileChooserParams);
        return true;
    }

    @Override
    public boolean onJsAlert(WebView view, String url,
                             String message, JsResult result) {
        //   in this method,show nothing and confirm,just active by Javascript "alert"
        result.confirm();
        return true;
    }

    /**
     * Implemented by the host to show a file picker; it receives the same three arguments that
     * WebView passed to onShowFileChooser.
     */
    public interface FileChooserCallback {
        void showChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams);
    }
}
