/*
 * Holds one product size as strings for its labels, SKU, stock, price and code. Equals and
 * hashCode both use only the SKU, so two sizes with one SKU but different prices count as one in
 * sets and maps. It travels through a Parcel as seven strings in one fixed order.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable

class Size(
    var description: String = "",
    var accessibilityDescription: String = "",
    var sku: String? = null,
    var availability: String? = null,
    var price: String? = null,
    var code: String? = null,
    var availabilityMessage: String? = null
) :
    Parcelable, Comparable<Size> {

    // Sizes are identified by their SKU alone
    override fun equals(other: Any?): Boolean {
        return this === other || other != null && Size::class.java == other::class.java && if (sku != null) sku == (other as Size).sku else (other as Size).sku == null
    }

    fun isAvailable(): Boolean {
        // Only the exact string "0" means unavailable; null or any other value, such as "3",
        // counts as available.
        return availability != "0"
    }

    override fun hashCode(): Int {
        return sku?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SizesSpec [mDescription=$description, mPrice=$price, mSku=$sku, mAvailability=$availability]"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of these writes must match the read order in Creator.createFromParcel.
        dest.writeString(description)
        dest.writeString(accessibilityDescription)
        dest.writeString(sku)
        dest.writeString(availability)
        dest.writeString(price)
        dest.writeString(code)
        dest.writeString(availabilityMessage)
    }

    // Orders by the price string, highest first
    override fun compareTo(other: Size): Int {
        return when {
            // Prices compare as text, and both must be non-null: "9.99" ranks above "10.00"
            // because '9' sorts after '1'.
            other.price!!.compareTo(price!!) > 0 -> 1
            other.price!!.compareTo(price!!) < 0 -> -1
            else -> 0
        }
    }

    class Creator : Parcelable.Creator<Size> {
        override fun createFromParcel(parcel: Parcel): Size {
            return Size(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Size?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Size> = Creator()
    }
}
