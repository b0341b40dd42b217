/*
 * Bridges the VPN core's connection state and ad loading into LiveData for a lifecycle owner that
 * registers this object as an observer. onCreate installs the state callback in VpnCore and
 * onDestroy removes it. onStop cancels an active connect job and sets a flag, and the next
 * onResume republishes Connected or Idle from VpnCore.lastState. startConnect runs connect through
 * VpnCore.start alongside an ad load.
 */
package com.android.best.trans.activity.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.best.trans.ad.AdLoader
import com.android.best.trans.ad.data.TAG
import com.android.best.trans.plug.vpn.VpnCore
import com.github.shadowsocks.bg.BaseService

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VpnViewModel : ViewModel(), DefaultLifecycleObserver {

    val stateData = MutableLiveData<BaseService.State>()
    val initStateData = MutableLiveData<BaseService.State>()
    val codeData = MutableLiveData<Int>()
    /**
     * Kept as a field so one lambda instance is handed to VpnCore; it uses setValue, so it must be
     * invoked on the main thread.
     */
    val stateCallback: (BaseService.State) -> Unit = { state ->
        stateData.value = state
    }

    override fun onCreate(owner: LifecycleOwner) {
        VpnCore.stateCallback = stateCallback
        initStateData.value = VpnCore.lastState
    }

    override fun onDestroy(owner: LifecycleOwner) {
        VpnCore.stateCallback = null
    }

    override fun onResume(owner: LifecycleOwner) {
        // The flag is set only when onStop cancelled a running connect, and it is cleared first so
        // the correction runs once.
        if (VpnCore.cancelConnectCheck) {
            VpnCore.cancelConnectCheck = false
            viewModelScope.launch {
                delay(200)
                if (VpnCore.lastState == BaseService.State.Connected) {
                    stateData.value = BaseService.State.Connected
                } else {
                    stateData.value = BaseService.State.Idle
                }
            }
        }
        viewModelScope.launch {
            delay(200)
            // The ad load is skipped if the owner left RESUMED during the 200 ms wait.
            if (owner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                AdLoader.loadAd(TAG.CommonI)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        if (VpnCore.isCancelable) {
            if (VpnCore.connectJob?.isActive == true) {
                VpnCore.connectJob?.cancel()
                VpnCore.cancelConnectCheck = true
            }
        }
    }

    fun startConnect() {
        viewModelScope.launch { preloadAd() }
        VpnCore.start { connect() }
    }

    fun stopConnect() {
        viewModelScope.launch { stopAfterDelay() }
    }
}
