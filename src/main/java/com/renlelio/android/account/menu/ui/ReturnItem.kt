/*
 * Represents the returns row of the account menu as a value object with four fields. It compares
 * by all four fields and is written to a Parcel as iconResId, title, adapterItemId and type.
 */
package com.renlelio.android.account.menu.ui

import app.ui.stub.ViewTypes
import android.os.Parcel
import android.os.Parcelable

class ReturnItem(
        val iconResId: Int,
        val title: String,
        override val adapterItemId: String,
        override val type: String
) : ViewTypes(true), Parcelable {
    /**
     * Reads in the exact order that writeToParcel writes; each string is asserted non-null, so a
     * parcel holding a null string throws here.
     */
    protected constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ReturnItem

        if (iconResId != other.iconResId) return false
        if (title != other.title) return false
        if (adapterItemId != other.adapterItemId) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Folds the same four fields that equals compares, using the multiplier 31, so equal items
     * share a hash.
     */
    override fun hashCode(): Int  {
        var result = iconResId
        result = 31 * result + title.hashCode()
        result = 31 * result + adapterItemId.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String  {
        return "ReturnItem(iconResId=$iconResId, title=$title, adapterItemId=$adapterItemId, type=$type)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(iconResId)
        parcel.writeString(title)
        parcel.writeString(adapterItemId)
        parcel.writeString(type)
    }

    override fun describeContents(): Int  = 0
    /**
     * The companion's name exposes it as the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<ReturnItem> {
        override fun createFromParcel(parcel: Parcel): ReturnItem  = ReturnItem(parcel)

        override fun newArray(size: Int): Array<ReturnItem?>  = arrayOfNulls(size)
    }
}
