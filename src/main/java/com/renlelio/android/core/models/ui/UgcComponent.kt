/*
 * HomepageModel subclass whose parcel form is the single int 1. createFromParcel reads and
 * discards that int, then returns a new UgcComponent built with the default empty type and
 * adapterItemId.
 */
package com.renlelio.android.core.models.ui

import android.os.Parcel
import android.os.Parcelable

open class UgcComponent : HomepageModel() {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<UgcComponent> {
        override fun createFromParcel(parcel: Parcel): UgcComponent {
            parcel.readInt()
            return UgcComponent()
        }

        override fun newArray(size: Int) = arrayOfNulls<UgcComponent>(size)
    }
}
