// Stand-in for CameraX's SurfaceOrientedMeteringPointFactory: view coordinates to frame points.
package androidx.camera.core

class SurfaceOrientedMeteringPointFactory(private val width: Float, private val height: Float) {
    @JvmOverloads
    fun createPoint(x: Float, y: Float, size: Float = 0.15f) =
        MeteringPoint((x / width).coerceIn(0f, 1f), (y / height).coerceIn(0f, 1f), size)
}
