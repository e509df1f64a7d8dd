/*
 * A parcelable list entry whose only data are its type and adapter id, both MENU_ITEM_LOGIN when
 * the defaults are used.
 */
package com.renlelio.android.account.menu.ui

import app.ui.stub.ViewTypes
import android.os.Parcel
import android.os.Parcelable

data class LoginItem constructor(
        override val type: String = "MENU_ITEM_LOGIN",
        override val adapterItemId: String = type
) : ViewTypes(true), Parcelable {

    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
    )

    /**
     * Writes type before adapterItemId, and the private constructor depends on this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(adapterItemId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginItem> = LoginItemCreator()
    }

    /**
     * createFromParcel hands off to the private Parcel constructor, and newArray returns a
     * null-filled array of the requested size.
     */
    class LoginItemCreator : Parcelable.Creator<LoginItem> {
        override fun createFromParcel(parcel: Parcel): LoginItem = LoginItem(parcel)
        override fun newArray(size: Int): Array<LoginItem?> = arrayOfNulls(size)
    }
}
