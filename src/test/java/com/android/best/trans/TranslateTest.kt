/*
 * Tests text translation as a user reaches it: openTranslate resets process state, stores the last
 * language pair and guide flag, launches SplashActivity, follows it to IndexActivity and taps
 * through to TranslateActivity. The tests cover a translation with downloaded models and its
 * history, a missing model that goes to Bing and times out into TransFailedActivity, auto
 * detection, the language picker, input rules and the first-run guide. withModels downloads ML Kit
 * models and waits for them in real time. Choreographer is paused once home is open, so the clock
 * moves only through idle, and idle(16000) is what carries a stalled translation past its timeout.
 */
package com.android.best.trans

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.android.best.trans.activity.IndexActivity
import com.android.best.trans.activity.LanguageActivity
import com.android.best.trans.activity.OcrActivity
import com.android.best.trans.activity.SplashActivity
import com.android.best.trans.activity.TransFailedActivity
import com.android.best.trans.activity.TransResultActivity
import com.android.best.trans.activity.TranslateActivity
import com.android.best.trans.activity.VpnActivity
import com.android.best.trans.app.App
import com.android.best.trans.plug.LangProvider
import com.android.best.trans.plug.translate.BingWebView
import com.android.best.trans.plug.translate.MLKitManager
import com.android.best.trans.utils.ValueStore
import com.translate.bestocr.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

