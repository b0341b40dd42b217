/*
 * Handles three kinds of activity results with one callback type. A public constructor fixes an id
 * for each host activity, and the private constructor stores the host as Any. onActivityResult
 * branches on that id and casts both host and result. Id 0 expects the Boolean from a camera
 * permission request. Ids 1 and 2 expect an ActivityResult. Every branch first clears App.life's
 * skipLoading.
 */
package com.android.best.trans.activity

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.android.best.trans.app.App
import com.android.best.trans.utils.point

/**
 * T must match what the branch for id needs (Boolean for 0, ActivityResult otherwise), or the cast
 * in onActivityResult fails.
 */
class ResultHandler<T> private constructor(private val activity: Any, private val id: Int) :
    ActivityResultCallback<T> {

    constructor(context: OcrActivity) : this(context, 0)
    constructor(context: TransFailedActivity) : this(context, 1)
    constructor(context: VpnActivity) : this(context, 2)

    override fun onActivityResult(result: T) {
        when (id) {
            0 -> {
                activity as OcrActivity
                App.life.setSkipLoading(false)
                // On grant the camera is started, not a capture.
                if (result as Boolean) {
                    onCameraGranted(activity) { initCamera() }
                }
                // Cleared even on denial, so only the first request logs its events.
                activity.firstPermissionRequest = false
            }

            1 -> {
                result as ActivityResult
                App.life.setSkipLoading(false)
                // Only RESULT_OK continues, with TransFailedActivity's guideOperation.
                if (Activity.RESULT_OK == result.resultCode) {
                    point("vpnPerTrue")
                    (activity as TransFailedActivity).guideOperation()
                }
            }

            else -> {
                result as ActivityResult
                App.life.setSkipLoading(false)
                // Only RESULT_OK continues, to VpnActivity's prepareConnect with false.
                if (Activity.RESULT_OK == result.resultCode) {
                    point("vpnPerTrue")
                    (activity as VpnActivity).prepareConnect(false)
                }
            }
        }
    }

    /**
     * "cameraSu" is logged before the closure runs and before firstPermissionRequest is cleared by
     * the caller.
     */
    private inline fun onCameraGranted(activity: OcrActivity, closure: OcrActivity.() -> Unit) {
        // Checked before the caller clears the flag.
        if (activity.firstPermissionRequest) {
            point("cameraSu")
        }
        closure.invoke(activity)
    }
}
