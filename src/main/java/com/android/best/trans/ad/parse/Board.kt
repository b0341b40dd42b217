/*
 * Ad slot keyed by tag; sort reorders its ids in place, highest priority first.
 */
package com.android.best.trans.ad.parse

class Board(val tag: String, val install:String= "", val ids: Array<BoardId>) {

    fun sort() {
        if (ids.size > 1)
            ids.sortByDescending { it.priority }
    }
}
