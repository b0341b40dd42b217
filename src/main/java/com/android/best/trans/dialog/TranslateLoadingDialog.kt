/*
 * Shows a small non-cancelable spinner whose icon rotates for a fixed time before the dialog
 * closes itself. The animator is built lazily from the binding and started in onViewCreated; when
 * it ends, the dialog becomes cancelable and dismisses. Callers may dismiss earlier through the
 * overridden dismissAllowingStateLoss, which pauses the animation first.
 */
package com.android.best.trans.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.android.best.trans.databinding.LayoutTransLoadingDialogBinding
import com.android.best.trans.utils.px
import com.translate.bestocr.R

class TranslateLoadingDialog : DialogFragment() {
    private val loadingAnim by lazy {
        ObjectAnimator.ofFloat(bind.loadingIcon, "rotation", 0f, 360f).apply {
            // One run plus 16 repeats of 1000 ms gives 17 full turns, so about 17 seconds pass
            // before onAnimationEnd.
            repeatCount = 16
            duration = 1000
            // Once all rotations have run, the dialog closes itself
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    isCancelable = true
                    if (this@TranslateLoadingDialog.isAdded)
                        dismissAllowingStateLoss()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
    }

    override fun dismissAllowingStateLoss() {
        // Does nothing when the fragment is not attached to an activity.
        if (isAdded) {
            // Pausing does not fire onAnimationEnd, so an early dismiss does not re-enter this
            // method through the listener.
            loadingAnim.pause()
            super.dismissAllowingStateLoss()
        }
    }

    private lateinit var bind: LayoutTransLoadingDialogBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Back presses and outside touches are ignored until the animation ends.
        isCancelable = false
        bind = LayoutTransLoadingDialogBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params: WindowManager.LayoutParams = window.attributes
            params.windowAnimations = R.style.Animation_Design_BottomSheetDialog
            // The width is fixed at 140 units converted by px; no gravity is set, so the window
            // keeps the dialog's default centered position.
            params.width = 140f.px.toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingAnim.start()
    }
}
