// Stand-in for CameraX's MeteringPoint: a point of the frame, x and y from 0 to 1, and its size.
package androidx.camera.core

class MeteringPoint internal constructor(val x: Float, val y: Float, val size: Float) {
    override fun toString() = "MeteringPoint($x, $y, size $size)"
}
