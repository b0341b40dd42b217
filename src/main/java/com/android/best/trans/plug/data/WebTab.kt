/*
 * Mutable record of a url and an optional bitmap, with data class equality.
 */
package com.android.best.trans.plug.data

import android.graphics.Bitmap

data class WebTab(
    var url: String,
    var bitmap: Bitmap?
)
