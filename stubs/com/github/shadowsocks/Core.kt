// Stand-in for Shadowsocks' Core and its VPN service: no tunnel; start goes Connecting -> Connected, stop Stopping -> Stopped, reported to the connected callbacks on the main looper.
package com.github.shadowsocks

import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService.State
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.preference.DataStore
import java.util.concurrent.CopyOnWriteArraySet

object Core {

    internal val callbacks = CopyOnWriteArraySet<ShadowsocksConnection.Callback>()
    internal val service = object : IShadowsocksService {}

    private val main get() = Handler(Looper.getMainLooper())

    @Volatile
    private var state = State.Idle

    /** Connects with the profile DataStore.profileId names; without one it stops at once. */
    fun startService() {
        main.post {
            if (state.canStop) return@post
            val profile = PrivateDatabase.profileDao.getById(DataStore.profileId)
            moveTo(State.Connecting, profile?.name)
            main.post {
                if (state != State.Connecting) return@post
                if (profile == null) moveTo(State.Stopped, null, "No profile selected")
                else moveTo(State.Connected, profile.name)
            }
        }
    }

    /** Stops a connecting or connected service; otherwise nothing happens. */
    fun stopService() {
        main.post {
            if (!state.canStop) return@post
            moveTo(State.Stopping, null)
            main.post { if (state == State.Stopping) moveTo(State.Stopped, null) }
        }
    }

    private fun moveTo(newState: State, profileName: String?, msg: String? = null) {
        state = newState
        callbacks.forEach { it.stateChanged(newState, profileName, msg) }
    }
}
