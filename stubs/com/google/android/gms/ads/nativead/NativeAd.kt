// Stand-in for Google Mobile Ads' NativeAd: a loaded native ad (here always the one test ad), its assets and its load listener.
package com.google.android.gms.ads.nativead

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.MediaContent

class NativeAd internal constructor(
    val mediaContent: MediaContent?,
    val icon: Image?,
    val headline: String?,
    val body: String?,
    val callToAction: String?,
    private val adListener: AdListener?,
) {

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }

    /** An image asset of the ad, such as its icon. */
    class Image(val drawable: Drawable?)

    /** Media content that is the ad's main image alone. */
    private class ImageContent(override val mainImage: Drawable?) : MediaContent

    /** A click on one of the ad's asset views opens the ad. */
    internal fun performClick() {
        adListener?.onAdOpened()
    }

    companion object {
        /** The one ad the stand-in serves. */
        internal fun testAd(adListener: AdListener?) = NativeAd(
            mediaContent = ImageContent(ColorDrawable(Color.rgb(66, 133, 244))),
            icon = Image(ColorDrawable(Color.rgb(52, 168, 83))),
            headline = "Test Ad",
            body = "A sample native ad from a test ad unit.",
            callToAction = "Open",
            adListener = adListener,
        )
    }
}
