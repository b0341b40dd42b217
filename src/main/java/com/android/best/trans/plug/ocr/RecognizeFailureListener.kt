/*
 * Resumes the waiting recognition coroutine with null when the ML Kit text task fails, discarding
 * the exception.
 */
package com.android.best.trans.plug.ocr

import com.google.android.gms.tasks.OnFailureListener
import com.google.mlkit.vision.text.Text
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

// 文字识别失败的监听
class RecognizeFailureListener(val continuation: CancellableContinuation<Text?>) :
    OnFailureListener {


    override fun onFailure(e: Exception) {
        continuation.resume(null)
    }
}
