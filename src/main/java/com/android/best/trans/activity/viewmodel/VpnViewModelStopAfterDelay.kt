/*
 * Waits 2 seconds, then stops the VPN service through Core.
 */
package com.android.best.trans.activity.viewmodel

import com.github.shadowsocks.Core

import kotlinx.coroutines.delay

internal suspend fun stopAfterDelay() {
    delay(2000)
    Core.stopService()
}
