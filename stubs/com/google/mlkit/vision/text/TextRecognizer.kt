// Stand-in for ML Kit's TextRecognizer: Debian's tesseract reads the image; blocks are split at blank lines.
package com.google.mlkit.vision.text

import android.graphics.Bitmap
import android.graphics.Matrix
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.internal.SystemCommand
import com.google.mlkit.vision.common.InputImage
import java.io.File

class TextRecognizer internal constructor(private val options: TextRecognizerOptionsInterface) {

    /**
     * Unlike ML Kit's on-device model, this runs the tesseract command on a temporary PNG.
     */
    fun process(image: InputImage): Task<Text> {
        val png = File.createTempFile("ocr", ".png")
        try {
            var bitmap = image.bitmap
            if (image.rotationDegrees % 360 != 0) {
                val matrix = Matrix().apply { postRotate(image.rotationDegrees.toFloat()) }
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
            val written = png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            check(written && png.length() > 0) { "the image could not be written" }
        } catch (e: Exception) {
            png.delete()
            return Tasks.forException(e)
        }
        return SystemCommand.task {
            try {
                val out = SystemCommand.run(listOf("tesseract", png.path, "stdout", "-l", languages()))
                val blocks = out.replace("\u000c", "").split(Regex("\\n\\s*\\n"))
                    .map { it.trim() }.filter { it.isNotEmpty() }.map { Text.TextBlock(it) }
                Text(blocks.joinToString("\n") { it.text }, blocks)
            } finally {
                png.delete()
            }
        }
    }

    /**
     * Empty here; ML Kit's close releases the recognizer's resources.
     */
    fun close() {}

    private fun languages() =
        options.tesseractLanguages.filter { it in installed }.ifEmpty { listOf("eng") }.joinToString("+")

    private companion object {
        /** What `tesseract --list-langs` names (its first line is a heading). */
        val installed: Set<String> by lazy {
            runCatching { SystemCommand.run(listOf("tesseract", "--list-langs")) }.getOrDefault("")
                .lines().drop(1).map { it.trim() }.filter { it.isNotEmpty() }.toSet()
        }
    }
}
