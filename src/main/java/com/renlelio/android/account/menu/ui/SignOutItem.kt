/*
 * Represents the sign-out row of the account menu, a value with only a type and an adapterItemId,
 * which default to "MENU_ITEM_SIGN_OUT" and "SIGN_OUT".
 */
package com.renlelio.android.account.menu.ui

import app.ui.stub.ViewTypes
import android.os.Parcel
import android.os.Parcelable

/**
 * Because both values have defaults, every SignOutItem() equals every other one and they all hash
 * alike.
 */
class SignOutItem(override val type: String = "MENU_ITEM_SIGN_OUT",
                   override val adapterItemId: String = "SIGN_OUT") : ViewTypes(true), Parcelable {

    /**
     * Reads type and then adapterItemId, mirroring writeToParcel; a null string fails the !!
     * check.
     */
    protected constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun equals(other: Any? ): Boolean  {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SignOutItem

        if (type != other.type) return false
        if (adapterItemId != other.adapterItemId) return false

        return true
    }

    override fun hashCode(): Int  {
        var result = type.hashCode()
        result = 31 * result + adapterItemId.hashCode()
        return result
    }

    override fun toString(): String  {
        return "SignOutItem(type=$type, adapterItemId=$adapterItemId)"
    }

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(adapterItemId)
    }

    public override fun describeContents(): Int  = 0

    /**
     * The companion named CREATOR provides the static field that Android uses to rebuild the item.
     */
    companion object CREATOR : Parcelable.Creator<SignOutItem> {
        override fun createFromParcel(parcel: Parcel): SignOutItem  = SignOutItem(parcel)

        override fun newArray(size: Int): Array<SignOutItem?>  = arrayOfNulls(size)
    }
}