/** Text translation (job 6): TranslateActivity opened from home, languages, results, failures. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class TranslateTest {
    /**
     * Used after each click and each result hand-back in this file.
     */
    private val FRAME = 50L // a few frames: layout and fragment work wait for the next frame

    /** Starts the app, opens the translator from home with [from] -> [to] as the last choice. */
    private fun openTranslate(from: String, to: String, guide: String? = "true"): ActivityController<TranslateActivity> {
        // Cleared first, so activities, the skip flag or pending ad loads left by an earlier test
        // do not change the launch.
        freshProcess()
        // The translator shows these as its starting pair; openTranslate also stores the guide
        // value it is given.
        ValueStore.lastTextOriLang = from
        ValueStore.lastTextTarLang = to
        ValueStore.guideText = guide
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // The same launcher intent as a real start, so the splash runs and opens home by itself.
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        val home = follow(IndexActivity::class.java).get()
        // Frames come only as the clock moves: a running animation (the loading dialog turns for
        // 17 s) would otherwise carry the clock past the translation's 15.8 s timeout at once.
        ShadowChoreographer.setPaused(true)
        home.bind.indexTranslator.performClick()
        return follow(TranslateActivity::class.java).also { idle(FRAME) }
    }

    /**
     * Every code is requested first, then waitUntil allows up to 20 s of real time for all of them
     * to be present; a missing model fails the test before any screen opens.
     */
    private fun withModels(vararg codes: String) {
        codes.forEach { MLKitManager.downloadLanguage(it) }
        assertTrue(waitUntil { codes.all { MLKitManager.containsLanguage(it) } })
    }

    /**
     * setText replaces the whole field in one edit.
     */
    private fun TranslateActivity.type(text: String) = (bind.transInput.opGap as EditText).setText(text)

    private fun TranslateActivity.translate() {
        // opCopy of the input bar is the translate button; the idle lets the loading dialog be
        // added.
        bind.transInput.opCopy.performClick()
        idle(FRAME)
    }

    /**
     * False both when no fragment has the tag and when it exists but is not added.
     */
    private fun loadingShown(activity: TranslateActivity) =
        activity.supportFragmentManager.findFragmentByTag("translatingDialog")?.isAdded == true

    @Test
    fun translatesSavesAndListsHistory() {
        withModels("en", "es")
        val controller = openTranslate("English", "Spanish")
        val translate = controller.get()
        assertEquals("English", translate.bind.transLang.opCopy.text.toString())
        translate.type("The house is big")
        translate.translate()
        // The dialog is up as soon as the translation starts, before any result.
        assertTrue(loadingShown(translate))

        val result = follow(TransResultActivity::class.java).get()
        assertEquals("English", result.bind.titleOrigin.text.toString())
        assertEquals("Spanish", result.bind.titleTarget.text.toString())
        assertEquals("The house is big", result.bind.bodyOrigin.text.toString())
        assertEquals("La casa es grande", result.bind.bodyTarget.text.toString())
        // The dialog is gone once the result screen has been started.
        assertTrue(!loadingShown(translate))

        // The result page's VPN button asks the system for consent, keeping the splash away
        // until the answer; with consent given it opens the VPN guide.
        result.bind.btnVpn.performClick()
        // Without consent given, the VPN button starts the system consent intent rather than the
        // VPN screen.
        val consent = nextStarted()!!
        assertTrue(App.life.skipLoading)
        // A cancelled answer still clears the skip flag, after a short wait.
        shadowOf(result).receiveResult(consent, Activity.RESULT_CANCELED, null)
        assertTrue(waitUntil { !App.life.skipLoading })
        ShadowVpnService.setPrepareResult(null) // VPN consent already given
        result.bind.btnVpn.performClick()
        val vpn = nextStarted()
        assertEquals(VpnActivity::class.java.name, vpn?.component?.className)
        // The VPN screen is opened in guide mode.
        assertTrue(vpn!!.getBooleanExtra("guide", false))

        // Back on the translator, the saved translation is listed, the newest last.
        controller.pause().stop().restart().resume()
        // Scrolled to the end so the newest row is laid out and its texts can be read.
        translate.bind.transResult.run { scrollToPosition(adapter!!.itemCount - 1) }
        idle(FRAME)
        val history = visibleTexts(translate.bind.transResult)
        // takeLast(4) reads only the newest entry: source language, source text, target language,
        // translation.
        assertEquals(listOf("English", "The house is big", "Spanish", "La casa es grande"), history.takeLast(4))
    }

    @Test
    fun missingModelFailsThenAgainSucceeds() {
        val translate = openTranslate("English", "Spanish").get()
        MLKitManager.availableModels = null // no model downloaded yet
        translate.type("Hello world")
        translate.translate()
        // The models start downloading and the text goes to Bing, which cannot load here.
        assertTrue(waitUntil {
            // Waits until the Bing fragment is added and both models have finished downloading.
            translate.supportFragmentManager.fragments.any { it is BingWebView } &&
                MLKitManager.containsLanguage("en") && MLKitManager.containsLanguage("es")
        })
        // 16 s of looper time passes the 15.8 s timeout named in openTranslate.
        idle(16000)
        val failed = follow(TransFailedActivity::class.java).get()
        idle(FRAME)
        assertTrue(visibleTexts(failed.window.decorView).contains("Text Translation"))
        // For a failed text translation the text button is hidden and the camera button offered
        // instead.
        assertEquals(View.GONE, failed.bind.btnText.visibility)
        assertEquals(View.VISIBLE, failed.bind.btnOcr.visibility)

        failed.bind.btnOcr.performClick()
        assertEquals(OcrActivity::class.java.name, nextStarted()?.component?.className)
        // performClick runs the listener even on a gone view, so the test still checks where it
        // leads.
        failed.bind.btnText.performClick()
        assertEquals(TranslateActivity::class.java.name, nextStarted()?.component?.className)
        // Without VPN consent the VPN button asks the system for it, keeping the splash away
        // until the answer; allowing it goes on to the VPN guide.
        failed.bind.btnVpn.performClick()
        val consent = nextStarted()!!
        assertTrue(App.life.skipLoading)
        ShadowVpnService.setPrepareResult(null)
        // With prepare now returning null, a RESULT_OK answer goes on to the VPN guide.
        shadowOf(failed).receiveResult(consent, Activity.RESULT_OK, null)
        assertTrue(waitUntil { !App.life.skipLoading })
        assertTrue(nextStarted()!!.run { component?.className == VpnActivity::class.java.name && getBooleanExtra("guide", false) })

        failed.bind.btnAgain.performClick()
        // The "again" result makes the translator send the same text again; the models are now on
        // the device, so it succeeds.
        returnResult(translate, failed, FRAME)
        assertTrue(loadingShown(translate))
        val result = follow(TransResultActivity::class.java).get()
        assertEquals("Hola Mundo", result.bind.bodyTarget.text.toString())
    }

    @Test
    fun autoDetectFindsTheSourceLanguage() {
        withModels("en", "es")
        val translate = openTranslate("Auto Detect", "English").get()
        assertEquals("Auto Detect", translate.bind.transLang.opCopy.text.toString())
        translate.type("Hola mundo, ¿cómo estás?")
        translate.translate()
        val result = follow(TransResultActivity::class.java).get()
        // The origin title shows the detected language, not "Auto Detect".
        assertEquals("Spanish", result.bind.titleOrigin.text.toString())
        // startsWith, because only the first words of the translation are fixed here.
        assertTrue(result.bind.bodyTarget.text.startsWith("Hello World"))
    }

    private fun pick(translate: TranslateActivity, source: Boolean, choose: (LanguageActivity) -> Unit) {
        // source picks the left button (opCopy) and changes the source language; otherwise
        // opRemake changes the target.
        if (source) translate.bind.transLang.opCopy.performClick()
        else (translate.bind.transLang.opRemake as View).performClick()
        val lang = follow(LanguageActivity::class.java).get()
        idle(FRAME)
        choose(lang)
        // returnResult asserts the picker finished, then gives the translator one frame to show
        // the new choice.
        returnResult(translate, lang, FRAME)
    }

    private fun LanguageActivity.row(name: String): View {
        // As in pickLanguage, a name missing from the list ends in a failing !! below.
        val position = langAdapter.languagesData.indexOfFirst { it.name == name }
        bind.langRecycler.scrollToPosition(position)
        idle(FRAME)
        return bind.langRecycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun languagesArePickedFromTheList() {
        val translate = openTranslate("English", "Spanish").get()
        pick(translate, source = true) { lang ->
            val names = lang.langAdapter.languagesData.map { it.name }
            // The list must already be in alphabetical order.
            assertEquals(names.sorted(), names)
            assertTrue(names.containsAll(listOf("Chinese", "English", "Norwegian", "Spanish")))
            assertTrue("only in one table", "Bengali" !in names && "Amharic" !in names)
            // The auto-detect row is offered when picking a source; the target pick below checks
            // it is gone.
            assertEquals(View.VISIBLE, lang.bind.langAuto.root.visibility)
            val mark = lang.row("English").findViewById<ImageView>(R.id.item_state)
            // The current source, English, carries the selected mark.
            assertEquals(R.drawable.ic_selected, shadowOf(mark.drawable).createdFromResId)
            lang.row("French").performClick()
        }
        assertEquals("French", translate.bind.transLang.opCopy.text.toString())
        // Changing the source leaves the target as it was.
        assertEquals("Spanish", visibleTexts(translate.bind.transLang.opRemake as View).single())

        pick(translate, source = false) { lang ->
            assertEquals(View.GONE, lang.bind.langAuto.root.visibility)
            lang.row("German").performClick()
        }
        assertEquals("German", visibleTexts(translate.bind.transLang.opRemake as View).single())
        assertEquals("French", translate.bind.transLang.opCopy.text.toString())

        pick(translate, source = true) { lang -> lang.bind.langAuto.root.performClick() }
        assertEquals("Auto Detect", translate.bind.transLang.opCopy.text.toString())
        // The view model holds the shared auto-detect entry itself, not only its name.
        assertEquals(LangProvider.autoDetectData, translate.model.fromLangData.value)
    }

    @Test
    fun inputRules() {
        withModels("en", "es")
        val translate = openTranslate("English", "Spanish").get()
        // Nothing typed yet: only a toast, and no translation starts.
        translate.translate()
        assertEquals(translate.getString(R.string.empty_input), ShadowToast.getTextOfLatestToast())

        translate.type("Hello")
        val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        // With the default network inactive the translation stops at the no-network toast, before
        // the loading dialog.
        connectivity.setDefaultNetworkActive(false)
        translate.translate()
        assertEquals(translate.getString(R.string.no_net), ShadowToast.getTextOfLatestToast())
        assertTrue(!loadingShown(translate))
        connectivity.setDefaultNetworkActive(true)

        // Typing past 1000 characters undoes the edit; a long paste into an empty field is kept
        // and cut to 1000 characters when translated.
        val input = translate.bind.transInput.opGap as EditText
        // "Hello" plus 1000 characters would make 1005, over 1000, so the edit is undone.
        input.append("x".repeat(1000))
        assertEquals("Hello", input.text.toString())
        input.setText(null)
        // 13 characters repeated 100 times make 1300, kept whole in the field.
        val long = "Hello world. ".repeat(100)
        input.setText(long)
        assertEquals(long, input.text.toString())
        translate.translate()
        val result = follow(TransResultActivity::class.java).get()
        // Only the first 1000 of the 1300 characters reach the result screen.
        assertEquals(long.substring(0, 1000), result.bind.bodyOrigin.text.toString())
    }

    @Test
    fun firstRunGuideRunsTheSample() {
        val translate = openTranslate("English", "Spanish", guide = null).get()
        // Guide value null: the first-run guide is shown.
        assertEquals(View.VISIBLE, translate.bind.guideTranslate.visibility)
        translate.bind.guideTranslate.performClick()
        idle(FRAME)
        assertTrue(loadingShown(translate))
        assertEquals(View.GONE, translate.bind.guideTranslate.visibility)
        // The 2 s let the sample translation finish and start the result screen.
        idle(2000)
        val result = follow(TransResultActivity::class.java).get()
        assertEquals("Hello", result.bind.bodyTarget.text.toString())

        // The value the guide stored is passed back in, so the second open sees a user who has
        // already run it.
        val again = openTranslate("English", "Spanish", guide = ValueStore.guideText).get()
        assertEquals(View.GONE, again.bind.guideTranslate.visibility)
    }
}
