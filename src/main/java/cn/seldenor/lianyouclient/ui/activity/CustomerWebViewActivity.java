/*
 * Hosts the customer service web chat in a WebView with JavaScript and DOM storage on, and keeps
 * every link inside that WebView. The loading dialog hides once a page reports full progress. When
 * the page asks for a file, onShowFileChooser stores the WebView's callback and starts the system
 * chooser with request code 100. onActivityResult passes the picked Uris back to the page and
 * clears the stored callback, so each request is answered once.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.seldenor.lianyouclient.R;

import com.umeng.pro.AppGlobals;

import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.widget.LoadingDialog;

/**
 * Customer service web page loaded from AppGlobals.customerServiceUrl, with support for the page's
 * file upload fields.
 */
public class CustomerWebViewActivity extends AppCompatActivity {

    /**
     * Holds the callback from onShowFileChooser and is non-null only while a chooser opened by
     * this screen is waiting.
     */
    public ValueCallback<Uri[]> filePathCallbackLollipop;
    private ValueCallback<Uri> filePathCallback;
    private LoadingDialog loadingDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // On Lollipop and later, only request code 100, the code used by onShowFileChooser, is
        // handled here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if(requestCode== 100){
                if (null == filePathCallbackLollipop) {
                    return;
                }
                // parseResult gives the picked Uris, or null when the user cancelled. The callback
                // is answered in both cases, because the WebView expects a value for every file
                // request.
                filePathCallbackLollipop.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));//处理获取图片的返回值
                filePathCallbackLollipop = null;
            }
        } else {
            if (requestCode == 1) {
                if (null == filePathCallback) return;
                // A cancelled pick or a missing intent passes null instead of a Uri.
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                filePathCallback.onReceiveValue(result);
                filePathCallback = null;
            } else {
                Toast.makeText(this, R.string.update_image_failed, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);
        final WebView webView = (WebView) findViewById(R.id.webView);
        loadingDialog = new LoadingDialog(this);
        // The dialog stays until onProgressChanged reports 100.
        loadingDialog.showLoading();

        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(R.string.contact_customerservice);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);

        webView.loadUrl(AppGlobals.customerServiceUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading every URL here and returning true keeps navigation inside this WebView
                // instead of handing links to another app.
                view.loadUrl(url);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                LogHelper.log("newProgress", "" + newProgress);
                // Only a complete load makes the WebView visible and hides the dialog; partial
                // progress is just logged.
                if (newProgress == 100) {
                    webView.setVisibility(View.VISIBLE);
                    loadingDialog.hideLoading();
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // A request still waiting for an answer gets null first, so the page is not left
                // waiting before the new callback replaces it.
                if (filePathCallbackLollipop != null) {
                    filePathCallbackLollipop.onReceiveValue(null);
                    filePathCallbackLollipop = null;
                }
                filePathCallbackLollipop = filePathCallback;
                // createIntent builds the chooser intent from what the page's file field asked
                // for.
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, 100);
                } catch (ActivityNotFoundException e) {
                    filePathCallbackLollipop = null;
                    Toast.makeText(CustomerWebViewActivity.this, "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;
            }
        });


    }
}
