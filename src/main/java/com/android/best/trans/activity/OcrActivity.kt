/*
 * Shows a live camera preview, captures a frame from it, hands the frame to the view model for
 * translation, and switches the screen between a live-camera state and a result state. initData
 * connects three observers to the model's LiveData, and the result-code observer does most of the
 * work: it shows a loading dialog, shows the frozen frame with the translated text, or sends
 * failures to TransFailedActivity. isGrayVisible records which state is on screen and steers
 * onResume and back handling, and only initCamera clears it. Camera permission is checked before
 * the capture buttons and camera start act, and permission results are handled by ResultHandler.
 */
package com.android.best.trans.activity

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.android.best.trans.ad.AdDisplayHelper
import com.android.best.trans.ad.data.AdDataProvider
import com.android.best.trans.ad.data.TAG
import com.android.best.trans.activity.viewmodel.OcrViewModel
import com.android.best.trans.app.App
import com.android.best.trans.databinding.ActivityOcrBinding
import com.android.best.trans.dialog.PermissionDialog
import com.android.best.trans.dialog.TranslateLoadingDialog
import com.android.best.trans.plug.data.LangData
import com.android.best.trans.plug.ocr.CameraX
import com.android.best.trans.utils.ValueStore
import com.android.best.trans.utils.paramWithPoint
import com.android.best.trans.utils.point
import com.android.best.trans.utils.toast
import com.translate.bestocr.R

class OcrActivity : BaseActivity<ActivityOcrBinding>() {
    override val bind: ActivityOcrBinding by lazy { ActivityOcrBinding.inflate(layoutInflater) }
    val model by viewModels<OcrViewModel>()
    val cameraX by lazy { CameraX(this) }
    /**
     * Public because ResultHandler reads it and sets it to false after the first permission
     * result, so events tied to the first request fire once.
     */
    var firstPermissionRequest = true
    /**
     * True only while the result state is shown: code 3 sets it and initCamera clears it.
     */
    private var isGrayVisible = false
    /**
     * Last captured frame, kept so capture(true) can translate it again and code 3 can display it.
     */
    private var bitmap: Bitmap? = null
    /**
     * At most one loading dialog is referenced here; each new result code dismisses it.
     */
    private var translationDialog: TranslateLoadingDialog? = null
    private val displayHelper: AdDisplayHelper by lazy { AdDisplayHelper(this) }

