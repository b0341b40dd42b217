// Stand-in for Shadowsocks' Profile: one server profile as the app fills it.
package com.github.shadowsocks.database

class Profile(
    var id: Long = 0L,
    var name: String? = "",
    var host: String = "",
    var remotePort: Int = 8388,
    var password: String = "",
    var method: String = "aes-256-cfb",
    var proxyApps: Boolean = false,
    var bypass: Boolean = false,
    var individual: String = "",
    var userOrder: Long = 0L,
)
