/*
 * Runs the splash screen from SplashViewModel. The view model observes the activity lifecycle, and
 * each valueData pair carries the progress value (first) and a done flag (second). When the flag
 * is set, the CommonI interstitial is shown if the config enables it, and SplashFinishLauncher
 * runs after it. Otherwise the launcher runs directly.
 */
package com.android.best.trans.activity

import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding

import com.android.best.trans.activity.viewmodel.SplashViewModel
import com.android.best.trans.ad.AdDisplayHelper
import com.android.best.trans.ad.data.AdDataProvider
import com.android.best.trans.ad.data.TAG
import com.android.best.trans.databinding.ActivitySplashBinding

class SplashActivity : BaseActivity<ViewBinding>() {

    override val bind: ActivitySplashBinding by lazy {
        ActivitySplashBinding.inflate(layoutInflater)
    }
    private val model by viewModels<SplashViewModel>()
    private val splashFinish = SplashFinishLauncher(this)
    private val displayHelper by lazy {
        AdDisplayHelper(this)
    }

    override fun initView() {
    }

    override fun initData() {
        // Registers the model before observing valueData.
        lifecycle.addObserver(model)
        model.valueData.observe(this) {
            bind.splashProgress.progress = it.first
            // Only the completed progress starts the finish sequence, after the LoadingI
            // interstitial when the position config asks for it.
            if (it.second) {
                if (AdDataProvider.getPositionConfig()?.LoadingI == true) {
                    // splashFinish is the interstitial's completion callback.
                    displayHelper.showInterstitial(TAG.CommonI) { splashFinish() }
                } else {
                    splashFinish()
                }
            }
        }
    }

    override fun initListener() {
    }

    /**
     * The empty override ignores back presses during the splash.
     */
    override fun onBackPressed() {
    }
}
