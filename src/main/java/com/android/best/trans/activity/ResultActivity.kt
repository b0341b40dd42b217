/*
 * Shows the outcome of a connection attempt, chosen by the boolean "connect" extra, along with the
 * current server's name. When the position config enables ResultN, a CommonN native ad is loaded
 * and placed in resultContainer once the activity is resumed. The top item and translator buttons
 * open the clear dialog, and the OCR button switches to VpnActivity.
 */
package com.android.best.trans.activity

import android.content.Intent

import androidx.lifecycle.lifecycleScope

import com.android.best.trans.ad.AdDisplayHelper
import com.android.best.trans.ad.AdLoader
import com.android.best.trans.ad.data.AdDataProvider
import com.android.best.trans.ad.data.TAG
import com.android.best.trans.databinding.ActivityResultBinding
import com.android.best.trans.dialog.ClearDialog
import com.android.best.trans.plug.data.WebTab
import com.android.best.trans.plug.data.getWebTabs
import com.android.best.trans.plug.vpn.ServerManager
import com.translate.bestocr.R

class ResultActivity : BaseActivity<ActivityResultBinding>() {
    override val bind: ActivityResultBinding by lazy {
        ActivityResultBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // A missing "connect" extra reads as false, so the disconnected image and text are shown
        // unless the caller passes true.
        if (intent.getBooleanExtra("connect", false)) {
            bind.resultImg.setImageResource(R.mipmap.ic_result_green)
            bind.resultText.text = getText(R.string.result_connected)
        } else {
            bind.resultImg.setImageResource(R.mipmap.ic_result_red)
            bind.resultText.text = getText(R.string.result_disconnected)
        }
        bind.resultServer.text = ServerManager.currentServer.name
    }

    override fun initData() {
        if (AdDataProvider.getPositionConfig()?.ResultN == true) {
            // If loadAd returns null, the safe call skips display entirely; otherwise the display
            // waits until the load job completes.
            AdLoader.loadAd(TAG.CommonN)?.invokeOnCompletion {
                // launchWhenResumed holds the block until the activity is resumed, so the ad is
                // not added while the screen is in the background.
                lifecycleScope.launchWhenResumed {
                    AdDisplayHelper(this@ResultActivity).showNative(
                        TAG.ResultN, TAG.CommonN, bind.resultContainer, R.layout.layout_ad_big
                    )
                    // Requests another CommonN ad after the shown one has been placed.
                    AdLoader.loadAd(TAG.CommonN)
                }

            }
        }
    }

    override fun initListener() {
        bind.resultTop.itemState.setOnClickListener {
            showClearDialog()
        }
        bind.resultTranslator.setOnClickListener {
            showClearDialog()
        }
        bind.resultOcr.setOnClickListener {
            startActivity(Intent(this, VpnActivity::class.java))
            // Finishing here drops the result screen from the back stack behind VpnActivity.
            finish()
        }
    }

    /**
     * Confirming clears as home does: one blank tab is left and the clear animation opens.
     */
    fun showClearDialog() {
        ClearDialog {
            getWebTabs().clear()
            getWebTabs().add(WebTab("", null))
            startActivity(Intent(this, ClearAnimActivity::class.java))
        }.show(supportFragmentManager, "clear")
    }
}
