/*
 * Carries a language's name, two codes, a recognition label and an index, with equality, hashing
 * and ordering based only on name, so entries that differ only in their codes count as equal.
 * writeToParcel and CREATOR must keep the same field order.
 */
package com.android.best.trans.plug.data

import android.os.Parcel
import android.os.Parcelable

class LangData(
    val name: String,
    var mCode: String = "",
    var bCode: String = "",
    var recognitionLabel: String = "",
    var index: Int = 0
) : Comparable<LangData>, Parcelable {

    /**
     * Equal names mean equal objects, consistent with hashCode, so sets and map keys keep one
     * entry per name.
     */
    override fun equals(other: Any?): Boolean {
        return other === this || (other is LangData && other.name == name)
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun compareTo(other: LangData) = name.compareTo(other.name)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(mCode)
        out.writeString(bCode)
        out.writeString(recognitionLabel)
        out.writeInt(index)
    }

    companion object CREATOR : Parcelable.Creator<LangData> {
        /**
         * Reads fields in the order writeToParcel wrote them; the !! asserts throw if any string
         * comes back null.
         */
        override fun createFromParcel(parcel: Parcel): LangData {
            return LangData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LangData?> {
            return arrayOfNulls(size)
        }
    }
}
