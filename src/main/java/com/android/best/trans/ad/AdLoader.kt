/*
 * Loads ads into per-tag caches. loadAd(tag) checks the board, the limit, the cache and any
 * running job, then starts a main-thread coroutine that walks the board's ids and keeps the first
 * result whose code is 65553. getAdmobAd suspends on a callback-based load until the continuation
 * handed to the listener objects is resumed with an Int code, then returns that code paired with
 * the ad wrapper. preloadAd calls loadAd(tag) for each tag flagged for preload.
 */
package com.android.best.trans.ad

import com.android.best.trans.ad.data.AdCache
import com.android.best.trans.ad.data.AdDataProvider
import com.android.best.trans.ad.data.BaseAd
import com.android.best.trans.ad.data.TAG
import com.android.best.trans.ad.google.AdmobI
import com.android.best.trans.ad.google.AdmobN
import com.android.best.trans.ad.google.InterstitialLoadCallback
import com.android.best.trans.ad.google.NativeAdListener
import com.android.best.trans.ad.google.NativeLoadListener
import com.android.best.trans.ad.parse.Board
import com.android.best.trans.ad.parse.BoardId
import com.android.best.trans.app.App
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object AdLoader {
    /**
     * The last character of the tag's name picks the load type: 'N' maps to 3 and 'I' maps to 0.
     * Any other ending returns null without loading.
     */
    private suspend fun callAdmobLoader(tag: TAG, id: BoardId): Pair<Any, Int>? {
        return when (tag.name.last()) {
            'N' -> 3
            'I' -> 0
            else -> null
        }?.run { tag.getAdmobAd(id, this) }
    }

    /**
     * Returns the running or new load job, or null when the tag has no board or loading is
     * limited.
     */
    fun loadAd(tag: TAG): Job? {
        val board = AdDataProvider.getBoard(tag.name) ?: return null
        val adCache = AdDataProvider.getLocalAdCache(tag)
        if (AdDataProvider.isLimited()) {
            tag.print("---------------limited--------------------")
            return null
        }
        val job = tag.loadJob
        if (adCache.hasCache) {
            tag.print("--------------has caches------------------")
            // With a cache present no load starts, and the returned job may already be finished or
            // may be null.
            return tag.loadJob
        }
        // This keeps a second load for the same tag from starting while one is still active.
        if (job?.isActive == true) {
            tag.print("--------------has loading-----------------")
            return tag.loadJob
        }
        // The job is stored on tag.loadJob so that later calls see it as active.
        return GlobalScope.launch(Dispatchers.Main) {
            loadAd(tag, board, adCache)
        }.apply { tag.loadJob = this }
    }

    /**
     * Fills the cache of tag from the board's ids; the caller keeps the job as tag.loadJob.
     */
    suspend fun loadAd(tag: TAG, board: Board, adCache: AdCache) {
        tag.print("****************start****************")
        // Ids are tried in the board's order, so a later id is reached only after every earlier
        // one has failed.
        for (id in board.ids) {
            tag.print("start load -----> id: ${id.id} priority: ${id.priority}")
            // An id whose platform is not "A" yields null and is logged as a failure.
            val result = if (id.platform == "A") callAdmobLoader(
                tag,
                id
            ) else null
            if (result == null) tag.print("load failed -----> error ad type")
            // 65553 is the code reported for a successful load
            else if (result.second != 65553) {
                tag.print("load failed -----> error code: ${result.second}")
            } else {
                // The paired ad object is used as a BaseAd and gets the current time as its
                // creation time.
                adCache.cache = (result.first as BaseAd).apply {
                    createTime = System.currentTimeMillis()
                }
                tag.print("load succeed -----> id: ${id.id} priority: ${id.priority}")
                break
            }
        }
        tag.print("****************end****************")
    }

    fun preloadAd(lifecycleScope: CoroutineScope) {
        lifecycleScope.launch {
            // loadAd(tag) runs its work in GlobalScope, so these launches return at once and the
            // loads are not tied to lifecycleScope.
            for (tag in AdDataProvider.localAdTAGList) {
                if (tag.preload) launch {
                    loadAd(tag)
                }
            }
        }
    }
}


// admob
suspend fun TAG.getAdmobAd(boardId: BoardId, type: Int): Pair<Any, Int>? = when (type) {
    // Type 0 suspends until the interstitial callback resumes the continuation with a code, then
    // pairs the AdmobI with that code.
    0 -> AdmobI(boardId).run {
        Pair(this, suspendCancellableCoroutine<Int> { continuation ->
            InterstitialAd.load(
                App.getApp().applicationContext,
                id,
                AdRequest.Builder().build(),
                InterstitialLoadCallback(this, continuation)
            )
        })
    }

    3 -> AdmobN(boardId).run {
        // Type 3 uses the same pattern for a native ad, with both listeners holding the
        // continuation. Any other type yields null.
        Pair(this, suspendCancellableCoroutine<Int> { continuation ->
            val context = App.getApp().applicationContext
            val builder =
                com.google.android.gms.ads.AdLoader.Builder(context, id)
            val adLoader = builder
                .forNativeAd(NativeLoadListener(this, continuation))
                .withAdListener(NativeAdListener(continuation))
                .build()
            val adRequest =
                AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build()
            adLoader.loadAd(adRequest)
        })
    }

    else -> null
}
