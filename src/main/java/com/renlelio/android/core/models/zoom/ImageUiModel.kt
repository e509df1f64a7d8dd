/*
 * Describes one image or video entry for a zoom view and can be passed as a Parcelable. The type
 * field is IMAGE_TYPE or VIDEO_TYPE. Equality compares all three fields.
 */
package com.renlelio.android.core.models.zoom

import android.os.Parcel
import android.os.Parcelable

class ImageUiModel(
    val url: String,
    val type: Int = IMAGE_TYPE,
    val videoUrl: String = ""
): Parcelable {


    /**
     * The order url, type, videoUrl must match the reads in CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeInt(type)
        dest.writeString(videoUrl)
    }

    override fun describeContents(): Int  = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImageUiModel

        if (url != other.url) return false
        if (type != other.type) return false
        if (videoUrl != other.videoUrl) return false

        return true
    }

    /**
     * Mixes fields as ((h(url)*31)+type)*31+h(videoUrl); for example, type 1 and an empty videoUrl
     * give (31*h(url)+1)*31.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + type
        result = 31 * result + videoUrl.hashCode()
        return result
    }

    companion object {
        const val IMAGE_TYPE = 0
        const val VIDEO_TYPE = 1

        @JvmField val CREATOR: Parcelable.Creator<ImageUiModel> = object : Parcelable.Creator<ImageUiModel> {
            // Both strings are read with !!, which holds because the constructor never lets them
            // be null when written.
            override fun createFromParcel(parcel: Parcel): ImageUiModel = ImageUiModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<ImageUiModel?> = arrayOfNulls(size)
        }
    }
}
