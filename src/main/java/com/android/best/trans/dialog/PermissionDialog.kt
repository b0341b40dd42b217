/*
 * Shows a non-cancelable dialog that offers a settings action, with two other controls that only
 * close it. The settings button dismisses the dialog first and then runs the caller's callback.
 * Its window gets a transparent background, the bottom-sheet animation and a fixed width in
 * onStart.
 */
package com.android.best.trans.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.android.best.trans.databinding.LayoutPermissionDialogBinding
import com.android.best.trans.utils.px
import com.translate.bestocr.R

class PermissionDialog(val onSetting: () -> Unit = {}):DialogFragment() {

    lateinit var bind: LayoutPermissionDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back presses and outside taps are ignored, so only the three buttons close it.
        isCancelable = false
        // Restored by the system after a recreate, the dialog has only the empty callback, so it
        // closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        bind = LayoutPermissionDialogBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.also { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes.also {
                it.windowAnimations = R.style.Animation_Design_BottomSheetDialog
                // Fixed width from 250f.px. No gravity is set, so the default placement is
                // kept.
                it.width = 250f.px.toInt()
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.attributes = it
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // preClose and preCancel behave the same way: each one only closes the dialog.
        bind.preClose.setOnClickListener {
            dismiss()
        }
        bind.preSetting.setOnClickListener {
            // Dismissal comes first, so anything the callback opens appears while this dialog is
            // already closing.
            dismiss()
            onSetting.invoke()
        }
        bind.preCancel.setOnClickListener {
            dismiss()
        }
    }
}
