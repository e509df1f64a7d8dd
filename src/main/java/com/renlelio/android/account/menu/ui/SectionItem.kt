/*
 * Models a section heading in the account menu whose identity is its title, type and
 * adapterItemId, and it is parcelled as those three strings in that order.
 */
package com.renlelio.android.account.menu.ui

import app.ui.stub.ViewTypes
import android.os.Parcel
import android.os.Parcelable

class SectionItem constructor(
    val title: String,
    override val type: String,
    override val adapterItemId: String): ViewTypes(true), Parcelable {
    /**
     * Heading shortcut: SectionItem("Orders") gets type "MENU_SECTION" and adapterItemId "Orders",
     * so two headings with the same title are equal and share an id.
     */
    constructor(title: String) : this (title, "MENU_SECTION", title)

    /**
     * The read order title, type, adapterItemId matches both the primary constructor and
     * writeToParcel; any string written as null fails the !! check.
     */
    protected constructor(parcel: Parcel) : this (
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!){
    }

    override fun equals(other: Any? ): Boolean  {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SectionItem

        if (title != other.title) return false
        if (type != other.type) return false
        if (adapterItemId != other.adapterItemId) return false

        return true
    }

    override fun hashCode(): Int  {
        var result = title.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + adapterItemId.hashCode()
        return result
    }

    override fun toString(): String  {
        return "SectionItem(title=$title, type=$type, adapterItemId=$adapterItemId)"
    }

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(adapterItemId)
    }

    public override fun describeContents(): Int  = 0

    companion object CREATOR : Parcelable.Creator<SectionItem> {
        override fun createFromParcel(parcel: Parcel): SectionItem  = SectionItem(parcel)

        override fun newArray(size: Int): Array<SectionItem?>  = arrayOfNulls(size)
    }
}
