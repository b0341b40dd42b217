package com.android.best.trans.activity

/**
 * Event names of TransFailedActivity's VPN consent result.
 */
object FaGoal {
    const val btnVpnSuccess = "vpnPerTrue"
    const val btnVpnFail = "vpnPerFalse"
}
