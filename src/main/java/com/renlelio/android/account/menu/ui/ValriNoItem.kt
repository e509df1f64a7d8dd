/*
 * Carries a banner's visibility and dismissed flags plus its adapter id and type, with no
 * defaults, and round-trips them through a Parcel.
 */
package com.renlelio.android.account.menu.ui

import app.ui.stub.ViewTypes
import android.os.Parcel
import android.os.Parcelable

data class ValriNoItem(
        val isValriNoBannerVisible: Boolean,
        var isBannerDismiss: Boolean,
        override val adapterItemId: String,
        override val type: String
) : ViewTypes(true), Parcelable {

    /**
     * Each boolean was written as 1 or 0 and reads back as true for any nonzero int; the fields
     * follow the write order exactly.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isValriNoBannerVisible) 1 else 0)
        parcel.writeInt(if (isBannerDismiss) 1 else 0)
        parcel.writeString(adapterItemId)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValriNoItem> = ValriNoItemCreator()
    }

    class ValriNoItemCreator : Parcelable.Creator<ValriNoItem> {
        override fun createFromParcel(parcel: Parcel): ValriNoItem = ValriNoItem(parcel)
        override fun newArray(size: Int): Array<ValriNoItem?> = arrayOfNulls(size)
    }
}
