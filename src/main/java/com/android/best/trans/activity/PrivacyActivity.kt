/*
 * Shows a scrollable text screen whose title depends on the privacy extra, with its body read from
 * a bundled asset.
 */
package com.android.best.trans.activity

import android.text.method.ScrollingMovementMethod
import com.android.best.trans.databinding.ActivityPrivacyBinding

class PrivacyActivity : BaseActivity<ActivityPrivacyBinding>() {

    override val bind by lazy { ActivityPrivacyBinding.inflate(layoutInflater) }

    override fun initData() {
    }

    override fun initListener() {
        bind.privacyTop.itemState.setOnClickListener { finish() }
    }

    override fun initView() {
        // A missing extra defaults to true, which gives the Privacy Policy title.
        val isPrivacy = intent.getBooleanExtra("privacy", true)
        val title = if (isPrivacy) {
            "Privacy Policy"
        } else {
            "Terms of Users"
        }
        bind.privacyTop.itemLang.text = title
        bind.content.movementMethod = ScrollingMovementMethod.getInstance()
        // Both titles show the same asset text; use closes the reader even if reading fails.
        resources.assets.open("privacy.text").bufferedReader().use {
            bind.content.text = it.readText()
        }
    }

}
