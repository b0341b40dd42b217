/*
 * Decides whether the Play install referrer string contains any of a fixed set of markers, and
 * caches that decision as "true" or "false" in ValueStore and in referResult. isStickModel
 * launches a coroutine that connects an InstallReferrerClient and turns its listener callback into
 * a suspended String, with a 3-second limit. It then classifies the string and logs analytics
 * events through paramWithPoint. A timeout triggers another attempt by calling isStickModel again,
 * and the shared times counter stops retrying at the second timeout. The function returns before
 * the launched coroutine finishes, so referResult is only filled in later.
 */
package com.android.best.trans.utils

import com.android.best.trans.app.App
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlin.coroutines.resume
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

object InstallReferHelper {
    /**
     * Counts timed-out attempts for the life of the process and is never reset.
     */
    var times = 0
    lateinit var referrerClient: InstallReferrerClient
    /**
     * Stays false until the cached path or the launched coroutine assigns it.
     */
    var referResult = false

    /**
     * Suspends only long enough to start the work; the referrer lookup runs in a separate scope,
     * so callers cannot rely on referResult right after this returns.
     */
    suspend fun isStickModel(startTime: Long) {
        try {
            // A stored value of either kind skips the lookup; only null or "" means no decision
            // has been made yet.
            if (ValueStore.isStickModel.isNullOrEmpty()) {
                // Dispatchers.Main replaces Dispatchers.Default here because both are the same
                // context key, so the coroutine runs on the main thread.
                val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + Dispatchers.Main)
                scope.launch {
                    try {
                        val needRealInstallSource =
                            withTimeoutOrNull(3000) {
                                try {
                                    val referrerString =
                                        suspendCancellableCoroutine<String> { continuation ->
                                            try {
                                                // Each attempt builds a new client and overwrites
                                                // the shared field. The launch's outer catch ends
                                                // whichever client was built last.
                                                referrerClient =
                                                    InstallReferrerClient.newBuilder(
                                                        App.getApp(),
                                                    ).build()
                                                // startConnection returns at once and the result
                                                // arrives through the listener. The isActive checks
                                                // stop a second resume after a timeout or a later
                                                // callback, because resuming twice throws.
                                                referrerClient.startConnection(
                                                    object :
                                                        InstallReferrerStateListener {
                                                        override fun onInstallReferrerSetupFinished(responseCode: Int) {
                                                            try {
                                                                when (responseCode) {
                                                                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                                                                        val details =
                                                                            referrerClient.installReferrer
                                                                        val referrer: String =
                                                                            details.installReferrer
                                                                        // Elapsed seconds are rounded up, so a startTime
                                                                        // 2500 ms ago gives 2.5 and then 3.
                                                                        paramWithPoint("require_1") {
                                                                            putString(
                                                                                "be",
                                                                                ceil(
                                                                                    (System.currentTimeMillis() - startTime) / 1000.0,
                                                                                ).toInt().toString(),
                                                                            )
                                                                        }
                                                                        if (continuation.isActive) continuation.resume(
                                                                            referrer,
                                                                        )
                                                                    }

                                                                    // These codes resume with "", which matches no
                                                                    // marker and so classifies as false. Any response
                                                                    // code not listed leaves the coroutine suspended
                                                                    // until the timeout.
                                                                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED,
                                                                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE,
                                                                        -> {
                                                                        if (continuation.isActive) continuation.resume(
                                                                            "",
                                                                        )
                                                                    }
                                                                }
                                                            } catch (e: Throwable) {
                                                                if (continuation.isActive) continuation.resume("")
                                                            }
                                                        }

                                                        override fun onInstallReferrerServiceDisconnected() {
                                                            if (continuation.isActive) continuation.resume(
                                                                "",
                                                            )
                                                        }
                                                    },
                                                )
                                            } catch (e: Exception) {
                                                continuation.resume("")
                                            }
                                        }
                                    // Reached only after a resume; a timed-out attempt ends its
                                    // client below, before any retry.
                                    referrerClient.endConnection()

                                    // Referrers from these sources mark the install as stick model
                                    return@withTimeoutOrNull referrerString.run {
                                        // For example "utm_medium=(not%20set)" gives true, while
                                        // "" gives false.
                                        contains(
                                            "fb4a",
                                        ) ||
                                            contains("gclid") || contains("not%20set") || contains(
                                            "not set",
                                        ) || contains("youtubeads")
                                    }
                                } catch (e: Exception) {
                                    // A failure here yields false rather than null, so it is
                                    // stored as a result and never retried.
                                    return@withTimeoutOrNull false
                                }
                            }

                        // Null comes only from the timeout.
                        if (needRealInstallSource == null) {
                            referrerClient.endConnection()
                            // The first timeout makes times 1 and retries; the second makes it 2
                            // and stores "false".
                            times++
                            if (times == 2) {
                                ValueStore.saveString("isStickModel", "false")
                                ValueStore.isStickModel = "false"
                                paramWithPoint("require_2_false") {
                                    // The be codes separate outcomes: 1 for the timeout, 2 for no
                                    // marker found, and 3 for a marker found.
                                    putString("be", "1")
                                }
                                referResult = false
                                // This cancels the launched coroutine's own job.
                                cancel()
                            } else {
                                // The retry passes the same top check again, because nothing was
                                // stored, so it builds a fresh scope and client.
                                isStickModel(startTime)
                            }

                            return@launch
                        }

                        paramWithPoint("require_2") {
                            putString("be", ceil((System.currentTimeMillis() - startTime) / 1000.0).toInt().toString())
                        }
                        ValueStore.apply {
                            // Both the persisted value and the in-memory property are set, because
                            // assigning ValueStore.isStickModel does not write it to preferences.
                            saveString("isStickModel", needRealInstallSource.toString())
                            ValueStore.isStickModel = needRealInstallSource.toString()
                        }
                        if (needRealInstallSource) {
                            paramWithPoint("require_2_false") {
                                putString("be", "3")
                            }
                        } else {
                            paramWithPoint("require_2_true") {
                                putString("be", "2")
                            }
                        }
                        referResult = needRealInstallSource
                        cancel()
                    } catch (e: Exception) {
                        // Any failure in the coroutine stores "false", so later calls take the
                        // cached path.
                        ValueStore.saveString("isStickModel", "false")
                        ValueStore.isStickModel = "false"
                        referResult = false
                        if (::referrerClient.isInitialized) referrerClient.endConnection()
                    }
                }
            } else {
                // Only the exact string "true" counts; any other stored value gives false.
                referResult = ValueStore.isStickModel == "true"
            }
        } catch (e: Exception) {
            ValueStore.saveString("isStickModel", "false")
            ValueStore.isStickModel = "false"
            referResult = false
        }
    }
}
