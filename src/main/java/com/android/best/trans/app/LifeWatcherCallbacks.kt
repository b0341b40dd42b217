/*
 * Keeps LifeWatcher's state in step with the activity lifecycle and acts on it. Creating and
 * destroying an activity adds it to tasks and removes it, while starting and stopping raise and
 * lower lifeCount. A start that brings lifeCount to 1 relaunches SplashActivity, unless the newest
 * task is already the splash or skipLoading is set. The other hooks send point events for
 * particular screens and finish ad activities when they pause.
 */
package com.android.best.trans.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.android.best.trans.activity.IndexActivity
import com.android.best.trans.activity.LanguageActivity
import com.android.best.trans.activity.SplashActivity
import com.android.best.trans.activity.TranslateActivity
import com.android.best.trans.activity.VpnActivity
import com.android.best.trans.ad.AdLoader
import com.android.best.trans.utils.point
import com.android.best.trans.utils.InstallReferHelper
import com.github.shadowsocks.Core
import com.google.android.gms.ads.AdActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LifeWatcherCallbacks(private val lifeWatcher: LifeWatcher) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The activity is added before the size checks below, so the first activity of the process
        // sees a size of 1.
        lifeWatcher.tasks.add(activity)

        //退出VPN服务
        if (lifeWatcher.tasks.size == 1) {
            Core.stopService()
        }

        if (activity is SplashActivity) {
            // This is only true when this splash is the sole live activity, with no other activity
            // left in the process.
            if (lifeWatcher.getMainProcessColdLaunch()) {
                GlobalScope.launch {
                    InstallReferHelper.isStickModel(System.currentTimeMillis())
                }

                //冷启动数据初始化
                DataInitializer.initData()

                point("ccLa")
            }

        } else if (activity is LanguageActivity) {
            point("listEnter")
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // lifeCount goes from 0 to 1 when no other activity is started. Because onActivityCreated
        // runs first, tasks.last() is the newest created activity, which need not be this one.
        lifeWatcher.lifeCount++

        if (lifeWatcher.tasks.last() !is SplashActivity && lifeWatcher.lifeCount == 1 && !lifeWatcher.skipLoading) {

            //变为前台运行
            val intent = Intent(activity, SplashActivity::class.java)
            activity.startActivity(intent)
        }

        if (activity is SplashActivity) {
            // This fires only when other activities also exist, which is the opposite case of the
            // point sent in onActivityCreated.
            if (!lifeWatcher.getMainProcessColdLaunch()) {
                point("hhLa")
            }

            //启动时更新广告管理数据
            GlobalScope.launch {
                AdLoader.preloadAd(this)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is IndexActivity && !lifeWatcher.skipLoading) {
            activity.lifecycleScope.launch {
                // The 200 ms wait and the RESUMED check skip the event when the screen is left
                // quickly. The two screens below use the same pattern.
                delay(200)
                if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    point("startPage")
                }
            }

        } else if (activity is TranslateActivity && !lifeWatcher.skipLoading) {
            activity.lifecycleScope.launch {
                delay(200)
                if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    point("textPage")
                }
            }
        } else if (activity is VpnActivity && !lifeWatcher.skipLoading) {
            activity.lifecycleScope.launch {
                delay(200)
                if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    point("vpnPage")
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Any ad activity that is paused and not already finishing gets closed.
        if (activity is AdActivity && !activity.isFinishing) {
            activity.finish()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        lifeWatcher.lifeCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Removing the activity keeps getMainProcessColdLaunch and the size check in
        // onActivityCreated accurate.
        lifeWatcher.tasks.remove(activity)
    }
}
