/*
 * Translates a text by loading the Bing translator page in a JavaScript-enabled WebView and
 * reading the result back out of the page. Arguments carry the source and target LangData and the
 * text. onViewCreated starts a timeout, then either returns the text at once when both codes match
 * or loads the page. After the page loads, one coroutine polls the output field, and doEnd hands
 * the result to the callback TextTranslator.taskMap holds under this fragment's tag, then removes
 * the fragment.
 */
package com.android.best.trans.plug.translate

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.android.best.trans.plug.data.LangData
import kotlin.text.Charsets
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BingWebView : Fragment() {
    private val originLanguage: LangData? by lazy { arguments?.getParcelable("origin") }
    private val targetLanguage: LangData? by lazy { arguments?.getParcelable("target") }
    private val originText :String by lazy { arguments?.getString("text") ?: "" }
    lateinit var webView: WebView

    var waitJob: Job? = null
    /**
     * Acts only while the fragment is still added, so a result arriving after removal is dropped;
     * a null result skips the callback but still removes the fragment.
     */
    fun doEnd(translateResult: String?){
        if (this.isAdded) {
            try {
                translateResult?.also {
                    TextTranslator.taskMap.get(tag)?.invoke(translateResult)
                }
                finish()
            }catch (e:Exception){
                e.printStackTrace()
            }finally {
                finish()
            }
        }
    }

    /**
     * If the removal throws, it is retried once the activity reaches the resumed state.
     */
    fun finish() {
        //如果出现异常
        val result = runCatching {
            requireActivity().supportFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
        //想办法兜底
        result.exceptionOrNull()?.also {
            requireActivity().apply {
                lifecycleScope.launchWhenResumed {
                    supportFragmentManager.beginTransaction().remove(this@BingWebView).commitAllowingStateLoss()
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = WebView(requireContext()).let {
        webView = it
        //3 加载JavaScript。
        it.settings.apply {
            javaScriptEnabled = true
            defaultTextEncodingName = Charsets.UTF_8.displayName()
        }
        it
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 超时退出
        this.lifecycleScope.launch {
            // After 15.8 seconds the fragment removes itself whether or not a result arrived,
            // without calling the callback.
            delay(15800)
            finish()
        }
        //如果语言一样就直接返回
        val originCode = originLanguage?.bCode ?: ""
        // A missing source gives an empty code and a missing target gives "en"; e.g. a source
        // bCode of "en" with no target matches and returns the text untranslated.
        val targetCode = targetLanguage?.bCode ?: "en"
        if (originCode == targetCode) {
            doEnd(originText)
            return
        }
        webView.loadUrl("https://www.bing.com/translator/?text=${Uri.encode(originText)}&from=$originCode&to=$targetCode")
        val webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // onPageFinished can fire more than once, so only the first call starts polling.
                if (waitJob == null) {
                    this@BingWebView.waitJob = this@BingWebView.lifecycleScope.launch {
                        var translateResult: String? = null
                        //大力出奇迹  +引用检测
                        while (translateResult.isNullOrEmpty() && this@BingWebView.isAdded) { //当找到结果之后退出
                            webView.evaluateJavascript("javascript:document.getElementById('tta_output_ta').value") {
                                //兼容结果有问题的情况
                                if (it != "null" && it.length > 2) {
                                    val unquoted = it.substring(1, it.length - 1)
                                    // [会出现这样的翻译 [Örneklerle ilgili...]]对于无效结果我们没办法
                                    if (!unquoted.contains("...")) translateResult = unquoted
                                }
                            }
                            // Polls every 300 ms until a result is set or the fragment is removed,
                            // e.g. by the timeout.
                            delay(300)
                        }
                        doEnd(translateResult)
                    }
                }
            }
        }
        webView.webViewClient = webViewClient
    }
}
