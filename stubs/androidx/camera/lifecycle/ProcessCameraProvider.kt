// Stand-in for CameraX's ProcessCameraProvider: one emulated back camera, bound to lifecycle owners.
package androidx.camera.lifecycle

import android.content.Context
import android.util.Log
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.UseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/**
 * Binds use cases to lifecycle owners in one list and unbinds them when the owner is destroyed;
 * unlike CameraX, the selector is ignored and focusing on the one camera always succeeds at once.
 */
class ProcessCameraProvider private constructor() {
    private val bound = mutableListOf<UseCase>()

    private val camera = object : Camera {
        override val cameraControl = object : CameraControl {
            override fun startFocusAndMetering(action: FocusMeteringAction): ListenableFuture<FocusMeteringResult> {
                Log.i("CameraX", "focus and metering: $action")
                return Futures.immediateFuture(FocusMeteringResult(true))
            }
        }
    }

    /** Binds [useCases] until [owner] is destroyed or they are unbound. Main thread only. */
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera {
        check(owner.lifecycle.currentState != Lifecycle.State.DESTROYED) { "the owner is destroyed" }
        for (useCase in useCases) {
            val other = useCase.boundOwner
            require(other == null || other === owner) { "$useCase is bound to another lifecycle" }
            if (other == null) {
                bound += useCase
                useCase.boundOwner = owner
            }
        }
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    unbind(*bound.filter { it.boundOwner === source }.toTypedArray())
                }
            }
        })
        return camera
    }

    fun unbind(vararg useCases: UseCase) {
        for (useCase in useCases) {
            if (bound.remove(useCase)) useCase.boundOwner = null
        }
    }

    fun unbindAll() = unbind(*bound.toTypedArray())

    companion object {
        private val instance by lazy { ProcessCameraProvider() }

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Futures.immediateFuture(instance)
    }
}
