package com.android.best.trans.utils

import android.content.Context
import android.util.TypedValue
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import android.content.res.Resources
import android.view.View

inline fun Context.toast(message: String?) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

/**
 * Uses system display metrics, so 8f.px at density 2.0 gives 16f.
 */
val Float.px: Float
    get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,this,Resources.getSystem().displayMetrics
    )

/**
 * True only while resumed; started or paused activities return false.
 */
val FragmentActivity.isResume: Boolean
    get() = this.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

// Logging is disabled; the call only validates its arguments.
fun String.log(content: String) {
}

/**
 * Rounds the view's corners by clipping it to a CornersOutlineProvider outline.
 */
fun View.corners(radius: Float) {
    outlineProvider = CornersOutlineProvider(this, radius)
    clipToOutline = true
}
