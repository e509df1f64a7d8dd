/*
 * Parses a personalisation body with org.json. It keeps the top-level rcs string and uses Gson to
 * map only the first entry of placements into recommendationItem.
 */
package com.renlelio.android.networking.responses.recommendations

import com.google.gson.Gson

import network.BaseResponse

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PersonalisationResponse(private val gson: Gson) : BaseResponse() {
    private companion object {
        const val RCS = "rcs"
        const val PLACEMENTS = "placements"
    }

    private var rcs = ""
    fun getRcs(): String {
        return rcs
    }

    var recommendationItem: ItemPageCustomerapp? = null

    @Throws(JSONException::class)
    override fun parseSuccess(body: String?) {
        // A null body becomes an empty string, which JSONObject rejects with a JSONException.
        val json = JSONObject(body ?: "")
        rcs = json.optString(RCS) ?: ""
        val arr: JSONArray? = json.optJSONArray(PLACEMENTS)
        // When placements is missing or empty, or its first entry is null, recommendationItem
        // keeps its earlier value; entries after the first are ignored.
        if (arr != null && !arr.isNull(0)) {
            val json = arr.optJSONObject(0) ?: return
            recommendationItem = gson.fromJson(json.toString(), ItemPageCustomerapp::class.java)
        }
    }
}
