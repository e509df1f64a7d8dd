/*
 * Holds three size variants of a UGC image as strings and implements Parcelable by hand.
 * writeToParcel writes small, medium and original in that order, and ImagesCreator reads them back
 * in the same order. CREATOR exposes the creator to Android.
 */
package com.renlelio.android.ugc.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ImagesForUgcComponent(
    val small: String,
    val medium: String,
    val original: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(small)
        dest.writeString(medium)
        dest.writeString(original)
    }

    override fun describeContents(): Int = 0

    class ImagesCreator : Parcelable.Creator<ImagesForUgcComponent> {

        /**
         * All three fields are non-null, so a null string read from the parcel throws a
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): ImagesForUgcComponent {
            return ImagesForUgcComponent(
                small = parcel.readString()!!,
                medium = parcel.readString()!!,
                original = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ImagesForUgcComponent?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        @Suppress("ConstPropertyName")
        val CREATOR: Parcelable.Creator<ImagesForUgcComponent> = ImagesCreator()
    }
}
