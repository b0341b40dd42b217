// Stand-in for ML Kit's DownloadConditions: nothing to wait for, models "download" at once.
package com.google.mlkit.common.model

class DownloadConditions private constructor() {
    class Builder {
        fun build() = DownloadConditions()
    }
}
