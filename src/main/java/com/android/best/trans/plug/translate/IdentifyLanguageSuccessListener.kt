/*
 * Resumes a suspended language-identification coroutine with the language code that ML Kit
 * detected.
 */
package com.android.best.trans.plug.translate

import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class IdentifyLanguageSuccessListener(private val continuation: CancellableContinuation<String?>) :
    OnSuccessListener<String?> {
    override fun onSuccess(languageCode: String?) {
        // ML Kit returns "und" when it cannot identify the language; it becomes null, the same
        // value the failure listener gives.
        if (languageCode == "und") {
            continuation.resume(null)
        } else {
            continuation.resume(languageCode)
        }
    }
}
