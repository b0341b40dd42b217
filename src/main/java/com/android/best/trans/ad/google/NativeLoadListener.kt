/*
 * Success side of a native load: stores the ad in the AdmobN before resuming the continuation with
 * 65553, the same value the interstitial path uses.
 */
package com.android.best.trans.ad.google

import com.google.android.gms.ads.nativead.NativeAd
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class NativeLoadListener(private val admob: AdmobN, private val continuation: CancellableContinuation<Int>) :
    NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {

        admob.ad = ad
        // load success code
        continuation.resume(65553)
    }

}
