/*
 * Offers several ways on from this screen: return RESULT_OK to the caller, go back, open the text
 * or OCR translation screens, or set up a VPN. Without VPN consent, vpnLauncher shows the system
 * consent screen, logs the outcome with point and passes it to ResultHandler; with consent it
 * opens VpnActivity directly. The "text" extra picks the header label and the visible button
 * group, and each resume may show a native ad.
 */
package com.android.best.trans.activity

import android.content.Intent
import android.net.VpnService
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.android.best.trans.ad.AdDisplayHelper
import com.android.best.trans.ad.AdLoader
import com.android.best.trans.ad.data.AdDataProvider
import com.android.best.trans.ad.data.TAG
import com.android.best.trans.app.App
import com.android.best.trans.databinding.ActivityTransFailedBinding
import com.android.best.trans.utils.point
import com.translate.bestocr.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TransFailedActivity : BaseActivity<ActivityTransFailedBinding>() {
    override val bind by lazy { ActivityTransFailedBinding.inflate(layoutInflater) }

    /**
     * Registered when the activity is constructed, as the Activity Result API requires before the
     * activity starts.
     */
    val vpnLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            point(FaGoal.btnVpnSuccess)
        } else {
            point(FaGoal.btnVpnFail)
        }
        ResultHandler<ActivityResult>(this).onActivityResult(it)
    }

    override fun initListener() {
        bind.btnAgain.setOnClickListener {
            // Hands RESULT_OK back to a caller that started this screen for a result, then closes.
            setResult(RESULT_OK)
            finish()
        }
        bind.failTop.itemState.setOnClickListener {
            onBackPressed()
        }

        bind.btnVpn.setOnClickListener {
            guideOperation()
        }

        //去翻译
        bind.btnText.setOnClickListener {
            startActivity(Intent(this, TranslateActivity::class.java))
        }

        //去OCR
        bind.btnOcr.setOnClickListener {
            startActivity(Intent(this, OcrActivity::class.java))
        }
    }

    override fun initData() {


    }

    override fun initView() {
        // A missing "text" extra counts as true, which selects the "Text Translation" label.
        val isText = intent.getBooleanExtra("text", true)
        bind.failTop.itemLang.text = if (isText) "Text Translation" else "OCR Translation"
        if (isText) {
            bind.groupText.visibility = View.GONE
            bind.groupOcr.visibility = View.VISIBLE
        }
    }

    fun guideOperation() {
        // VpnService.prepare returns null once this app already holds VPN consent, so no system
        // dialog is needed.
        val intent: Intent? = VpnService.prepare(App.app.applicationContext)
        if (intent == null) {
            point(null)

            startActivity(Intent(this, VpnActivity::class.java).putExtra("guide", true))

            AdLoader.loadAd(TAG.CommonI)
        } else {
            // Set before leaving for the system consent screen and cleared by ResultHandler
            // whatever the result.
            App.life.skipLoading = true
            vpnLauncher.launch(intent)
            point("vpnPer")
        }
    }

    override fun onResume() {
        super.onResume()

        if (AdDataProvider.getPositionConfig()?.TransFailN == true) {
            lifecycleScope.launch {
                // The short wait and the RESUMED check skip the ad when the user leaves at once;
                // if loadAd returns null, showNative is never called.
                delay(200)
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    AdLoader.loadAd(TAG.CommonN)?.invokeOnCompletion {
                        AdDisplayHelper(this@TransFailedActivity).showNative(
                            TAG.TransFailN,
                            TAG.CommonN, bind.transFailContainer, R.layout.layout_ad_big
                        )
                    }
                }
            }
        }


    }

}
