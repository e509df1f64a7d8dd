/*
 * Holds the image URLs, content path, description and optional category id for one banner. It
 * exposes them through read-only getters and implements Parcelable so a banner can be passed
 * between Android components. writeToParcel and the private Parcel constructor must handle the
 * five strings in the same order.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable

data class BannerData(
    private val mobileImageUrl: String,
    private val tabletImageUrl: String,
    private val contentPath: String,
    private val contentDescription: String,
    private val categoryId: String = ""
) : Parcelable {

    /**
     * Reads the fields back in the order writeToParcel wrote them. The !! holds because every
     * field is a non-null String, so every written value is non-null.
     */
    private constructor(parcel: Parcel) :
        this(
            mobileImageUrl = parcel.readString()!!,
            tabletImageUrl = parcel.readString()!!,
            contentPath = parcel.readString()!!,
            contentDescription = parcel.readString()!!,
            categoryId = parcel.readString()!!
        )

    fun getMobileImageUrl(): String = mobileImageUrl

    fun getTabletImageUrl(): String = tabletImageUrl

    fun getContentPath(): String = contentPath

    fun getContentDescription(): String = contentDescription

    fun getCategoryId(): String = categoryId
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobileImageUrl)
        parcel.writeString(tabletImageUrl)
        parcel.writeString(contentPath)
        parcel.writeString(contentDescription)
        parcel.writeString(categoryId)
    }

    companion object CREATOR : Parcelable.Creator<BannerData> {
        override fun createFromParcel(parcel: Parcel): BannerData {
            return BannerData(parcel)
        }

        override fun newArray(size: Int): Array<BannerData?> {
            return arrayOfNulls(size)
        }
    }
}
