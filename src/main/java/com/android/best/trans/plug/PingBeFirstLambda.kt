package com.android.best.trans.plug

import android.os.Bundle

/**
 * Stores the given value under "be" unchanged, replacing any earlier value.
 */
internal class PingBeFirstLambda(private val be: String) : (Bundle) -> Unit {
    override fun invoke(paramWithPoint: Bundle) {
        paramWithPoint.putString("be", be)
    }
}
