/*
 * Holds video preview settings and a list of video items, both read from a JSON object. parse
 * reads three strings and, when a video array is present, rebuilds videosList from its entries.
 */
package com.renlelio.android.product_common.models

import java.io.Serializable
import org.json.JSONObject

class ProductVideoPreview : Serializable {

    var videosList: MutableList<ProductVideoItem>? = null

    var videoHost = ""

    var videoImagePath = ""

    var imgAltText = ""

    fun parse(videosJA: JSONObject) {
        videoHost = videosJA.optString(VIDEO_HOST)
        videoImagePath = videosJA.optString(VIDEO_IMAGE_PATH)
        imgAltText = videosJA.optString(IMG_ALT_TEXT)

        val videoListJArr = videosJA.optJSONArray(VIDEO_LIST)
        // Without the array, videosList keeps its previous value, which is null on a fresh
        // instance; entries that are not objects are skipped.
        videoListJArr?.let { videoJA ->
            videosList = mutableListOf()
            (0 until videoJA.length()).forEach {
                val videoJO = videoJA.optJSONObject(it) ?: return@forEach
                val video = ProductVideoItem()
                video.parse(videoJO)
                videosList!!.add(video)
            }
        }
    }

    companion object {
        const val VIDEO_HOST = "videoHost"
        const val VIDEO_IMAGE_PATH = "videoImagePath"
        const val IMG_ALT_TEXT = "imgAltText"
        const val VIDEO_LIST = "videosList"
    }
}
