package com.android.best.trans.ad.parse

/**
 * AdCache multiplies limit by 1000 to compare it with millisecond timestamps.
 */
class Config(val limit: Int, val display: Int, val click: Int) {

    /**
     * limit  广告过期时限(s)
     * display 展示(次)
     * click  点击(次)
     */
}
