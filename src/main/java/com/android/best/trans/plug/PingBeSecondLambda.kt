package com.android.best.trans.plug

import android.os.Bundle

/**
 * Behaves the same as PingBeFirstLambda: writes the value under "be", overwriting.
 */
internal class PingBeSecondLambda(private val be: String) : (Bundle) -> Unit {
    override fun invoke(paramWithPoint: Bundle) {
        paramWithPoint.putString("be", be)
    }
}
