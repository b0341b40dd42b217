// Stand-in for CameraX's UseCase: something bound to the camera for a lifecycle owner.
package androidx.camera.core

import androidx.lifecycle.LifecycleOwner

abstract class UseCase {
    /** The owner it is bound for, null while unbound (set by ProcessCameraProvider). */
    internal var boundOwner: LifecycleOwner? = null
        set(value) {
            field = value
            onBindingChanged(value)
        }

    internal open fun onBindingChanged(owner: LifecycleOwner?) {}
}
