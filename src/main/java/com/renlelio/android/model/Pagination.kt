/*
 * Holds paging counters and a next link read from JSON; parse overwrites all four fields, using 0
 * for missing numbers.
 */
package com.renlelio.android.model

import org.json.JSONObject

class Pagination {
    var total: Int = 0
    var totalOffset: Int = 0
    var next: String = ""
    var previous: Int = 0

    /**
     * Reads the pagination values from the json object.
     *
     * @param json Object.
     */
    fun parse(json: JSONObject) {
        total = json.optInt("total")
        totalOffset = json.optInt("totalOffset")
        val nextString = json.optString("next")
        nextString?.let {
            // Manual trim: st skips leading characters up to and including space, then end walks
            // back. For "  abc \n", st ends at 2 and end at 4, giving "abc". An all-blank string
            // leaves st past end, giving an empty result.
            var st = 0
            var end = it.length - 1

            var startStillSearching = true

            // trims control characters and spaces from both ends
            while (st <= end) {
                val c = if (startStillSearching) it[st] else it[end]
                if (startStillSearching) {
                    if (!(c <= ' ')) {
                        startStillSearching = false
                    } else {
                        ++st
                    }
                } else {
                    if (!(c <= ' ')) {
                        break
                    } else {
                        --end
                    }
                }
            }
            next = nextString.subSequence(st, end + 1).toString()
        }
        previous = json.optInt("previous")
    }
}
