/*
 * Holds a product's id, title, URL and image as four non-null strings and parcels them in that
 * order. The creator reads the four strings back in the same sequence.
 */
package com.renlelio.android.ugc.domain.models

import android.os.Parcel
import android.os.Parcelable

data class UgcProducts(val id: String, val title: String, val url: String, val image:String): Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(image)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UgcProducts> {
            override fun createFromParcel(parcel: Parcel): UgcProducts {
                // The arguments are evaluated left to right, which matches the write order of id,
                // title, url and image. A null in any slot throws NullPointerException through !!.
                return UgcProducts(parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<UgcProducts?> {
                return arrayOfNulls(size)
            }
        }
    }
}
