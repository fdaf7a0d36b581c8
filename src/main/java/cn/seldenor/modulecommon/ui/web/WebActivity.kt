/*
 * Shows a server-hosted page inside the activity. initView looks up the toolbar title, back
 * button, WebView and progress bar and configures the WebView. onIdle then reads "pageType" from
 * the intent extras, picks a title from it and loads the matching page from the base URL. onIdle
 * relies on the lateinit views that initView assigns, so calling it first would throw. The chrome
 * client feeds load progress to the bar, the page client hides the bar when a page finishes, and
 * the back key walks the WebView history before closing.
 */
package cn.seldenor.modulecommon.ui.web

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import cn.seldenor.modulecommon.R

import com.galtenex.baselibrary.base.BaseActivity
import com.umeng.pro.TimberLog
import com.umeng.pro.BasePresenter
import com.umeng.pro.BaseView
import com.umeng.pro.ServerUrls

/**
 * H5页面
 *
 */
class WebActivity : BaseActivity<BasePresenter<BaseView>, BaseView>() {

    private lateinit var titleTextView: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var webView: WebView

    /**
     * Read from ServerUrls on each call rather than cached in a field.
     */
    private fun baseApiUrl(): String = ServerUrls.sfcBaseUrl

    override fun getLayoutId() = R.layout.activity_web_h5_page

    override fun onIdle() {
        val bundle = intent.extras
        if (bundle != null) {
            // A missing key gives 1, which matches no branch and falls to the about-us title.
            val pageType = bundle.getInt("pageType", 1)
            when (pageType) {
                2 -> titleTextView.text = getString(R.string.text_rider_recruit)
                4 -> titleTextView.text = getString(R.string.text_title_user_agreement_and_privacy_contract)
                8 -> titleTextView.text = getString(R.string.text_title_need_help)
                46 -> titleTextView.text = getString(R.string.text_service_introduce)
                else -> titleTextView.text = getString(R.string.text_about_us)
            }
            // The id is the raw pageType, so the server chooses the content; pageType 8 loads base
            // + "content/app/page?id=8". With no extras nothing loads and the title keeps its
            // layout value.
            webView.loadUrl(baseApiUrl() + "content/app/page?id=" + pageType)
        }
    }

    override fun initView() {
        titleTextView = findViewById(R.id.tv_include_toolbar_white_title)
        findViewById<ImageView>(R.id.img_include_toolbar_white_left_back).setOnClickListener { finishSlideRight() }
        webView = findViewById(R.id.web_view)
        progressBar = findViewById(R.id.progress_bar_web_loading)
        // Must follow the findViewById calls, since the clients reference webView and progressBar.
        setupWebView()
    }

    override fun initParams() {
        setWhiteStatusBar()
    }

    /**
     * No presenter is used by this screen.
     */
    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        //支持使用js打开新的窗口
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        //设置是否支持 DOM 的 Storage API
        webSettings.domStorageEnabled = true
        //设置是否支持 viewport 属性
        webSettings.setUseWideViewPort(true)
        //缩放页面内容至屏幕宽度
        webSettings.setLoadWithOverviewMode(true)

        //设置是否显示控制 WebView 变焦的内建缩放机制
        webSettings.setBuiltInZoomControls(false)
        //设置是否显示水平滚动条
        webView.isHorizontalScrollBarEnabled = false
        //设置滚动条的样式
        webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(webView: WebView?, newProgress: Int) {
                // WebView reports progress from 0 to 100, which drives the bar directly.
                progressBar.progress = newProgress
                super.onProgressChanged(webView, newProgress)
            }
        }

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView?, s: String?) {
                // Nothing in this class shows the bar again, so later pages load without it.
                progressBar.visibility = View.GONE
                super.onPageFinished(webView, s)
            }

            //只在当前 WebView 中加载 http 链接，其余链接不处理
            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                // Returning true for every URL stops WebView from handling navigation itself. Any
                // URL starting with "http", including https, is reloaded here, and other schemes
                // are dropped; a "tel:" link does nothing.
                if (url.isNotEmpty() && url.startsWith("http")) {
                    webView.loadUrl(url)
                }
                return true
            }

            override fun onReceivedError(webView: WebView?, errorCode: Int, description: String, failingUrl: String) {
                // Failures are only logged; the page area keeps whatever WebView shows.
                TimberLog.e("load fail web ---------------->" + failingUrl + "  ,errorCode : " + errorCode + " , msg : " + description)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back first goes back through the WebView history and consumes the key. Only when there
        // is no history does it finish the activity, returning false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack()
                return true
            }
            finish()
            return false
        }
        // Keys other than back keep the default handling.
        return super.onKeyDown(keyCode, event)
    }
}
