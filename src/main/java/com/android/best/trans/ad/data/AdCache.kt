package com.android.best.trans.ad.data

class AdCache {

    var cache: BaseAd? = null

    /**
     * A stale ad is dropped on read. With no config the limit is 0, so every cached ad counts as
     * expired.
     */
    val hasCache: Boolean
        get() = cache?.run {
            val duration = System.currentTimeMillis() - this.createTime
            if (duration < ((AdDataProvider.config?.limit ?: 0) * 1000L)) {//小于有效时间
                return true
            } else {
                cache = null
            }
        }.run { false }

    /**
     * Hands out the cached ad while it is still valid and empties the cache.
     */
    fun takeCache(): BaseAd? = if (hasCache) cache.also { cache = null } else null
}
