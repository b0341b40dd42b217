// Stand-in for ML Kit's TextRecognition entry point: hands out text recognizers.
package com.google.mlkit.vision.text

object TextRecognition {
    @JvmStatic
    fun getClient(options: TextRecognizerOptionsInterface) = TextRecognizer(options)
}
