/*
 * Immutable pair of ip and name strings; data class equality compares both fields.
 */
package com.android.best.trans.plug.data

data class Server(
    val ip: String,
    val name: String
)
