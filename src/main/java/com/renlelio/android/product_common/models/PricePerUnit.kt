/*
 * A parcelable holder for a per-unit price string and its currency, both nullable and mapped to
 * Gson names.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PricePerUnit(
    @SerializedName("price") val price: String? = null,
    @SerializedName("currency") val currency: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PricePerUnit> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null and readString returns it, so a null price or currency survives the
     * round trip. Creator reads price and then currency, in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(price)
        dest.writeString(currency)
    }

    class Creator : Parcelable.Creator<PricePerUnit> {
        override fun createFromParcel(parcel: Parcel): PricePerUnit {
            return PricePerUnit(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PricePerUnit?> {
            return arrayOfNulls(size)
        }
    }
}
