// Stand-in for Google Mobile Ads' AdListener: load and open events of an ad from AdLoader.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdFailedToLoad(error: LoadAdError) {}

    /** The user opened the ad (here: clicked one of its asset views). */
    open fun onAdOpened() {}
}
