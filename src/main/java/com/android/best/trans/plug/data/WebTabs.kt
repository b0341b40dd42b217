/*
 * Keeps one process-wide tab list, starting with a single empty-url tab; getWebTabs returns that
 * list itself, so callers share and mutate it.
 */
@file:JvmName("WebTabKt")

package com.android.best.trans.plug.data

private val webTabs: MutableList<WebTab> = mutableListOf<WebTab>(WebTab("", null))

fun getWebTabs() = webTabs
