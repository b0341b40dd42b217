// Stand-in for Google Mobile Ads' native ad object zzcav: a test ad whose assets are read through zza (zzj media, zzq headline, zzo body, zzp call to action) and zzc (icon, zzb drawable).
package com.google.android.gms.internal.ads

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.nativead.NativeAd

class zzcav internal constructor(val zza: Assets, val zzc: Image?, adListener: AdListener?) : NativeAd(adListener) {

    /** The ad's assets: zzj media, zzq headline, zzo body, zzp call to action. */
    class Assets(
        private val media: Media?,
        private val headline: String?,
        private val body: String?,
        private val callToAction: String?,
    ) {
        fun zzj(): Media? = media
        fun zzq(): String? = headline
        fun zzo(): String? = body
        fun zzp(): String? = callToAction
    }

    /** The ad's main image. */
    class Media(val image: Drawable?)

    /** The ad's icon: zzb is its drawable. */
    class Image(val zzb: Drawable?)

    companion object {
        /** The one ad the stand-in serves. */
        internal fun testAd(adListener: AdListener?) = zzcav(
            Assets(
                media = Media(ColorDrawable(Color.rgb(66, 133, 244))),
                headline = "Test Ad",
                body = "A sample native ad from a test ad unit.",
                callToAction = "Open",
            ),
            Image(ColorDrawable(Color.rgb(52, 168, 83))),
            adListener,
        )
    }
}
