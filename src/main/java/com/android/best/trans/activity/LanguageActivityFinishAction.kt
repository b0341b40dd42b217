/*
 * Finishes the given LanguageActivity when invoked, for use as a back-ad callback.
 */
package com.android.best.trans.activity

class LanguageActivityFinishAction(private val activity:LanguageActivity ):()->Unit {
    override fun invoke() {
        activity.finish()
    }

}
