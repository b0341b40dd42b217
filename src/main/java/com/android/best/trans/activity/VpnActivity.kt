/*
 * Shows the VPN screen and turns user taps into connect or disconnect requests on VpnViewModel,
 * then redraws the UI from the states the model publishes. A tap goes through prepareConnect,
 * which may first ask for VPN permission through vpnLauncher, then toggles by VpnCore.lastState.
 * Live state changes arrive on stateObserver, which redraws the UI and, on Connected or Stopped,
 * may show an interstitial and then open ResultActivity. The initial state only goes through
 * onStatus, which redraws without ads or navigation. interceptEvent, skipObserverState and
 * skipResultPage are shared by the state handlers and must be reset by the terminal states.
 */
package com.android.best.trans.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Typeface
import android.net.VpnService
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.android.best.trans.activity.viewmodel.VpnViewModel
import com.android.best.trans.ad.AdDisplayHelper
import com.android.best.trans.ad.AdLoader
import com.android.best.trans.ad.data.AdDataProvider
import com.android.best.trans.ad.data.TAG
import com.android.best.trans.app.App
import com.android.best.trans.databinding.ActivityVpnBinding
import com.android.best.trans.plug.vpn.ServerManager
import com.android.best.trans.plug.vpn.VpnCore
import com.android.best.trans.utils.InstallReferHelper
import com.android.best.trans.utils.ValueStore
import com.android.best.trans.utils.px
import com.android.best.trans.utils.isResume
import com.android.best.trans.utils.point
import com.android.best.trans.utils.toast
import com.github.shadowsocks.bg.BaseService
import com.translate.bestocr.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VpnActivity : BaseActivity<ActivityVpnBinding>() {
    /**
     * Inflated with no parent on first access, so the view tree is built only when bind is first
     * read.
     */
    override val bind by lazy { ActivityVpnBinding.bind(layoutInflater.inflate(R.layout.activity_vpn,null,false)) }
    val model : VpnViewModel by viewModels()
    /**
     * True only while connecting or disconnecting; onBackPressed ignores back presses while it is
     * set.
     */
    var interceptEvent = false
    private val adHelper by lazy { AdDisplayHelper(this) }

    override fun initData() {
        lifecycle.addObserver(model)
        // observeForever keeps delivering while the activity is stopped, so the observer must be
        // removed in onDestroy, or the activity stays referenced by the model.
        model.stateData.observeForever(stateObserver)
        model.codeData.observe(this, ::errorCode)
        model.initStateData.observe(this, ::onStatus)
        // The "guide" extra toggles the connection directly, skipping the permission check that
        // prepareConnect does when trigger is true.
        if (intent.getBooleanExtra("guide",false)) {
            //检查Vpn权限并连接
            prepareConnect(false)
        }
    }

    override fun initListener() {
        bind.vpnTop.itemState.setOnClickListener { onBackPressed() }
        bind.vpnBtn.setOnClickListener {
            //检查Vpn权限并连接
            prepareConnect(true)
        }
    }

    override fun initView() {
        bind.vpnTop.itemLang.text = getText(R.string.vpn)
    }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity reaches STARTED; the result is passed to ResultHandler together with
     * this activity.
     */
    val vpnLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultHandler(this))

    /**
     * 检查Vpn权限并连接
     */
    fun prepareConnect(trigger:Boolean){
        if (trigger) {
            // VpnService.prepare returns an Intent only when user consent is still needed;
            // returning here leaves the toggle below to run after the permission result.
            VpnService.prepare(App.getApp().applicationContext)?.let {
                App.getLife().skipLoading = true//vpn权限
                vpnLauncher.launch(it)
                point("vpnPer")
                return
            }
        }
        // Acts as a toggle: if the last state can be stopped the VPN is stopped, otherwise a
        // connection is started.
        if (VpnCore.lastState.canStop) {
            model.stopConnect()
        } else {
            model.startConnect()
        }
    }

    override fun onBackPressed() {
        // Back does not call super, so it never finishes the activity itself; it opens
        // IndexActivity, after an interstitial only when BackIndexI is true, and a null config
        // counts as false.
        if (!interceptEvent) {
            if (AdDataProvider.getPositionConfig()?.BackIndexI == true) {
                adHelper.showInterstitial(TAG.CommonI) {
                    startActivity(Intent(this, IndexActivity::class.java))
                }
            } else {
                startActivity(Intent(this, IndexActivity::class.java))
            }
            point("startBack")
        }
    }

    private fun errorCode(code:Int) {
        // Only codes 5 and 6 show a toast; any other code is ignored.
        when (code) {
            5 -> toast(getString(R.string.no_net_for_vpn))
            6 -> toast(getString(R.string.connect_fail))
        }
    }

    //初始化连接状态
    private fun onStatus(status: BaseService.State) {
        when(status) {
            BaseService.State.Connected -> onConnected()
            BaseService.State.Connecting -> onConnecting()
            BaseService.State.Idle, BaseService.State.Stopped -> onDisconnected()
            BaseService.State.Stopping -> onDisconnecting()
        }
    }

    /**
     * 判断是否有上次状态的值、是否大于有效的version
     * */
    val stateObserver = Observer<BaseService.State> {
        // skipObserverState makes Connecting and Stopping redraw only once until Idle, Connected
        // or Stopped clears it; for example Connecting, Connecting, Connected calls onConnecting
        // once.
        when(it){
            BaseService.State.Idle-> {
                skipObserverState = false
                onDisconnected()
            }
            BaseService.State.Connecting-> {
                if (!skipObserverState) {
                    onConnecting()
                    skipObserverState = true
                }
            }
            BaseService.State.Connected-> {
                // Runs only until the user is stored as normal; once "true" is saved, later
                // connects skip this whole block.
                if (ValueStore.hasNormalUserConnected.isNullOrEmpty()) {
                    //google refer 结果，则为true
                    val referredOrUpgraded = if(!InstallReferHelper.referResult) {
                        // A stored versionName of 0 means no version was saved yet. The code saves
                        // 267 ("2.6.7" without dots) and treats the user as normal. Otherwise
                        // referredOrUpgraded is true when the stored value is lower, e.g. 265 < 267.
                        if (ValueStore.versionName == 0) {
                            val version = "2.6.7".replace(".","").toInt()
                            ValueStore.saveInt("version_name", version)
                            ValueStore.versionName = version
                            false
                        } else {
                            "2.6.7".replace(".","").toInt() > ValueStore.versionName
                        }
                    } else {
                        // A positive install-referrer result counts as referred, so the version
                        // comparison is skipped.
                        true
                    }
                    // Nothing is stored when referredOrUpgraded is true, so the check runs again
                    // on the next connect.
                    if (!referredOrUpgraded) {
                        //正常
                        point("sac_st")
                        ValueStore.saveString("normal_connected","true")
                        ValueStore.hasNormalUserConnected = "true"
                    }
                }
                skipObserverState = false
                onConnected()
                // With ConnectI set, the result page is opened from the interstitial's callback;
                // AdLoader.loadAd runs right after the show call, not after the callback.
                if (AdDataProvider.getPositionConfig()?.ConnectI == true) {
                    adHelper.showInterstitial(TAG.CommonI) {
                        lifecycleScope.launch {
                            // The 200 ms delay and the isResume check mean the result page opens
                            // only if the activity is resumed again by then.
                            delay(200)
                            if (this@VpnActivity.isResume) {
                                startResultPage(true)
                            }
                        }
                    }
                    AdLoader.loadAd(TAG.CommonI)
                } else {
                    lifecycleScope.launch {
                        delay(200)
                        if (this@VpnActivity.isResume) {
                            startResultPage(true)
                        }
                    }
                }
            }
            BaseService.State.Stopping-> {
                if (!skipObserverState) {
                    onDisconnecting()
                    skipObserverState = true
                }
            }
            BaseService.State.Stopped-> {
                skipObserverState = false
                onDisconnected()
                if (AdDataProvider.getPositionConfig()?.ConnectI == true) {
                    adHelper.showInterstitial(TAG.CommonI) {
                        // skipResultPage suppresses the result page for this one stop; it is
                        // cleared either way, so it affects at most one Stopped.
                        if (!skipResultPage) {
                            lifecycleScope.launch {
                                delay(200)
                                if (this@VpnActivity.isResume) {
                                    startResultPage(false)
                                }
                            }
                        }
                        skipResultPage = false
                    }
                } else {
                    if (!skipResultPage) {
                        lifecycleScope.launch {
                            delay(200)
                            if (this@VpnActivity.isResume) {
                                startResultPage(false)
                            }
                        }
                    }
                    skipResultPage = false
                }
            }
            else -> {}
        }
    }

    var skipResultPage = false
    var skipObserverState = false

    private fun startResultPage(connect:Boolean) {
        // The tracking event name depends on whether the page reports a connect or a disconnect.
        point(if(connect)"vpnResultPageL"else"vpnResultPageU")
        // The "connect" extra tells ResultActivity which outcome to show.
        resultLauncher.launch(Intent(this,ResultActivity::class.java)
            .putExtra("connect",connect))
    }

    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){

    }

    fun onConnected() {
        // Both animators are cancelled first so a late update cannot overwrite the finished state;
        // rotation is reset because cancel leaves the icon at whatever angle it had reached.
        disconnectLoading.cancel()
        progressAnimator.cancel()
        bind.run {
            interceptEvent = false
            vpnBtn.isEnabled = true
            vpnProgress.visibility = View.INVISIBLE
            vpnProgress.text = null
            vpnStatusIcon.visibility = View.VISIBLE
            vpnStatusIcon.setImageResource(R.drawable.ic_connect_icon)
            vpnStatusIcon.rotation = 0F
            vpnState.text = getText(R.string.connected)
            vpnBtn.setImageResource(R.mipmap.ic_connected)
            vpnBg.setImageResource(R.mipmap.ic_vpn_green)
            vpnServer.text = ServerManager.currentServer.name
            vpnServer.setTextColor(getColor(R.color.green))
        }
    }
    /**
     * Counts 0 to 100 over 15.8 s and shows the value padded to two digits with a smaller "%": 7
     * becomes "07%" and 100 becomes "100%".
     */
    val progressAnimator by lazy {
        ValueAnimator.ofInt(0,100).apply {
            duration = 15800L
            addUpdateListener {
                val value = animatedValue as Int
                val span = SpannableStringBuilder(
                    (if (value < 10) "0$value" else value.toString()) + "%"
                )
                span.apply {
                    // 缩小 "%" 的字号
                    setSpan(
                        TextAppearanceSpan(null, Typeface.NORMAL, 14f.px.toInt(), null, null),
                        length - 1,
                        length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                bind.vpnProgress.text = span
            }
        }
    }

    /**
     * One 360° turn per second, repeated 16 times after the first, so it spins for about 17 s
     * unless cancelled.
     */
    val disconnectLoading by lazy {
        ObjectAnimator.ofFloat(bind.vpnStatusIcon,"rotation",0F, 360F).apply {
            duration = 1000
            repeatCount = 16
        }
    }

    private fun onConnecting() {
        bind.run {
            interceptEvent = true
            vpnBtn.isEnabled = false
            vpnBtn.setImageResource(R.mipmap.ic_connecting)
            vpnState.text = getText(R.string.connecting)
            vpnStatusIcon.visibility = View.INVISIBLE
            vpnProgress.visibility = View.VISIBLE
            // start restarts from 0, so every connect attempt shows progress from "00%".
            progressAnimator.start()
        }
    }

    private fun onDisconnecting() {
        bind.run {
            interceptEvent = true
            vpnBtn.isEnabled = false
            // The status icon stays visible here and spins through disconnectLoading, unlike
            // onConnecting, which swaps it for the percentage text.
            vpnStatusIcon.setImageResource(R.drawable.ic_disconnecting_icon)
            vpnState.text = getText(R.string.disconnecting)
            vpnBtn.setImageResource(R.mipmap.ic_disconnecting)
            vpnServer.setTextColor(getColor(R.color.white))
            disconnectLoading.start()
        }
    }

    fun onDisconnected() {
        disconnectLoading.cancel()
        progressAnimator.cancel()
        bind.run {
            interceptEvent = false
            vpnBtn.isEnabled = true
            vpnProgress.visibility = View.INVISIBLE
            vpnStatusIcon.visibility = View.VISIBLE
            vpnStatusIcon.rotation = 0F
            vpnStatusIcon.setImageResource(R.drawable.ic_disconnect_icon)
            vpnState.text = getText(R.string.disconnected)
            vpnBg.setImageResource(R.mipmap.ic_vpn_red)
            vpnBtn.setImageResource(R.mipmap.ic_disconnected)
            // When disconnected, the "smart" label is shown in place of a server name.
            vpnServer.text = getText(R.string.smart)
            vpnServer.setTextColor(getColor(R.color.white))
        }
    }

    override fun onResume() {
        super.onResume()
        // Once the CommonN load job ends, the native ad is shown in vpnContainer;
        // invokeOnCompletion also runs when that job fails or is cancelled, and a null job means
        // no native ad is shown.
        if (AdDataProvider.getPositionConfig()?.VpnN == true) {
            lifecycleScope.launch {
                delay(200)
                if (this@VpnActivity.isResume) {
                    AdLoader.loadAd(TAG.CommonN)?.invokeOnCompletion {
                        adHelper.showNative(TAG.VpnN, TAG.CommonN, bind.vpnContainer, R.layout.layout_ad_big)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so the forever observer stops calling into this destroyed
        // activity.
        model.stateData.removeObserver(stateObserver)
        super.onDestroy()
    }
}
