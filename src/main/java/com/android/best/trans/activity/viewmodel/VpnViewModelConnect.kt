/*
 * Runs one connection attempt and reports it as a result code. Within a 15.8 s timeout, server
 * filtering runs alongside an ad load and a 2 s minimum delay. A result of 4 starts the service;
 * any other code ends in Stopped.
 */
package com.android.best.trans.activity.viewmodel

import com.android.best.trans.ad.AdLoader
import com.android.best.trans.ad.data.TAG
import com.android.best.trans.plug.vpn.ServerManager
import com.android.best.trans.utils.paramWithPoint
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService

import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun VpnViewModel.connect() {
    stateData.postValue(BaseService.State.Connecting)

    // Stays 6 if the timeout fires first, because code is then never assigned.
    var code = 6// 兜底

    // Waits for all three children; on timeout every child is cancelled.
    withTimeoutOrNull(15800) {
        launch {
            // 保证连接过程至少持续2秒
            delay(2000)
        }

        launch {
            code = suspendCancellableCoroutine {
                if (ServerManager.serverList.isEmpty()) {
                    it.resume(5)
                    return@suspendCancellableCoroutine
                }

                // filterServer receives the continuation and must resume it with the result code.
                launch {
                    ServerManager.filterServer(it, ServerManager.serverList)
                }

            }
        }

        launch {
            AdLoader.loadAd(TAG.CommonI)?.join()
        }

    }

    // Success becomes code 7 in codeData; other codes are posted unchanged.
    when (code) {
        4 -> {
            Core.startService()
            paramWithPoint("vpnPageLink2") {
                putString("be", ServerManager.currentServer.ip)
            }
            codeData.postValue(7)
        }

        else -> {
            codeData.postValue(code)
            stateData.postValue(BaseService.State.Stopped)
        }
    }
}
