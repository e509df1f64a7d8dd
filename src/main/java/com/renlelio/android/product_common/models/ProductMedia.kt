package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject
import kotlinx.parcelize.parcelableCreator

private const val IMAGES = "images"
private const val VIDEOS = "videos"

/**
 * A class that holds product media (images, videos)
 */
class ProductMedia(var images: ProductImages = ProductImages(),
                   var videos: ProductVideos = ProductVideos()) : Parcelable {

    override fun describeContents() = 0

    fun parse(media: JSONObject) {
        media.optJSONObject(IMAGES)?.let {
            // A new instance is parsed into rather than reusing the old one, so the previous
            // images object is left unchanged.
            images = ProductImages()
            images.parse(it)
        }

        media.optJSONObject(VIDEOS)?.let {
            videos = ProductVideos()
            videos.parse(it)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        images.writeToParcel(dest, flags)
        videos.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<ProductMedia> {
        override fun createFromParcel(parcel: Parcel): ProductMedia {
            // The read order must match writeToParcel: images first, then videos.
            return ProductMedia(ProductImages.CREATOR.createFromParcel(parcel),
                    parcelableCreator<ProductVideos>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ProductMedia?> {
            return arrayOfNulls(size)
        }
    }
}
