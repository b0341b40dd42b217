// Stand-in for ML Kit's TextRecognizerOptionsInterface: here, the tesseract languages a script wants.
package com.google.mlkit.vision.text

interface TextRecognizerOptionsInterface {
    /** tesseract language names, used where their traineddata is installed (else eng). */
    val tesseractLanguages: List<String>
}
