// Stand-in for Google Mobile Ads' NativeAdView: a FrameLayout holding a native ad's asset views; a click on one opens the ad.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    private var media: MediaView? = null
    private var nativeAd: NativeAd? = null

    fun setMediaView(view: MediaView?) {
        media = view
    }

    fun setNativeAd(ad: NativeAd) {
        nativeAd = ad
        listOfNotNull(headlineView, bodyView, callToActionView, iconView, media).forEach { view ->
            view.setOnClickListener { nativeAd?.performClick() }
        }
    }
}
