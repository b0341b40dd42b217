/*
 * Lists each language from LangProvider with a name and a selection icon, marking at most one row.
 * The init block finds the starting row by name and stamps each LangData with its position. A
 * click moves the mark by rebinding the old and new rows, then passes the LangData to onItemClick.
 */
package com.android.best.trans.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.android.best.trans.databinding.LayoutLangItemBinding
import com.android.best.trans.plug.LangProvider
import com.android.best.trans.plug.data.LangData
import com.translate.bestocr.R

class LangRecyclerAdapter(
    var lastSelectedLang: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays -1 when lastSelectedLang is null or matches no name, so no row shows ic_selected.
     */
    var lastSelectedIndex = -1

    var onItemClick: ((LangData) -> Unit)? = null

    val languagesData: List<LangData> = LangProvider.supportLanguagesData

    init {
        languagesData.forEachIndexed { index, langData ->
            // remember the first item matching the last selected language
            if (lastSelectedIndex < 0) {
                // Only the first match is kept, so with duplicate names the earliest row is
                // marked.
                if (langData.name == lastSelectedLang) {
                    lastSelectedIndex = index
                }
            }
            // After this, data.index equals the row position that the click handler assigns back.
            langData.index = index
        }
    }

    override fun getItemCount(): Int {
        return languagesData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as Holder
        val data = languagesData[position]
        vh.bind.itemLang.text = data.name
        vh.bind.itemState.setImageResource(
            if (lastSelectedIndex == position) R.drawable.ic_selected
            else R.drawable.ic_select
        )
        vh.bind.root.setOnClickListener {
            //不重复选同一个
            if (lastSelectedIndex == position) return@setOnClickListener
            // Both rebinds run after lastSelectedIndex is updated below. For example, with row 2
            // marked and row 5 clicked, row 5 then shows ic_selected and row 2 shows ic_select.
            notifyItemRangeChanged(position, 1)
            if (lastSelectedIndex >= 0)
                notifyItemChanged(lastSelectedIndex)
            lastSelectedIndex = data.index
            onItemClick?.invoke(data)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = Holder(
        LayoutLangItemBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_lang_item, parent, false)
        )
    )

    override fun getItemViewType(position: Int): Int = position

    inner class Holder(val bind: LayoutLangItemBinding) :
        RecyclerView.ViewHolder(bind.root)

}
