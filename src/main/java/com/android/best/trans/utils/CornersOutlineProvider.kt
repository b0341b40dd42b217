/*
 * Supplies a rounded-rectangle outline sized to the target view, so a view clipped to its outline
 * shows rounded corners.
 */
package com.android.best.trans.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

internal class CornersOutlineProvider(private val target: View, private val radius: Float) :
    ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        outline?.setRoundRect(0, 0, target.width, target.height, radius)
    }
}
