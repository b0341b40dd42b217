// Stand-in for CameraX's FocusMeteringAction: focus and metering at a point of the frame.
package androidx.camera.core

class FocusMeteringAction private constructor(val meteringPoint: MeteringPoint) {

    override fun toString() = "FocusMeteringAction($meteringPoint)"

    class Builder(private val point: MeteringPoint) {
        fun build() = FocusMeteringAction(point)
    }
}
