/*
 * Voucher categories that Gson reads from JSON keys and that can be passed through an Android
 * Parcel, which stores only the constant's name.
 */
package com.renlelio.android.core.db.entities

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

enum class VoucherCategory: Parcelable {
    @SerializedName("benefit")
    BENEFIT,
    @SerializedName("competition")
    COMPETITION,
    @SerializedName("event")
    EVENT,
    @SerializedName("freeForMe")
    FREE_FOR_ME,
    @SerializedName("memberWeek")
    MEMBER_WEEK,
    @SerializedName("moneyOff")
    MONEY_OFF;

    override fun describeContents(): Int { return 0 }

    /**
     * Writes only the name string, which createFromParcel reads back with valueOf, so the two must
     * stay in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoucherCategory> = object : Parcelable.Creator<VoucherCategory> {
            // Throws if the parcel holds a null string (the !!) or a name that matches no constant
            // (valueOf).
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<VoucherCategory?>(size)
        }
    }
}
