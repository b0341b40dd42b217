/*
 * Shows the open web tabs in a RecyclerView, with an add button and an optional native ad. Taps
 * are reported through the static tabListener, and adding a tab, picking one or closing one all
 * finish the activity. The adapter calls getWebTabs() on every count and bind, so each row
 * reflects that shared list at the moment it is bound. On each resume, after a short delay, it
 * logs an event and, when the position config enables it, loads and shows a native ad in
 * tabContainer.
 */
package com.android.best.trans.activity

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.android.best.trans.ad.AdDisplayHelper
import com.android.best.trans.ad.AdLoader
import com.android.best.trans.ad.data.AdDataProvider
import com.android.best.trans.ad.data.TAG
import com.android.best.trans.databinding.ActivityTabsBinding
import com.android.best.trans.databinding.ItemTabBinding
import com.android.best.trans.plug.data.getWebTabs
import com.android.best.trans.utils.corners
import com.android.best.trans.utils.px
import com.android.best.trans.utils.point
import com.translate.bestocr.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TabsActivity : BaseActivity<ActivityTabsBinding>() {

    override val bind: ActivityTabsBinding by lazy { ActivityTabsBinding.inflate(layoutInflater) }

    companion object {
        /**
         * Lives in the companion, so it is shared across instances and stays set until replaced;
         * while it is null, taps only close the screen.
         */
        var tabListener: OnTabListener? = null
    }

    override fun initData() {

    }

    override fun initListener() {
        bind.addWeb.setOnClickListener {
            tabListener?.onAdd()
            finish()
        }

        bind.back.setOnClickListener {
            finish()
        }
    }

    override fun initView() {
        bind.rvTab.adapter = tabAdapter
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // The 200 ms wait plus the RESUMED check skips the event and the ad if the activity
            // was paused or finished in the meantime.
            delay(200)
            if(!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return@launch
            point("dl_st")
            val config = AdDataProvider.getPositionConfig()
            if(config != null && config.TabN) {
                // A null job from loadAd means no ad is shown; otherwise showNative runs once the
                // load job ends, whether it completed, failed or was cancelled.
                AdLoader.loadAd(TAG.CommonN)?.invokeOnCompletion {
                    AdDisplayHelper(this@TabsActivity).showNative(TAG.TabN, TAG.CommonN, bind.tabContainer, R.layout.layout_ad3)
                }
            }
        }
    }

    inner class TabVH(val itemBind:ItemTabBinding):RecyclerView.ViewHolder(itemBind.root)

    interface OnTabListener {
        fun onAdd()
        fun onClick(position: Int)
    }

    val tabAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return TabVH(ItemTabBinding.inflate(layoutInflater, parent, false))
        }

        override fun getItemCount(): Int {
            return getWebTabs().size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder only ever creates TabVH, so this cast holds.
            holder as TabVH
            holder.itemBind.root.run {
                val radius = 12f.px
                corners(radius)
            }
            // With at most one tab the close button is hidden.
            if (getWebTabs().size <= 1) {
                holder.itemBind.ivClose.visibility = View.GONE
            }
            val tab = getWebTabs()[position]
            // Tabs without a captured bitmap show a default placeholder image.
            if (tab.bitmap == null) {
                (holder.itemBind.ivContent as ImageView).setImageResource(R.mipmap.img_default_web)
            } else {
                (holder.itemBind.ivContent as ImageView).setImageBitmap(tab.bitmap)
            }

            // Close and row taps both send onClick with the position captured at bind time, so the
            // listener cannot tell them apart.
            holder.itemBind.ivClose.setOnClickListener {
                tabListener?.onClick(position)
                finish()
            }

            holder.itemBind.root.setOnClickListener {
                tabListener?.onClick(position)
                finish()
            }
        }
    }
}
