// Stand-in for Shadowsocks' TrafficStats: traffic rates and totals in bytes (the stand-in service reports none).
package com.github.shadowsocks.aidl

data class TrafficStats(
    val txRate: Long = 0L,
    val rxRate: Long = 0L,
    val txTotal: Long = 0L,
    val rxTotal: Long = 0L,
)
