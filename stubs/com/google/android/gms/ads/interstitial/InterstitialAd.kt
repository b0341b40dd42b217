// Stand-in for Google Mobile Ads' InterstitialAd: no network; load always succeeds, show reports showed then dismissed (main looper).
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

class InterstitialAd private constructor(val adUnitId: String) {

    var fullScreenContentCallback: FullScreenContentCallback? = null

    private var shown = false

    /** Shows the ad once: showed, then (the user closing it) dismissed. A second show fails. */
    fun show(activity: Activity) {
        val main = Handler(Looper.getMainLooper())
        if (shown) {
            main.post { fullScreenContentCallback?.onAdFailedToShowFullScreenContent(AdError(3, "The ad has already been shown")) }
            return
        }
        shown = true
        main.post { fullScreenContentCallback?.onAdShowedFullScreenContent() }
        main.post { fullScreenContentCallback?.onAdDismissedFullScreenContent() }
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            Handler(Looper.getMainLooper()).post {
                if (adUnitId.isBlank()) callback.onAdFailedToLoad(LoadAdError(1, "Invalid ad unit id"))
                else callback.onAdLoaded(InterstitialAd(adUnitId))
            }
        }
    }
}
