package com.android.best.trans.plug.ocr

import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.text.Text
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RecognizeSuccessListener  (val ca: CancellableContinuation<Text>)
    : OnSuccessListener<Text> {
        override fun onSuccess(it: Text) {
            // Passes the recognized text to the coroutine suspended on this recognition.
            ca.resume(it)

        }
    }
