/*
 * Drives the camera translation screen under Robolectric: a denied then granted camera permission,
 * the settings dialog after a denial, a full capture of a drawn page into Spanish with copy and
 * retake, a capture that runs out of time, and a blank frame that fails twice. The camera's
 * picture comes from the file named by the camera.frame system property, which clearFrame removes
 * after every test. Each test opens the screen with openCamera, finds screens it starts with
 * follow, drives them, and hands their results back with returnResult. ValueStore, MLKitManager
 * and App.life are static and outlive a test, so tests set the stored languages and guide flag
 * they read.
 */
package com.android.best.trans

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.android.best.trans.activity.LanguageActivity
import com.android.best.trans.activity.OcrActivity
import com.android.best.trans.activity.TransFailedActivity
import com.android.best.trans.app.App
import com.android.best.trans.dialog.PermissionDialog
import com.android.best.trans.plug.translate.BingWebView
import com.android.best.trans.plug.translate.MLKitManager
import com.android.best.trans.utils.ValueStore
import com.translate.bestocr.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Job 7: camera translation (OcrActivity) with the camera's frame set by camera.frame. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class OcrTest {
    /**
     * Read each time from RuntimeEnvironment, so permission grants and denials made through
     * shadowOf(app) reach the activities built from the same application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @After
    fun clearFrame() {
        // Clearing matters because the blank-frame test opens the camera without setting any
        // frame.
        System.clearProperty("camera.frame")
    }

    /** Opens the language picker from [button] of [ocr] and picks [name]. */
    private fun pickLanguage(ocr: OcrActivity, button: View, name: String) {
        button.performClick()
        // follow waits up to 20 s for the screen to start LanguageActivity, skipping any other
        // started intents, and fails the test if it never does.
        val picker = follow(LanguageActivity::class.java).get()
        idle(100)
        // indexOfFirst gives -1 for a name not in the list; the lookup below then finds no view
        // holder and the !! stops the test there.
        val position = picker.langAdapter.languagesData.indexOfFirst { it.name == name }
        // Rows off screen have no view holder until the RecyclerView lays them out, so the scroll
        // and the idle after it must come before findViewHolderForAdapterPosition.
        picker.bind.langRecycler.scrollToPosition(position)
        idle(100)
        picker.bind.langRecycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // returnResult first asserts the picker is finishing, so a click that did not pick a
        // language fails here.
        returnResult(ocr, picker)
    }

    /** A photo of printed English text: two paragraphs of large black letters on white. */
    private fun printedPage(): File {
        // 1000 px wide: the capture test checks that the shown image keeps this width.
        val page = Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = 64f }
        Canvas(page).apply {
            drawColor(Color.WHITE)
            // The baselines at 140 and 380 leave 240 px between the sentences at text size 64, and
            // the capture test expects them back as two separate translated lines.
            drawText("The house is big.", 60f, 140f, paint)
            drawText("The dog is black.", 60f, 380f, paint)
        }
        // The temp file is removed when the JVM exits; PNG is lossless, so the quality argument of
        // 100 has no effect.
        return File.createTempFile("page", ".png").apply {
            deleteOnExit()
            outputStream().use { page.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /**
     * Opens the camera screen. Frames then follow the clock: an unpaused Choreographer would run
     * the loading dialog's 17 s spin, and the clock with it, within one idle, past the 15.8 s limit.
     */
    private fun openCamera(): ActivityController<OcrActivity> =
        Robolectric.buildActivity(OcrActivity::class.java).setup().also { ShadowChoreographer.setPaused(true); idle() }

    @Test
    fun deniedCameraAsksTheSystemAndRunsThePreviewOnceGranted() {
        // Denied before the activity is built, so the screen finds no camera permission as it
        // starts.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val ocr = openCamera().get()
        // A non-null request shows the screen itself called requestPermissions; Robolectric
        // records the request but never answers it.
        val request = shadowOf(ocr).lastRequestedPermission
        assertNotNull("the system permission request", request)
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        assertNull("no preview without permission", ocr.bind.ocrPreview.bitmap)
        assertTrue("no splash on return from the system prompt", App.life.skipLoading)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The grant is delivered by hand with the recorded request code, as the system would after
        // the user allows it.
        ocr.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        idle()
        assertNotNull("the preview runs", ocr.bind.ocrPreview.bitmap)
        // waitUntil polls for up to 20 s of real time, so the flag only has to clear after some
        // delay, not at once.
        assertTrue("cleared after a short wait", waitUntil { !App.life.skipLoading })
    }

    @Test
    fun afterADenialTheDialogLeadsToTheAppSettings() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        // Only created here, so the rationale flag below is already true for every check the
        // screen makes from start on.
        val controller = Robolectric.buildActivity(OcrActivity::class.java).create()
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        controller.start().postCreate(null).resume().visible()
        idle()
        // Recreated (say, turned), the screen shows one dialog, its own.
        val ocr = controller.recreate().get()
        idle()
        // With a rationale to show, the screen uses its own dialog and makes no system request.
        assertNull(shadowOf(ocr).lastRequestedPermission)
        val dialog = ocr.supportFragmentManager.fragments.filterIsInstance<PermissionDialog>().single()
        dialog.bind.preSetting.performClick()
        idle()
        assertNull(ocr.supportFragmentManager.findFragmentByTag("preDialog"))
        assertTrue("no splash on return from the settings", App.life.skipLoading)
        // Started intents are drained until the settings one; any others before it are consumed.
        val settings = generateSequence { nextStarted() }
            .firstOrNull { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        assertNotNull("the app's settings page", settings)
        assertEquals("package:${app.packageName}", settings!!.dataString)
    }

    @Test
    fun captureTranslatesThePrintedTextCopiesAndRetakes() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Set so the first-use guide overlay stays hidden; the blank-frame test shows it appearing
        // when the value is missing.
        ValueStore.guideOcr = "true"
        // A returning user: an earlier capture into Spanish started that model's download
        // (TextTranslator; that capture took the Bing fallback), and the app's start fetches
        // English (MLKitManager.prepareModel).
        MLKitManager.downloadLanguage("es")
        System.setProperty("camera.frame", printedPage().path)
        val ocr = openCamera().get()
        val bind = ocr.bind
        pickLanguage(ocr, bind.ocrLang.opCopy, "English")
        pickLanguage(ocr, bind.ocrLang.opRemake as AppCompatTextView, "Spanish")
        assertEquals("English", bind.ocrLang.opCopy.text.toString())
        assertEquals("Spanish", (bind.ocrLang.opRemake as TextView).text.toString())

        // The click only starts the capture; the loading dialog is added after the idle that
        // follows.
        bind.ocrCapture.performClick()
        idle()
        assertNotNull("loading dialog", ocr.supportFragmentManager.findFragmentByTag("loading"))
        // OCR and translation run on background threads, so this waits up to 40 s of real time.
        assertTrue("translated", waitUntil(40) { bind.ocrResultScroll.visibility == View.VISIBLE })
        idle()
        // Blank lines are dropped because only the translated sentences are compared.
        assertEquals(listOf("La casa es grande.", "El perro es negro."), bind.ocrResult.text.lines().filter { it.isNotBlank() })
        assertNull(ocr.supportFragmentManager.findFragmentByTag("loading"))
        assertEquals(View.VISIBLE, bind.ocrImage.visibility)
        assertEquals(1000, (bind.ocrImage.drawable as BitmapDrawable).bitmap.width)
        assertEquals(View.VISIBLE, bind.ocrOp.root.visibility)
        assertEquals(View.GONE, bind.ocrCapture.visibility)
        assertEquals(View.GONE, bind.ocrLang.root.visibility)
        // A null preview bitmap shows the camera stopped once the result is shown.
        assertNull("camera stopped", bind.ocrPreview.bitmap)

        bind.ocrOp.opCopy.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(bind.ocrResult.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(app.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast())

        (bind.ocrOp.opRemake as View).performClick()
        // The 100 ms let the retake's view changes and the restarted preview run.
        idle(100)
        assertEquals(View.GONE, bind.ocrResultScroll.visibility)
        assertEquals(View.GONE, bind.ocrImage.visibility)
        assertEquals(View.VISIBLE, bind.ocrCapture.visibility)
        assertNotNull("live preview again", bind.ocrPreview.bitmap)
    }

    @Test
    fun aCaptureThatRunsOutOfTimeFailsAndAgainTranslatesTheFrame() {
        freshProcess() // Bing runs in the first camera screen the app has open
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ValueStore.guideOcr = "true"
        ValueStore.lastOcrOriLang = "English"
        ValueStore.lastOcrTarLang = "Spanish"
        System.setProperty("camera.frame", printedPage().path)
        val ocr = openCamera().get()
        MLKitManager.availableModels = null // the first use of Spanish: no model on the device yet
        ocr.bind.ocrCapture.performClick()
        // The blocks go to Bing, which cannot load here, while the models download.
        assertTrue(waitUntil(40) {
            // Waits for both at once: the Bing fragment is added for the blocks, and the Spanish
            // model has finished downloading meanwhile.
            ocr.supportFragmentManager.fragments.any { it is BingWebView } && MLKitManager.containsLanguage("es")
        })
        // 16 s of looper time passes the 15.8 s limit, so the capture times out and the failure
        // screen is started.
        idle(16000)
        val failed = follow(TransFailedActivity::class.java).get()
        assertTrue(visibleTexts(failed.window.decorView).contains("OCR Translation"))

        failed.bind.btnAgain.performClick()
        // By now the Spanish model is on the device, so the retried frame is translated without
        // Bing.
        returnResult(ocr, failed)
        assertTrue("translated", waitUntil(40) { ocr.bind.ocrResultScroll.visibility == View.VISIBLE })
        assertEquals(listOf("La casa es grande.", "El perro es negro."), ocr.bind.ocrResult.text.lines().filter { it.isNotBlank() })
        assertEquals(View.VISIBLE, ocr.bind.ocrImage.visibility)
    }

    @Test
    fun aBlankFrameFailsAndAgainRetriesTheSameFrame() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Both the in-memory value and the stored key are cleared, so the guide shows as on a
        // first run.
        ValueStore.guideOcr = null
        ValueStore.preferences.edit().remove("guide_ocr").commit()
        ValueStore.lastOcrOriLang = "Auto Detect"
        ValueStore.lastOcrTarLang = "English"
        val ocr = openCamera().get()
        val bind = ocr.bind
        assertEquals(View.VISIBLE, bind.guideCapture.visibility)
        bind.guideCapture.performClick()
        // Tapping the guide stores "true", and the same tap starts a capture of the blank frame,
        // which ends on the failure screen.
        assertEquals("the guide stays hidden after a restart", "true", ValueStore.preferences.getString("guide_ocr", null))
        // No frame is set yet, so the capture sees a blank picture; follow waits up to 40 s for
        // the failure screen.
        var failed = follow(TransFailedActivity::class.java, 40).get()
        assertTrue(visibleTexts(failed.window.decorView).contains("OCR Translation"))
        assertEquals(View.VISIBLE, bind.ocrCapture.visibility)

        // "again" retries the captured blank frame, not what the camera shows now.
        System.setProperty("camera.frame", printedPage().path)
        failed.bind.btnAgain.performClick()
        returnResult(ocr, failed)
        // A second failure shows the retry used the blank frame kept from before, even though the
        // camera now has text.
        failed = follow(TransFailedActivity::class.java, 40).get()

        // This control in the failure screen's top bar returns a result that leaves the camera
        // screen ready with no new capture.
        failed.bind.failTop.itemState.performClick()
        returnResult(ocr, failed)
        assertNull("back does not capture again", ocr.supportFragmentManager.findFragmentByTag("loading"))
        assertEquals(View.VISIBLE, bind.ocrCapture.visibility)
        assertEquals(View.GONE, bind.ocrResultScroll.visibility)
        assertNotNull("live preview", bind.ocrPreview.bitmap)
    }
}
