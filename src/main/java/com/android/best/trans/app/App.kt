/*
 * Application entry point. onCreate stores the instance in the companion for global access,
 * registers lifecycle callbacks that feed the shared LifeWatcher, connects to the VPN service and
 * starts preparing translation models on a main-thread scope.
 */
package com.android.best.trans.app

import android.annotation.SuppressLint
import android.app.Application
import com.android.best.trans.plug.translate.MLKitManager.prepareModel
import com.android.best.trans.plug.vpn.VpnCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class App : Application() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        @get:JvmName("app")
        lateinit var app: App
            private set

        @get:JvmName("life")
        val life = LifeWatcher()

        fun getApp() = app

        fun getLife() = life
    }

    override fun onCreate() {
        super.onCreate()
        // app is assigned first, so code run by the calls below can already read App.app.
        app = this
        registerActivityLifecycleCallbacks(LifeWatcherCallbacks(life))
        VpnCore.connection.connect(this, VpnCore)
        // Fills LangProvider.supportLanguagesData and fetches the downloaded models.
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).prepareModel()
    }
}
