/*
 * Drives the text translation screen: it holds the source and target languages, runs one
 * translation at a time, and reports progress to observers as integer codes. startTranslate checks
 * the input and the network, then tries translateByMLKit under a 15.8 s timeout. When ML Kit
 * reports failure, onMLKitFail retries through translateByBing. A successful result is stored in
 * targetText and transRecord, logged as analytics events and saved to the database. Registered as
 * a lifecycle observer, it writes the chosen languages back to ValueStore in onStop.
 */
package com.android.best.trans.activity.viewmodel

import android.net.ConnectivityManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.best.trans.activity.TranslateActivity
import com.android.best.trans.app.App
import com.android.best.trans.db.DatabaseManager
import com.android.best.trans.db.bean.TransRecord
import com.android.best.trans.db.dao.TransRecordDao
import com.android.best.trans.plug.LangProvider
import com.android.best.trans.plug.data.LangData
import com.android.best.trans.plug.translate.TextTranslator
import com.android.best.trans.utils.ValueStore
import com.android.best.trans.utils.log
import com.android.best.trans.utils.paramWithPoint
import com.android.best.trans.utils.point
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class TranslateViewModel : ViewModel(), DefaultLifecycleObserver {

    /**
     * Seeded in init and read with !! by startTranslate and onStop, so both must hold a language
     * while the screen is active.
     */
    val fromLangData = MutableLiveData<LangData?>()
    val toLangData = MutableLiveData<LangData?>()

    /**
     * 整体翻译结果
     */
    val resultCodeData = MutableLiveData<Int?>()

    /**
     * Set from the ML Kit text, or "" when that is null, and then replaced by the Bing text if the
     * fallback runs.
     */
    var targetText = ""

    private val transRecordDao = DatabaseManager.databaseHelper.transRecordDao

    private val translator = TextTranslator()

    /**
     * Result-kind marker sent as "be" with textPageSu: "1" ML Kit, "2" Bing, "3" other code or
     * detected language equals target.
     */
    private var be = ""
    /**
     * Assigned only inside the timeout block, after ML Kit returns.
     */
    private lateinit var detectLang: LangData
    lateinit var transRecord: TransRecord

    /**
     * Restores the languages saved by onStop in an earlier session; the !! requires ValueStore to
     * already hold both names.
     */
    init {
        fromLangData.value =
            LangProvider.getLangByName(ValueStore.lastTextOriLang!!)
        toLangData.value =
            LangProvider.getLangByName(ValueStore.lastTextTarLang!!)
    }

    /**
     * Saves each language name to persistent storage and to ValueStore's in-memory field, so the
     * next init picks them up.
     */
    override fun onStop(owner: LifecycleOwner) {
        //自动保存 语言
        fromLangData.value!!.name.let {
            ValueStore.saveString("_text_lang_o", it)
            ValueStore.lastTextOriLang = it
        }
        toLangData.value!!.name.let {
            ValueStore.saveString("_text_lang_t", it)
            ValueStore.lastTextTarLang = it
        }
    }

    /**
     * Codes posted to resultCodeData: -3 empty input, -4 no active network, 2 in progress, -2
     * timeout, 3 success.
     */
    fun startTranslate(inputText: String) {
        if (inputText.isEmpty()) {//无内容
            resultCodeData.value = -3
            return
        }

        // Only checks that an active network exists, not that it reaches the internet.
        App.app.getSystemService(ConnectivityManager::class.java).activeNetwork ?: run {
            //无网络
            resultCodeData.value = -4
            return
        }

        point("textPageTr")

        // Input is capped at 1000 characters; a 1500-character text is sent as its first 1000.
        val newText = if (inputText.length > 1000) {
            inputText.substring(0, 1000)
        } else inputText
        resultCodeData.value = 2//翻译中
        viewModelScope.launch {
            var counting = true
            // Starts at 1 and the ticker adds 1 after each full second, so a result at 2.5 s
            // reports time 3.
            var time = 1
            // counts the elapsed seconds while the translation is running
            launch(Dispatchers.IO) {
                while (counting) {
                    delay(1000)
                    time++
                }
            }
            point("allStart")
            // Times out after 15800 ms, leaving resultKind null. The block cannot finish before the
            // 2 s child delay completes, so every result takes at least 2 s.
            val resultKind = withTimeoutOrNull(15800) {
                launch(Dispatchers.IO) {
                    delay(2000)
                }
                // Passes the source language chosen by the user; the returned language is the one
                // the engine detected.
                val (code, detectedLang, text) = translator.translateByMLKit(
                    "", fromLangData.value!!,
                    toLangData.value!!, newText
                )

                "TextTranslator".log(
                    "ML Result -> code: $code --- oriLang: ${detectedLang.name} --- mlResult: $text"
                )
                detectLang = detectedLang
                targetText = text ?: ""
                counting = false
                // Codes -1 and 0 fall back to Bing, which returns "2"; code 3 returns "1"; any
                // other code returns "3".
                when (code) {
                    -1, 0 -> onMLKitFail(newText, time)

                    3 -> {
                        onMLKitSuccess(time)
                        "1"
                    }

                    else -> "3"
                }
            }
            // Needed for the timeout path, where the counting = false inside the block never runs;
            // otherwise the ticker loops forever and this coroutine never completes.
            counting = false
            if (resultKind == null) {
                resultCodeData.value = -2//有网络->失败
            } else {
                be = resultKind
                // A detected language equal to the target forces marker "3", whatever engine
                // produced the text.
                if (detectLang == toLangData.value) {
                    be = "3"
                    point("allSuccess_si")
                }
                paramWithPoint("textPageSu") {
                    putString("be", be)
                }
                transRecord = TransRecord(
                    detectLang.name, toLangData.value!!.name,
                    newText, targetText
                )
                resultCodeData.value = 3//有网络->成功
                // A database error is swallowed, so the screen still shows success.
                kotlin.runCatching {
                    transRecordDao.saveRecord(transRecord)
                }
            }
        }
    }

    private fun onMLKitSuccess(time: Int) {
        paramWithPoint("allSuccess_of") {
            putString("be", time.toString())
        }
    }

    /**
     * Locates the running TranslateActivity among App.life.tasks because translateByBing needs its
     * fragment manager.
     */
    private suspend fun onMLKitFail(text: String, time: Int): String {
        val activity = App.life.tasks
            .find { it is TranslateActivity }
        val supportFragmentManager = (activity as TranslateActivity).supportFragmentManager

        // Uses the language ML Kit detected rather than the user's source choice.
        val (backTask, bingResult) = translator.translateByBing(
            "", supportFragmentManager, detectLang, toLangData.value!!, text
        )

        paramWithPoint("allSuccess_bi") {
            putString("be", time.toString())
        }

        "TextTranslator".log(
            "Bing Result -> backTask: $backTask --- bingResult: $bingResult"
        )
        targetText = bingResult

        // Marks the result as coming from Bing.
        return "2"
    }
}
