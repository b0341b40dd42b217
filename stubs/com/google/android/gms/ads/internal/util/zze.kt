// Stand-in for Google Mobile Ads' internal logger zze: zzh(message, error) writes a warning to the log.
package com.google.android.gms.ads.internal.util

import android.util.Log

object zze {
    @JvmStatic
    fun zzh(message: String, error: Throwable?) {
        Log.w("Ads", message, error)
    }
}
