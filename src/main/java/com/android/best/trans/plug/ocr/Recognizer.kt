/*
 * Runs ML Kit on-device text recognition on a bitmap, choosing one of five shared recognizer
 * clients by script label. recognize suspends the caller and bridges the ML Kit task to the
 * coroutine through the two listener classes: success resumes with the Text, failure resumes with
 * null. A result whose text is blank is also turned into null, so callers get null for both a
 * failed run and empty output.
 */
package com.android.best.trans.plug.ocr

import android.graphics.Bitmap
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlinx.coroutines.suspendCancellableCoroutine

/***
 * 对象推荐在使用TextRecognizer完成操作后调用close，以释放其资源
 */
object Recognizer {
    // 拉丁语系识别
    @JvmField
    val latin: TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    // 中文
    @JvmField
    val chinese: TextRecognizer = TextRecognition.getClient(ChineseTextRecognizerOptions.Builder().build())

    // 日本
    @JvmField
    val japan: TextRecognizer = TextRecognition.getClient(JapaneseTextRecognizerOptions.Builder().build())

    // 韩国
    @JvmField
    val korean: TextRecognizer = TextRecognition.getClient(KoreanTextRecognizerOptions.Builder().build())

    // 印度的
    @JvmField
    val devan: TextRecognizer =
        TextRecognition.getClient(DevanagariTextRecognizerOptions.Builder().build())

    /**
     * Recognizes the bitmap's text with the recognizer of the language's recognition label; null
     * when recognition fails or finds no text.
     */
    suspend fun recognize(label: String, bitmap: Bitmap): Text? = suspendCancellableCoroutine<Text?> { continuation ->
        val recognizer = when (label) {
            "Hans/Hant" -> chinese
            "Jpan" -> japan
            "Kore" -> korean
            "Deva" -> devan
            else -> latin
        }
        // Rotation 0 means the bitmap is processed as it stands; any label other than the four
        // listed above uses the Latin recognizer.
        recognizer.process(InputImage.fromBitmap(bitmap, 0))
            .addOnSuccessListener(RecognizeSuccessListener(continuation))
            .addOnFailureListener(RecognizeFailureListener(continuation))
    }?.takeIf { it.text.isNotBlank() }
}
