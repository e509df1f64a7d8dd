/*
 * Names where a banner can appear, gives each a lowercase string, and parcels a place by its
 * constant name through the nested creator.
 */
package com.renlelio.android.core.account

import android.os.Parcel
import android.os.Parcelable

enum class BannerLocationType : Parcelable {
    ACCOUNT,
    REWARDS;

    val string: String
        get() = when (this) {
            ACCOUNT -> "account"
            REWARDS -> "rewards"
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes name rather than string, so REWARDS travels as "REWARDS" and createFromParcel maps it
     * back with valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerLocationType> = BannerLocationTypeCreator()
    }

    class BannerLocationTypeCreator : Parcelable.Creator<BannerLocationType> {
        override fun createFromParcel(parcel: Parcel): BannerLocationType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<BannerLocationType?> = arrayOfNulls(size)
    }
}
