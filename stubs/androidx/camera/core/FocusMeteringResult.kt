// Stand-in for CameraX's FocusMeteringResult: whether focusing succeeded.
package androidx.camera.core

class FocusMeteringResult internal constructor(val isFocusSuccessful: Boolean)
