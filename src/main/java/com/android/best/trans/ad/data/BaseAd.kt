/*
 * Holds an ad's id, priority and creation time; the platform argument is not kept.
 */
package com.android.best.trans.ad.data

open class BaseAd(val id: String, val priority: Int, platform: String) {

    var createTime = 0L

}
