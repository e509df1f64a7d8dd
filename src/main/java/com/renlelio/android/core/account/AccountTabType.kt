/*
 * Lists the account screen tabs and lets a tab travel through a Parcel by its constant name,
 * rebuilt with valueOf on read.
 */
package com.renlelio.android.core.account

import android.os.Parcel
import android.os.Parcelable

enum class AccountTabType : Parcelable {
    ACCOUNT,
    REWARDS,
    MY_JL_CARD;

    /**
     * Declaration order sets position: ACCOUNT is 0, REWARDS 1, MY_JL_CARD 2, so reordering
     * constants moves tabs.
     */
    val tabPosition: Int = ordinal

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountTabType> = AccountTabTypeCreator()
    }

    class AccountTabTypeCreator : Parcelable.Creator<AccountTabType> {
        override fun createFromParcel(parcel: Parcel): AccountTabType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<AccountTabType?> = arrayOfNulls(size)
    }
}
