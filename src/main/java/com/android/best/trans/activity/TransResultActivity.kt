/*
 * Shows one translation record passed in the launching intent and offers a button that leads into
 * the VPN screen, asking for VPN permission first when the system requires it. initData fills the
 * four text views from the record under the "result" extra. guideOperation either opens
 * VpnActivity with the guide flag and starts loading an interstitial, or shows the system consent
 * dialog through vpnLauncher. On each resume, a native ad is loaded and shown in the result
 * container if the position config enables it.
 */
package com.android.best.trans.activity

import android.content.Intent
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.android.best.trans.ad.AdDisplayHelper
import com.android.best.trans.ad.AdLoader
import com.android.best.trans.ad.data.AdDataProvider
import com.android.best.trans.ad.data.TAG
import com.android.best.trans.app.App
import com.android.best.trans.databinding.ActivityTransResultBinding
import com.android.best.trans.db.bean.TransRecord
import com.android.best.trans.utils.point
import com.translate.bestocr.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TransResultActivity : BaseActivity<ActivityTransResultBinding>() {
    override fun initView() {
    }

    /**
     * Registered as a field so the launcher exists before the activity starts; whatever the dialog
     * result, its callback clears the skip-loading flag that guideOperation sets before launching.
     */
    private val vpnLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            point("vpnPer")
            App.life.setSkipLoading(false)
        }

    fun guideOperation() {
        val intent = VpnService.prepare(App.getApp().applicationContext)
        // A null intent from VpnService.prepare means permission is already held, so the VPN
        // screen opens at once without the dialog.
        if (intent == null) {
            point(null)
            val vpnIntent = Intent(this, VpnActivity::class.java)
            vpnIntent.putExtra("guide", true)
            startActivity(vpnIntent)
            AdLoader.loadAd(TAG.CommonI)
            return
        }
        // VPN permission still needed: skip the loading screen when returning from the system dialog
        App.life.skipLoading = true
        vpnLauncher.launch(intent)
        point("vpnPer")
    }

    override fun initData() {
        // Requires a TransRecord under the "result" extra, since the cast has no fallback.
        val item = intent.getSerializableExtra("result") as TransRecord
        bind.titleOrigin.text = item.originLang
        bind.titleTarget.text = item.targetLang
        bind.bodyOrigin.text = item.originText
        bind.bodyTarget.text = item.targetText
    }

    override fun initListener() {
        bind.transResultTop.itemState.setOnClickListener {
            finish()
        }
        bind.transResultTop.itemLang.text = "Translate"
        bind.btnVpn.setOnClickListener {
            guideOperation()
        }
    }

    override val bind by lazy {
        ActivityTransResultBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        if (AdDataProvider.getPositionConfig()?.TransResultN == true) {
            lifecycleScope.launch {
                delay(200)
                // After the 200 ms delay, this check skips the ad if the activity was paused or
                // left in the meantime.
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    val job = AdLoader.loadAd(TAG.CommonN)
                    // The native ad is shown only once the load job completes; if loadAd returns
                    // null, this resume shows nothing.
                    job?.invokeOnCompletion {
                        AdDisplayHelper(this@TransResultActivity)
                            .showNative(
                                TAG.TransResultN,
                                TAG.CommonN,
                                bind.resultContainer,
                                R.layout.layout_ad_big
                            )
                    }
                }
            }
        }
    }

}
