/*
 * Holds the product id, SKU id and image of a bundle link, read from JSON by parse and passed
 * between components as a Parcelable. Its private constructor reads in the same order
 * writeToParcel writes.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class NewBundleLinks(
    var productId: String = "",
    var skuId: String = "",
    var image: String = ""
) : Parcelable {

    /**
     * A missing key sets that field to the empty string instead of keeping its old value.
     */
    fun parse(bundleLinksJSON: JSONObject) {
        with(bundleLinksJSON) {
            productId = optString(PRODUCT_ID)
            skuId = optString(SKU_ID)
            image = optString(IMAGE)
        }
    }

    private constructor(parcel: Parcel) : this() {
        productId = parcel.readString()!!
        skuId = parcel.readString()!!
        image = parcel.readString()!!
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes three strings in the order the parcel constructor reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(skuId)
        parcel.writeString(image)
    }

    class Creator : Parcelable.Creator<NewBundleLinks> {
        override fun createFromParcel(parcel: Parcel): NewBundleLinks {
            return NewBundleLinks(parcel)
        }

        override fun newArray(size: Int): Array<NewBundleLinks?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // JSON keys of the bundle links payload
        private const val PRODUCT_ID = "productId"
        private const val SKU_ID = "skuId"
        private const val IMAGE = "image"

        @JvmField
        val CREATOR: Parcelable.Creator<NewBundleLinks> = Creator()
    }
}
