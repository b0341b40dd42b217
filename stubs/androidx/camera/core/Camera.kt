// Stand-in for CameraX's Camera: a bound camera and its controls.
package androidx.camera.core

interface Camera {
    val cameraControl: CameraControl
}
