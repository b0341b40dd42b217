// Stand-in for ML Kit's LanguageIdentifier: asks the optimaize language detector; "und" when unsure.
package com.google.mlkit.nl.languageid

import com.google.android.gms.tasks.Task
import com.google.mlkit.common.internal.SystemCommand
import com.optimaize.langdetect.LanguageDetectorBuilder
import com.optimaize.langdetect.ngram.NgramExtractors
import com.optimaize.langdetect.profiles.LanguageProfileReader
import com.optimaize.langdetect.text.CommonTextObjectFactories

class LanguageIdentifier internal constructor() {

    /** The ISO 639-1 code of the most likely language at 0.5 or more, else "und". */
    fun identifyLanguage(text: String): Task<String> = SystemCommand.task {
        val best = detector.getProbabilities(texts.forText(text)).firstOrNull()
        if (best == null || best.probability < 0.5) "und" else best.locale.language
    }

    private companion object {
        val detector by lazy {
            LanguageDetectorBuilder.create(NgramExtractors.standard())
                .withProfiles(LanguageProfileReader().readAllBuiltIn())
                .build()
        }
        val texts by lazy { CommonTextObjectFactories.forDetectingShortCleanText() }
    }
}
