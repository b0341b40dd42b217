/*
 * Resumes a suspended translation coroutine with an empty string when the ML Kit translate task
 * fails, so the caller sees "" instead of an exception.
 */
package com.android.best.trans.plug.translate

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class TranslateFailureListener(private val continuation: CancellableContinuation<String>) :
    OnFailureListener {
    override fun onFailure(e: Exception) {
        continuation.resume("")
    }
}