    /**
     * The Boolean grant result goes to ResultHandler's id 0 branch, which starts the camera on
     * grant.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ResultHandler(this))

    private val settingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // handlePermission set skipLoading to true before opening settings, so it is reset
            // here on return; the permission itself is checked again by onResume's
            // handlePermission.
            App.life.setSkipLoading(false)
        }

    private val langSelectLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            OcrLangResultHandler(this)
        )

    /**
     * TransFailedResultHandler retries the same frame on RESULT_OK and otherwise returns to the
     * live camera.
     */
    private val transFailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TransFailedResultHandler(this))

    override fun initView() {}

    /**
     * Each observer holds the activity so it can reach the binding and the private fields.
     */
    override fun initData() {
        lifecycle.addObserver(model)
        model.fromLangData.observe(this, FromLangObserver(this))
        model.toLangData.observe(this, ToLangObserver(this))
        model.resultCodeData.observe(this, ResultCodeObserver(this))
    }

    private class FromLangObserver(private val activity: OcrActivity) : Observer<LangData> {
        override fun onChanged(lang: LangData) {
            // The source-language label is ocrLang.opCopy; every change also shows the name as a
            // toast.
            activity.bind.ocrLang.opCopy.text = lang.name
            activity.toast(lang.name)
        }
    }

    /**
     * Writes the target-language name into ocrLang.opRemake, which is cast to AppCompatTextView
     * both here and in initListener.
     */
    private class ToLangObserver(private val activity: OcrActivity) : Observer<LangData> {
        override fun onChanged(lang: LangData) {
            (activity.bind.ocrLang.opRemake as AppCompatTextView).text = lang.name
        }
    }

    /**
     * Any open loading dialog is dismissed first, so each new code replaces it. Codes other than
     * 2, 3, -2, -1 and -4, including null, only dismiss it.
     */
    private class ResultCodeObserver(private val activity: OcrActivity) : Observer<Int?> {
        override fun onChanged(code: Int?) {
            // dismissAllowingStateLoss lets a result that arrives after the state is saved close
            // the dialog without throwing.
            activity.translationDialog?.dismissAllowingStateLoss()
            activity.translationDialog = null
            when (code) {
                2 -> {
                    activity.translationDialog = TranslateLoadingDialog()
                    activity.translationDialog?.isCancelable = false
                    // Guard against showing the same fragment twice.
                    if (activity.translationDialog != null && !activity.translationDialog!!.isAdded) {
                        activity.translationDialog?.show(activity.supportFragmentManager, "loading")
                    }
                }

                // The captured frame is shown under the translated text until retake or back.
                3 -> with(activity.bind) {
                    // Stopping the camera keeps the preview from changing while the captured frame
                    // and result are shown.
                    activity.cameraX.stopCamera()
                    ocrImage.setImageBitmap(activity.bitmap)
                    ocrImage.visibility = View.VISIBLE
                    ocrResult.text = activity.model.targetText
                    ocrResultScroll.visibility = View.VISIBLE
                    ocrGray.visibility = View.VISIBLE
                    ocrOp.root.visibility = View.VISIBLE
                    ocrCapture.visibility = View.GONE
                    ocrLang.root.visibility = View.GONE
                    // In this state, back and onResume return to the camera instead of leaving the
                    // screen.
                    activity.isGrayVisible = true
                }

                // Codes -2 (timeout) and -1 take the same path and differ only in the logged event name.
                -2 -> {
                    // The screen is first reset to the live camera. TransFailedResultHandler then
                    // either translates the stored frame again or reinitializes the camera.
                    activity.initCamera()
                    point("ocrFilure")
                    activity.transFailLauncher.launch(Intent(activity, TransFailedActivity::class.java).putExtra("text", false))
                }

                -1 -> {
                    activity.initCamera()
                    point("ocrResFailure")
                    activity.transFailLauncher.launch(Intent(activity, TransFailedActivity::class.java).putExtra("text", false))
                }

                -4 -> {
                    // A network error only shows a toast, because the dialog was already dismissed
                    // and the screen state is left unchanged.
                    activity.toast(activity.getString(R.string.no_net))
                }

            }
        }

    }


    override fun initListener() {
        bind.ocrBack.setOnClickListener {
            handleBack {
                startActivity(
                    Intent(
                        this@OcrActivity,
                        IndexActivity::class.java
                    )
                )
            }
        }
        // Opt 0 selects the source language with auto-detect allowed; the current label is sent as
        // "last".
        bind.ocrLang.opCopy.setOnClickListener {
            startLangActivity(0, bind.ocrLang.opCopy.text.toString(), true)
        }
        (bind.ocrLang.opRemake as AppCompatTextView).setOnClickListener {
            startLangActivity(
                1,
                (bind.ocrLang.opRemake as AppCompatTextView).text.toString(),
                false
            )
        }
        bind.ocrCapture.setOnClickListener {
            // The event is logged before the permission check, so it is recorded even when capture
            // does not run.
            paramWithPoint("allCore") { putString("be", "2") }
            // False takes a fresh frame from the preview.
            handlePermission { capture(false) }
        }
        bind.ocrOp.opCopy.setOnClickListener {
            // Copies the whole translated text shown in the result view.
            val text = bind.ocrResult.text.toString()
            val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("Label", text)
            clipboardManager.setPrimaryClip(clipData)
            this.toast(getString(R.string.copy_success))
        }
        (bind.ocrOp.opRemake as AppCompatTextView).setOnClickListener { initCamera() }
        // tap to focus on the touched point of the preview
        bind.ocrPreview.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // The touch point and the view size are passed together, so the camera can place
                // focus relative to the preview.
                cameraX.showFocusPoint(event.x, v.width.toFloat(), event.y, v.height.toFloat())
                // Only ACTION_DOWN is consumed; other events fall through.
                true
            } else {
                false
            }
        }
        bind.guideCapture.setOnClickListener {
            // The flag is saved to storage and to the in-memory field, so onResume does not show
            // the guide again.
            ValueStore.saveString("guide_ocr", "true")
            ValueStore.guideOcr = "true"
            bind.guideGroup.visibility = View.GONE
            paramWithPoint("allCore") { putString("be", "2") }
            handlePermission { capture(false) }
        }
        // An empty listener makes the guide background clickable, so taps on it are consumed
        // instead of reaching the views beneath.
        bind.guideBg.setOnClickListener { }
    }

    /**
     * System back follows the same path as the on-screen back button.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        handleBack {
            startActivity(
                Intent(
                    this@OcrActivity,
                    IndexActivity::class.java
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // In the result state, the camera stays stopped and permission is only checked, with
        // nothing run on grant.
        if (isGrayVisible) {
            cameraX.stopCamera()
            handlePermission(null)
        } else {
            handlePermission { initCamera() }
        }
        // The guide is shown on every resume until guideOcr is set.
        if (ValueStore.guideOcr == null)
            bind.guideGroup.visibility = View.VISIBLE
    }

    /**
     * Runs function only when the camera is already granted. If a rationale is needed, it offers
     * the settings screen instead. Otherwise it asks the system. On the request path, function is
     * not run later: ResultHandler starts the camera on grant, so a capture tap that triggered the
     * request does not capture.
     */
    fun handlePermission(function: (() -> Unit)?) {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            function?.invoke()
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            PermissionDialog {
                // Set before leaving for settings; settingLauncher's callback clears it.
                App.life.skipLoading = true
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.parse("package:$packageName")
                intent.data = uri
                settingLauncher.launch(intent)
            }.show(supportFragmentManager, "preDialog")
        } else {
            // Set before the system dialog; ResultHandler clears it when the result comes back.
            App.life.skipLoading = true
            permissionLauncher.launch(Manifest.permission.CAMERA)
            // firstPermissionRequest is cleared after the first permission result, so "camera" is
            // logged only for the first request.
            if (firstPermissionRequest) {
                point("camera")
            }
        }
    }

    // when true, the previously captured frame is translated again
    fun capture(reuseFrame: Boolean) {
        // The preview is read only for a new capture; retries keep the stored frame.
        if (reuseFrame.not())
            bitmap = bind.ocrPreview.bitmap
        // The model receives the stored bitmap as is, including null.
        model.startTranslate(bitmap)
    }

    fun handleBack(function: () -> Unit) {
        // In the result state, back only returns to the live camera and logs nothing.
        if (isGrayVisible) {
            initCamera()
        } else {
            // The interstitial is shown only when the position config enables BackIndexI. In that
            // case function runs from the ad callback, not right away.
            if (AdDataProvider.getPositionConfig()?.BackIndexI == true) {
                displayHelper.showInterstitial(TAG.CommonI) {
                    function()
                }
            } else {
                function()
            }
            // Logged right after navigation or the ad is requested, whether or not an ad is shown.
            point("startBack")
        }
    }

    /**
     * Clears the image and text so an old result never shows through, restores the capture
     * controls, and starts the camera last.
     */
    fun initCamera() {
        bind.ocrGray.visibility = View.GONE
        bind.ocrResult.text = null
        bind.ocrResultScroll.visibility = View.GONE
        bind.ocrImage.setImageDrawable(null)
        bind.ocrImage.visibility = View.GONE
        bind.ocrOp.root.visibility = View.GONE
        bind.ocrCapture.visibility = View.VISIBLE
        bind.ocrLang.root.visibility = View.VISIBLE
        isGrayVisible = false
        cameraX.initCamera(bind.ocrPreview)
    }

    /**
     * The result comes back to OcrLangResultHandler through langSelectLauncher.
     */
    fun startLangActivity(opt: Int, last: String, isAuto: Boolean) {
        langSelectLauncher.launch(Intent(this, LanguageActivity::class.java).apply {
            putExtra("auto", isAuto)
            putExtra("opt", opt)
            putExtra("last", last)
        })
    }
}
