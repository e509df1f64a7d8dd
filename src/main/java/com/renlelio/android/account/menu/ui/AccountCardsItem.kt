/*
 * A parcelable list entry that carries only a type string and an adapter id.
 */
package com.renlelio.android.account.menu.ui

import app.ui.stub.ViewTypes
import android.os.Parcel
import android.os.Parcelable

/**
 * adapterItemId defaults to whatever type is, so AccountCardsItem() has both equal to
 * MENU_ACCOUNT_CARDS.
 */
data class AccountCardsItem constructor(
        override val type: String = "MENU_ACCOUNT_CARDS",
        override val adapterItemId: String = type
) : ViewTypes(true), Parcelable {

    /**
     * Reads type and then adapterItemId, the order writeToParcel writes them; a null string in the
     * parcel throws at the !!.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(adapterItemId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountCardsItem> = AccountCardsItemCreator()
    }

    class AccountCardsItemCreator : Parcelable.Creator<AccountCardsItem> {
        override fun createFromParcel(parcel: Parcel): AccountCardsItem = AccountCardsItem(parcel)
        override fun newArray(size: Int): Array<AccountCardsItem?> = arrayOfNulls(size)
    }
}
