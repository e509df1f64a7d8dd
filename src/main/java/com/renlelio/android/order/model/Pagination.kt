/*
 * Holds paging counters and a next value, filled in place by parse from a JSON object, where
 * missing numeric keys become 0.
 */
package com.renlelio.android.order.model

import org.json.JSONObject

class Pagination {
    var total = 0
    var totalOffset = 0
    var next: String? = ""
    var previous = 0

    fun parse(json: JSONObject) {
        total = json.optInt("total")
        totalOffset = json.optInt("totalOffset")
        // For a missing key optString gives an empty string, and the trim removes leading and
        // trailing spaces and control characters.
        json.optString("next")?.let { next = it.trim { char -> char <= ' ' } }
        previous = json.optInt("previous")
    }
}
