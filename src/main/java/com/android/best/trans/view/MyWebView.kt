/*
 * A WebView that configures itself on construction and offers two ways to reset it. Every
 * constructor runs initView. initView turns on JavaScript, disables zoom and scrollbars, and
 * allows file access while blocking cross-origin access from file URLs. It also installs a client
 * that keeps link navigation inside this view. clearWebView hides and blanks the view, while load
 * clears history and form data, shows an empty page and then loads the given URL.
 */
package com.android.best.trans.view

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

class MyWebView : WebView {
    constructor(ctx: Context) : super(ctx) {
        initView()
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        initView()
    }

    constructor(ctx: Context, attrs: AttributeSet, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr){
        initView()
    }

    fun clearWebView(){
        visibility = GONE
        clearHistory()
        clearFormData()
        stopLoading()
        // Loading an empty HTML document replaces whatever page was shown, leaving a blank view.
        loadDataWithBaseURL(null,"","text/html","utf-8",null)
    }

    private fun initView() {
        val webSettings = this.settings
        // 启用支持javascript
        webSettings.javaScriptEnabled = true
        webSettings.defaultFixedFontSize = 16
        // 设置是否允许webview使用缩放的功能，我这里设为false，不允许
        webSettings.setBuiltInZoomControls(false)
        webSettings.setSupportZoom(false)
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN // 支持内容重新布局
        webSettings.setDefaultTextEncodingName("utf-8")
        // HTML5的地理位置服务，设置为true，启用地理定位
        webSettings.setGeolocationEnabled(true)
        webSettings.setAllowFileAccess(true) // 设置可以访问文件
        webSettings.setAllowFileAccessFromFileURLs(false)
        webSettings.setAllowUniversalAccessFromFileURLs(false)
        webSettings.loadsImagesAutomatically = true

        this.isVerticalScrollBarEnabled = false // 取消竖直滚动条
        this.isHorizontalScrollBarEnabled = false // 取消水平滚动条
        this.overScrollMode = View.OVER_SCROLL_NEVER
        this.isFocusable = true
        this.isHorizontalScrollBarEnabled = false
        this.isDrawingCacheEnabled = true

        // Kotlin runs the webViewClient property initializer after the super constructor and
        // before the constructor body, so the client is already set when this line runs.
        setWebViewClient(webViewClient)
    }

    fun load(url: String) {
        clearHistory()
        clearFormData()
        loadDataWithBaseURL(null,"","text/html","utf-8",null)
        loadUrl(url)
    }


    private val webViewClient: WebViewClient = object : WebViewClient() {

        @RequiresApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Below API 26 the URL is loaded into this same view and true is returned. From API 26
            // on, false lets the WebView load it itself.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                if (!TextUtils.isEmpty(request?.url.toString()) && view != null) {
                    view.loadUrl(request?.url.toString())
                }
                true
            } else {
                false
            }
        }
    }
}
