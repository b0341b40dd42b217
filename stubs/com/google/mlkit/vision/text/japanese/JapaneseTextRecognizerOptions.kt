// Stand-in for ML Kit's JapaneseTextRecognizerOptions: tesseract reads it with its jpn+eng data where installed, else eng.
package com.google.mlkit.vision.text.japanese

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface

class JapaneseTextRecognizerOptions private constructor() : TextRecognizerOptionsInterface {
    override val tesseractLanguages = listOf("jpn", "eng")

    class Builder {
        fun build() = JapaneseTextRecognizerOptions()
    }
}
