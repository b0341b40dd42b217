/*
 * Shows cached AdMob interstitial and native ads inside a FragmentActivity, and refills a tag's ad
 * cache after showing or when the cache is empty. Both methods follow the same path. They check
 * that the activity is resumed and that AdDataProvider is not limited, take one cached entry for
 * the tag, show it and stamp the tag's lastRefreshTime. Under four guards (a board exists, not
 * limited, no remaining cache, no active load job) they then launch loadAd on the main dispatcher
 * through GlobalScope. The tag objects carry mutable state shared between calls: lastRefreshTime
 * drives throttling, and loadJob stops these methods from starting a second load while one is
 * still active.
 */
package com.android.best.trans.ad

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.android.best.trans.ad.AdLoader.loadAd
import com.android.best.trans.ad.data.AdDataProvider
import com.android.best.trans.ad.data.TAG
import com.android.best.trans.ad.google.AdmobI
import com.android.best.trans.ad.google.AdmobN
import com.android.best.trans.utils.ValueStore
import com.android.best.trans.utils.isResume
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.translate.bestocr.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The activity is used both for the resume check and as the host that an interstitial is shown on.
 */
class AdDisplayHelper(val master: FragmentActivity) {

    /**
     * The callback runs exactly once when no ad is shown. When an ad is shown, it runs from
     * onAdDismissedFullScreenContent, or from onAdFailedToShowFullScreenContent when showing fails.
     */
    fun showInterstitial(tag: TAG, callback: (() -> Unit)?) {
        // When the activity is paused or ads are limited, nothing is taken from the cache and the
        // callback runs at once in the else branch.
        if (master.isResume && !AdDataProvider.isLimited()) {
            val adCache = AdDataProvider.getLocalAdCache(tag)
            // The cast assumes this tag's cache holds AdmobI entries. A null result takes the
            // fallback branch, which runs the callback and then tries to refill the cache.
            val cache = adCache.takeCache() as AdmobI?
            cache?.let {
                // The content callback is attached before show() so that every full-screen event
                // of this ad reaches it.
                it.ad?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdClicked() {
                        // Each click increments the shared click counter; the display counter is
                        // incremented separately, when the ad is actually shown.
                        ++ValueStore.adClick
                    }

                    override fun onAdDismissedFullScreenContent() {
                        callback?.invoke()
                    }

                    override fun onAdFailedToShowFullScreenContent(error: AdError) {
                        tag.print("show failed --- error code: ${error.code}")
                        callback?.invoke()
                    }

                    override fun onAdShowedFullScreenContent() {
                        ++ValueStore.adDisplay
                        tag.print("show succeed --- id: ${it.id} priority: ${it.priority}")
                    }
                }
                it.ad?.show(master)
                // The timestamp is recorded as soon as show() is requested, not when
                // onAdShowedFullScreenContent arrives.
                tag.lastRefreshTime = SystemClock.elapsedRealtime()
                // After a successful take, a reload happens only for preload tags. On a cache miss
                // the fallback branch reloads whatever the preload setting.
                if (tag.preload) {
                    // The early returns below leave showInterstitial itself, which is harmless
                    // because nothing follows them.
                    val board = AdDataProvider.getBoard(tag.name) ?: return
                    if (AdDataProvider.isLimited()) {
                        tag.print("---------------limited--------------------")
                        return
                    }
                    // If another entry is still cached, the next show can use it without a new
                    // load.
                    if (adCache.hasCache) {
                        tag.print("--------------has caches------------------")
                        return
                    }
                    // The safe call makes a tag that has never loaded (loadJob null) count as not
                    // loading.
                    if (tag.loadJob?.isActive == true) {
                        tag.print("--------------has loading-----------------")
                        return
                    }
                    // The job is stored on the tag so that the active check above sees it on later
                    // calls.
                    tag.loadJob = GlobalScope.launch(Dispatchers.Main) {
                        loadAd(tag, board, adCache)
                    }
                }
            } ?: let {
                // The callback runs before the reload is attempted, so the caller continues
                // without waiting for any load.
                callback?.invoke()
                // With no board configured under the tag's name, nothing is loaded.
                val board = AdDataProvider.getBoard(tag.name) ?: return
                if (AdDataProvider.isLimited()) {
                    tag.print("---------------limited--------------------")
                    return
                }
                if (adCache.hasCache) {
                    tag.print("--------------has caches------------------")
                    return
                }
                if (tag.loadJob?.isActive == true) {
                    tag.print("--------------has loading-----------------")
                    return
                }
                tag.loadJob = GlobalScope.launch(Dispatchers.Main) {
                    loadAd(tag, board, adCache)
                }
            }
        } else {
            callback?.invoke()
        }
    }

    /**
     * placeTag only throttles the refresh and receives the new timestamp. sourceTag supplies the
     * cache, the board and the reload.
     */
    fun showNative(placeTag: TAG, sourceTag: TAG, flLayout: ViewGroup, layoutId: Int) {
        // This throttles per place. For example, with refreshInterval 30000 and the last refresh
        // 10000 ms ago, 10000 < 30000 and the current view stays as it is.
        if (SystemClock.elapsedRealtime() - placeTag.lastRefreshTime < placeTag.refreshInterval) {
            return
        }
        if (AdDataProvider.isLimited()) {
            // Unlike the paused case, the limited case hides the whole container.
            flLayout.isGone = true
            return
        }
        if (!master.isResume) {
            return
        }
        val adCache = AdDataProvider.getLocalAdCache(sourceTag)
        // The cast assumes sourceTag's cache holds AdmobN entries.
        val cache = adCache.takeCache() as AdmobN?
        if (cache == null) {
            // On a miss the container is left untouched and the reload does not depend on preload.
            val board = AdDataProvider.getBoard(sourceTag.name) ?: return
            if (AdDataProvider.isLimited()) {
                sourceTag.print("---------------limited--------------------")
                return
            }
            if (adCache.hasCache) {
                sourceTag.print("--------------has caches------------------")
                return
            }
            if (sourceTag.loadJob?.isActive == true) {
                sourceTag.print("--------------has loading-----------------")
                return
            }
            sourceTag.loadJob = GlobalScope.launch(Dispatchers.Main) {
                loadAd(sourceTag, board, adCache)
            }
        } else {
            // The placeholder background and any earlier ad view are cleared before the new layout
            // is added.
            flLayout.background = null
            flLayout.removeAllViews()
            val ad: NativeAd = cache.ad!!
            // Because attachToRoot is true, inflate returns flLayout itself, so the lookups below
            // search the container, which now holds only the new layout.
            val adView = LayoutInflater.from(flLayout.context).inflate(layoutId, flLayout, true)

            val adWrapper = adView.findViewById<NativeAdView>(R.id.ad_root)

            // Every asset view is optional. A view that exists is registered with the wrapper even
            // when the asset is missing. It is switched on only if it was INVISIBLE, so a GONE
            // view stays gone.
            try {
                val mediaView = adView.findViewById<MediaView>(R.id.ad_media)
                if (mediaView != null) {
                    adWrapper.setMediaView(mediaView)
                    val mediaContent = ad.mediaContent
                    if (mediaContent != null) {
                        if (mediaView.isInvisible) mediaView.isVisible = true
                        mediaView.setMediaContent(mediaContent)
                    }
                }

                val iconView = adView.findViewById<AppCompatImageView>(R.id.ad_icon)
                if (iconView != null) {
                    adWrapper.iconView = iconView
                    val drawable = ad.icon?.drawable
                    if (drawable != null) {
                        if (iconView.isInvisible) iconView.isVisible = true
                        iconView.setImageDrawable(drawable)
                    }
                }

                val headlineView = adView.findViewById<AppCompatTextView>(R.id.ad_headline)
                if (headlineView != null) {
                    adWrapper.headlineView = headlineView
                    val headline = ad.headline
                    if (headline != null) {
                        if (headlineView.isInvisible) headlineView.isVisible = true
                        headlineView.text = headline
                    }
                }

                val bodyView = adView.findViewById<AppCompatTextView>(R.id.ad_body)
                if (bodyView != null) {
                    adWrapper.bodyView = bodyView
                    val body = ad.body
                    if (body != null) {
                        if (bodyView.isInvisible) bodyView.isVisible = true
                        bodyView.text = body
                    }
                }

                val callToActionView = adView.findViewById<AppCompatTextView>(R.id.ad_call)
                if (callToActionView != null) {
                    adWrapper.callToActionView = callToActionView
                    val callToAction = ad.callToAction
                    if (callToAction != null) {
                        if (callToActionView.isInvisible) callToActionView.isVisible = true
                        callToActionView.text = callToAction
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val board = AdDataProvider.getBoard(sourceTag.name)
            // The four *_ctr views are shown only when the board's install value equals "only",
            // and hidden for any other value or a missing board.
            if (board?.install == "only") {
                adView.findViewById<View>(R.id.media_ctr)?.isVisible = true
                adView.findViewById<View>(R.id.icon_ctr)?.isVisible = true
                adView.findViewById<View>(R.id.headline_ctr)?.isVisible = true
                adView.findViewById<View>(R.id.body_ctr)?.isVisible = true
            } else {
                adView.findViewById<View>(R.id.media_ctr)?.isGone = true
                adView.findViewById<View>(R.id.icon_ctr)?.isGone = true
                adView.findViewById<View>(R.id.headline_ctr)?.isGone = true
                adView.findViewById<View>(R.id.body_ctr)?.isGone = true
            }

            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad.
            adWrapper.setNativeAd(ad)
            // The refresh time is stamped only after a successful bind, so a cache miss leaves the
            // next call free to try again at once.
            placeTag.lastRefreshTime = SystemClock.elapsedRealtime()
            // Native ads have no show callback here, so a display is counted as soon as binding is
            // done.
            ++ValueStore.adDisplay
            sourceTag.print("show succeed --- id: ${cache.id} priority: ${cache.priority}")

            // The same four guards as the miss branch apply, but here a reload happens only for
            // preload source tags.
            if (sourceTag.preload) {
                val board = AdDataProvider.getBoard(sourceTag.name) ?: return
                if (AdDataProvider.isLimited()) {
                    sourceTag.print("---------------limited--------------------")
                    return
                }
                if (adCache.hasCache) {
                    sourceTag.print("--------------has caches------------------")
                    return
                }
                if (sourceTag.loadJob?.isActive == true) {
                    sourceTag.print("--------------has loading-----------------")
                    return
                }
                sourceTag.loadJob = GlobalScope.launch(Dispatchers.Main) {
                    loadAd(sourceTag, board, adCache)
                }
            }
        }
    }
}
