/*
 * Function object that stores "tab" under key "sca" in a Bundle.
 */
package com.android.best.trans.activity

import android.os.Bundle

object TabParamBundle : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("sca", "tab")
    }
}
