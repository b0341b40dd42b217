/*
 * Resumes a suspended translation coroutine with the translated text once the ML Kit translate
 * task succeeds.
 */
package com.android.best.trans.plug.translate

import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class TranslateSuccessListener(private val continuation: CancellableContinuation<String>) :
    OnSuccessListener<String> {
    override fun onSuccess(text: String) {
        continuation.resume(text)
    }
}
