/*
 * Holds a video host, an image path and a list of video items read from a JSON object, and is
 * Parcelable so it can travel between Android components. Calling parse overwrites all three
 * fields, so missing keys give empty strings and an empty list.
 */
package com.renlelio.android.product_common.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
class ProductVideos(
        var videoHost: String = "",
        var videoImagePath: String = "",
        var videosList: List<ProductVideoItem> = listOf()
) : Parcelable {
    private companion object {
        private const val VIDEO_LIST = "videosList"
        private const val VIDEO_HOST = "videoHost"
        private const val VIDEO_IMAGE_PATH = "videoImagePath"
    }

    /**
     * Skips array entries that are not JSON objects, so an array of two objects and one string
     * yields two items; a missing or non-array key gives an empty list.
     */
    private fun parseVideosList(videosJO: JSONObject): List<ProductVideoItem> {
        val videosList = mutableListOf<ProductVideoItem>()
        val videos = videosJO.optJSONArray(VIDEO_LIST)
        if (videos != null) {
            for (i in 0 until videos.length()) {
                val videoJO = videos.optJSONObject(i)
                if (videoJO != null) {
                    val productVideoItem = ProductVideoItem()
                    productVideoItem.parse(videoJO)
                    videosList.add(productVideoItem)
                }
            }
        }
        return videosList
    }

    fun parse(videosJO: JSONObject) {
        videoHost = videosJO.optString(VIDEO_HOST)
        videoImagePath = videosJO.optString(VIDEO_IMAGE_PATH)
        videosList = parseVideosList(videosJO)
    }

}
