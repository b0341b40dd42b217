// Stand-in for Google Mobile Ads' media content zzbju: the MediaContent made from a native ad's zza.zzj() media.
package com.google.android.gms.internal.ads

import android.graphics.drawable.Drawable
import com.google.android.gms.ads.MediaContent

class zzbju(media: zzcav.Media?) : MediaContent {
    override val mainImage: Drawable? = media?.image
}
