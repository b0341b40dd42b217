// Stand-in for Google Mobile Ads' AdRequest: a plain value the stand-in loaders accept; nothing is sent anywhere.
package com.google.android.gms.ads

class AdRequest private constructor(val testDevices: Set<String>) {

    class Builder {
        private val testDevices = linkedSetOf<String>()

        fun addTestDevice(deviceId: String): Builder = apply { testDevices += deviceId }

        fun build(): AdRequest = AdRequest(testDevices.toSet())
    }
}
