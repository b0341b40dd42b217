/*
 * Runs the home screen: three entry buttons open the translator, OCR and VPN screens, and the rest
 * of the screen is a small browser with an address field, back/forward arrows, a tab counter, a
 * settings menu and a clear action. Typed text becomes either a normalized https URL or a search
 * query, and a temporary WebChromeClient drives the progress bar until the page is fully loaded.
 * Tabs live in the shared list returned by getWebTabs(), indexed by selectedPosition; TabsActivity
 * reports back through the static tabListener set in initListener. onResume and onBackPressed may
 * cover the screen with a VPN guide overlay that has a countdown skip button, and a native ad is
 * shown when that overlay is not up.
 */
package com.android.best.trans.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.VpnService
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import com.android.best.trans.ad.AdDisplayHelper
import com.android.best.trans.ad.AdLoader
import com.android.best.trans.ad.data.AdDataProvider
import com.android.best.trans.ad.data.TAG
import com.android.best.trans.app.App
import com.android.best.trans.databinding.ActivityIndexBinding
import com.android.best.trans.dialog.ClearDialog
import com.android.best.trans.dialog.SettingDialog
import com.android.best.trans.dialog.VpnGuideDialog
import com.android.best.trans.plug.data.WebTab
import com.android.best.trans.plug.data.getWebTabs
import com.android.best.trans.plug.vpn.VpnCore
import com.android.best.trans.utils.InstallReferHelper
import com.android.best.trans.utils.ValueStore
import com.android.best.trans.utils.isResume
import com.android.best.trans.utils.paramWithPoint
import com.android.best.trans.utils.point
import com.android.best.trans.utils.toast
import com.android.best.trans.view.WebsiteAdapter
import com.github.shadowsocks.bg.BaseService
import com.translate.bestocr.R
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The two listener interfaces are answered by onAdd, onClick and onItemClick, which all drive the
 * same WebView and refresh the arrow icons afterwards.
 */
