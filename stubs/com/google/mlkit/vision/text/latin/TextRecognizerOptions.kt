// Stand-in for ML Kit's TextRecognizerOptions (Latin script): tesseract reads it with its eng data.
package com.google.mlkit.vision.text.latin

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface

class TextRecognizerOptions private constructor() : TextRecognizerOptionsInterface {
    override val tesseractLanguages = listOf("eng")

    class Builder {
        fun build() = TextRecognizerOptions()
    }

    companion object {
        @JvmField
        val DEFAULT_OPTIONS = TextRecognizerOptions()
    }
}
