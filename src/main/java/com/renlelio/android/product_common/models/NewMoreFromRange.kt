/*
 * Models one item from the same range (id, title, dimensions, image URL and price), read from JSON
 * by parse and passed between Android components as a Parcelable. writeToParcel writes the four
 * strings and then the double, and CREATOR reads them back in exactly that sequence. Changing one
 * order without the other shifts every field.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class NewMoreFromRange(
    var id: String = "",
    var title: String = "",
    var dimensions: String = "",
    var imageUrl: String = "",
    var price: Double = 0.0
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(title)
            writeString(dimensions)
            writeString(imageUrl)
            writeDouble(price)
        }
    }

    /**
     * Missing string keys become empty strings, and a missing or non-numeric price falls back to
     * 0.0.
     */
    fun parse(moreFromRange: JSONObject) {
        id = moreFromRange.optString(ID)
        title = moreFromRange.optString(TITLE)
        dimensions = moreFromRange.optString(DIMENSIONS)
        imageUrl = moreFromRange.optString(IMAGE_URL)
        price = moreFromRange.optDouble(PRICE, 0.0)
    }

    companion object {

        private const val ID = "id"
        private const val TITLE = "title"
        private const val DIMENSIONS = "dimensions"
        private const val IMAGE_URL = "imageUrl"
        private const val PRICE = "price"

        @JvmField
        val CREATOR = object : Parcelable.Creator<NewMoreFromRange> {
            // The fields are non-null, so every string that writeToParcel writes is non-null and
            // the non-null assertions on read hold.
            override fun createFromParcel(parcel: Parcel): NewMoreFromRange {
                return NewMoreFromRange(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<NewMoreFromRange?> {
                return arrayOfNulls(size)
            }
        }
    }

}
