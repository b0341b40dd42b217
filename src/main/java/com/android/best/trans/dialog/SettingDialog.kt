/*
 * Shows a full-width settings sheet anchored near the bottom of the screen, styled in onStart once
 * its window exists. Each of the four buttons passes a fixed code to the constructor callback,
 * some also log an event through point or paramWithPoint, and all then close the dialog. The two
 * text links open PrivacyActivity, differ only in a boolean extra, and close the dialog too.
 */
package com.android.best.trans.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.android.best.trans.activity.PrivacyActivity
import com.android.best.trans.databinding.LayoutSettingDialogBinding
import com.android.best.trans.utils.px
import com.android.best.trans.utils.paramWithPoint
import com.android.best.trans.utils.point
import com.translate.bestocr.R

/**
 * Codes sent are btnNew 0, btnShare 1, btnCopy 2 and btnRate 3; the callback lives only in this
 * instance, not in saved state.
 */
class SettingDialog(private val onSetting: (Int) -> Unit = {}) : DialogFragment() {
    // Set in onCreateView; reading it before then throws.
    private lateinit var bind: LayoutSettingDialogBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        isCancelable = true
        // Restored by the system after a recreate, the dialog has only the empty callback, so it
        // closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        bind = LayoutSettingDialogBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog is null before it is built, and then no styling is applied.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params: WindowManager.LayoutParams = window.attributes
            params.windowAnimations = R.style.Animation_Design_BottomSheetDialog
            params.gravity = Gravity.BOTTOM
            // With Gravity.BOTTOM, y is measured up from the bottom edge, so this lifts the dialog
            // 82f.px pixels off it.
            params.y = 82f.px.toInt()
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Writing the attributes back is what applies the changed params to the window.
            window.attributes = params
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigning, rather than combining, leaves underline as the only paint flag on both links.
        bind.terms.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        bind.privacy.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        bind.privacy.setOnClickListener {
            val intent = Intent(requireContext(), PrivacyActivity::class.java)
            // This is true here and false for the terms link below; that extra is all that tells
            // the two links apart.
            intent.putExtra("privacy", true)
            startActivity(intent)
            dismissAllowingStateLoss()
        }
        bind.terms.setOnClickListener {
            val intent = Intent(requireContext(), PrivacyActivity::class.java)
            intent.putExtra("privacy", false)
            startActivity(intent)
            dismissAllowingStateLoss()
        }
        bind.btnNew.setOnClickListener {
            // The callback runs before the event is logged and the dialog is dismissed.
            onSetting.invoke(0)
            paramWithPoint("acv_st") {
                putString("sca", "setting")
            }
            dismissAllowingStateLoss()
        }
        bind.btnShare.setOnClickListener {
            onSetting.invoke(1)
            point("xmo_st")
            dismissAllowingStateLoss()
        }
        bind.btnCopy.setOnClickListener {
            onSetting.invoke(2)
            point("qws_st")
            dismissAllowingStateLoss()
        }
        bind.btnRate.setOnClickListener {
            // Rate reports its code without logging an event.
            onSetting.invoke(3)
            dismissAllowingStateLoss()
        }
    }
}
