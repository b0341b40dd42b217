// Stand-in for Firebase Remote Config's ktx accessor: Firebase.remoteConfig is one shared FirebaseRemoteConfig.
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

private val instance by lazy { FirebaseRemoteConfig() }

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = instance
