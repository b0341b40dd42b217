package com.android.best.trans.plug

import android.os.Bundle

/**
 * For host "a", stores "a:ping timeout" under "be", replacing any earlier value.
 */
internal class PingHostLambda(private val host: String) : (Bundle) -> Unit {
    override fun invoke(paramWithPoint: Bundle) {
        paramWithPoint.putString("be", host + ":ping timeout")
    }
}
