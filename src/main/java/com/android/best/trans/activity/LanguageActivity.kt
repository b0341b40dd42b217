/*
 * Lets the user pick a language and returns it to the calling screen as a result carrying opt and
 * lang extras, optionally offering an Auto Detect row. The intent extras auto, opt and last decide
 * whether that row shows, which opt value is echoed back and which entry starts selected. initView
 * must create langAdapter before initListener hooks onItemClick. Leaving through the top bar or
 * the back button goes through showBackAd, which may show an interstitial first.
 */
package com.android.best.trans.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.best.trans.ad.AdDisplayHelper
import com.android.best.trans.ad.AdLoader
import com.android.best.trans.ad.data.AdDataProvider
import com.android.best.trans.ad.data.TAG
import com.android.best.trans.databinding.ActivityLanguageBinding
import com.android.best.trans.plug.LangProvider
import com.android.best.trans.view.LangItemDecoration
import com.android.best.trans.view.LangRecyclerAdapter
import com.translate.bestocr.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LanguageActivity : BaseActivity<ActivityLanguageBinding>() {

    override val bind by lazy { ActivityLanguageBinding.inflate(layoutInflater) }
    private val isNeedAutoDetect: Boolean by lazy { intent.getBooleanExtra("auto", false) }
    val option: Int by lazy { intent.getIntExtra("opt", 0) }
    private val lastLanguage: String? by lazy { intent.getStringExtra("last") }
    lateinit var langAdapter: LangRecyclerAdapter
    private val displayHelper by lazy { AdDisplayHelper(this) }

    override fun initData() {
        // Preloads the interstitial that showBackAd may display when the user leaves.
        AdLoader.loadAd(TAG.CommonI)
    }

    override fun initListener() {
        bind.langTop.itemState.setOnClickListener {
            //返回
            showBackAd(LanguageActivityFinishAction(this))
        }
        // Returns Auto Detect to the caller.
        bind.langAuto.root.setOnClickListener(SharedClickListener(this))
        // Needs langAdapter from initView; reading it earlier throws because the property is
        // lateinit.
        langAdapter.onItemClick = {
            if (isNeedAutoDetect) {
                // Clears the Auto Detect selection before returning a concrete language.
                if (bind.langAuto.root.isSelected) {
                    //已经选中自动监测
                    bind.langAuto.itemState.setImageResource(R.drawable.ic_select)
                    bind.langAuto.root.isSelected = false
                }
            }
            val intent = Intent()
            intent.putExtra("opt", option)
            intent.putExtra("lang", it)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun initView() {
        bind.langTop.itemLang.text = getText(R.string.language)
        if (!isNeedAutoDetect) {
            bind.langAuto.root.visibility = View.GONE
        }
        // Passing null keeps every list row unselected, so only the Auto Detect row looks chosen.
        if (lastLanguage == LangProvider.autoDetectData.name) {
            //上一次选中的是自动检测
            langAdapter = LangRecyclerAdapter(null)
            bind.langAuto.itemState.setImageResource(R.drawable.ic_selected)
            bind.langAuto.root.isSelected = true
        } else {
            langAdapter = LangRecyclerAdapter(lastLanguage)
        }

        bind.langRecycler.run {
            layoutManager = LinearLayoutManager(this@LanguageActivity)
            setHasFixedSize(true)
            addItemDecoration(LangItemDecoration())
            adapter = langAdapter
        }
    }

    override fun onBackPressed() {
        showBackAd {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        AdDataProvider.getPositionConfig()?.apply {
            if (LangN) {
                //底部广告
                lifecycleScope.launch {
                    // After 200 ms the state is checked again, so the native ad is not shown into
                    // an activity that was paused or left in the meantime.
                    delay(200)
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        displayHelper.showNative(TAG.LangN, TAG.CommonN, bind.langContainer, R.layout.layout_ad_big)
                    }
                }
            }
        }
    }


    fun showBackAd(action: () -> Unit) {
        // A missing config or a false BackTransI runs action at once; otherwise action runs from
        // the interstitial callback.
        if (AdDataProvider.getPositionConfig()?.BackTransI == true) {
            displayHelper.showInterstitial(TAG.CommonI) {
                action()
            }
        } else
            action()
    }

}
