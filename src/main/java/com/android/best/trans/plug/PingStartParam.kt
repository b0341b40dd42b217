/*
 * Stores the given value under "be" in a Bundle, overwriting any existing entry.
 */
package com.android.best.trans.plug

import android.os.Bundle

internal class PingStartParam(private val be: String) : (Bundle) -> Unit {
    override fun invoke(params: Bundle) {
        params.putString("be", be)
    }
}
