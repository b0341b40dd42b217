// Stand-in for Google Mobile Ads' MediaContent: the main image of a native ad.
package com.google.android.gms.ads

import android.graphics.drawable.Drawable

interface MediaContent {
    val mainImage: Drawable?
}
