/*
 * Links the interstitial load callback to a suspended caller: on failure it resumes the
 * continuation with the error code; on success it stores the ad in the AdmobI and then resumes
 * with 65553. The ad is stored before resuming, so the resumed caller already finds it in
 * admob.ad.
 */
package com.android.best.trans.ad.google

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class InterstitialLoadCallback(
    private val admob: AdmobI,
    private val continuation: CancellableContinuation<Int>
) : InterstitialAdLoadCallback() {

    //加载广告失败

    override fun onAdFailedToLoad(error: LoadAdError) {

        continuation.resume(error.code)

    }

    //加载广告成功
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        admob.ad = interstitialAd
        // load success code
        continuation.resume(65553)

    }
}
