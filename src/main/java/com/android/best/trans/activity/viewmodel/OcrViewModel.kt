/*
 * Recognizes text in a bitmap and translates it block by block, reporting progress through
 * resultCodeData and leaving the joined translation in targetText. The source and target languages
 * are read from ValueStore when the model is built and written back in onStop, which only runs
 * once the model is registered as a lifecycle observer. startTranslate first runs ML Kit
 * translation on every block at the same time, collecting the outcomes in textBlockList. It then
 * hands each outcome either to onMLKitSuccess or to the Bing fallback in onMLKitFail, both of
 * which append to resultList. Both lists are shared and are cleared at the end of each run, so
 * runs must not overlap.
 */
package com.android.best.trans.activity.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.best.trans.activity.OcrActivity
import com.android.best.trans.app.App
import com.android.best.trans.plug.LangProvider
import com.android.best.trans.plug.data.LangData
import com.android.best.trans.plug.ocr.Recognizer
import com.android.best.trans.plug.translate.TextTranslator
import com.android.best.trans.utils.ValueStore
import com.android.best.trans.utils.log
import com.android.best.trans.utils.paramWithPoint
import com.android.best.trans.utils.point
import com.google.mlkit.vision.text.Text
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class OcrViewModel : ViewModel(), DefaultLifecycleObserver {

    val fromLangData = MutableLiveData<LangData>()
    val toLangData = MutableLiveData<LangData>()
    val resultCodeData = MutableLiveData<Int>()
    var targetText = ""
    private val translator = TextTranslator()
    private var be = ""
    private val resultList = mutableListOf<Pair<Int, String>>()
    /**
     * Each entry holds the block index, the block, and the triple returned by translateByMLKit: a
     * status code, the source language and the translated text.
     */
    private val textBlockList = mutableListOf<Triple<Int, Text.TextBlock, Triple<Int, LangData, String?>>>()

    init {
        // Both stored language names must be non-null here, or construction throws.
        fromLangData.value = LangProvider.getLangByName(ValueStore.lastOcrOriLang!!)
        toLangData.value = LangProvider.getLangByName(ValueStore.lastOcrTarLang!!)
    }


    /**
     * Names are saved both to storage and to the in-memory ValueStore fields, so the next
     * ViewModel's init reads the latest choice.
     */
    override fun onStop(owner: LifecycleOwner) {
        fromLangData.value!!.name.also {
            ValueStore.saveString("_ocr_lang_o", it)
            ValueStore.lastOcrOriLang = it
        }
        toLangData.value!!.name.also {
            ValueStore.saveString("_ocr_lang_t", it)
            ValueStore.lastOcrTarLang = it
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        TextTranslator.taskMap.clear()
    }


    /**
     * Recognizes the text blocks of the bitmap, translates each block and posts
     * the result code (2 running, -2 timeout, -1 nothing recognized, 3 success).
     */
    fun startTranslate(bitmap: Bitmap?) {
        // Set before the coroutine starts, so observers see the running state at once.
        resultCodeData.value = 2
        viewModelScope.launch {
            var counting = true
            // Starts at 1 and the IO loop adds one per second until counting is cleared, so a
            // block handled after about 3 seconds reports 4.
            var time = 1
            // Counts elapsed seconds while the translation runs
            launch(Dispatchers.IO) {
                while (counting) {
                    delay(1000)
                    time++
                }
            }
            var text: Text? = null
            // The block waits for all of its child launches, including the Bing fallbacks, before
            // returning Unit. Only a timeout yields null; the early return on null text still
            // yields Unit.
            val result = withTimeoutOrNull(15800) {
                // Because the scope waits for its children, this delay keeps the timed block
                // running for at least 2 seconds.
                launch(Dispatchers.IO) {
                    delay(2000)
                }
                val languageLabel = fromLangData.value!!.recognitionLabel
                text = Recognizer.recognize(languageLabel, bitmap!!)
                "TextTranslator".log(
                    "recognize: ${text?.text}"
                )
                if (text == null) {
                    return@withTimeoutOrNull
                }

                point("ocrTa1")
                // Waits for every per-block ML Kit translation. They finish in any order, so
                // entries land in completion order.
                coroutineScope {
                    text!!.textBlocks.let { blocks ->
                        for (index in blocks.indices) {
                            val textBlock = blocks[index]
                            launch {
                                textBlockList.add(Triple(index, textBlock, translator.translateByMLKit(
                                    index.toString(), fromLangData.value!!, toLangData.value!!, textBlock.text
                                )))
                            }
                        }
                    }
                }
                // Restores reading order by block index.
                if (textBlockList.size > 1) {
                    textBlockList.sortBy { it.first }
                }
                var same = false
                if (fromLangData.value == toLangData.value) {
                    point("allStart")
                    same = true
                }
                for (block in textBlockList) {
                    launch {
                        if (!same) {
                            point("allStart")
                        }
                        val task = block.first.toString()
                        val (code, oriLang, mlResult) = block.third
                        "TextTranslator".log(
                            "ML Result -> task: ${block.first} --- code: $code --- oriLang: ${oriLang.name} --- mlResult: $mlResult"
                        )
                        // Only codes 3, -1 and 0 are handled; a block with any other code adds no
                        // line to the result.
                        when (code) {
                            3 -> {
                                onMLKitSuccess(task, mlResult!!, time)
                            }
                            // ML Kit could not translate the block, fall back to Bing
                            -1, 0 -> {
                                onMLKitFail(task, oriLang, block.second.text, time)
                            }
                        }
                    }
                }
            }
            // Stops the seconds counter on both the timeout path and the normal path.
            counting = false
            if (result == null) {
                // 超时
                resultCodeData.value = -2
                resultList.clear()
                textBlockList.clear()
                return@launch
            }
            // Sent with ocrTa2: "1" when the languages differ and "2" when they are the same.
            be = "1"
            if (text == null) {
                resultCodeData.value = -1
            } else {
                // Joins the results in index order, each followed by a newline, so
                // [(1,"b"),(0,"a")] becomes "a\nb\n". With no blocks, targetText is empty and the
                // code is still 3.
                StringBuilder().also {
                    if (resultList.size > 1) {
                        resultList.sortBy { pair -> pair.first }
                    }
                    for (pair in resultList) {
                        it.append(pair.second)
                        it.append("\n")
                    }
                    targetText = it.toString()
                    resultCodeData.value = 3
                }
                if (fromLangData.value == toLangData.value) {
                    point("allSuccess_si")
                    be = "2"
                }
                paramWithPoint("ocrTa2") {
                    putString("be", be)
                }
            }
            resultList.clear()
            textBlockList.clear()
        }
    }


    private fun onMLKitSuccess(
        task: String,
        mlResult: String,
        time: Int
    ) {
        paramWithPoint("allSuccess_of") {
            putString(
                "be",
                time.toString()
            )
        }
        // The task is the stringified block index, so toInt restores the sort key.
        resultList.add(Pair(task.toInt(), mlResult))
    }


    private suspend fun onMLKitFail(
        task: String,
        oriLang: LangData,
        text: String,
        time: Int
    ) {
        // An OcrActivity must be in App.life.tasks; otherwise find returns null and the cast
        // throws.
        translator.translateByBing(
            task, (App.life.tasks.find { activity ->
                activity is OcrActivity
            } as OcrActivity).supportFragmentManager,
            oriLang, toLangData.value!!, text
        ).also { result ->
            val bingResult = result.second
            paramWithPoint("allSuccess_bi") {
                putString(
                    "be",
                    time.toString()
                )
            }
            "TextTranslator".log("Bing Result -> task:$task --- bingResult: $bingResult")
            // Stored under the same index as ML Kit results, so it sorts into place among them.
            resultList.add(Pair(task.toInt(), bingResult))

        }
    }

}
