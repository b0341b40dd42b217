// Stand-in for ML Kit's TranslatorOptions: a source and a target language code (equal options are equal keys).
package com.google.mlkit.nl.translate

data class TranslatorOptions(val sourceLanguage: String, val targetLanguage: String)
