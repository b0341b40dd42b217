// Stand-in for CameraX's PreviewView: shows the camera's frame, read from the image file named by the system property camera.frame (blank white without it).
package androidx.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Preview
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.io.File

class PreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var owner: LifecycleOwner? = null
    private val redraw = LifecycleEventObserver { _, _ -> invalidate() }
    private var shown: Pair<String, Bitmap>? = null
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    init {
        setWillNotDraw(false)
    }

    /** Give it to Preview.setSurfaceProvider: the preview streams here while bound and its owner started. */
    val surfaceProvider = Preview.SurfaceProvider { newOwner ->
        owner?.lifecycle?.removeObserver(redraw)
        owner = newOwner
        newOwner?.lifecycle?.addObserver(redraw)
        postInvalidate()
    }

    private val streaming
        get() = owner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true

    /** The current camera frame (a new bitmap each call), or null while no preview streams here. */
    val bitmap: Bitmap?
        get() = if (streaming) frame() else null

    private fun frame(): Bitmap {
        // Bytes first: BitmapFactory.decodeFile trips over Robolectric's FileDescriptor handling on JDK 17.
        System.getProperty("camera.frame")?.let { path -> runCatching { File(path).readBytes() }.getOrNull() }
            ?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }?.let { return it }
        val blank = Bitmap.createBitmap(if (width > 0) width else 64, if (height > 0) height else 64, Bitmap.Config.ARGB_8888)
        blank.eraseColor(Color.WHITE)
        return blank
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!streaming) return
        val path = System.getProperty("camera.frame")
        val key = "$path ${path?.let { File(it).lastModified() }} ${width}x$height"
        val image = shown?.takeIf { it.first == key }?.second ?: frame().also { shown = key to it }
        // Fit the whole frame into the view, centred, black around it.
        canvas.drawColor(Color.BLACK)
        val scale = minOf(width / image.width.toFloat(), height / image.height.toFloat())
        val w = image.width * scale
        val h = image.height * scale
        canvas.drawBitmap(image, null, RectF((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2), paint)
    }
}
