// Stand-in for Firebase Analytics: each event and user property is written to the log (android.util.Log), nothing is kept or sent.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics internal constructor() {

    fun logEvent(name: String, params: Bundle?) {
        Log.i(TAG, "event $name ${params ?: ""}".trimEnd())
    }

    fun setUserProperty(name: String, value: String?) {
        Log.i(TAG, "user property $name = $value")
    }

    private companion object {
        const val TAG = "FirebaseAnalytics"
    }
}
