// Stand-in for ML Kit's Translator: translates through Debian's apertium (apertium -u src3-tgt3).
package com.google.mlkit.nl.translate

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.internal.SystemCommand
import java.util.Locale

class Translator internal constructor(private val options: TranslatorOptions) {

    /** Fails where no apertium pair for the two languages is installed. Same language: the text itself. */
    fun translate(text: String): Task<String> {
        if (options.sourceLanguage == options.targetLanguage || text.isBlank()) return Tasks.forResult(text)
        return SystemCommand.task {
            val pair = "${iso3(options.sourceLanguage)}-${iso3(options.targetLanguage)}"
            val out = SystemCommand.run(listOf("apertium", "-u", pair), text)
            if (text.endsWith("\n")) out else out.removeSuffix("\n")
        }
    }

    fun close() {}

    private fun iso3(code: String) = Locale(code).isO3Language
}
