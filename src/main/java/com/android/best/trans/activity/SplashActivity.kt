package com.android.best.trans.activity

import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding

import com.android.best.trans.activity.viewmodel.SplashViewModel
import com.android.best.trans.ad.AdDisplayHelper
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
        // Registered so the model receives this activity's lifecycle events.
        lifecycle.addObserver(model)
        model.valueData.observe(this) {
            // Every valueData emission starts the finish sequence, not only the first.
            splashFinish()
        }
    }

    override fun initListener() {
    }

    /**
     * Left empty so a back press does nothing during the splash.
     */
    override fun onBackPressed() {
    }
}
