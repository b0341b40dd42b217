// Stand-in for ML Kit's DevanagariTextRecognizerOptions: tesseract reads it with its hin+mar+nep+eng data where installed, else eng.
package com.google.mlkit.vision.text.devanagari

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface

class DevanagariTextRecognizerOptions private constructor() : TextRecognizerOptionsInterface {
    override val tesseractLanguages = listOf("hin", "mar", "nep", "eng")

    class Builder {
        fun build() = DevanagariTextRecognizerOptions()
    }
}
