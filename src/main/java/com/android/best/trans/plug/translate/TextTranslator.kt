/*
 * Runs text translation as suspending calls over two backends: a Bing web view fragment and
 * on-device ML Kit. For Bing, the coroutine stores a callback in the shared taskMap under the task
 * name and adds a BingWebView fragment tagged with that name; whatever later calls that map entry
 * with the result resumes the caller. For ML Kit, a background job detects the source language
 * when auto-detect is chosen, starts downloads for any missing models, and otherwise translates,
 * returning a status code together with the language used.
 */
package com.android.best.trans.plug.translate

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import com.android.best.trans.plug.LangProvider
import com.android.best.trans.plug.data.LangData
import com.android.best.trans.utils.log

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class TextTranslator {
    companion object {
        /**
         * Shared by all instances and keyed by task name, so a later task with the same name
         * replaces the earlier callback.
         */
        val taskMap = HashMap<String, (String) -> Unit>()
    }

    suspend fun translateByBing(
            taskName: String, fragmentManager: FragmentManager,
            origin: LangData, target: LangData,
            text: String): Pair<String, String> =
        suspendCancellableCoroutine { continuation: CancellableContinuation<Pair<String, String>> ->
            "TextTranslator".log("start Bing task: $taskName")
            // The isActive check ignores results that arrive after cancellation or after the first
            // resume.
            taskMap[taskName] = { if (continuation.isActive) continuation.resume(taskName to it) }
            // A failing transaction is swallowed here, so the coroutine then resumes only if the
            // callback is invoked some other way.
            runCatching {
                // Container id 0 adds the fragment with no view container; the tag lets it be
                // looked up by task name.
                val transaction = fragmentManager.beginTransaction().add(0, BingWebView::class.java,
                    bundleOf("origin" to origin, "target" to target, "text" to text), taskName)
                transaction.commitAllowingStateLoss()
            }
        }

    suspend fun translateByMLKit(
            taskName: String, origin: LangData, target: LangData,
            text: String): Triple<Int, LangData, String?> =
        suspendCancellableCoroutine { continuation ->
            "TextTranslator".log("start MLKit task: $taskName")
            GlobalScope.launch(Dispatchers.IO) {
                val detectLang = if (origin == LangProvider.autoDetectData) {
                    MLKitManager.identifyLanguage(text)?.let { code ->
                        if (code == LangProvider.autoDetectData.mCode) LangProvider.autoDetectData
                        else LangProvider.supportLanguagesData.find { it.mCode == code }
                    }
                } else origin

                // Status -1 means detection returned nothing, or returned a code that is not in
                // supportLanguagesData.
                if (detectLang == null) {
                    continuation.resume(Triple(-1, origin, null))
                    return@launch
                }

                // Any language whose local model is missing gets downloaded in the background
                val languageCodes = listOf(detectLang.mCode, target.mCode)
                val missingModelLanguages =
                    languageCodes.filterNot { MLKitManager.containsLanguage(it) }
                missingModelLanguages.forEach { code ->
                    GlobalScope.launch(Dispatchers.IO) { MLKitManager.downloadLanguage(code) }
                }
                // Status 0 means at least one model is still downloading, so no text is returned;
                // 3 means the translation ran.
                if (missingModelLanguages.isNotEmpty()) {
                    continuation.resume(Triple(0, detectLang, null))
                    return@launch
                }

                val translated =
                    MLKitManager.translate(detectLang.mCode, target.mCode, text)
                continuation.resume(Triple(3, detectLang, translated))
            }
        }

}
