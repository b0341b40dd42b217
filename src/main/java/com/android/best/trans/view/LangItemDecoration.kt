package com.android.best.trans.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.android.best.trans.utils.px

class LangItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Both edges get 4f passed through px and truncated to whole pixels, so neighbouring
        // items sit twice that apart.
        outRect.top = 4f.px.toInt()
        outRect.bottom = 4f.px.toInt()
    }
}
