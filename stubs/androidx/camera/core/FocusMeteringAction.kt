// Stand-in for CameraX's FocusMeteringAction: focus/exposure/white balance at points, auto-cancelled later.
package androidx.camera.core

import java.util.concurrent.TimeUnit

class FocusMeteringAction private constructor(
    val meteringPoints: List<MeteringPoint>,
    val flags: Int,
    val autoCancelDurationInMillis: Long,
) {
    val isAutoCancelEnabled get() = autoCancelDurationInMillis > 0

    override fun toString() = "FocusMeteringAction($meteringPoints, flags $flags, cancel after $autoCancelDurationInMillis ms)"

    class Builder @JvmOverloads constructor(point: MeteringPoint, flags: Int = FLAG_AF or FLAG_AE or FLAG_AWB) {
        private val points = mutableListOf(point)
        private var allFlags = flags
        private var cancelMillis = 5000L

        @JvmOverloads
        fun addPoint(point: MeteringPoint, flags: Int = FLAG_AF or FLAG_AE or FLAG_AWB) =
            apply { points += point; allFlags = allFlags or flags }

        fun setAutoCancelDuration(duration: Long, unit: TimeUnit) = apply { cancelMillis = unit.toMillis(duration) }
        fun disableAutoCancel() = apply { cancelMillis = 0 }
        fun build() = FocusMeteringAction(points.toList(), allFlags, cancelMillis)
    }

    companion object {
        const val FLAG_AF = 1
        const val FLAG_AE = 2
        const val FLAG_AWB = 4
    }
}
