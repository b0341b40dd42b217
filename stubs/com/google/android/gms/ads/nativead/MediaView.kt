// Stand-in for Google Mobile Ads' MediaView: a FrameLayout showing a native ad's main image.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.gms.ads.MediaContent

class MediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var image: ImageView? = null

    /**
     * Main image only, in one reused ImageView; Google Mobile Ads' MediaView also plays video.
     */
    fun setMediaContent(content: MediaContent?) {
        val view = image ?: ImageView(context).also {
            it.scaleType = ImageView.ScaleType.CENTER_CROP
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            image = it
        }
        view.setImageDrawable(content?.mainImage)
    }
}
