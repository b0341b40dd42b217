package com.android.best.trans.utils

import android.content.Context
import android.content.SharedPreferences
import com.android.best.trans.app.App
import com.translate.bestocr.R

object ValueStore {
    /**
     * The file name is the app_name string. It opens on first use, which needs App.getApp() to be
     * ready.
     */
    val reference: SharedPreferences by lazy {
        App.getApp().applicationContext.let { appContext ->
            appContext.getSharedPreferences(
                appContext.getString(R.string.app_name),
                Context.MODE_PRIVATE,
            )
        }
    }

    private fun getInt(key: String, defValue: Int = 0) = reference.getInt(key, defValue)

    /**
     * Returns null when the key is absent.
     */
    private fun getString(key: String, defValue: String? = null) = reference.getString(key, null)

    fun saveInt(key: String, value: Int) {
        reference.edit().putInt(key, value).apply()
    }

    fun saveString(key: String, value: String) {
        reference.edit().putString(key, value).apply()
    }

    // IS STICKMODEL
    var isStickModel = getString("isStickModel")
    var hasNormalUserConnected: String? = getString("normal_connected")

    // VERSIONNAME
    var versionName: Int = getInt("version_name")

    var country: String? = getString("distributed")

    // last Trans Setting
    var lastTextOriLang = reference.getString("_text_lang_o", "Auto Detect")
    var lastTextTarLang = reference.getString("_text_lang_t", "English")
    var lastOcrOriLang = reference.getString("_ocr_lang_o", "Auto Detect")
    var lastOcrTarLang = reference.getString("_ocr_lang_t", "English")

    // Settings
    var guideOcr = getString("guide_ocr")
    var guideText = getString("guide_text")

    /**
     * Unlike the plain properties, this setter writes to preferences before updating memory.
     */
    var adDisplay = getInt("_ad_display")
        set(value) {
            saveInt("_ad_display", value)
            field = value
        }
    var adClick = getInt("_ad_click")
        set(value) {
            saveInt("_ad_click", value)
            field = value
        }

    var lastRefreshConfTime = reference.getLong("_last_refresh", 0)
}
