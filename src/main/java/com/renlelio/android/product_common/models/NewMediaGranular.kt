/*
 * Groups a product's images, its "360images" entry and its videos, filling each from the matching
 * child object of a media JSON object. Every part starts as a default instance. parse replaces a
 * part only when its child object is present, so absent parts keep their defaults.
 */
package com.renlelio.android.product_common.models

import org.json.JSONObject
import java.io.Serializable

class NewMediaGranular : Serializable {

    var images: NewImagesGranular? = NewImagesGranular()

    var imagesAround: New360ImagesGranular? = New360ImagesGranular()

    var videos: ProductVideoPreview? = ProductVideoPreview()

    fun parse(media: JSONObject) {
        var jsonAux: JSONObject?

        jsonAux = media.optJSONObject(IMAGES)
        if (jsonAux != null) {
            val newImagesGranular = NewImagesGranular()
            newImagesGranular.parse(jsonAux)
            images = newImagesGranular
        }

        jsonAux = media.optJSONObject(_360IMAGES)
        if (jsonAux != null) {
            val granular = New360ImagesGranular()
            granular.parse(jsonAux)
            imagesAround = granular
        }

        jsonAux = media.optJSONObject(VIDEOS)
        if (jsonAux != null) {
            videos = ProductVideoPreview()
            videos!!.parse(jsonAux)
        }
    }

    /**
     * images and imagesAround must be non-null here, because the !! operators throw otherwise; a
     * null videos prints as the text null.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(IMAGES).append(": ").append("\n")
        sb.append(images!!.toString()).append("\n")
        sb.append(_360IMAGES).append(": ").append("\n")
        sb.append(imagesAround!!.toString()).append("\n")
        sb.append("\n").append(VIDEOS).append(":").append("\n")
        sb.append(videos.toString()).append("\n")

        return sb.toString()
    }

    companion object {
        /**
         * Serialization version tag; keep it stable so that stored instances still deserialize.
         */
        const val serialVersionUID = 6130409542487860959L
        const val IMAGES = "images"
        const val _360IMAGES = "360images"
        const val VIDEOS = "videos"
    }
}
