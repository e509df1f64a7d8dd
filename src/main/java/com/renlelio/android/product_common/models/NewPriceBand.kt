/*
 * Carries a price band's title and price, both kept as text, loaded from JSON by parse and passed
 * between Android components as a Parcelable. Its write and read order is title, then price.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class NewPriceBand(
    var title: String? = "",
    var price: String? = ""
) : Parcelable {

    /**
     * Replaces both fields, and an absent key leaves an empty string. The price stays a string and
     * is never converted to a number here.
     */
    fun parse(priceBand: JSONObject) {
        title = priceBand.optString(TITLE)
        price = priceBand.optString(PRICE)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(title)
            writeString(price)
        }
    }

    companion object {

        private const val TITLE = "title"
        private const val PRICE = "price"
        private const val EPMPTY = ""

        @JvmField
        val CREATOR = object : Parcelable.Creator<NewPriceBand> {
            override fun createFromParcel(parcel: Parcel): NewPriceBand {
                return NewPriceBand(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<NewPriceBand?> {
                return arrayOfNulls(size)
            }
        }
    }

}
