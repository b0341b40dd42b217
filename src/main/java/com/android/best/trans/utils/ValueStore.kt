/*
 * Keeps app settings in a private SharedPreferences file named by the app_name string resource,
 * exposed as in-memory properties with small save helpers. Each property is read once when the
 * object initializes. Assigning a plain var such as isStickModel does not persist it, so callers
 * also call saveString. adDisplay and adClick write through in their setters.
 */
package com.android.best.trans.utils

import android.content.Context
import android.content.SharedPreferences
import com.android.best.trans.app.App
import com.translate.bestocr.R

object ValueStore {
    /**
     * This must stay above the properties that read it, because object properties initialize in
     * declaration order.
     */
    val preferences: SharedPreferences by lazy {
        App.getApp().applicationContext.let { appContext ->
            appContext.getSharedPreferences(
                appContext.getString(R.string.app_name),
                Context.MODE_PRIVATE,
            )
        }
    }

    private fun getInt(key: String, defValue: Int = 0) = preferences.getInt(key, defValue)

    private fun getString(key: String, defValue: String? = null) = preferences.getString(key, null)

    fun saveInt(key: String, value: Int) {
        // apply() returns at once and writes the change to disk in the background.
        preferences.edit().putInt(key, value).apply()
    }

    fun saveString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    // IS STICKMODEL
    var isStickModel = getString("isStickModel")
    var hasNormalUserConnected: String? = getString("normal_connected")

    // VERSIONNAME
    var versionName: Int = getInt("version_name")

    var country: String? = getString("distributed")

    // last Trans Setting
    var lastTextOriLang = preferences.getString("_text_lang_o", "Auto Detect")
    var lastTextTarLang = preferences.getString("_text_lang_t", "English")
    var lastOcrOriLang = preferences.getString("_ocr_lang_o", "Auto Detect")
    var lastOcrTarLang = preferences.getString("_ocr_lang_t", "English")

    // Settings
    var guideOcr = getString("guide_ocr")
    var guideText = getString("guide_text")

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

    /**
     * Gives 0 when the key is absent, and nothing here writes it back.
     */
    var lastRefreshConfTime = preferences.getLong("_last_refresh", 0)
}
