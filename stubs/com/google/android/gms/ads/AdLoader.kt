// Stand-in for Google Mobile Ads' AdLoader: no network; loadAd delivers one test native ad (NativeAd.testAd) on the main looper.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd

class AdLoader private constructor(
    private val adUnitId: String,
    private val nativeListener: NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?,
) {

    /**
     * No network request, unlike Google Mobile Ads: the fixed test ad is posted to the main
     * looper.
     */
    fun loadAd(request: AdRequest) {
        Handler(Looper.getMainLooper()).post {
            if (adUnitId.isBlank()) {
                adListener?.onAdFailedToLoad(LoadAdError(1, "Invalid ad unit id"))
            } else {
                nativeListener?.onNativeAdLoaded(NativeAd.testAd(adListener))
            }
        }
    }

    class Builder(context: Context, private val adUnitId: String) {
        private var nativeListener: NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener): Builder = apply { nativeListener = listener }

        fun withAdListener(listener: AdListener): Builder = apply { adListener = listener }

        fun build(): AdLoader = AdLoader(adUnitId, nativeListener, adListener)
    }
}
