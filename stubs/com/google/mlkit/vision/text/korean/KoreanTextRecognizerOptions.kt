// Stand-in for ML Kit's KoreanTextRecognizerOptions: tesseract reads it with its kor+eng data where installed, else eng.
package com.google.mlkit.vision.text.korean

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface

class KoreanTextRecognizerOptions private constructor() : TextRecognizerOptionsInterface {
    override val tesseractLanguages = listOf("kor", "eng")

    class Builder {
        fun build() = KoreanTextRecognizerOptions()
    }
}
