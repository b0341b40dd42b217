/*
 * Resumes the waiting recognition coroutine with the recognized Text when the ML Kit task
 * succeeds; Recognizer pairs it with the failure listener.
 */
package com.android.best.trans.plug.ocr

import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.text.Text
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RecognizeSuccessListener  (val continuation: CancellableContinuation<Text>)
    : OnSuccessListener<Text> {
        override fun onSuccess(text: Text) {
            continuation.resume(text)

        }
    }
