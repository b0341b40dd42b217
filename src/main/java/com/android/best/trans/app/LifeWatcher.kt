/*
 * Holds the state that the activity lifecycle callbacks share: the live activities, a count of
 * started activities, and a flag that suppresses the splash relaunch.
 */
package com.android.best.trans.app

import android.app.Activity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LifeWatcher {
    @JvmField
    var skipLoading = false

    @JvmField
    var lifeCount = 0

    @JvmField
    val tasks = arrayListOf<Activity>()

    fun setSkipLoading(skipLoading: Boolean) {
        // Clearing the flag waits 200 ms on GlobalScope, so starts in that window still skip the
        // relaunch; setting it takes effect at once.
        if (!skipLoading) {
            GlobalScope.launch {
                delay(200)
                this@LifeWatcher.skipLoading = skipLoading
            }
        } else {
            this.skipLoading = skipLoading
        }
    }

    /**
     * 当前应用冷启动
     */
    fun getMainProcessColdLaunch(): Boolean {
        return tasks.size <= 1
    }
}
