// Stand-in for CameraX's Preview: while bound, streams the camera's frames to its SurfaceProvider.
package androidx.camera.core

import androidx.lifecycle.LifecycleOwner

class Preview private constructor() : UseCase() {
    private var provider: SurfaceProvider? = null

    /** Where frames go; PreviewView.surfaceProvider is one. */
    fun interface SurfaceProvider {
        /** The stream starts for [owner]'s lifecycle, or stops when [owner] is null. */
        fun onStreamChanged(owner: LifecycleOwner?)
    }

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        this.provider?.onStreamChanged(null)
        this.provider = provider
        provider?.onStreamChanged(boundOwner)
    }

    override fun onBindingChanged(owner: LifecycleOwner?) {
        provider?.onStreamChanged(owner)
    }

    class Builder {
        fun build() = Preview()
    }
}
