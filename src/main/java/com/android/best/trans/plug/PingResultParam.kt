package com.android.best.trans.plug

import android.os.Bundle

/**
 * Behaves the same as PingStartParam: writes the value under "be", overwriting.
 */
internal class PingResultParam(private val be: String) : (Bundle) -> Unit {
    override fun invoke(params: Bundle) {
        params.putString("be", be)
    }
}
