package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

private const val URLS = "urls"

/**
 * A class holding the product image URLs
 */
class ProductImages(var urls: List<String> = listOf()) : Parcelable {
    override fun describeContents() = 0

    fun parse(image: JSONObject) {
        urls = parseUrls(image)
    }

    private fun parseUrls(imagesJO: JSONObject): List<String> {
        val urls = mutableListOf<String>()

        // A missing "urls" entry, or one that is not an array, gives an empty list, and that still
        // replaces the previous URLs.
        imagesJO.optJSONArray(URLS)?.let {
            for (i in 0 until it.length()) {
                urls.add(it.optString(i)!!)
            }
        }

        return urls
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(urls)
    }

    companion object CREATOR : Parcelable.Creator<ProductImages> {
        override fun createFromParcel(parcel: Parcel): ProductImages {
            return ProductImages(parcel.createStringArrayList().orEmpty())
        }

        override fun newArray(size: Int): Array<ProductImages?> {
            return arrayOfNulls(size)
        }
    }
}
