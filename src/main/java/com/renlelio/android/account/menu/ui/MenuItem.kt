/*
 * Describes one row of the account menu as an immutable value that can be compared, hashed and
 * sent through an Android Parcel. The secondary constructors fill in the row type "MENU_CLICKABLE"
 * and the margins flag. The Parcel constructor and writeToParcel must keep the same field order so
 * that CREATOR can rebuild an item that was written.
 */
package com.renlelio.android.account.menu.ui

import app.ui.stub.ViewTypes
import android.os.Parcel
import android.os.Parcelable

class MenuItem(
    val iconResId: Int,
    val title: String,
    override val adapterItemId: String,
    override val type: String,
    val hasMargins: Boolean,
    val hasDivider: Boolean
) : ViewTypes(true), Parcelable {

    /**
     * Shortcut for clickable rows that fixes type to "MENU_CLICKABLE" and hasMargins to true, so
     * MenuItem(icon, "Help", "HELP") yields a row with margins and no divider.
     */
    constructor(
        iconResId: Int,
        title: String,
        adapterItemId: String,
        hasDivider: Boolean = false
    ) : this(iconResId, title, adapterItemId, "MENU_CLICKABLE", true, hasDivider)

    /** The menu providers' form, with the icon size in dp first; rows draw their icons at the layout's size. */
    constructor(
        iconResId: Int,
        iconSizeDp: Int,
        title: String,
        adapterItemId: String,
        hasDivider: Boolean
    ) : this(iconResId, title, adapterItemId, hasDivider)

    // Named arguments keep the read order identical to writeToParcel
    protected constructor(parcel: Parcel) : this(
        iconResId = parcel.readInt(),
        title = parcel.readString()!!,
        hasMargins = parcel.readInt() != 0,
        hasDivider = parcel.readInt() != 0,
        adapterItemId = parcel.readString()!!,
        type = parcel.readString()!!
    )


    /**
     * Two items are equal only when they have the same concrete class and all six properties
     * match; a new field must be added here, in hashCode and in the parcel layout.
     */
    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MenuItem

        if (iconResId != other.iconResId) return false
        if (title != other.title) return false
        if (hasMargins != other.hasMargins) return false
        if (hasDivider != other.hasDivider) return false
        if (adapterItemId != other.adapterItemId) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Folds the same six fields that equals compares, using the multiplier 31, so equal items
     * always get the same hash.
     */
    override fun hashCode(): Int  {
        var result = iconResId
        result = 31 * result + title.hashCode()
        result = 31 * result + hasMargins.hashCode()
        result = 31 * result + hasDivider.hashCode()
        result = 31 * result + adapterItemId.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String  {
        return "MenuItem(iconResId=$iconResId, title=$title, hasMargins=$hasMargins, hasDivider=$hasDivider, adapterItemId=$adapterItemId, type=$type)"
    }

    /**
     * Booleans go out as 1 or 0 and are read back with != 0; reordering a write without changing
     * the Parcel constructor would shift every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(iconResId)
        parcel.writeString(title)
        parcel.writeInt(if(hasMargins) 1 else 0)
        parcel.writeInt(if(hasDivider) 1 else 0)
        parcel.writeString(adapterItemId)
        parcel.writeString(type)
    }

    override fun describeContents(): Int  = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's parcel
     * machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<MenuItem> {
        override fun createFromParcel(parcel: Parcel): MenuItem  = MenuItem(parcel)

        override fun newArray(size: Int): Array<MenuItem?>  = arrayOfNulls(size)
    }
}
