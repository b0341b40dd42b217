/*
 * Resumes a suspended language-identification coroutine with null when the ML Kit task fails, so
 * the caller gets null rather than an exception.
 */
package com.android.best.trans.plug.translate

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class IdentifyLanguageFailureListener(private val continuation: CancellableContinuation<String?>) :
    OnFailureListener {
    override fun onFailure(e: Exception) {
        continuation.resume(null)
    }
}
