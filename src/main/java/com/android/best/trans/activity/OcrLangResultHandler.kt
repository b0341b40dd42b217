/*
 * Takes the language picker's result for the OCR screen and stores the chosen language as the view
 * model's source or target language.
 */
package com.android.best.trans.activity

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.android.best.trans.plug.data.LangData

/**
 * OcrActivity's language picker result: "opt" 0 sets the source language, 1 the target.
 */
class OcrLangResultHandler(private val activity: OcrActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val lang = result.data?.getParcelableExtra<LangData>("lang") ?: return
        if (result.data?.getIntExtra("opt", 0) == 0) activity.model.fromLangData.value = lang
        else activity.model.toLangData.value = lang
    }
}
