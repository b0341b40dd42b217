/*
 * Holds one process-wide binding to the Shadowsocks background service and relays its state to a
 * single listener. Each state report is stored in lastState before stateCallback runs, so the
 * latest state stays readable without a callback, and binder death is reported as Idle. Connection
 * work goes through start on an IO scope whose SupervisorJob keeps one failed job from cancelling
 * the others.
 */
package com.android.best.trans.plug.vpn

import android.annotation.SuppressLint
import com.android.best.trans.app.App
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.aidl.TrafficStats
import com.github.shadowsocks.bg.BaseService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object VpnCore : CoroutineScope ,
    ShadowsocksConnection.Callback {

    var cancelConnectCheck: Boolean = false
    var connectJob: Job? = null
    var isCancelable: Boolean = true
        private set

    var stateCallback: ((BaseService.State) -> Unit)? = null

    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    @SuppressLint("StaticFieldLeak")
    val connection = ShadowsocksConnection(false)

    var lastState: BaseService.State = BaseService.State.Idle

    fun start(cancelable: Boolean=true,block: suspend CoroutineScope.() -> Unit) {
        isCancelable = cancelable
        // Overwrites connectJob without cancelling any job launched earlier.
        connectJob = launch { block() }
    }

    override fun onServiceConnected(service: IShadowsocksService?) {
    }

    override fun onServiceDisconnected() {
        // Drops the stale binding first, then binds again with this object as the callback, so a
        // lost service is reconnected.
        connection.disconnect(App.app.applicationContext)
        connection.connect(App.app.applicationContext, this)
    }

    override fun onBinderDied() {
        lastState = BaseService.State.Idle
        stateCallback?.invoke(BaseService.State.Idle)
    }

    override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
        lastState = state
        stateCallback?.invoke(state)
    }

    override fun trafficUpdated(profileId: Long, stats: TrafficStats) {
    }

    override fun trafficPersisted(profileId: Long) {
    }

}
