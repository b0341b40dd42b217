// Stand-in for Google Mobile Ads' NativeAd: the base of a loaded native ad (see zzcav) and its load listener.
package com.google.android.gms.ads.nativead

import com.google.android.gms.ads.AdListener

abstract class NativeAd internal constructor(private val adListener: AdListener?) {

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }

    /** A click on one of the ad's asset views opens the ad. */
    internal fun performClick() {
        adListener?.onAdOpened()
    }
}
