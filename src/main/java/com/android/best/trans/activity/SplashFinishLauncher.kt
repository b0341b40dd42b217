/*
 * Exposes the splash finish as a callback; each call launches SplashFinishCoroutine in the
 * activity's lifecycleScope.
 */
package com.android.best.trans.activity

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

internal class SplashFinishLauncher(val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        val runner = SplashFinishCoroutine(activity)
        activity.lifecycleScope.launch {
            runner.run()
        }
    }
}
