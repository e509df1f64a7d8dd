/*
 * Carries an optional product ID and SKU ID, filled by Gson from JSON keys of the same names. It
 * can travel between Android components as either Serializable or Parcelable.
 */
package com.renlelio.android.core.models.back_in_stock

import java.io.Serializable

data class BackInStockProductDetails (

    @com.google.gson.annotations.SerializedName("productId")
    val productId: String? = null,

    @com.google.gson.annotations.SerializedName("skuId")
    val skuId: String? = null

) : Serializable, android.os.Parcelable {
    /**
     * Reads the strings in the same order that writeToParcel writes them; changing only one of the
     * two orders would swap the IDs.
     */
    constructor(parcel: android.os.Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(skuId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : android.os.Parcelable.Creator<BackInStockProductDetails> {
        override fun createFromParcel(parcel: android.os.Parcel): BackInStockProductDetails {
            return BackInStockProductDetails(parcel)
        }

        override fun newArray(size: Int): Array<BackInStockProductDetails?> {
            return arrayOfNulls(size)
        }
    }


}
