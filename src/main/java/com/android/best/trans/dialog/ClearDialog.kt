/*
 * Shows a non-cancelable confirmation sheet at the bottom of the screen. Confirming runs the
 * caller's callback and then closes the sheet, while cancelling only closes it. Window styling
 * waits for onStart, when the dialog window exists.
 */
package com.android.best.trans.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.android.best.trans.databinding.LayoutClearDialogBinding
import com.android.best.trans.utils.px
import com.translate.bestocr.R

class ClearDialog(val onConfirm:()->Unit = {}):DialogFragment(){

    lateinit var bind: LayoutClearDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back presses and outside taps are ignored, so only the two buttons close it.
        isCancelable = false
        // Restored by the system after a recreate, the dialog has only the empty callback, so it
        // closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        bind = LayoutClearDialogBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.also { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes.also {
                it.windowAnimations = R.style.Animation_Design_BottomSheetDialog
                it.gravity = Gravity.BOTTOM
                // With bottom gravity, y lifts the sheet off the bottom edge by 82f.px.
                it.y = 82f.px.toInt()
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // The changed fields take effect only once the attributes are assigned back to the
                // window.
                window.attributes = it
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (bind.btnCancel as View).setOnClickListener { dismissAllowingStateLoss() }
        (bind.btnConfirm as View).setOnClickListener {
            // The callback runs before dismissal, while the fragment is still attached.
            onConfirm()
            dismissAllowingStateLoss()
        }
    }
}
