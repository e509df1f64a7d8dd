/*
 * Models one colour option of a product, keyed by its SKU id. It can be filled three ways: by Gson
 * through the @SerializedName keys, by parseJSON from an org.json object, or from a Parcel through
 * CREATOR. Equality and hashing cover all six fields, so two swatches match only when every value,
 * availability included, is the same. Its strings are non-null, and the Parcel round trip relies
 * on that.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

/**
 * An object representation of a colour swatch JSON object.
 */
class NewColorSwatch(
    @SerializedName(value = SKU_ID)
    var skuId: String = "",

    @SerializedName(value = COLOR, alternate = ["colour"])
    var color: String = "",

    @SerializedName(value = COLOR_SWATCH_URL, alternate = ["colourSwatchUrl"])
    var colorSwatchUrl: String = "",

    @SerializedName(value = IMAGE_URL)
    var imageUrl: String = "",

    @SerializedName(value = BASIC_COLOR)
    var basicColor: String = "",

    @SerializedName(value = IS_AVAILABLE, alternate = ["availableToOrder"])
    var isAvailable: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NewColorSwatch

        if (skuId != other.skuId) return false
        if (color != other.color) return false
        if (colorSwatchUrl != other.colorSwatchUrl) return false
        if (imageUrl != other.imageUrl) return false
        if (basicColor != other.basicColor) return false
        if (isAvailable != other.isAvailable) return false

        return true
    }

    /**
     * Combines the fields in the same order as equals, using the usual 31 multiplier. The last
     * step adds the Boolean hash, 1231 for true or 1237 for false, so swatches that differ only in
     * availability hash differently.
     */
    override fun hashCode(): Int {
        var result = skuId.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + colorSwatchUrl.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + basicColor.hashCode()
        result = 31 * result + isAvailable.hashCode()
        return result
    }


    /**
     * Reads only the primary key names, so the alternates that Gson accepts ("colour",
     * "colourSwatchUrl", "availableToOrder") are ignored here. A missing string key gives an empty
     * string, and a missing IS_AVAILABLE gives false.
     */
    fun parseJSON(colorSwatch: JSONObject) {
        skuId = colorSwatch.optString(SKU_ID)
        color = colorSwatch.optString(COLOR)
        colorSwatchUrl = colorSwatch.optString(COLOR_SWATCH_URL)
        imageUrl = colorSwatch.optString(IMAGE_URL)
        basicColor = colorSwatch.optString(BASIC_COLOR)
        isAvailable = colorSwatch.optBoolean(IS_AVAILABLE)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(skuId)
        parcel.writeString(color)
        parcel.writeString(colorSwatchUrl)
        parcel.writeString(imageUrl)
        parcel.writeString(basicColor)
        // Stores availability as an int, 1 or 0. createFromParcel turns any non-zero value back
        // into true.
        parcel.writeInt(if (isAvailable) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NewColorSwatch> = object : Parcelable.Creator<NewColorSwatch> {
            // The !! assertions hold for data written by writeToParcel, because every string field
            // is non-null and is written in this order.
            override fun createFromParcel(parcel: Parcel): NewColorSwatch {
                return NewColorSwatch(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<NewColorSwatch?> {
                return arrayOfNulls(size)
            }
        }

        private const val SKU_ID = "skuId"
        private const val COLOR = "color"
        private const val COLOR_SWATCH_URL = "colorSwatchUrl"
        private const val IMAGE_URL = "imageUrl"
        private const val BASIC_COLOR = "basic_color"
        private const val IS_AVAILABLE = "isAvailable"
    }
}
