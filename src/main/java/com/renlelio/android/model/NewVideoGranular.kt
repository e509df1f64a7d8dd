/*
 * Holds a video's url and type, filled from a JSON object through parse and shown as two labelled
 * lines by toString.
 */
package com.renlelio.android.model

import java.io.Serializable
import org.json.JSONObject

class NewVideoGranular : Serializable {

    var url: String = EMPTY
    var type: String = EMPTY

    /**
     * Every call overwrites both fields with the values read under the url and type keys.
     */
    fun parse(video: JSONObject) {

        video.optString(URL)?.let { url = it }
        video.optString(TYPE)?.let { type = it }
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("url: ")
                .append(url)
                .append("\n")
                .append("type: ")
                .append(type)
                .append("\n")
        return sb.toString()
    }

    companion object {

        /**
         * A fixed value keeps serialized instances readable across builds.
         */
        private const val serialVersionUID = -1290307405530888989L
        private const val EMPTY = ""
        private const val URL = "url"
        private const val TYPE = "type"
    }
}
