// Stand-in for ML Kit's ChineseTextRecognizerOptions: tesseract reads it with its chi_sim+chi_tra+eng data where installed, else eng.
package com.google.mlkit.vision.text.chinese

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface

class ChineseTextRecognizerOptions private constructor() : TextRecognizerOptionsInterface {
    override val tesseractLanguages = listOf("chi_sim", "chi_tra", "eng")

    class Builder {
        fun build() = ChineseTextRecognizerOptions()
    }
}
