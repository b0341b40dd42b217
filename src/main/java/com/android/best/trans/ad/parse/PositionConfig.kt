/*
 * One switch for each TAG entry except CommonI and CommonN; AdDataProvider holds two instances,
 * and getPositionConfig returns one of them.
 */
package com.android.best.trans.ad.parse

data class PositionConfig(
    val LoadingI: Boolean,
    val IndexN: Boolean,
    val TextN: Boolean,
    val TransI: Boolean,
    val OcrI: Boolean,
    val LangN: Boolean,
    val BackTransI: Boolean,
    val BackIndexI: Boolean,
    val VpnN: Boolean,
    val ConnectI: Boolean,
    val ResultN: Boolean,
    val TabN: Boolean,
    val ClearI: Boolean,
    val TransResultN: Boolean,
    val TransFailN: Boolean,
)
