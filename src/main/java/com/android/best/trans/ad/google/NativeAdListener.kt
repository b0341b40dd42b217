/*
 * Resumes the waiting load with the error code when a native ad fails, and counts each opened ad
 * in ValueStore.adClick, which AdDataProvider.isLimited compares against config.click.
 */
package com.android.best.trans.ad.google

import com.android.best.trans.utils.ValueStore
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class NativeAdListener(private val continuation: CancellableContinuation<Int>) :
    AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        continuation.resume(error.code)
    }

    override fun onAdOpened() {
        ValueStore.adClick = ValueStore.adClick + 1
    }
}
