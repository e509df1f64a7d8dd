/*
 * A cell item carrying a length and an optional title, passed through a Parcel as an int and then
 * a string.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable

data class SizeHeaderModel(override val length: Int, val title: String?) : CellItemModel(length), Parcelable {

    override val adapterItemId: Int
        get() {
            // The title must be non-null here; the id is the title's hash, so equal titles share
            // one id.
            return title!!.hashCode()
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(length)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<SizeHeaderModel> {
        override fun createFromParcel(parcel: Parcel): SizeHeaderModel {
            return SizeHeaderModel(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SizeHeaderModel?> {
            return arrayOfNulls(size)
        }
    }
}
