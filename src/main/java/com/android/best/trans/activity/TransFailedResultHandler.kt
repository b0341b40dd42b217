/*
 * Handles the return from TransFailedActivity for two hosts; the constructor used picks the id. On
 * RESULT_OK the translation is retried: OcrActivity uses its stored frame through capture(true),
 * and TranslateActivity uses its current input text. Any other code sends OcrActivity back to the
 * live camera, and TranslateActivity does nothing.
 */
package com.android.best.trans.activity

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatEditText

class TransFailedResultHandler private constructor(private val activity: Any, private val id: Int) :
    ActivityResultCallback<ActivityResult> {

    constructor(activity: OcrActivity) : this(activity, 0)
    constructor(activity: TranslateActivity) : this(activity, 1)

    override fun onActivityResult(result: ActivityResult) {
        when (id) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    (activity as OcrActivity).capture(true)
                } else {
                    (activity as OcrActivity).initCamera()
                }
            }

            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    activity as TranslateActivity
                    // The text is read from the input field when the result arrives, so edits made
                    // before returning are used.
                    activity.model.startTranslate(
                        (activity.bind.transInput.opGap as AppCompatEditText).text.toString()
                    )
                }
            }
        }
    }
}
