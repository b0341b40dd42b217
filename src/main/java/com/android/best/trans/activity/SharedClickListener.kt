/*
 * Sends clicks from several screens and one dialog through a single listener. Each secondary
 * constructor stores its target with a branch id, and onClick casts the target back and runs that
 * branch. Most branches close the screen or dialog. The language branch returns auto-detect as the
 * picked language, the result branch opens the OCR screen, and two branches hand off to
 * guideOperation.
 */
package com.android.best.trans.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.android.best.trans.dialog.PermissionDialog
import com.android.best.trans.plug.LangProvider
import com.translate.bestocr.R

/**
 * One click listener shared by several screens. classId selects the branch, and each constructor
 * pairs a target type with its id so the casts below match.
 */
class SharedClickListener(private val target: Any, private val classId: Int) : View.OnClickListener {
    /**
     * Each id here must match the cast made for it in onClick.
     */
    constructor(activity: LanguageActivity) : this(activity, 1)
    constructor(activity: PrivacyActivity) : this(activity, 2)
    constructor(activity: ResultActivity) : this(activity, 3)
    constructor(activity: TabsActivity) : this(activity, 4)
    constructor(activity: TransFailedActivity) : this(activity, 5)
    constructor(activity: TransResultActivity) : this(activity, 6)
    constructor(activity: VpnActivity) : this(activity, 0)
    constructor(dialog: PermissionDialog) : this(dialog, 7)

    override fun onClick(view: View) {
        // Id 7, and any id not listed, falls to the dialog branch.
        when (classId) {
            0 -> {
                (this.target as VpnActivity).onBackPressed()
                return
            }
            1 -> {
                val activity = this.target as LanguageActivity
                // A selected auto-detect item is toggled off. Otherwise the list selection is
                // cleared (index -1) and the previous row is redrawn. In both cases auto-detect is
                // returned to the caller.
                if (view.isSelected) {
                    activity.bind.langAuto.itemState.setImageResource(R.drawable.ic_select)
                    view.isSelected = false
                } else {
                    val langAdapter = activity.langAdapter
                    // The old index is read before it is reset, so the row that was selected can
                    // still be redrawn.
                    val lastSelectedIndex = langAdapter.lastSelectedIndex
                    langAdapter.lastSelectedIndex = -1
                    langAdapter.notifyItemChanged(lastSelectedIndex)
                    activity.bind.langAuto.itemState.setImageResource(R.drawable.ic_selected)
                    view.isSelected = true
                }
                // The picker's option goes back with the result, so a caller such as
                // OcrLangResultHandler can tell which language to set.
                activity.setResult(Activity.RESULT_OK,
                    Intent().putExtra("opt",activity.option).putExtra("lang",LangProvider.autoDetectData))
                activity.finish()
                return
            }
            2 -> {
                (this.target as PrivacyActivity).onBackPressed()
                return
            }
            3 -> {
                val activity = this.target as ResultActivity
                activity.startActivity(Intent(activity, OcrActivity::class.java))
                // RESULT_OK is set before finish, so the caller sees success once the OCR screen
                // has been started.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                return
            }
            4 -> {
                (this.target as TabsActivity).onBackPressed()
                return
            }
            5 -> {
                (this.target as TransFailedActivity).guideOperation()
                return
            }
            6 -> {
                (this.target as TransResultActivity).guideOperation()
                return
            }
            else -> {
                (this.target as PermissionDialog).dismiss()
                return
            }
        }
    }
}
