/*
 * Wraps ML Kit on-device translation and language identification for coroutine callers, and keeps
 * the supported-language list and the set of downloaded models up to date. Translator clients are
 * created on demand and cached by their options. identifyLanguage and translate suspend on ML Kit
 * tasks and resume through the listener classes, which yield null or "" instead of throwing.
 * availableModels stays null until fetchDownloadedModels succeeds and is refreshed after each
 * successful download. prepareModel, launched from a coroutine scope, builds the shared language
 * list from the ML Kit and Bing tables and requests the system-language and English models.
 */
package com.android.best.trans.plug.translate

import android.util.LruCache
import com.android.best.trans.plug.LangNameComparator
import com.android.best.trans.plug.LangProvider
import com.android.best.trans.plug.data.LangData
import com.google.android.gms.tasks.Task
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Locale

object MLKitManager {
    /**
     * Holds up to 58 Translator clients, and get() builds a missing one through create.
     * entryRemoved closes every client the cache drops, whether by eviction, replacement or
     * removal, so a dropped client must not be used again.
     */
    val translators: LruCache<TranslatorOptions, Translator> =
        object : LruCache<TranslatorOptions, Translator>(58) {
            override fun create(options: TranslatorOptions): Translator {
                return Translation.getClient(options)
            }

            override fun entryRemoved(
                evicted: Boolean,
                key: TranslatorOptions,
                oldValue: Translator,
                newValue: Translator?,
            ) {
                oldValue.close()
            }
        }
    val modelManager: RemoteModelManager = RemoteModelManager.getInstance()

    /**
     * Null until the first downloaded-models query succeeds, and while it is null containsLanguage
     * returns false for every code.
     */
    var availableModels: Set<TranslateRemoteModel>? = null

    fun containsLanguage(languageCode: String): Boolean {
        return availableModels?.find { it.language == languageCode } != null
    }


    /**
     * Starts a download with default conditions and returns at once. A successful download
     * re-queries the downloaded models, and failures are not observed here.
     */
    fun downloadLanguage(languageCode: String) {
        modelManager
            .download(
                TranslateRemoteModel(languageCode),
                DownloadConditions.Builder().build()
            )
            .addOnSuccessListener {
                fetchDownloadedModels()
            }

    }

    /**
     * Returns the query task so a caller can wait on it. availableModels is replaced only when the
     * query succeeds.
     */
    fun fetchDownloadedModels(): Task<Set<TranslateRemoteModel>> {
        return modelManager.getDownloadedModels(TranslateRemoteModel::class.java).addOnSuccessListener {
            availableModels = it
        }
    }

    /**
     * The language code of the text, or null when it is not identified.
     */
    suspend fun identifyLanguage(text: String): String? = suspendCancellableCoroutine { continuation ->
        LanguageIdentification.getClient().identifyLanguage(text)
            .addOnSuccessListener(IdentifyLanguageSuccessListener(continuation))
            .addOnFailureListener(IdentifyLanguageFailureListener(continuation))
    }

    /**
     * The translation of text from one language code to another; "" when it fails.
     */
    suspend fun translate(from: String, to: String, text: String): String =
        suspendCancellableCoroutine { continuation ->
            translators.get(TranslatorOptions(from, to)).translate(text)
                .addOnSuccessListener(TranslateSuccessListener(continuation))
                .addOnFailureListener(TranslateFailureListener(continuation))
        }

    fun CoroutineScope.prepareModel() {
        launch {
            val mlKitLanguages = arrayListOf<LangData>()
            // Each entry is "name,code" with an optional third field for the recognition label;
            // fewer than two fields throws.
            LangProvider.mlKitLanguage.forEach { lang ->
                val fields = lang.split(",")
                mlKitLanguages.add(
                    LangData(
                        name = fields[0],
                        mCode = fields[1],
                        recognitionLabel = if (fields.size == 3) fields[2] else ""
                    )
                )
            }
            // Bing entries use the same "name,code[,label]" layout but fill bCode instead of
            // mCode.
            val bingLanguages = arrayListOf<LangData>()
            LangProvider.bingLanguages.forEach {
                val fields = it.split(",")
                bingLanguages.add(
                    LangData(
                        name = fields[0],
                        bCode = fields[1],
                        recognitionLabel = if (fields.size == 3) fields[2] else ""
                    )
                )
            }

            // Keep only the languages known to both ML Kit and Bing
            LangProvider.supportLanguagesData.clear()
            val sharedLanguages: MutableList<LangData> = ArrayList()
            mlKitLanguages.forEach {
                // Matching relies on LangData equality. A matched Bing entry takes the ML Kit
                // code, and it takes the ML Kit label only when its own label is empty, so both
                // codes end up on one object.
                val bingLang = bingLanguages.find { bgLang -> it == bgLang }
                if (bingLang != null) {
                    bingLang.mCode = it.mCode
                    if (bingLang.recognitionLabel.isEmpty()) {
                        bingLang.recognitionLabel = it.recognitionLabel
                    }
                    sharedLanguages.add(bingLang)
                }
            }
            sharedLanguages.apply {
                if (size > 1) {
                    sortWith(LangNameComparator())
                }
                // Fills supportLanguagesData, which was cleared before matching, with the sorted
                // shared list.
                LangProvider.supportLanguagesData.addAll(this)
            }
        }

        launch {
            fetchDownloadedModels()
        }

        val systemLanguage = Locale.getDefault().language

        if (!containsLanguage(systemLanguage)) {
            launch {
                downloadLanguage(systemLanguage)
            }

            // For an English system language the English download was just requested, so returning
            // here skips the later English check.
            if (systemLanguage == "en") {
                return
            }
        }

        launch {
            // Here the system language is either already downloaded or is not English, so English
            // is downloaded separately when it is missing.
            if (!containsLanguage("en")) {
                downloadLanguage("en")
            }
        }
    }
}
