/*
 * Shows translation records as rows, each filling origin language, origin text, target language
 * and target text from the TransRecord at that position. recordList is public and can be
 * reassigned. Assigning a new list triggers no refresh by itself, so the rows reflect the new list
 * only after the adapter is notified.
 */
package com.android.best.trans.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.android.best.trans.databinding.LayoutTranslateResultBinding
import com.android.best.trans.db.bean.TransRecord
import com.translate.bestocr.R

class RecordsRecyclerAdapter(
    var recordList: List<TransRecord> = arrayListOf<TransRecord>()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = recordList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as Holder
        val item: TransRecord = recordList[position]
        vh.bind.apply {
            reOrigin.text = item.originLang
            reOriginText.text = item.originText
            reTarget.text = item.targetLang
            reTargetText.text = item.targetText
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = Holder(
        LayoutTranslateResultBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_translate_result, parent, false)
        )
    )

    /**
     * Each position gets its own view type, so holders are never reused across positions.
     */
    override fun getItemViewType(position: Int): Int = position

    inner class Holder(val bind: LayoutTranslateResultBinding) :
        RecyclerView.ViewHolder(bind.root)
}
