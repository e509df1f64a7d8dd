/*
 * Lets a DestinationProduct travel in a Bundle or Intent as a Parcelable: writeToParcel writes the
 * two ids and CREATOR reads them back in the same order, productId first.
 */
package com.renlelio.android.core.models.destination

import android.os.Parcel
import android.os.Parcelable

/**
 * The product a destination opens: its product id and the SKU to show first.
 */
data class DestinationProduct(val productId: String, val skuId: String?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DestinationProduct> = object : Parcelable.Creator<DestinationProduct> {
            // Reads must follow the write order; productId is asserted non-null, while skuId may
            // come back null.
            override fun createFromParcel(parcel: Parcel) = DestinationProduct(parcel.readString()!!, parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<DestinationProduct>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(skuId)
    }
}
