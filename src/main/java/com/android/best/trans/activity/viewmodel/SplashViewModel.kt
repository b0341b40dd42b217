/*
 * Drives a splash progress value from 0 to 1000 and publishes it through valueData. Each onStart
 * restarts a slow 15.8-second animation from zero. In parallel, it waits at least two seconds and,
 * when LoadingI is on, for the CommonI interstitial load. It then replaces the animation with a
 * one-second run from the current progress. The finished flag is posted only if an animation ends
 * while the observed owner is resumed, as tracked by onResume and onPause.
 */
package com.android.best.trans.activity.viewmodel

import android.animation.Animator
import android.animation.ValueAnimator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.best.trans.ad.AdLoader
import com.android.best.trans.ad.data.AdDataProvider
import com.android.best.trans.ad.data.TAG
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashViewModel : ViewModel(), DefaultLifecycleObserver {

    /**
     * First is the progress in 0..1000; second is true only for the end notification sent from
     * onAnimationEnd.
     */
    val valueData = MutableLiveData<Pair<Int, Boolean>>()
    var anim: ValueAnimator? = null
    var progressValue = 0
    var isResume: Boolean = false
    var waitJob: Job? = null
    fun getAnimator(duration: Long): ValueAnimator {
        // Starts from the current progressValue, so the one-second run continues where the paused
        // slow run stopped, for example from 300 up to 1000.
        return ValueAnimator.ofInt(progressValue, 1000).apply {
            this.duration = duration
            addUpdateListener {
                progressValue = it.animatedValue as Int
                valueData.value = Pair(progressValue, false)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // An end reached while paused posts no finished signal.
                    if (isResume) {
                        valueData.value = Pair(progressValue, true)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        isResume = false
    }

    override fun onResume(owner: LifecycleOwner) {
        isResume = true
    }

    override fun onStart(owner: LifecycleOwner) {
        // The earlier animator is only paused, so its end listener does not fire for the stale
        // run.
        anim?.pause()
        progressValue = 0
        anim = getAnimator(15800L)
        anim?.start()
        // The wait of an earlier start is dropped, so it can't cut this start's wait short.
        waitJob?.cancel()
        waitJob = viewModelScope.launch {
            // Waits at least 2 seconds and, if enabled, for the interstitial to load,
            // then runs the remaining progress quickly
            coroutineScope {
                // coroutineScope returns only after every child finishes, so the quick run waits
                // for the longer of the delay and the ad load.
                launch {
                    delay(2000)
                }
                if (AdDataProvider.getPositionConfig()?.LoadingI == true) {
                    launch {
                        (AdLoader.loadAd(TAG.CommonI))?.join()
                    }
                }
            }
            anim?.pause()
            anim = getAnimator(1000L)
            anim?.start()
        }
    }

}
