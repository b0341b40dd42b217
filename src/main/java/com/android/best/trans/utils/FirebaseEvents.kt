/*
 * Sends analytics events through one shared FirebaseAnalytics instance, either with parameters
 * filled into a Bundle by a lambda or with none; point sends nothing for a null key.
 */
package com.android.best.trans.utils

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

val analytics: FirebaseAnalytics = Firebase.analytics

fun paramWithPoint(key: String, block: Bundle.() -> Unit){
    val bundle = Bundle().apply(block)
    analytics.logEvent(key, bundle)
    "pointEvent".log("$key ---> $bundle")
}

fun point(key:String?){
    if (key == null) return
    analytics.logEvent(key, null)
    "pointEvent".log(key)
}
