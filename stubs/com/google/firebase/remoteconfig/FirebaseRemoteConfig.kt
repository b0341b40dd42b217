// Stand-in for Firebase Remote Config: values come from remote-config.properties on the class path (or the
// file named by the system property remote.config), no network.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.util.Properties

class FirebaseRemoteConfig internal constructor() {

    private val values: Properties
        get() = Properties().apply {
            val stream = System.getProperty("remote.config")?.let { File(it).inputStream() }
                ?: FirebaseRemoteConfig::class.java.getResourceAsStream("/$FILE")
                ?: ClassLoader.getSystemResourceAsStream(FILE)
            stream?.use { load(it) }
        }

    /** Nothing to fetch: the values in the file are the active ones. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(true)

    /** The value for [key], or "" when the file has no such key. */
    fun getString(key: String): String = values.getProperty(key, "")

    private companion object {
        const val FILE = "remote-config.properties"
    }
}
