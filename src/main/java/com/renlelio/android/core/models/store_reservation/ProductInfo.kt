/*
 * Bundles a product's id, title, colour, size and store-only flag as a Parcelable so it can pass
 * between Android components. Fields are written and read in the same fixed order.
 */
package com.renlelio.android.core.models.store_reservation

import android.os.Parcel
import android.os.Parcelable

class ProductInfo(
    var productId: String? = null, var productTitle: String? = null, var productColor: String? = null,
    var productSize: String? = null, var isStoreOnly: Boolean = false) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(productTitle)
        dest.writeString(productColor)
        dest.writeString(productSize)
        // The flag is stored as an int, 1 for true and 0 for false. createFromParcel treats any
        // nonzero value as true.
        dest.writeInt((if (isStoreOnly) 1 else 0))
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProductInfo> = object : Parcelable.Creator<ProductInfo> {
            override fun createFromParcel(source: Parcel): ProductInfo {
                return ProductInfo(source.readString(), source.readString(), source.readString(), source.readString(), source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ProductInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
