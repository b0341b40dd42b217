package com.android.best.trans.activity

import android.content.Intent

import com.android.best.trans.app.App
import com.android.best.trans.utils.isResume

import kotlinx.coroutines.delay

// After a short delay, opens the index screen on a cold launch and closes the splash if still resumed
internal class SplashFinishCoroutine(val activity: SplashActivity) {
    suspend fun run() {
        delay(200)
        // When not resumed after the delay, nothing happens and the splash stays open.
        if (activity.isResume) {
            // On a warm launch the splash only closes and opens no new screen.
            if (App.life.getMainProcessColdLaunch()) {
                activity.startActivity(Intent(activity, IndexActivity::class.java))
            }
            activity.finish()
        }
    }
}
