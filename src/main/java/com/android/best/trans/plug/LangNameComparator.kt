/*
 * Orders LangData entries alphabetically by name, the same ordering as LangData's own compareTo.
 */
package com.android.best.trans.plug

import com.android.best.trans.plug.data.LangData

class LangNameComparator : Comparator<LangData> {
    override fun compare(langData1: LangData, langData2: LangData) = compareValues(langData1.name, langData2.name)
}
