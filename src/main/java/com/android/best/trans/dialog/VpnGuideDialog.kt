/*
 * Empty dialog fragment holding one static, process-wide flag in its companion.
 */
package com.android.best.trans.dialog

import androidx.fragment.app.DialogFragment

class VpnGuideDialog : DialogFragment() {

    companion object {
        @JvmField
        var isShowed = false
    }
}
