/*
 * Puts the host plus ":ping timeout" under "be" in a Bundle, replacing any earlier value.
 */
package com.android.best.trans.plug

import android.os.Bundle

internal class PingTimeoutParam(private val host: String) : (Bundle) -> Unit {
    override fun invoke(params: Bundle) {
        params.putString("be", host + ":ping timeout")
    }
}
