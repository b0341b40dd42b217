/*
 * Shows eight fixed site rows built from three parallel arrays, where a row's icon, name and URL
 * all sit at the same index. A click hands that URL to onItemClick, then records two events
 * through paramWithPoint and point.
 */
package com.android.best.trans.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.android.best.trans.databinding.ItemWebBinding
import com.android.best.trans.utils.paramWithPoint
import com.android.best.trans.utils.point
import com.translate.bestocr.R

class WebsiteAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //图标
    private val iconList = arrayOf<Int>(R.mipmap.ic_google, R.mipmap.ic_facebook, R.mipmap.ic_twitter, R.mipmap.ic_youtube, R.mipmap.ic_instagram, R.mipmap.ic_amazon, R.mipmap.ic_tiktok, R.mipmap.ic_yahoo)

    //名称
    private val nameList = arrayOf<String>("Google", "Facebook", "Twitter", "Youtube", "Instagram", "Amazon", "Tiktok", "Yahoo")

    //链接
    private val webUrl = arrayOf<String>("https://www.google.com", "https://www.facebook.com", "https://www.twitter.com", "https://www.youtube.com", "https://www.instagram.com", "https://www.amazon.com", "https://www.tiktok.com", "https://www.yahoo.com")

    /**
     * The callback is optional; with none set, a click still records both events.
     */
    var onItemClick: WebItemClick? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as WebsiteVH

        holder.bind.icon.setImageResource(iconList[position])
        holder.bind.name.text = nameList[position]
        holder.bind.root.setOnClickListener {
            onItemClick?.onItemClick(webUrl[position])

            paramWithPoint("ws_st"){
                putString("sca", webUrl[position].replace("https://www.","").replace(".com",""))
            }
            point("zxc_st")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = WebsiteVH(
        ItemWebBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_web, parent, false)
        )
    )

    /**
     * Hard-coded to match the eight entries in each array, so changing any array means changing
     * this count too.
     */
    override fun getItemCount(): Int = 8

    inner class WebsiteVH(val bind: ItemWebBinding) : RecyclerView.ViewHolder(bind.root)

    interface WebItemClick {
        fun onItemClick(url : String)
    }
}
