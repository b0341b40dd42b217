// Stand-in for Shadowsocks' BaseService: only its State enum (canStop: a connecting or connected tunnel can be stopped).
package com.github.shadowsocks.bg

object BaseService {
    enum class State(val canStop: Boolean = false) {
        Idle,
        Connecting(true),
        Connected(true),
        Stopping,
        Stopped,
    }
}
