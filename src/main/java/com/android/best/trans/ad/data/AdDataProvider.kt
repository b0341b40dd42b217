/*
 * Central holder for ad setup: the board list, the limit config, two position configs and the
 * per-tag local caches. getBoard looks up a board by tag, getPositionConfig returns one of the two
 * PositionConfig objects, and isLimited checks the stored display and click counts against config.
 */
package com.android.best.trans.ad.data

import com.android.best.trans.ad.parse.Board
import com.android.best.trans.ad.parse.Config
import com.android.best.trans.ad.parse.PositionConfig
import com.android.best.trans.utils.InstallReferHelper
import com.android.best.trans.utils.ValueStore

object AdDataProvider {

    var boardList: List<Board>? = null

    var config: Config? = null

    val localAdTAGList: List<TAG>

    val localAdCacheMap: MutableMap<TAG, AdCache>

    init {
        localAdTAGList = mutableListOf(TAG.CommonI, TAG.CommonN)
        localAdCacheMap = mutableMapOf()
        localAdCacheMap[TAG.CommonI] = AdCache()
        localAdCacheMap[TAG.CommonN] = AdCache()
    }

    /**
     * Throws for any tag other than CommonI or CommonN, since init fills only those two keys.
     */
    fun getLocalAdCache(tag: TAG) = localAdCacheMap[tag]!!

    var radicalConfigs: PositionConfig? = null

    var auditConfigs: PositionConfig? = null


    fun getPositionConfig(): PositionConfig? {
        // A stored value of 0 saves 267 (the literal's digits) and counts as false; a stored 266
        // gives true because 267 > 266.
        val isAudit =
            InstallReferHelper.referResult || (ValueStore.versionName
                .let {
                    if (it == 0) { // 安装版本号
                        ValueStore.saveInt("version_name", "2.6.7".replace(".", "").toInt())
                        ValueStore.versionName = "2.6.7".replace(".", "").toInt()
                        false
                    } else {
                        "2.6.7".replace(".", "").toInt() > it
                    }
                })
        return if (isAudit) {//审核
            radicalConfigs
        } else {
            auditConfigs
        }
    }


    fun getBoard(tag: String): Board? {
        return boardList?.let {
            it.firstOrNull { it.tag == tag }
        }
    }

    /**
     * Returns false when config is null; with display set to 10, a stored count of 10 already
     * returns true.
     */
    fun isLimited(): Boolean {
        return config?.run {
            if (ValueStore.adDisplay >= display || ValueStore.adClick >= click) {
                return true
            }
            return false
        } ?: false
    }
}
