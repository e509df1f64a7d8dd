/*
 * Reads the host, path and query strings from a successful JSON reply. Each field stays an empty
 * string when the reply is null.
 */
package com.renlelio.android.wishlist_basket_common.response

import network.BaseResponse
import org.json.JSONObject

class HandoverUrlResponse : BaseResponse() {

    var host: String = ""
    var path: String = ""
    var query: String = ""

    override fun parseSuccess(serverResponse: String?) {

        if (serverResponse == null) {
            return
        }

        // Each line parses the reply again. A missing key leaves its field as optString's empty
        // string.
        host = JSONObject(serverResponse).optString(HOST)
        path = JSONObject(serverResponse).optString(PATH)
        query = JSONObject(serverResponse).optString(QUERY)
    }

    private companion object {
        private const val HOST = "host"
        private const val PATH = "path"
        private const val QUERY = "query"
    }
}
