/*
 * Carries three URL strings for sharing a product and moves them between Android components as a
 * Parcelable. The Parcel constructor reads the strings in the same order that writeToParcel writes
 * them, so changing one side alone corrupts every field. equals and hashCode both use all three
 * fields, so copies with equal strings match as map or set keys.
 */
package com.renlelio.android.model

import android.os.Parcel
import android.os.Parcelable

class ShareData : Parcelable {
    var imageUrl: String = EMPTY_STRING
    var productWebUrl: String = EMPTY_STRING
    var productCachedFileUrl: String = EMPTY_STRING

    /**
     * productCachedFileUrl keeps its empty default here and can only be filled afterwards through
     * its property.
     */
    constructor(productWebUrl: String, imageUrl: String) {
        this.productWebUrl = productWebUrl
        this.imageUrl = imageUrl
    }

    constructor(source: Parcel) {
        // readString can return null, and the elvis fallback keeps every field non-null after
        // unparcelling.
        imageUrl = source.readString() ?: EMPTY_STRING
        productWebUrl = source.readString() ?: EMPTY_STRING
        productCachedFileUrl = source.readString() ?: EMPTY_STRING
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other == null || javaClass != other.javaClass)
            return false

        val shareData = other as ShareData

        if (imageUrl != shareData.imageUrl)
            return false

        if (productWebUrl != shareData.productWebUrl)
            return false

        return productCachedFileUrl == shareData.productCachedFileUrl
    }

    override fun hashCode(): Int {
        var result = imageUrl.hashCode()
        // The multiply-by-31 chain depends on field order, so swapping imageUrl and productWebUrl
        // values usually yields a different hash.
        result = result * 31 + productWebUrl.hashCode()
        result = result * 31 + productCachedFileUrl.hashCode()
        return result
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(productWebUrl)
        dest.writeString(productCachedFileUrl)
    }

    companion object {
        const val EMPTY_STRING = ""

        @JvmField
        val CREATOR: Parcelable.Creator<ShareData> = object : Parcelable.Creator<ShareData> {
            override fun createFromParcel(source: Parcel): ShareData = ShareData(source)
            override fun newArray(size: Int): Array<ShareData?> = arrayOfNulls(size)
        }
    }
}
