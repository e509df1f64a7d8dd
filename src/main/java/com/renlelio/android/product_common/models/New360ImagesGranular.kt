/*
 * Holds 360° image data read from JSON: a SWF address and a list of image URLs. parse always
 * overwrites swfUrl, but replaces the URL list only when the urls array is present. toString
 * prints both, one URL per line.
 */
package com.renlelio.android.product_common.models

import org.json.JSONObject
import java.io.Serializable

/**
 * Represents the list of 360° product images.
 */
class New360ImagesGranular : Serializable {
    var swfUrl: String? = EMPTY

    var urlsList: ArrayList<String>? = ArrayList<String>()

        private set

    fun parse(image: JSONObject) {
        // optString returns an empty string for a missing key, not null, so this let always runs
        // and swfUrl is reset when the key is absent.
        image.optString(SWF_URL)?.let {
            swfUrl = it
        }
        // Without a urls array, the previous list is kept. With one, a new list replaces it; for
        // example, a three-entry array yields three strings.
        image.optJSONArray(URLS)?.let { arr ->
            setUrls(ArrayList<String>().apply {
                (0 until arr.length()).forEach { idx ->
                    arr.optString(idx)?.let {
                        add(it)
                    }
                }
            })
        }
    }

    fun setUrls(urls: ArrayList<String>) {
        urlsList = urls
    }

    override fun toString(): String {
        return buildString {
            append("swfUrl: ").append(swfUrl).append("\n")
            append("\nurls:\n")
            urlsList!!.forEach { append(it).append("\n") }
            append("\n")
        }
    }

    companion object {

        const val SWF_URL = "swfUrl"
        const val URLS = "urls"

        /**
         * This class implements Serializable, hence we require that this field
         * have a specific name and type.
         */
        const val serialVersionUID = 1032459080353665573L
        const val EMPTY = ""
    }
}
