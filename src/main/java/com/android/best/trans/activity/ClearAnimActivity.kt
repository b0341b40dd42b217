/*
 * Runs a fake cleaning progress bar and then leaves the screen, showing an interstitial first when
 * the position config enables it. initData starts a slow fill and waits at least two seconds, plus
 * the interstitial load when enabled. It then swaps in a one-second animator that finishes the bar
 * from where it stopped. The end listener logs events, reports the elapsed time, and finishes the
 * activity.
 */
package com.android.best.trans.activity

import android.animation.Animator
import android.animation.ValueAnimator

import androidx.lifecycle.lifecycleScope

import com.android.best.trans.ad.AdDisplayHelper
import com.android.best.trans.ad.AdLoader
import com.android.best.trans.ad.data.AdDataProvider
import com.android.best.trans.ad.data.TAG
import com.android.best.trans.databinding.ActivityClearAnimBinding
import com.android.best.trans.utils.corners
import com.android.best.trans.utils.paramWithPoint
import com.android.best.trans.utils.point
import com.android.best.trans.utils.px
import com.android.best.trans.utils.toast

import kotlin.math.ceil

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ClearAnimActivity : BaseActivity<ActivityClearAnimBinding>() {
    override val bind: ActivityClearAnimBinding by lazy {
        ActivityClearAnimBinding.inflate(layoutInflater)
    }
    /**
     * Holds the animator currently driving the bar; each replacement pauses the old one first, so
     * only one writes progress.
     */
    var anim: ValueAnimator? = null

    /**
     * Set when the activity object is created, so the reported duration covers the whole visit.
     */
    var startTime = System.currentTimeMillis()

    fun getAnimator(duration: Long): ValueAnimator {
        // Starting from the bar's current value lets the second animator continue the fill; for
        // example, 537 of 1000 shows "53%".
        return ValueAnimator.ofInt(bind.pbClear.progress, 1000).apply {
            this.duration = duration
            addUpdateListener {
                bind.pbClear.progress = it.animatedValue as Int
                bind.tvProgress.text = "${bind.pbClear.progress / 10}%"
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    point("xian_st")
                    this@ClearAnimActivity.toast("Cleared.")
                    paramWithPoint("dd_st") {
                        // Seconds are rounded up; for example, 3.2 s elapsed becomes "4".
                        putString("sca", ceil((System.currentTimeMillis() - startTime) / 1000.0f).toInt().toString())
                    }
                    val config = AdDataProvider.getPositionConfig()
                    // With no config or ClearI false, the screen closes at once; otherwise finish
                    // waits for the ad callback.
                    if (config != null && config.ClearI) {
                        AdDisplayHelper(this@ClearAnimActivity).showInterstitial(TAG.CommonI) {
                            finish()
                        }
                    } else finish()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen ends it rather than letting the fill resume later.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paused, like the animators it replaces, so a fill still running ends no dead screen.
        anim?.pause()
    }

    override fun initData() {
        anim?.pause()
        // This slow pace only covers the wait below; it is replaced before it can finish unless
        // the wait outlasts it.
        anim = getAnimator(15600L)
        anim?.start()
        lifecycleScope.launch {
            // Wait at least two seconds and, when enabled, for the interstitial to load
            coroutineScope {
                // coroutineScope returns only after both children finish; when loadAd returns
                // null, only the delay counts.
                launch { delay(2000L) }
                val config = AdDataProvider.getPositionConfig()
                if (config != null && config.ClearI) {
                    launch { AdLoader.loadAd(TAG.CommonI)?.join() }
                }
            }
            anim?.pause()
            anim = getAnimator(1000L)
            anim?.start()
        }
    }

    override fun initView() {
        val radius = 16f.px
        bind.bgAnim.corners(radius)
    }

    override fun initListener() {
    }
}