class IndexActivity : BaseActivity<ActivityIndexBinding>(),
    WebsiteAdapter.WebItemClick,
    TabsActivity.OnTabListener {
    override val bind: ActivityIndexBinding by lazy {
        ActivityIndexBinding.inflate(layoutInflater)
    }

    private val displayHelper: AdDisplayHelper by lazy { AdDisplayHelper(this) }
    private val webAdapter: WebsiteAdapter by lazy { WebsiteAdapter() }
    /**
     * Index into getWebTabs() of the tab the WebView currently represents; it is reset to 0
     * whenever a tab is inserted at the front or the list is rebuilt.
     */
    var selectedPosition = 0

    override fun initData() {
    }

    override fun initView() {
        // Each entry button logs its own event key and starts the target screen without the guide
        // extra.
        bind.indexTranslator.setOnClickListener {
            guideStart("startText", TranslateActivity::class.java)
        }
        bind.indexOcr.setOnClickListener {
            guideStart("startOCR", OcrActivity::class.java)
        }
        bind.indexVpn.setOnClickListener {
            guideStart("startVPN", VpnActivity::class.java)
        }
        bind.rvWeb.adapter = webAdapter
        webAdapter.onItemClick = this
    }

    override fun initListener() {
        bind.setting.setOnClickListener {
            // The dialog reports a menu index: 0 opens a fresh tab, 1 shares, 2 copies the current
            // URL, and any other value opens the store listing.
            SettingDialog { idx ->
                var shareText: String? = ""
                when (idx) {
                    0 -> {
                        bind.web.clearWebView()
                        getWebTabs().add(0, WebTab("", null))
                        selectedPosition = 0
                        refreshTabCount()
                    }

                    1 -> {
                        // The store listing link is the default share text; it is replaced by the
                        // page URL only while the WebView is showing.
                        shareText = "https://play.google.com/store/apps/details?id=com.translate.bestocr"
                        if (bind.web.visibility == View.VISIBLE) {
                            shareText = bind.web.url
                        }
                        val intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, shareText)
                        }
                        startActivity(Intent.createChooser(intent, "share"))
                    }

                    2 -> {
                        val manager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clipData = ClipData.newPlainText("label", bind.web.url)
                        manager.setPrimaryClip(clipData)
                        this.toast("Copy successfully.")
                    }

                    else -> {
                        // startActivity throws when no activity can handle the intent, for example
                        // when the store app is missing, and runCatching turns that into a failure
                        // result instead of a crash.
                        val result = kotlin.runCatching {
                            startActivity(Intent(Intent.ACTION_VIEW).apply {
                                data =
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.translate.bestocr")
                                setPackage("com.android.vending")
                            })
                        }
                        if (result.isFailure) {
                            // Fallback path: the listing is shown inside the embedded WebView
                            // instead.
                            bind.web.visibility = View.VISIBLE
                            bind.web.load("https://play.google.com/store/apps/details?id=com.translate.bestocr")
                            refreshWebButton()
                        }
                    }
                }
            }.show(supportFragmentManager, "dialog_setting")
        }
        bind.clear.setOnClickListener {
            startActivity(Intent(this, ClearAnimActivity::class.java))
        }

        bind.back.setOnClickListener {
            // With no page visible there is no history to walk back through, so the arrow does
            // nothing rather than reaching the exit or guide branch of onBackPressed.
            if (bind.web.visibility != View.VISIBLE) return@setOnClickListener
            onBackPressed()
        }

        bind.forward.setOnClickListener {
            if (bind.web.canGoForward()) {
                bind.web.goForward()
                refreshWebButton()
            }
        }

        bind.etWeb.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The trailing icon doubles as a clear button: search icon when the field is empty,
            // clear icon otherwise, and the click handler below only acts in the second case.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    bind.icSearch.setImageResource(R.mipmap.ic_search)
                } else {
                    bind.icSearch.setImageResource(R.mipmap.ic_clear_search)
                }
            }
        })

        bind.icSearch.setOnClickListener {
            if (bind.etWeb.text.isNullOrEmpty()) return@setOnClickListener
            bind.etWeb.text.clear()
            bind.pbWeb.visibility = View.GONE
            // Dropping the chrome client stops an in-flight load from reaching the 100% branch,
            // which would otherwise unhide the WebView and clear the field later.
            bind.web.webChromeClient = null
            bind.web.clearWebView()
        }

        bind.tabs.setOnClickListener {
            // Snapshots the current page into the selected tab before the tab screen opens, so its
            // list shows an up-to-date URL and thumbnail; a hidden WebView stores an empty URL and
            // no bitmap.
            getWebTabs()[selectedPosition].url =
                if (bind.web.visibility == View.VISIBLE) bind.web.url ?: "" else ""
            getWebTabs()[selectedPosition].bitmap =
                if (bind.web.visibility == View.VISIBLE) bind.web.drawToBitmap() else null
            startActivity(Intent(this, TabsActivity::class.java))
        }

        // Reacts to the send or done IME actions and to a hardware Enter key-down; other keys fall
        // through untouched.
        bind.etWeb.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null &&
                        (event.keyCode == KeyEvent.KEYCODE_ENTER) && event.action == KeyEvent.ACTION_DOWN)
            ) {
                if (bind.etWeb.text.isNullOrEmpty()) {
                    Toast.makeText(
                        this, "Please enter your search content.", Toast.LENGTH_SHORT
                    ).show()
                } else {
                    point("zxc_st")
                    paramWithPoint("wa_st") {
                        putString("sca", bind.etWeb.text.toString())
                    }
                    // Start time for the load-duration event sent once the page reaches 100%.
                    val startLoadTime = System.currentTimeMillis()
                    bind.pbWeb.visibility = View.VISIBLE
                    // History is cleared so each new search starts a fresh back stack.
                    bind.web.clearHistory()
                    bind.web.resumeTimers()
                    if (Patterns.WEB_URL.matcher(bind.etWeb.text.toString()).matches()) {
                        var url = bind.etWeb.text.toString()
                        if (url.startsWith("http:")) {
                            url = url.replace("http:", "https:")
                        }
                        if (!url.startsWith("https")) {
                            url = "https://$url"
                        }
                        bind.web.loadUrl(url)
                    } else {
                        bind.web.loadUrl("https://www.google.com/search?q=${Uri.encode(bind.etWeb.text.toString())}")
                    }
                    // A new client is installed per submission and removes itself at 100%, so the
                    // completion block runs once per load.
                    bind.web.webChromeClient = object : WebChromeClient() {
                        override fun onProgressChanged(view: WebView, newProgress: Int) {
                            super.onProgressChanged(view, newProgress)
                            bind.pbWeb.progress = newProgress
                            if (newProgress == 100) {
                                // The WebView is only made visible once loading completes, so a
                                // half-loaded page never replaces the home content.
                                bind.web.visibility = View.VISIBLE
                                bind.web.webChromeClient = null
                                bind.pbWeb.visibility = View.GONE
                                bind.etWeb.text.clear()
                                refreshWebButton()
                                paramWithPoint("bnm_st") {
                                    putString(
                                        "sca",
                                        kotlin.math.ceil(((System.currentTimeMillis() - startLoadTime) / 1000f)).toInt().toString()
                                    )
                                }
                            }
                        }
                    }
                }
                // The keyboard is hidden after any qualifying action, including the empty-input
                // case that only shows a toast.
                val imm: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(bind.etWeb.windowToken, 0)
            }
            // Returning false leaves the event unconsumed, so the default editor handling still
            // runs.
            false
        }
        // Static hook through which TabsActivity calls onAdd and onClick on this instance.
        TabsActivity.tabListener = this

        bind.clear.setOnClickListener {
            point("bu_st")
            // Confirming the dialog wipes every tab and leaves a single blank one selected before
            // the clear animation screen opens.
            ClearDialog {
                bind.web.clearWebView()
                getWebTabs().clear()
                getWebTabs().add(WebTab("", null))
                selectedPosition = 0
                startActivity(Intent(this, ClearAnimActivity::class.java))
            }.show(supportFragmentManager, "clear")
        }
    }

    /**
     * Logs key, starts clz, adds the "guide" flag only when shouldGuide is true, and then preloads
     * the common interstitial ad slot.
     */
    fun guideStart(key: String?, clz: Class<*>, shouldGuide: Boolean = false) {
        point(key)
        startActivity(Intent(this, clz).apply {
            if (shouldGuide) {
                putExtra("guide", true)
            }
        })
        AdLoader.loadAd(TAG.CommonI)
    }

    /**
     * The new tab goes to index 0 and becomes the selected tab. The count label updates on the
     * next onResume.
     */
    override fun onAdd() {
        // Blank tab entries use an empty URL and no bitmap, matching the empty-URL branch of
        // onClick.
        bind.web.clearWebView()
        getWebTabs().add(0, WebTab("", null))
        selectedPosition = 0
    }

    override fun onBackPressed() {
        var backHandled = false

        // The history list is read once; index 0 and 1 may be missing, in which case
        // getItemAtIndex yields null and the checks below are skipped.
        val list = bind.web.copyBackForwardList()
        val firstOriginalUrl = list.getItemAtIndex(0)?.originalUrl
        val secondOriginalUrl = list.getItemAtIndex(1)?.originalUrl
        val currentIndex = list.currentIndex

        // Blank data: pages at the start of the history are not real back targets
        run outer@{
            // When the blank page sits at index 1, real pages start at index 2, so going back is
            // only allowed above index 2; at or below it the WebView is cleared instead of
            // stepping onto the blank entry.
            if (secondOriginalUrl?.contains("data:text/html;charset=utf-8") == true) {
                if (bind.web.canGoBack() && currentIndex > 2) {
                    bind.web.goBack()
                    backHandled = true
                    return@outer
                } else if (bind.web.visibility == View.VISIBLE && currentIndex <= 2) {
                    bind.web.clearWebView()
                    backHandled = true
                    return@outer
                }
            }

            // Same rule one slot lower: with history [blank, A, B] at index 2 the WebView goes
            // back to A, and at index 1 it is cleared.
            if (firstOriginalUrl?.contains("data:text/html;charset=utf-8") == true) {
                if (bind.web.canGoBack() && currentIndex > 1) {
                    bind.web.goBack()
                    backHandled = true
                    return@outer
                } else if (bind.web.visibility == View.VISIBLE && currentIndex <= 1) {
                    bind.web.clearWebView()
                    backHandled = true
                    return@outer
                }
            }

            // Plain history: go back while possible, otherwise close the page by clearing the
            // WebView.
            if (bind.web.canGoBack() && bind.web.visibility == View.VISIBLE) {
                bind.web.goBack()
                backHandled = true
                return@outer
            } else if (bind.web.visibility == View.VISIBLE) {
                bind.web.clearWebView()
                backHandled = true
                return@outer
            }
        }

        // Only browser handling refreshes the arrows; otherwise the back press either shows the
        // VPN guide or sends the task to the background, never finishing the activity.
        if (backHandled) {
            refreshWebButton()
        } else {
            // The guide is offered only when the referrer check passed and the VPN state cannot be
            // stopped; the first qualifying press shows it, and the next press resets the flag and
            // moves the task back, so the two alternate.
            if (InstallReferHelper.referResult && !VpnCore.lastState.canStop) {
                if (bind.guideLayout.visibility != View.VISIBLE && !hasShowBackGuide) {
                    startSkipTimer()
                    hasShowBackGuide = true
                    bind.guideLayout.visibility = View.VISIBLE
                    bind.btnOpen.setOnClickListener {
                        guideOperation()
                        bind.guideLayout.visibility = View.GONE
                    }
                    bind.tvSkip.setOnClickListener {
                        bind.guideLayout.visibility = View.GONE
                    }
                } else {
                    hasShowBackGuide = false
                    moveTaskToBack(true)
                }
            } else {
                hasShowBackGuide = false
                moveTaskToBack(true)
            }
        }
    }

    /**
     * Set when the back-press guide is shown and cleared on each move to background.
     */
    var hasShowBackGuide = false

    override fun onClick(position: Int) {
        selectedPosition = position
        val item = getWebTabs()[position]
        // Empty, about:blank and the empty base64 data URL all count as blank tabs and just clear
        // the WebView.
        if (item.url.isNotEmpty() && item.url != "about:blank" && item.url != "data:text/html;charset=utf-8;base64,") {
            bind.web.visibility = View.VISIBLE
            bind.web.resumeTimers()
            bind.web.load(item.url)
            refreshWebButton()
        } else {
            bind.web.clearWebView()
        }
    }

    /**
     * Shortcut taps load directly, bypassing the address field's normalization.
     */
    override fun onItemClick(url: String) {
        bind.web.loadUrl(url)
        bind.web.visibility = View.VISIBLE
        refreshWebButton()
    }

    override fun onResume() {
        super.onResume()
        // VpnGuideDialog.isShowed is a shared flag, so the resume guide appears at most once until
        // something resets it.
        if (!VpnGuideDialog.isShowed) {
            var shouldShow = false

            if (InstallReferHelper.referResult) {
                shouldShow = true
            } else {
                // The version string becomes a number by dropping the dots, so "2.6.7" gives 267;
                // a stored value of 0 just records 267 without showing, while a smaller stored
                // value such as 266 shows the guide.
                if (ValueStore.versionName == 0) {
                    val version = "2.6.7"
                    val code = version.replace(".", "").toInt()
                    ValueStore.saveInt("version_name", code)
                    ValueStore.versionName = code
                } else {
                    val version = "2.6.7"
                    val code = version.replace(".", "").toInt()
                    if (code > ValueStore.versionName) {
                        shouldShow = true
                    }
                }
            }

            if (shouldShow) {
                // An already connected VPN suppresses the guide even when the conditions above
                // asked for it.
                if (VpnCore.lastState != BaseService.State.Connected) {
                    bind.guideLayout.visibility = View.VISIBLE
                    startSkipTimer()
                    VpnGuideDialog.isShowed = true
                    bind.btnOpen.setOnClickListener {
                        guideOperation()
                        bind.guideLayout.visibility = View.GONE
                    }
                    bind.tvSkip.setOnClickListener {
                        // Skipping the resume guide shows the ad that the delayed check below
                        // withholds while the overlay is visible.
                        showIndexAd()
                        bind.guideLayout.visibility = View.GONE
                    }
                }
            }
        }
        // After 200 ms the ad is shown only if the activity is still resumed and no guide overlay
        // covers the screen.
        lifecycleScope.launch {
            delay(200L)
            if (this@IndexActivity.isResume && bind.guideLayout.visibility != View.VISIBLE
            ) {
                showIndexAd()
            }
        }
        refreshTabCount()
    }

    fun refreshTabCount() {
        // The label caps at two characters: 9 tabs show "9", 10 or more show "9+".
        bind.tabs.text = if (getWebTabs().size <= 9) getWebTabs().size.toString() else "9+"
    }

    fun refreshWebButton() {
        // White arrows mark an active action; back counts as active whenever a page is visible,
        // because onBackPressed can then clear it.
        bind.back.setImageResource(
            if (bind.web.canGoBack() || bind.web.visibility == View.VISIBLE)
                R.mipmap.ic_arrow_left_white else R.mipmap.ic_arrow_left
        )
        bind.forward.setImageResource(
            if (bind.web.canGoForward())
                R.mipmap.ic_arrow_right_white else R.mipmap.ic_arrow_right
        )
    }

    fun showIndexAd() {
        val advertising = AdDataProvider.getPositionConfig()
        // No configuration, or IndexN disabled, means no ad request at all.
        if (advertising == null || !advertising.IndexN) return
        val job = AdLoader.loadAd(TAG.CommonN)
        // invokeOnCompletion fires on any completion of the load job, including failure or
        // cancellation; a null job means nothing is shown.
        job?.invokeOnCompletion {
            displayHelper.showNative(
                TAG.IndexN,
                TAG.CommonN,
                bind.indexContainer,
                R.layout.layout_ad3
            )
        }
    }

    fun startSkipTimer() {
        // Counts 5 down to 1 with one-second pauses, showing "Skip(5s)" through "Skip(1s)", then
        // after the last pause sets "Skip" and enables the button, about five seconds in total.
        var second = 5
        lifecycleScope.launch {
            while (second > 0) {
                bind.tvSkip.text = "Skip(${second}s)"
                second -= 1
                delay(1000L)
                if (second == 0) {
                    bind.tvSkip.text = "Skip"
                    // cancel() only takes effect at the next suspension point, so the line after
                    // it still runs, and the loop then exits because second is 0.
                    cancel()
                    bind.tvSkip.isEnabled = true
                }
            }
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    val vpnLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Undoes the skipLoading flag set in guideOperation before the permission screen opened.
        App.life.setSkipLoading(false)
        // prepare returning null means VPN permission is now granted, so the VPN screen opens with
        // the guide flag; a denied request does nothing.
        val intent = VpnService.prepare(App.getApp().applicationContext)
        if (intent == null) {
            guideStart(null, VpnActivity::class.java, true)
        }
    }

    fun guideOperation() {
        // A null intent means permission is already held, so the VPN screen starts at once;
        // otherwise the system permission screen is launched and the result lands in vpnLauncher.
        val intent = VpnService.prepare(App.getApp().applicationContext)
        if (intent == null) {
            guideStart(null, VpnActivity::class.java, true)
        } else {
            App.getLife().skipLoading = true
            vpnLauncher.launch(intent)
            point("vpnPer")
        }
    }
}
